/*
 * Connects to Play Billing, lists the managed products, runs purchase flows and keeps verified
 * purchases until the game consumes them. Setup must come first: it stores the key and product ids
 * and posts the client's creation to the main thread. onBillingSetupFinished then fills products,
 * which Purchase, GetPrice and GetProductsDescription read. Purchase records the product being
 * bought; onPurchasesUpdated clears that record, verifies each completed purchase and adds it to
 * owned, which HasPurchased and Consume use. The maps and flags are read and written under the
 * instance lock, because the game's calls and the store's callbacks can come from different
 * threads.
 */
package uk.seltedor.nsfc;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Singleton bridge between c_GoogleIAPComponent and Google Play Billing. A product counts as
 * purchased once the store reports it bought and its signature verifies against the app's public
 * key; it stays purchased until Consume. A failed purchase triggers PURCHASE_FAILED_EVENT with the
 * product id as its string value.
 */
class GooglePlayBB implements PurchasesUpdatedListener, BillingClientStateListener {
	static final String PURCHASE_FAILED_EVENT = "native-purchase-failed";
	static GooglePlayBB s_instance;
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Written on the main thread and read by Purchase on the caller's thread, hence volatile; it
	 * is null until Setup's posted work runs and again after Shutdown.
	 */
	private volatile BillingClient client;
	private String publicKey = "";
	private boolean debug;
	private String[] skus = new String[0];
	/**
	 * Empty until the product query answers, so until then Purchase fails at once for every id.
	 */
	private final HashMap<String, ProductDetails> products = new HashMap<String, ProductDetails>();
	/**
	 * A purchase covering several products is stored once under each of their ids.
	 */
	private final HashMap<String, Purchase> owned = new HashMap<String, Purchase>();
	private boolean purchaseInProgress;
	/**
	 * Failures reported by onPurchasesUpdated use this id, since a failed result may carry no
	 * purchase list to take one from.
	 */
	private String purchaseSku = "";

	public static synchronized GooglePlayBB GetInstance() {
		if (s_instance == null) {
			s_instance = new GooglePlayBB();
		}
		return s_instance;
	}

	/**
	 * Every product id is in the managed list (the subscription list holds some of them again), so
	 * the managed list is the one queried.
	 */
	public void Setup(String base64PublicKey, boolean enableDebugging, String[] managedSkus, String[] subscriptionSkus) {
		publicKey = base64PublicKey;
		debug = enableDebugging;
		skus = managedSkus;
		final Activity activity = BBAndroidGame.AndroidGame().GetActivity();
		handler.post(new Runnable() {
			@Override
			public void run() {
				// With pending purchases enabled, a purchase still awaiting payment can arrive in
				// onPurchasesUpdated; those are skipped there.
				client = BillingClient.newBuilder(activity).setListener(GooglePlayBB.this).enablePendingPurchases().build();
				client.startConnection(GooglePlayBB.this);
			}
		});
	}

	@Override
	public void onBillingSetupFinished(BillingResult result) {
		// Nothing here retries, so after a failed setup products stays empty and every Purchase
		// fails straight away.
		if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
			Log.w("GooglePlayBB", "Billing setup failed: " + result.getDebugMessage());
			return;
		}
		List<QueryProductDetailsParams.Product> list = new ArrayList<QueryProductDetailsParams.Product>();
		for (String sku : skus) {
			// Every id is queried as a one-time product, which is why GetPrice reads the one-time
			// offer.
			list.add(QueryProductDetailsParams.Product.newBuilder().setProductId(sku).setProductType(BillingClient.ProductType.INAPP).build());
		}
		client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(list).build(), new ProductDetailsResponseListener() {
			@Override
			public void onProductDetailsResponse(BillingResult result, List<ProductDetails> details) {
				if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
					Log.w("GooglePlayBB", "Product query failed: " + result.getDebugMessage());
					return;
				}
				// The lock is needed because this callback can run on a different thread from the
				// game's reads of products.
				synchronized (GooglePlayBB.this) {
					for (ProductDetails d : details) {
						products.put(d.getProductId(), d);
					}
				}
			}
		});
	}

	@Override
	public void onBillingServiceDisconnected() {
		Log.w("GooglePlayBB", "Billing service disconnected");
	}

	public synchronized boolean HasPurchased(String sku) {
		return owned.containsKey(sku);
	}

	/**
	 * The product stops counting as purchased at once, so the game hands it out once; the store is
	 * then told it was consumed.
	 */
	public void Consume(String sku) {
		final Purchase purchase;
		synchronized (this) {
			// Removed under the lock before anything is posted, so a second Consume of the same id
			// finds null and returns: the purchase is consumed only once.
			purchase = owned.remove(sku);
		}
		if (purchase == null) return;
		handler.post(new Runnable() {
			@Override
			public void run() {
				client.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(), new ConsumeResponseListener() {
					@Override
					public void onConsumeResponse(BillingResult result, String purchaseToken) {
						if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
							// A failed consume is only logged; owned no longer holds the product
							// either way.
							Log.w("GooglePlayBB", "Consume failed: " + result.getDebugMessage());
						}
					}
				});
			}
		});
	}

	/** The store's formatted price, or "" while the product is not listed. */
	public synchronized String GetPrice(String sku) {
		ProductDetails d = products.get(sku);
		if (d == null || d.getOneTimePurchaseOfferDetails() == null) return "";
		return d.getOneTimePurchaseOfferDetails().getFormattedPrice();
	}

	/** The store's descriptions of the listed products, one line each as "id: description". */
	public synchronized String GetProductsDescription() {
		StringBuilder sb = new StringBuilder();
		for (ProductDetails d : products.values()) {
			sb.append(d.getProductId()).append(": ").append(d.getDescription()).append("\n");
		}
		return sb.toString();
	}

	public synchronized boolean IsPurchaseInProgress() {
		return purchaseInProgress;
	}

	/** A product the store has not listed, or a store not connected, fails at once. */
	public void Purchase(final String sku) {
		final ProductDetails d;
		synchronized (this) {
			d = products.get(sku);
			// The failure event is raised at once on the calling thread, and purchaseInProgress is
			// left as it was.
			if (d == null || client == null || !client.isReady()) {
				PurchaseFailed(sku);
				return;
			}
			// Set before the flow is posted, so IsPurchaseInProgress is already true when Purchase
			// returns.
			purchaseInProgress = true;
			purchaseSku = sku;
		}
		final Activity activity = BBAndroidGame.AndroidGame().GetActivity();
		handler.post(new Runnable() {
			@Override
			public void run() {
				BillingFlowParams params = BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(
						BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(d).build())).build();
				BillingResult result = client.launchBillingFlow(activity, params);
				// When the flow cannot open, the flag is cleared and the failure reported here, on
				// the main thread.
				if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
					synchronized (GooglePlayBB.this) {
						purchaseInProgress = false;
					}
					PurchaseFailed(sku);
				}
			}
		});
	}

	@Override
	public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
		String sku;
		synchronized (this) {
			// Cleared on every update, whether it succeeds or fails.
			purchaseInProgress = false;
			sku = purchaseSku;
		}
		// A cancelled or failed flow, or one with no purchase list, is reported under the id of
		// the last Purchase.
		if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
			PurchaseFailed(sku);
			return;
		}
		for (Purchase p : purchases) {
			// Pending purchases are skipped without a failure event and are not stored.
			if (p.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
				if (debug) Log.d("GooglePlayBB", "Purchase pending: " + p.getProducts());
				continue;
			}
			// A purchase that does not verify is not stored, and its failure is reported under
			// purchaseSku rather than under the purchase's own product ids.
			if (!Verify(p.getOriginalJson(), p.getSignature())) {
				Log.w("GooglePlayBB", "Purchase signature does not verify: " + p.getProducts());
				PurchaseFailed(sku);
				continue;
			}
			synchronized (this) {
				for (String product : p.getProducts()) {
					owned.put(product, p);
				}
			}
		}
	}

	/** Checks the store's signature of the purchase data against the app's public key. */
	private boolean Verify(String signedData, String signature) {
		try {
			// The key is the base64 X.509-encoded RSA key given to Setup; any decoding, key or
			// signature error makes the check return false instead of throwing.
			PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
			Signature sig = Signature.getInstance("SHA1withRSA");
			sig.initVerify(key);
			sig.update(signedData.getBytes("UTF-8"));
			return sig.verify(Base64.decode(signature, Base64.DEFAULT));
		} catch (Exception e) {
			return false;
		}
	}

	public void Shutdown() {
		// Posted to the same handler as Setup, so a Shutdown called right after Setup runs after
		// the client is built and closes it.
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (client != null) {
					client.endConnection();
					// From here on Purchase fails at once, because client is null.
					client = null;
				}
			}
		});
	}

	private void PurchaseFailed(String sku) {
		MonkeyEvent me = new MonkeyEvent(PURCHASE_FAILED_EVENT);
		// The product id goes out as the event's string value, which the game reads with
		// EventListener.GetStringValue.
		me.SetStringValue(sku);
		EventListener.GetInstance().TriggerEvent(me);
	}
}
