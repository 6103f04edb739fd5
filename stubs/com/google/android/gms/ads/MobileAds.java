// Stand-in for the Google Mobile Ads SDK's entry (com.google.android.gms.ads.MobileAds), used by
// the game's AdMob bridge. It has no ad network behind it: initialising does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
