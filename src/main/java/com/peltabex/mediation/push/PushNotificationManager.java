/*
 * Manages push registration through a single static instance that init replaces. The constructor
 * hooks activity lifecycle callbacks so the activity provider is cleared when the activity seen at
 * construction is destroyed. registerForPush fills in a default open intent and icons, persists
 * them, and then either asks FuseGCMRegistrar for a token or reuses a stored one. Every token,
 * stored or new, goes through the static onGCMTokenReceived. It is queued until onSessionStarted,
 * then sent to the API and the listener. Notification clicks are reported only once a session has
 * started, along with the last token received.
 */
package com.peltabex.mediation.push;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.peltabex.mediation.ActivityProvider;
import com.peltabex.mediation.FuseSDKListener;
import com.peltabex.mediation.api.API;
import com.peltabex.mediation.log.FuseLog;
import com.peltabex.mediation.util.PersistentStorage;
import com.peltabex.mediation.util.StringUtil;

/**
 * Class to interface between the game and Google Cloud Messaging.
 */
public class PushNotificationManager implements Application.ActivityLifecycleCallbacks {

    private static final String TAG = "PushNotificationManager";

    private static PushNotificationManager sInstance;
    /**
     * Static so the last token survives init replacing the instance; it is sent with click
     * reports.
     */
    private static String mGcmToken;
    /**
     * Holds at most one pending token, and a newer arrival before the session starts overwrites
     * it.
     */
    private static String queuedGCMToken;

    private final ActivityProvider mActivityProvider;
    private final PersistentStorage mPersistentStorage;
    private final API mApi;
    private final FuseSDKListener mListener;

    private String mActivityName = null;
    private boolean hasSessionStarted = false;
    private Application mApplication = null;

    /**
     * Without an activity, no lifecycle callbacks are registered and mActivityName and
     * mApplication stay null.
     */
    private PushNotificationManager(API api, PersistentStorage persistentStorage, ActivityProvider activityProvider, FuseSDKListener listener) {
        mApi = api;
        mPersistentStorage = persistentStorage;
        mActivityProvider = activityProvider;
        Activity activity = mActivityProvider.get();
        if(null != activity) {
            mActivityName = activity.getLocalClassName();
            mApplication = activity.getApplication();
            mApplication.registerActivityLifecycleCallbacks(this);
        }
        mListener = listener;
    }
    
    public static PushNotificationManager getInstance() {
        return sInstance;
    }

    public static PushNotificationManager init(API api, PersistentStorage persistentStorage,
            ActivityProvider activityProvider, FuseSDKListener listener) {
        // The old instance's callbacks are removed first so it no longer reacts to activity
        // destruction once replaced.
        if (null != sInstance && null != sInstance.mApplication) {
            sInstance.mApplication.unregisterActivityLifecycleCallbacks(sInstance);
        }
        // The new instance starts with hasSessionStarted false, so tokens queue again until
        // onSessionStarted is called on it.
        sInstance = new PushNotificationManager(api, persistentStorage, activityProvider, listener);
        return sInstance;
    }

    /**
     * Register for push, enable push support for this game.
     * 
     * @param openIntent The intent to fire when the notification is opened.
     * @param smallIconResourceId The resource ID of the small icon.
     * @param smallIconDrawableResourceId The resource ID of the small icon to be shown in the status bar.
     * @param senderId The Google provided application ID.
     */
    public void registerForPush(final Intent openIntent, final int smallIconResourceId, final int smallIconDrawableResourceId, final String... senderId) {
        // All sender ids go to the registrar, but only the first is persisted.
        if(senderId.length == 0) {
            FuseLog.public_e(TAG, "Can not register for push notifications due to invalid parameters");
            return;
        }
        Activity activity = mActivityProvider.get();
        Intent resolvedOpenIntent = openIntent;
        // A null intent falls back to the app's launch intent; an activity is required only when a
        // fallback is needed.
        if(null == resolvedOpenIntent) {
            if(null == activity) {
                FuseLog.public_e(TAG, "Can not register for push notifications due to invalid activity");
                return;
            }
            resolvedOpenIntent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        }
        int iconResourceId = smallIconResourceId;
        // A non-positive icon id falls back to the application icon.
        if(smallIconResourceId <= 0) {
            if (null == activity) {
                FuseLog.public_e(TAG, "Can not register for push notifications due to invalid activity");
                return;
            }
            iconResourceId = activity.getApplicationInfo().icon;
        }
        final String storedToken = getStoredRegistrationID();
        mPersistentStorage.setValue("GCM_Open_Intent", resolvedOpenIntent.toUri(0));
        mPersistentStorage.setValue("GCM_Sender_Id", senderId[0]);
        mPersistentStorage.setValue("GCM_Icon_Id", iconResourceId);
        // The drawer icon falls back to the resolved small icon. For example, arguments (0, 0)
        // store the app icon for both, and (5, 0) store 5 for both.
        mPersistentStorage.setValue("GCM_Drawer_Icon_Id",
                smallIconDrawableResourceId > 0 ? smallIconDrawableResourceId : iconResourceId);
        // A non-empty stored token skips the registrar and follows the same path as a freshly
        // received token.
        if (StringUtil.isNullOrEmpty(storedToken)) {
            requestGCMToken(senderId);
        } else {
            onGCMTokenReceived(storedToken);
        }
    }

    private void requestGCMToken(final String[] senderId) {
        final Activity activity = mActivityProvider.get();
        if(null == activity) {
            FuseLog.public_e(TAG, "Could not register for push notifications as no valid activity was found");
            return;
        }
        FuseGCMRegistrar.register(activity, senderId);
    }

    private String getStoredRegistrationID() {
        return mPersistentStorage.getValue("GCM_Token");
    }


    /**
     * Static so the registrar can deliver a token without holding an instance. mGcmToken is
     * updated even when the token is only queued.
     */
    public static void onGCMTokenReceived(String gcmToken) {
        FuseLog.d(TAG, "Received GCM Token");
        mGcmToken = gcmToken;
        PushNotificationManager pushManager = getInstance();
        if (null == pushManager || !pushManager.hasSessionStarted) {
            queuedGCMToken = gcmToken;
        } else {
            pushManager.acceptNewGCMToken(gcmToken);
        }
    }
    
    private void acceptNewGCMToken(final String gcmToken) {
        mApi.registerPushNotificationToken(gcmToken, null);
        mListener.didReceiveGCMRegistrationToken(gcmToken);
    }
    
    /**
     * The flag stays true for the life of this instance; a queued token is sent once and then
     * cleared.
     */
    public void onSessionStarted() {
        hasSessionStarted = true;
        if (!StringUtil.isNullOrEmpty(queuedGCMToken)) {
            acceptNewGCMToken(queuedGCMToken);
            queuedGCMToken = null;
        }
    }

    /**
     * Clear the cached GCM Push Token. This will cause the SDK to re-request
     * another Push Token from GCM.
     */
    public void clearCachedPushToken() {
        // With the stored token cleared, the next registerForPush finds it empty and requests a
        // new token through the registrar.
        mPersistentStorage.setValue("GCM_Token", null);
    }
    
    public static void onNotificationClicked(final String notificationID) {
        final PushNotificationManager pushManager = getInstance();
        // A click arriving with no instance, or before the session starts, is dropped rather than
        // queued.
        if(null != pushManager && pushManager.hasSessionStarted) {
            pushManager.reportNotificationOpened(notificationID);
        }
    }

    private void reportNotificationOpened(final String notificationID) {
        // An empty string is sent if no token has been received yet.
        mApi.reportPushNotificationClicked(notificationID, mGcmToken == null ? "" : mGcmToken, null);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        /* no op */
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the activity whose class name was captured at construction clears the provider. If
        // no name was captured, equals against null is false and nothing is cleared.
        if(activity.getLocalClassName().equals(mActivityName)) {
            // Clear the activity
            mActivityProvider.set(null);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        /* no op */
    }

    @Override
    public void onActivityResumed(Activity activity) {
        /* no op */
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        /* no op */
    }

    @Override
    public void onActivityStarted(Activity activity) {
        /* no op */
    }

    @Override
    public void onActivityStopped(Activity activity) {
        /* no op */
    }

}
