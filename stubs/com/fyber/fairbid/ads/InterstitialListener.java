// Stand-in for the Fyber ad SDK's interstitial callbacks (com.fyber.fairbid.ads.InterstitialListener).
package com.fyber.fairbid.ads;

public interface InterstitialListener {
    void onShow(String placementId);

    void onHide(String placementId);

    void onShowFailure(String placementId);

    void onUnavailable(String placementId);
}
