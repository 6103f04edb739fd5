// Stand-in for the Flurry analytics SDK (com.flurry.android.FlurryAgent), used by the game's
// BBFlurry bridge. There is no analytics service behind it: sessions and events are taken
// without effect.
package com.flurry.android;

import android.content.Context;

import java.util.Map;

public class FlurryAgent {
    public static void onStartSession(Context context, String apiKey) {
    }

    public static void onEndSession(Context context) {
    }

    public static void logEvent(String eventId) {
    }

    public static void logEvent(String eventId, Map<String, String> parameters) {
    }
}
