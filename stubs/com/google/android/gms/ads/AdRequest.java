// Stand-in for the Google Mobile Ads SDK's ad request (com.google.android.gms.ads.AdRequest).
package com.google.android.gms.ads;

public class AdRequest {
    /** The load error the stand-in reports: the network had no ad to fill the request. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
