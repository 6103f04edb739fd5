// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics), used by the
// game's Firebase bridge. There is no analytics service behind it: it only holds whether
// collection is enabled.
package com.google.firebase.analytics;

import android.content.Context;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private boolean collectionEnabled = true;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }
}
