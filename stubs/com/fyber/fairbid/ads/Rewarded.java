// Stand-in for the Fyber ad SDK's rewarded ads (com.fyber.fairbid.ads.Rewarded). No ad is ever
// available: a request is answered with onUnavailable and a show with onShowFailure.
package com.fyber.fairbid.ads;

import android.app.Activity;

public class Rewarded {
    private static RewardedListener listener;

    public static void setRewardedListener(RewardedListener rewardedListener) {
        listener = rewardedListener;
    }

    public static void request(String placementId) {
        if (listener != null) {
            listener.onUnavailable(placementId);
        }
    }

    public static boolean isAvailable(String placementId) {
        return false;
    }

    public static void show(String placementId, Activity activity) {
        if (listener != null) {
            listener.onShowFailure(placementId);
        }
    }
}
