/*
 * Everything here waits on StartSession, which stores the rewarded unit, publisher id and privacy
 * URL and then builds the interstitial on the main thread. Preload calls load ads, the
 * availability checks read the ad fields from any thread, and the display calls show a loaded ad.
 * SDK callbacks turn into events through TriggerEvent. Consent runs as a chain: a status update,
 * then the form loads, then it shows.
 */
package uk.seltedor.nsfc;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Singleton bridge between c_AdMobComponent and the Google Mobile Ads SDK. SDK work is posted to
 * the main looper; outcomes come back as the "admob-..." events that c_AdMobComponent polls.
 */
class AdMob {
	/**
	 * Created on the first GetInstance call and reused after that.
	 */
	static AdMob s_instance;
	/**
	 * Every SDK call and ad-field write goes through this handler, so posted work runs in call
	 * order. For example, a PreLoadAd made right after StartSession finds the interstitial already
	 * built.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private String rewardedUnitId = "";
	private String publisherId = "";
	private String privacyUrl = "";
	/**
	 * Volatile because the main thread writes these fields and the availability checks read them
	 * from the caller's thread. They are null before StartSession's work runs and after
	 * EndSession.
	 */
	private volatile InterstitialAd interstitial;
	private volatile RewardedAd rewarded;
	/**
	 * Kept in a field so the load callback can reach the form it must show.
	 */
	private ConsentForm consentForm;

	public static AdMob GetInstance() {
		if (s_instance == null) {
			s_instance = new AdMob();
		}
		return s_instance;
	}

	public void StartSession(final String appId, final String interstitialUnitId, final String rewardedUnitId, String publisherId, String privacyUrl) {
		this.rewardedUnitId = rewardedUnitId;
		this.publisherId = publisherId;
		this.privacyUrl = privacyUrl;
		final Activity activity = BBAndroidGame.AndroidGame().GetActivity();
		handler.post(new Runnable() {
			@Override
			public void run() {
				MobileAds.initialize(activity, appId);
				InterstitialAd ad = new InterstitialAd(activity);
				ad.setAdUnitId(interstitialUnitId);
				ad.setAdListener(new AdListener() {
					@Override
					public void onAdFailedToLoad(int errorCode) {
						TriggerEvent("admob-interstitial-advert-failed-load");
					}
					@Override
					public void onAdClosed() {
						TriggerEvent("admob-advert-closed");
						TriggerEvent("admob-advert-done");
					}
				});
				// The ad is published only once its listener is set, so a reader never sees an
				// interstitial that cannot report closing.
				interstitial = ad;
			}
		});
	}

	/**
	 * Ads end with the session: nothing loaded is kept. Pause and resume have nothing to pass on,
	 * as full-screen ads follow the activity by themselves.
	 */
	public void EndSession() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				interstitial = null;
				rewarded = null;
			}
		});
	}

	public void PauseSession() {
	}

	public void ResumeSession() {
	}

	/**
	 * Asks the consent server for the user's state, then shows the consent form (with the privacy
	 * policy link given to StartSession).
	 */
	public void RequestConsent() {
		final Activity activity = BBAndroidGame.AndroidGame().GetActivity();
		handler.post(new Runnable() {
			@Override
			public void run() {
				// The publisher id is sent as the only entry of the array.
				ConsentInformation.getInstance(activity).requestConsentInfoUpdate(new String[]{publisherId}, new ConsentInfoUpdateListener() {
					@Override
					public void onConsentInfoUpdated(ConsentStatus consentStatus) {
						ShowConsentForm(activity);
					}
					@Override
					public void onFailedToUpdateConsentInfo(String reason) {
						Log.w("AdMob", "Consent update failed: " + reason);
					}
				});
			}
		});
	}

	private void ShowConsentForm(Activity activity) {
		URL url;
		try {
			// An empty or malformed URL only logs a warning, and no form is shown.
			url = new URL(privacyUrl);
		} catch (MalformedURLException e) {
			Log.w("AdMob", "Invalid privacy policy URL: " + privacyUrl);
			return;
		}
		consentForm = new ConsentForm.Builder(activity, url).withListener(new ConsentFormListener() {
			@Override
			public void onConsentFormLoaded() {
				// The form can only be shown once loaded; the load call below starts this.
				consentForm.show();
			}
			@Override
			public void onConsentFormError(String reason) {
				Log.w("AdMob", "Consent form failed: " + reason);
			}
		}).build();
		consentForm.load();
	}

	public boolean IsAdAvailable() {
		// The field is read once into a local, so an EndSession that clears it between the two
		// checks cannot cause a null dereference.
		InterstitialAd ad = interstitial;
		return ad != null && ad.isLoaded();
	}

	public boolean IsRewardedAdAvailable() {
		RewardedAd ad = rewarded;
		return ad != null && ad.isLoaded();
	}

	public void PreLoadAd() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				// Before the session has built an interstitial, or after EndSession, this does
				// nothing and sends no event.
				if (interstitial != null) {
					interstitial.loadAd(new AdRequest.Builder().build());
				}
			}
		});
	}

	/** A rewarded ad shows once, so each preload makes a new one. */
	public void PreLoadRewardedAd() {
		final Activity activity = BBAndroidGame.AndroidGame().GetActivity();
		handler.post(new Runnable() {
			@Override
			public void run() {
				final RewardedAd ad = new RewardedAd(activity, rewardedUnitId);
				// Published before loading, so IsRewardedAdAvailable sees the new ad but returns
				// false until it has loaded.
				rewarded = ad;
				ad.loadAd(new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
					@Override
					public void onRewardedAdFailedToLoad(int errorCode) {
						// The field is cleared only if it still holds this ad. For example, with
						// preload A, then preload B, then A failing, the field keeps B.
						if (rewarded == ad) rewarded = null;
						TriggerEvent("admob-rewarded-advert-failed-load");
					}
				});
			}
		});
	}

	public void DisplayAd() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				// When nothing is loaded the call is dropped quietly, unlike DisplayRewardedAd,
				// which reports it.
				if (interstitial != null && interstitial.isLoaded()) {
					interstitial.show();
				}
			}
		});
	}

	/** Without a loaded rewarded ad the failure is reported as for a failed load. */
	public void DisplayRewardedAd() {
		final Activity activity = BBAndroidGame.AndroidGame().GetActivity();
		handler.post(new Runnable() {
			@Override
			public void run() {
				RewardedAd ad = rewarded;
				if (ad == null || !ad.isLoaded()) {
					TriggerEvent("admob-rewarded-advert-failed-load");
					return;
				}
				// Cleared before showing, so the same ad cannot be shown twice and availability
				// reads false. The next ad needs a new PreLoadRewardedAd.
				rewarded = null;
				ad.show(activity, new RewardedAdCallback() {
					@Override
					public void onUserEarnedReward(RewardItem reward) {
						TriggerEvent("admob-rewarded-ad-watched");
					}
					@Override
					public void onRewardedAdClosed() {
						TriggerEvent("admob-advert-closed");
						TriggerEvent("admob-advert-done");
					}
					@Override
					public void onRewardedAdFailedToShow(int errorCode) {
						TriggerEvent("admob-rewarded-advert-failed-load");
					}
				});
			}
		});
	}

	private void TriggerEvent(String eventName) {
		EventListener.GetInstance().TriggerEvent(new MonkeyEvent(eventName));
	}
}
