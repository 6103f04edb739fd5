/*
 * Runs at most one ad display at a time. displayAd checks that no live display is running, that
 * the zone is enabled, that the frequency cap allows a showing, and that some waterfall adapter
 * has an ad ready. It then reads caller options and starts an AdDisplayRequest built by the
 * factory. Each rejection instead reports an outcome holding one "ad_failed_to_display" event with
 * its error. The request calls back into onAdDidDisplay, reportUrlToOpen and onAdDisplayFinished,
 * and the last one clears the current display and forwards the outcome with its zone.
 */
package com.peltabex.mediation.ads;

import android.app.Activity;

import com.peltabex.mediation.data.AdZone;
import com.peltabex.mediation.log.FuseLog;
import com.peltabex.mediation.util.ISessionTimestampProvider;
import com.peltabex.mediation.util.TimestampProvider;

import java.util.HashMap;

public class AdDisplayHandler {
    public static final String DEFAULT_PREROLL_ACCEPT = "Yes please!";
    public static final String DEFAULT_PREROLL_REJECT = "No thanks";
    public static final String DEFAULT_POSTROLL_CONTINUE = "Continue";
    /**
     * Measured from the display's start time. Once a display is older than this it stops blocking
     * a new one and is aborted by the next displayAd.
     */
    public static final long DISPLAY_REQUEST_CONSIDERED_DEAD_MS = 60000L;
    private static final String TAG = "AdDisplayHandler";
    private final Activity mActivity;
    private final AdDisplayRequest.Factory mAdDisplayRequestFactory;
    private final TimestampProvider mTimestampProvider;
    private final ISessionTimestampProvider mSessionTimestampProvider;
    private final AdAdapterCollection mAdAdapterCollection;
    private final FrequencyCapper mFrequencyCapper;
    /**
     * Set in displayAd and cleared only in onAdDisplayFinished.
     */
    private AdDisplayRequest mCurrentDisplay;
    private Listener mListener;

    public AdDisplayHandler(Activity activity, AdAdapterCollection adAdapterCollection, AdDisplayRequest.Factory adDisplayRequestFactory, TimestampProvider timestampProvider, ISessionTimestampProvider sessionTimestampProvider) {
        this(activity, adAdapterCollection, adDisplayRequestFactory, timestampProvider, sessionTimestampProvider, new FrequencyCapper());
    }

    public AdDisplayHandler(Activity activity, AdAdapterCollection adAdapterCollection, AdDisplayRequest.Factory adDisplayRequestFactory, TimestampProvider timestampProvider, ISessionTimestampProvider sessionTimestampProvider, FrequencyCapper frequencyCapper) {
        mActivity = activity;
        mAdAdapterCollection = adAdapterCollection;
        mAdDisplayRequestFactory = adDisplayRequestFactory;
        mTimestampProvider = timestampProvider;
        mFrequencyCapper = frequencyCapper;
        mSessionTimestampProvider = sessionTimestampProvider;
    }

    public boolean isCurentlyDisplaying() {
        return isCurrentDisplayValid();
    }

    /**
     * Live while less than the dead interval has passed since its start: a display started at 1000
     * is live at 60999 and stale from 61000.
     */
    private boolean isCurrentDisplayValid() {
        return mCurrentDisplay != null
                && mTimestampProvider.get() < mCurrentDisplay.getStartTime() + DISPLAY_REQUEST_CONSIDERED_DEAD_MS;
    }

    public void displayAd(AdZone adZone, HashMap<String, String> options) {
        if (mCurrentDisplay != null) {
            if (isCurrentDisplayValid()) {
                FuseLog.public_w(TAG, "Tried to display an ad while another display request is active, ignoring");
                return;
            } else {
                FuseLog.public_w(TAG, "Tried to display an ad while another display request is active. " +
                        "However the request is older than " + DISPLAY_REQUEST_CONSIDERED_DEAD_MS + " ms.\n" +
                        "This could be caused by a singleTask activity in your app or incorrect SDK integration.\n" +
                        "Proceeding with showing a new ad.");
                // The stale request is aborted before the new one replaces it.
                mCurrentDisplay.abort();
            }
        }
        if (!adZone.getEnabled()) {
            FuseLog.i(TAG, "Ad display failed due to zone being disabled");

            if (mListener != null) {
                AdDisplayOutcome adDisplayOutcome = new AdDisplayOutcome(mTimestampProvider.get(), mSessionTimestampProvider.getSessionTimestampMS(),
                        new AdDisplayOutcome.Event(0, "ad_failed_to_display", AdDisplayError.ZoneDisabled));
                mListener.onAdDisplayFinished(adZone, adDisplayOutcome);
            }
            return;
        }
        // Runs before the adapter check, so the counter advances even when no adapter turns out to
        // be ready.
        boolean shouldDisplayAdBasedOnFrequency = mFrequencyCapper.shouldDisplayBasedOnFrequency(adZone);
        if (!shouldDisplayAdBasedOnFrequency) {
            FuseLog.i(TAG, "Ad display blocked due to frequency cap");

            if (mListener != null) {
                AdDisplayOutcome adDisplayOutcome = new AdDisplayOutcome(mTimestampProvider.get(), mSessionTimestampProvider.getSessionTimestampMS(),
                        new AdDisplayOutcome.Event(0, "ad_failed_to_display", AdDisplayError.FrequencyCapped));
                mListener.onAdDisplayFinished(adZone, adDisplayOutcome);
            }
            return;
        }
        AdAdapter adAdapter = mAdAdapterCollection.getTopAvailableAdapterForZone(adZone);
        if (adAdapter == null) {
            if (mListener != null) {
                AdDisplayOutcome adDisplayOutcome = new AdDisplayOutcome(mTimestampProvider.get(), mSessionTimestampProvider.getSessionTimestampMS(),
                        new AdDisplayOutcome.Event(0, "ad_failed_to_display", AdDisplayError.ZoneNotLoaded));
                mListener.onAdDisplayFinished(adZone, adDisplayOutcome);
            }
            return;
        }
        boolean handleAdUrls = false;

        String preRollAcceptLabel = null;
        String preRollRejectLabel = null;
        String postRollContinueLabel = null;

        boolean preRollShouldBeShown = true;
        boolean postRollShouldBeShown = true;

        boolean showClickthroughInApp = false;

        if (options != null) {
            // parseBoolean gives false for a missing key or any text other than "true", ignoring
            // case.
            handleAdUrls = Boolean.parseBoolean(options.get("FuseSDKOption_HandleAdURLs"));

            preRollAcceptLabel = options.get("FuseRewardedOptionKey_PreRollYesButtonText");
            preRollRejectLabel = options.get("FuseRewardedOptionKey_PreRollNoButtonText");
            postRollContinueLabel = options.get("FuseRewardedOptionKey_PostRollContinueButtonText");

            // Pre- and post-roll default to shown; only a present value other than "true", in any
            // case, turns them off.
            String showPrerollString = options.get("FuseRewardedAdOptionKey_ShowPreRoll");
            if (showPrerollString == null || showPrerollString.equalsIgnoreCase("true")) {
                preRollShouldBeShown = true;
            } else {
                preRollShouldBeShown = false;
            }

            String showPostrollString = options.get("FuseRewardedAdOptionKey_ShowPostRoll");
            if (showPostrollString == null || showPostrollString.equalsIgnoreCase("true")) {
                postRollShouldBeShown = true;
            } else {
                postRollShouldBeShown = false;
            }

            showClickthroughInApp = Boolean.parseBoolean(options.get("FuseSDKOption_ShowClickthroughInApp"));
        }

        // Labels missing because options are absent or a key is absent fall back to the defaults.
        preRollAcceptLabel = preRollAcceptLabel == null ? DEFAULT_PREROLL_ACCEPT : preRollAcceptLabel;
        preRollRejectLabel = preRollRejectLabel == null ? DEFAULT_PREROLL_REJECT : preRollRejectLabel;
        postRollContinueLabel = postRollContinueLabel == null ? DEFAULT_POSTROLL_CONTINUE : postRollContinueLabel;

        boolean isRewarded = adAdapter.isRewarded();

        // Stays null when options are absent, or when the value is missing or not a decimal int,
        // since parseInt throws NumberFormatException for null and for bad text alike.
        Integer backgroundColorStr = null;
        if (options != null) {
            try {
                backgroundColorStr = Integer
                        .parseInt(options.get("FuseSDKOption_ContainerBackgroundColor"));
            } catch (NumberFormatException e) {
                // do nothing
            }
        }

        // Pre- and post-roll are requested only for rewarded adapters, whatever the options say;
        // this handler is passed in to receive the request's callbacks.
        mCurrentDisplay = mAdDisplayRequestFactory.create(adAdapter, adZone,
                isRewarded && preRollShouldBeShown, preRollAcceptLabel, preRollRejectLabel,
                isRewarded && postRollShouldBeShown, postRollContinueLabel, handleAdUrls,
                backgroundColorStr, showClickthroughInApp, this);

        mCurrentDisplay.display(mActivity, mTimestampProvider.get(),
                mSessionTimestampProvider.getSessionTimestampMS());
    }

    /**
     * Clears the current display whichever request finishes, then forwards the outcome with that
     * request's zone.
     */
    public void onAdDisplayFinished(AdDisplayRequest fuseDisplay, AdDisplayOutcome adDisplayOutcome) {
        mCurrentDisplay = null;
        if (mListener == null) {
            return;
        }
        mListener.onAdDisplayFinished(fuseDisplay.getAdZone(), adDisplayOutcome);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void reportUrlToOpen(String clickUrl) {
        if (mListener != null) {
            mListener.reportUrlToOpen(clickUrl);
        }
    }

    public void onAdDidDisplay(AdDisplayRequest adDisplayRequest, int placementId, int zoneId) {
        // Callbacks from a request that is no longer current, such as an aborted one, are dropped.
        if (adDisplayRequest == mCurrentDisplay && mListener != null) {
            mListener.onAdDidDisplay(placementId, zoneId);
        }
    }

    public interface Listener {
        void onAdDisplayFinished(AdZone adZone, AdDisplayOutcome adDisplayOutcome);

        void reportUrlToOpen(String clickUrl);

        void onAdDidDisplay(int placementId, int zoneId);
    }

    /**
     * Counts display attempts per zone name and allows one in every adZone.frequency attempts,
     * beginning with the first.
     */
    public static class FrequencyCapper {
        final HashMap<String, Integer> mFrequencyCounters;

        public FrequencyCapper() {
            mFrequencyCounters = new HashMap<>();
        }

        /**
         * The first attempt seeds the counter with the frequency itself, so it passes; each later
         * attempt adds one. With frequency 3 the counts run 3, 4, 5, 6, and only 3 and 6 pass.
         * Frequency must be nonzero, since the modulo by zero throws ArithmeticException.
         */
        boolean shouldDisplayBasedOnFrequency(AdZone adZone) {
            Integer count = mFrequencyCounters.get(adZone.name);
            if (count == null) {
                count = adZone.frequency;
            } else {
                count++;
            }
            int allowEveryXPlays = adZone.frequency;

            mFrequencyCounters.put(adZone.name, count);
            return count % allowEveryXPlays == 0;
        }
    }
}
