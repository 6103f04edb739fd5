// Stand-in for the ad-mediation SDK's public entry (com.peltabex.mediation.FuseSDK), whose own
// implementation stays out of the build. It has no server and no ad to show: a session opens
// locally, availability answers no, shows report failure, and events, levels, currencies and
// purchases are taken without effect.
package com.peltabex.mediation;

import android.app.Activity;
import android.content.Intent;

import com.peltabex.mediation.data.VerifiedPurchase;
import com.peltabex.mediation.gdpr.GdprState;

import java.util.HashMap;

public class FuseSDK {
    private static FuseSDKListener listener;
    private static GdprState gdprState = GdprState.Undefined;

    public static void init(String appId, Activity activity, HashMap<String, String> options, FuseSDKListener sdkListener) {
        listener = sdkListener;
        listener.sessionStartReceived();
    }

    public static void setupPushNotifications(String projectNumber, Intent intent, int smallIcon, int largeIcon) {
    }

    public static void endSession() {
    }

    public static void pauseSession() {
    }

    public static void resumeSession(Activity activity) {
    }

    public static void setGDPRState(GdprState state) {
        gdprState = state;
    }

    public static GdprState getGDPRState() {
        return gdprState;
    }

    public static void registerInAppPurchase(VerifiedPurchase purchase, float price, String currency) {
    }

    public static void registerInAppPurchase(VerifiedPurchase purchase) {
    }

    public static void registerEvent(String name, String paramName, String paramValue, HashMap<String, Number> variables) {
    }

    public static void registerEvent(String name, String paramName, String paramValue, String variableName, Number variableValue) {
    }

    public static boolean isAdAvailableForZoneID(String zoneId) {
        return false;
    }

    /** No ad loads: the listener hears at once that none is available for the zone. */
    public static void preloadAdForZoneID(String zoneId) {
        if (listener != null) {
            listener.adAvailabilityResponse(false, zoneId, 0);
        }
    }

    public static void showAdForZoneID(String zoneId, HashMap<String, String> options) {
        if (listener != null) {
            listener.adFailedToDisplay();
        }
    }

    public static void displayNotifications() {
    }

    public static void registerCurrency(int type, int balance) {
    }

    public static void registerLevel(int level) {
    }

    /** No configuration is ever received, so no key has a value. */
    public static String getGameConfigurationValue(String key) {
        return null;
    }

    public static void utcTimeFromServer() {
    }
}
