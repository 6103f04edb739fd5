// Stand-in for the Fyber ad SDK's interstitial ads (com.fyber.fairbid.ads.Interstitial). No ad is
// ever available: a request is answered with onUnavailable and a show with onShowFailure.
package com.fyber.fairbid.ads;

import android.app.Activity;

public class Interstitial {
    private static InterstitialListener listener;

    public static void setInterstitialListener(InterstitialListener interstitialListener) {
        listener = interstitialListener;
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
