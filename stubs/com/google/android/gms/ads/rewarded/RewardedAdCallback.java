// Stand-in for the Google Mobile Ads SDK's rewarded-ad show callbacks
// (com.google.android.gms.ads.rewarded.RewardedAdCallback).
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdCallback {
    /** The show error the stand-in reports: no ad had been loaded. */
    public static final int ERROR_CODE_NOT_READY = 2;

    public void onRewardedAdClosed() {
    }

    public abstract void onUserEarnedReward(RewardItem reward);

    public void onRewardedAdFailedToShow(int errorCode) {
    }
}
