// Stand-in for the Fyber ad SDK's rewarded-ad callbacks (com.fyber.fairbid.ads.RewardedListener).
package com.fyber.fairbid.ads;

public interface RewardedListener {
    void onCompletion(String placementId, boolean userRewarded);

    void onHide(String placementId);

    void onShowFailure(String placementId);

    void onUnavailable(String placementId);
}
