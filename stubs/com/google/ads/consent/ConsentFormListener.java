// Stand-in for Google's ad consent SDK form callbacks (com.google.ads.consent.ConsentFormListener).
package com.google.ads.consent;

public abstract class ConsentFormListener {
    public void onConsentFormLoaded() {
    }

    public void onConsentFormError(String reason) {
    }
}
