// Stand-in for Google Play Billing's client (com.android.billingclient.api.BillingClient), used by
// the game's GooglePlayBB bridge. There is no store behind it: the connection never comes up,
// and every request answers that billing is unavailable, so no purchase is ever made.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int BILLING_UNAVAILABLE = 3;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
    }

    private static BillingResult unavailable() {
        return new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "Billing service unavailable");
    }

    private BillingClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * The listener is called at once, before startConnection returns; Play Billing calls back
     * later, on another pass of the main thread.
     */
    public void startConnection(BillingClientStateListener listener) {
        listener.onBillingSetupFinished(unavailable());
    }

    public void endConnection() {
    }

    public boolean isReady() {
        return false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        listener.onProductDetailsResponse(unavailable(), new ArrayList<ProductDetails>());
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        return unavailable();
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        listener.onConsumeResponse(unavailable(), params.getPurchaseToken());
    }

    public static final class Builder {
        private Builder() {
        }

        /**
         * The listener is dropped, so onPurchasesUpdated is never called; Play Billing's build
         * throws when no listener is set.
         */
        public Builder setListener(PurchasesUpdatedListener listener) {
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient();
        }
    }
}
