// Stand-in for Google's ad consent SDK (com.google.ads.consent.ConsentInformation), used by the
// game's AdMob bridge. It has no consent server: every update reports failure.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {
    private static ConsentInformation instance;

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation();
        }
        return instance;
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        listener.onFailedToUpdateConsentInfo("No consent server");
    }
}
