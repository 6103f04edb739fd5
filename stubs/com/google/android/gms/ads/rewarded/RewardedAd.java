// Stand-in for the Google Mobile Ads SDK's rewarded ad (com.google.android.gms.ads.rewarded.RewardedAd).
// No ad ever loads: each load reports no fill, and a show reports that no ad is ready.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class RewardedAd {
    public RewardedAd(Context context, String adUnitId) {
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        callback.onRewardedAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
    }

    public boolean isLoaded() {
        return false;
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        callback.onRewardedAdFailedToShow(RewardedAdCallback.ERROR_CODE_NOT_READY);
    }
}
