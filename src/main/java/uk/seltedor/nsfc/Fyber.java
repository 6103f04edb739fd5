/*
 * Relays the game's ad requests to the FairBid SDK and turns its callbacks into named events.
 * StartSession registers the interstitial and rewarded listeners and then starts the SDK.
 * PreLoadAd and PreLoadRewardedAd record a placement, and the availability checks and DisplayAd or
 * DisplayRewardedAd reuse it. Every SDK call except the two availability checks is posted to the
 * main thread, so those methods return before their work happens.
 */
package uk.seltedor.nsfc;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.fyber.FairBid;
import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.InterstitialListener;
import com.fyber.fairbid.ads.Rewarded;
import com.fyber.fairbid.ads.RewardedListener;
import com.fyber.fairbid.user.UserInfo;

/**
 * Singleton bridge between c_FyberComponent and the Fyber ad SDK. SDK work is posted to the main
 * looper; outcomes come back as the events that c_FyberComponent polls (its m_FYBER_*_EVENT
 * names).
 */
class Fyber {
	/**
	 * The game side polls for these exact strings, so changing one here without changing the
	 * matching name there leaves that event unseen.
	 */
	static final String ADVERT_WATCHED_EVENT = "fyber-advert-watched";
	static final String ADVERT_CLOSED_EVENT = "fyber-advert-closed";
	static final String ADVERT_FAILED_LOAD_EVENT = "fyber-advert-failed-load";
	static final String REWARDED_ADVERT_WATCHED_EVENT = "fyber-rewarded-advert-watched";
	static final String REWARDED_ADVERT_CLOSED_EVENT = "fyber-rewarded-advert-closed";
	static final String REWARDED_ADVERT_FAILED_LOAD_EVENT = "fyber-rewarded-advert-failed-load";

	static Fyber s_instance;
	/**
	 * Bound to the main looper, so posted work runs on the UI thread whichever thread calls these
	 * methods.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	// The placements last preloaded; availability and display refer to them.
	private volatile String interstitialPlacement = "";
	private volatile String rewardedPlacement = "";

	public static Fyber GetInstance() {
		if (s_instance == null) {
			s_instance = new Fyber();
		}
		return s_instance;
	}

	public void StartSession(final String appId) {
		final Activity activity = BBAndroidGame.AndroidGame().GetActivity();
		// The listeners are set before start so that callbacks from the started SDK have somewhere
		// to go.
		handler.post(new Runnable() {
			@Override
			public void run() {
				Interstitial.setInterstitialListener(new InterstitialListener() {
					@Override
					public void onShow(String placementId) { TriggerEvent(ADVERT_WATCHED_EVENT); }
					@Override
					public void onHide(String placementId) { TriggerEvent(ADVERT_CLOSED_EVENT); }
					@Override
					public void onShowFailure(String placementId) { TriggerEvent(ADVERT_FAILED_LOAD_EVENT); }
					@Override
					public void onUnavailable(String placementId) { TriggerEvent(ADVERT_FAILED_LOAD_EVENT); }
				});
				Rewarded.setRewardedListener(new RewardedListener() {
					@Override
					public void onCompletion(String placementId, boolean userRewarded) {
						// Only a completion with the reward granted counts as watched; an
						// unrewarded completion raises no event of its own.
						if (userRewarded) TriggerEvent(REWARDED_ADVERT_WATCHED_EVENT);
					}
					@Override
					public void onHide(String placementId) { TriggerEvent(REWARDED_ADVERT_CLOSED_EVENT); }
					@Override
					public void onShowFailure(String placementId) { TriggerEvent(REWARDED_ADVERT_FAILED_LOAD_EVENT); }
					@Override
					public void onUnavailable(String placementId) { TriggerEvent(REWARDED_ADVERT_FAILED_LOAD_EVENT); }
				});
				FairBid.configureForAppId(appId).start(activity);
			}
		});
	}

	// The SDK follows the activity's lifecycle by itself: the session calls have nothing to pass on.
	public void EndSession() {
	}

	public void PauseSession() {
	}

	public void ResumeSession() {
	}

	public void SetConsent(final boolean consent) {
		final Activity activity = BBAndroidGame.AndroidGame().GetActivity();
		handler.post(new Runnable() {
			@Override
			public void run() {
				// The activity was read on the calling thread when SetConsent ran, and is passed
				// to the SDK on the main thread.
				UserInfo.setGdprConsent(consent, activity);
			}
		});
	}

	/**
	 * Runs directly on the calling thread, against the placement of the latest PreLoadAd.
	 */
	public boolean IsAdAvailable() {
		return Interstitial.isAvailable(interstitialPlacement);
	}

	public boolean IsRewardedAdAvailable() {
		return Rewarded.isAvailable(rewardedPlacement);
	}

	public void PreLoadAd(final String placementId) {
		// Stored before the request is posted, so an availability check right after this sees the
		// new placement even before the request has run.
		interstitialPlacement = placementId;
		handler.post(new Runnable() {
			@Override
			public void run() {
				Interstitial.request(placementId);
			}
		});
	}

	public void PreLoadRewardedAd(final String placementId) {
		rewardedPlacement = placementId;
		handler.post(new Runnable() {
			@Override
			public void run() {
				Rewarded.request(placementId);
			}
		});
	}

	public void DisplayAd() {
		// Read now, on the calling thread, so a PreLoadAd made after this call does not change
		// which placement is shown.
		final String placementId = interstitialPlacement;
		final Activity activity = BBAndroidGame.AndroidGame().GetActivity();
		handler.post(new Runnable() {
			@Override
			public void run() {
				Interstitial.show(placementId, activity);
			}
		});
	}

	public void DisplayRewardedAd() {
		final String placementId = rewardedPlacement;
		final Activity activity = BBAndroidGame.AndroidGame().GetActivity();
		handler.post(new Runnable() {
			@Override
			public void run() {
				Rewarded.show(placementId, activity);
			}
		});
	}

	/**
	 * Events carry only a name; a repeat before the game consumes the first one replaces it, so a
	 * burst of identical callbacks reads as one.
	 */
	private void TriggerEvent(String eventName) {
		EventListener.GetInstance().TriggerEvent(new MonkeyEvent(eventName));
	}
}
