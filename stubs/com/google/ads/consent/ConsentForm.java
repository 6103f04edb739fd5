// Stand-in for Google's ad consent SDK form (com.google.ads.consent.ConsentForm). It has no form
// to load: load reports an error to the listener, and show has nothing to show.
package com.google.ads.consent;

import android.content.Context;

import java.net.URL;

public class ConsentForm {
    private final ConsentFormListener listener;

    private ConsentForm(ConsentFormListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (listener != null) {
            listener.onConsentFormError("No consent form");
        }
    }

    public void show() {
    }

    public static class Builder {
        private ConsentFormListener listener;

        public Builder(Context context, URL privacyUrl) {
        }

        public Builder withListener(ConsentFormListener formListener) {
            listener = formListener;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(listener);
        }
    }
}
