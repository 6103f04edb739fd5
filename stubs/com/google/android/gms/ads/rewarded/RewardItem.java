// Stand-in for the Google Mobile Ads SDK's reward (com.google.android.gms.ads.rewarded.RewardItem),
// which the stand-in never hands out.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
