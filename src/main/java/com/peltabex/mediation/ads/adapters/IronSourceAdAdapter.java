/*
 * Connects the IronSource SDK to the mediation layer's NetworkWrapper callbacks for rewarded video
 * and interstitial ads. A static probe decides whether the SDK is on the classpath. The static
 * flags are shared by every instance: they record whether the rewarded and interstitial listeners
 * have been registered with the SDK. init must therefore run before loadAd, isAdAvailable or
 * displayAd can succeed. SDK listener callbacks update isShowing and the cached rewarded
 * availability, then post the matching base-class callback to the main thread.
 */
package com.peltabex.mediation.ads.adapters;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.ironsource.mediationsdk.utils.IronSourceUtils;
import com.peltabex.mediation.ads.model.AdapterLoadError;
import com.peltabex.mediation.gdpr.GdprState;

import java.util.HashMap;
import java.util.Locale;

/**
 * The adapter implementation for IronSource.
 */
public class IronSourceAdAdapter extends NetworkWrapper implements RewardedVideoListener, InterstitialListener {

    private static final String TAG = "IronSourceAdAdapter";

    /**
     * Written only by the static initializer at the end of the class, before any instance can call
     * init.
     */
    public static boolean pluginAvailable = false;    // Runtime setting if IronSource is on classpath or not
    /**
     * Static and guarded by the class lock in init, so only the first interstitial instance is
     * registered as the SDK's interstitial listener.
     */
    private static boolean initialized = false;
    /**
     * The rewarded counterpart of initialized; loadAd and isAdAvailable treat rewarded ads as
     * unavailable until it is true.
     */
    private static boolean rewardedInitialized = false;

    public static final String name = "IronSource";

    private boolean isRewarded = false;    // Refers to whether this specific AdAdapter instance is a rewarded video or interstitial

    private String placementName;

    /**
     * Set by onRewardedVideoAvailabilityChanged and cleared by onRewardedVideoAdClosed, so a
     * rewarded load can finish at once when a video is already known to be ready.
     */
    private boolean cachedIsRewardedVideoAvailable;    // Cached result of IronSource.isRewardedVideoAvailable()
    /**
     * Set by displayAd and cleared by the close and show-failed callbacks; while it is true,
     * loadAd returns without reporting anything.
     */
    private boolean isShowing = false;

    private Activity lastActivity;
    /**
     * Created in init on the main looper; every SDK callback posts through it, so base-class
     * events reach the mediation layer on the main thread.
     */
    private Handler handler;

    @Override
    @SuppressWarnings("deprecation")   // setRewardedVideoListener, setInterstitialListener
    public void init(Activity activity, HashMap<String, String> providerParams, GdprState gdprState) {

        // Without the SDK, init returns without any callback and leaves the handler null.
        if (!pluginAvailable) {
            return;
        }

        handler = new Handler(Looper.getMainLooper());
        lastActivity = activity;
        // Boolean.parseBoolean yields false for a missing value, so an absent flag makes this an
        // interstitial adapter.
        isRewarded = Boolean.parseBoolean(providerParams.get("isRewarded"));
        String appKey = providerParams.get("supersonic_app_key");

        // A missing app key is reported through onAdInitFailed with the key mapped to null, and no
        // SDK call is made.
        if (appKey == null) {
            HashMap<String, String> errorParams = new HashMap<>();
            errorParams.put("supersonic_app_key", appKey);
            onAdInitFailed(errorParams, null);
            return;
        }

        // inform supersonic of the GDPR consent state
        onGdprStateChanged(gdprState);

        // use the advertiser ID as user ID
        IronSource.setUserId(IronSource.getAdvertiserId(activity));

        // Consent and user ID are applied before this call so the SDK starts with them in place.
        IronSource.init(activity, appKey);

        // Set the listener
        synchronized (getClass()) {
            // The lock is on the class because the flags are static; a later instance of an
            // already registered type skips registration but still passes the flag checks.
            if (isRewarded && !rewardedInitialized) {
                rewardedInitialized = true;
                IronSource.setRewardedVideoListener(this);
            } else if (!isRewarded && !initialized) {
                initialized = true;
                IronSource.setInterstitialListener(this);
            }
        }
    }

    @Override
    public void onGdprStateChanged(GdprState state) {
        // NON_GDPR counts as consent; any state other than the three named ones leaves the SDK's
        // consent untouched.
        if (state == GdprState.GDPR_CONSENT_GIVEN || state == GdprState.NON_GDPR) {
            IronSource.setConsent(true);
        } else if (state == GdprState.GDPR_CONSENT_WITHDRAWN) {
            IronSource.setConsent(false);
        }
    }

    @Override
    public void loadAd(Activity activity, HashMap<String, String> providerParams) {
        // The ad type and placement are read again from the load parameters, so they follow the
        // latest request rather than the values from init.
        isRewarded = Boolean.parseBoolean(providerParams.get("isRewarded"));
        placementName = providerParams.get("supersonic_placement_name");

        if (isShowing) {
            // Don't start a load while an ad is showing
            return;
        }

        // The initialization check comes before the placement check, so an uninitialized adapter
        // reports that error even when the placement is also missing.
        if ((!isRewarded && !initialized) || (isRewarded && !rewardedInitialized)) {
            onAdFailedToLoad(new AdapterLoadError(AdapterLoadError.Type.PROVIDER_ADAPTER_ERROR, "IronSource not initialized"));
            return;
        }

        if (placementName == null) {
            onAdFailedToLoad(new AdapterLoadError(AdapterLoadError.Type.PROVIDER_ADAPTER_ERROR, "supersonic_placement_name not found"));
            return;
        }

        // Switching activities resumes the SDK with the new one; repeat loads on the same activity
        // skip this.
        if (lastActivity != activity) {
            lastActivity = activity;
            IronSource.onResume(activity);
        }

        // Rewarded video has no explicit load request; if nothing is cached yet, onAdLoaded
        // arrives later from onRewardedVideoAvailabilityChanged(true).
        if (isRewarded) {
            if (cachedIsRewardedVideoAvailable) {
                onAdLoaded();
            }
        } else {
            // Readiness is reported through onInterstitialAdReady()
            IronSource.loadInterstitial();
        }
    }

    @Override
    public void resumedAfterAdDisplay() {
        IronSource.onResume(lastActivity);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getSdkVersion() {
        // Returns null when the SDK is absent, so no IronSource class is touched.
        if (pluginAvailable) {
            return IronSourceUtils.getSDKVersion();
        } else {
            return null;
        }
    }

    @Override
    public boolean isAdAvailable() {
        // Rewarded: a cached true answers without asking the SDK, while a false cache triggers a
        // fresh query whose result is stored. Interstitial: the SDK is asked each time. An
        // uninitialized type yields false.
        boolean ready = false;
        if (isRewarded && rewardedInitialized) {
            // Check the cached value first
            if (cachedIsRewardedVideoAvailable) {
                ready = true;
            } else {
                ready = IronSource.isRewardedVideoAvailable();
                cachedIsRewardedVideoAvailable = ready;
            }

        } else if (!isRewarded && initialized) {
            ready = IronSource.isInterstitialReady();
        }
        return ready;
    }

    /**
     * Shows the rewarded video or interstitial for the current placement.
     */
    @Override
    public void displayAd() {
        // An unavailable ad fails at once and leaves isShowing false, so loads stay allowed.
        if (!isAdAvailable()) {
            onAdFailedToDisplay();
            return;
        }

        // Set before the show call so any load that arrives while the ad is playing is ignored.
        isShowing = true;
        if (isRewarded) {
            IronSource.showRewardedVideo(placementName);
        } else {
            IronSource.showInterstitial(placementName);
        }
    }

    // InterstitialAdListener methods
    @Override
    public void onInterstitialAdReady() {
        // Posting means onAdLoaded runs on the main thread whatever thread the SDK used.
        handler.post(new Runnable() {
            public void run() {
                onAdLoaded();
            }
        });
    }

    @Override
    public void onInterstitialAdLoadFailed(final IronSourceError ironSourceError) {
        handler.post(new Runnable() {
            public void run() {
                // Map IronSource error codes to load error types; other codes are reported as adapter errors
                switch (ironSourceError.getErrorCode()) {
                    case 501:
                    case 505:
                    case 506:
                        onAdFailedToLoad(new AdapterLoadError(
                            AdapterLoadError.Type.PROVIDER_INVALID_PARAMETERS,
                            String.format(Locale.US,"onInterstitialAdLoadFailed. IronSourceError (%d) %s",
                            ironSourceError.getErrorCode(),
                            ironSourceError.getErrorMessage())));
                        break;
                    case 508:
                    case 510:
                    case 520:
                        onAdFailedToLoad(new AdapterLoadError(
                            AdapterLoadError.Type.PROVIDER_ADAPTER_ERROR,
                            String.format(Locale.US,"onInterstitialAdLoadFailed. IronSourceError (%d) %s",
                            ironSourceError.getErrorCode(),
                            ironSourceError.getErrorMessage())));
                        break;
                    case 509:
                    case 524:
                    case 526:
                        onAdFailedToLoad(new AdapterLoadError(
                            AdapterLoadError.Type.PROVIDER_NO_FILL ,
                            String.format(Locale.US, "onInterstitialAdLoadFailed. IronSourceError (%d) %s",
                            ironSourceError.getErrorCode(),
                            ironSourceError.getErrorMessage())));
                        break;
                    default:
                        onAdFailedToLoad(new AdapterLoadError(
                            AdapterLoadError.Type.PROVIDER_ADAPTER_ERROR,
                            String.format(Locale.US,"onInterstitialAdLoadFailed. IronSourceError (%d) %s",
                            ironSourceError.getErrorCode(),
                            ironSourceError.getErrorMessage())));
                        break;
                }
            }
        });
    }

    @Override
    public void onInterstitialAdOpened() {}

    @Override
    public void onInterstitialAdClicked() {
        handler.post(new Runnable() {
            public void run() {
                onAdClicked();
            }
        });
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {
        // The flag is cleared at once on the callback thread, before the posted failure runs, so a
        // load triggered by that failure is not blocked.
        isShowing = false;
        handler.post(new Runnable() {
            public void run() {
                onAdFailedToDisplay();
            }
        });
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
        handler.post(new Runnable() {
            public void run() {
                onAdDisplayed();
            }
        });
    }

    @Override
    public void onInterstitialAdClosed() {
        // Interstitials report completion and closing together, completion first.
        isShowing = false;

        // Report completion and closing on the main thread
        handler.post(new Runnable() {
            public void run() {
                onAdCompleted();
                onAdClosed();
            }
        });
    }

    // RewardedVideoListener methods
    @Override
    public void onRewardedVideoAdOpened() {
        // Do nothing
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError error) {
        isShowing = false;
        handler.post(new Runnable() {
            public void run() {
                onAdFailedToDisplay();
            }
        });
    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {
        handler.post(new Runnable() {
            public void run() {
                onAdClicked();
            }
        });
    }

    @Override
    public void onRewardedVideoAdClosed() {
        isShowing = false;
        // Clearing the cache makes the next isAdAvailable ask the SDK again instead of reusing the
        // video just shown.
        cachedIsRewardedVideoAvailable = false;
        handler.post(new Runnable() {
            public void run() {
                onAdClosed();
            }
        });
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) {
        // False is cached too, but only a true value reports a load, which completes any rewarded
        // load left pending by loadAd.
        cachedIsRewardedVideoAvailable = available;
        if (available) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onAdLoaded();
                }
            });
        }
    }

    @Override
    public void onRewardedVideoAdStarted() {
        handler.post(new Runnable() {
            public void run() {
                onAdDisplayed();
            }
        });
    }

    @Override
    public void onRewardedVideoAdEnded() {
        handler.post(new Runnable() {
            public void run() {
                onAdCompleted();
            }
        });
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        handler.post(new Runnable() {
            public void run() {
                // The reward event is forwarded separately from onAdCompleted, which comes from
                // onRewardedVideoAdEnded.
                onRewardedVideoCompleted();
            }
        });
    }

    static {
        // The probe runs once when the class loads; a ClassNotFoundException means the SDK is not
        // bundled and the adapter stays inert.
        try {
            Class.forName("com.ironsource.mediationsdk.IronSource"); // IronSource SDKs
            pluginAvailable = true;
        } catch (ClassNotFoundException e) {
            pluginAvailable = false;
        }
    }
}
