/*
 * Starts a session when a response carries a non-empty session ID. It stores the ID on the request
 * builder, tunes ad loading from optional response fields, and schedules the ad-body fetcher.
 * After handling, it notifies the listener and debug helper, and it may load the "Default" zone.
 * All optional fields are boxed types, so a null value means the response left that setting
 * untouched.
 */
package com.peltabex.mediation.api.handlers;

import com.peltabex.mediation.FuseDebug;
import com.peltabex.mediation.FuseSDKListener;
import com.peltabex.mediation.ads.AdBodyRequestManager;
import com.peltabex.mediation.ads.AdManager;
import com.peltabex.mediation.ads.loading.LoadReason;
import com.peltabex.mediation.api.RequestBuilder;
import com.peltabex.mediation.api.Response;
import com.peltabex.mediation.api.ResponseHandler;
import com.peltabex.mediation.push.PushNotificationManager;
import com.peltabex.mediation.util.StringUtil;

@SuppressWarnings("UnusedDeclaration")
public class NewSessionHandler implements ResponseHandler {

    private final RequestBuilder mRequestBuilder;
    private final FuseSDKListener mListener;
    private final FuseDebug mFuseDebug;
    private final PushNotificationManager mPushNotificationManager;
    private final AdManager mAdManager;
    private final AdBodyRequestManager mAdBodyRequestManager;

    public NewSessionHandler(RequestBuilder requestBuilder,
                             FuseSDKListener listener,
                             FuseDebug fuseDebug,
                             PushNotificationManager pushNotificationManager,
                             AdManager adManager,
                             AdBodyRequestManager adBodyRequestManager) {
        mRequestBuilder = requestBuilder;
        mListener = listener;
        mFuseDebug = fuseDebug;
        mPushNotificationManager = pushNotificationManager;
        mAdManager = adManager;
        mAdBodyRequestManager = adBodyRequestManager;
    }

    /**
     * A null or empty sessionID skips every step below and returns false, so none of the
     * ad-loading settings change without a new session.
     */
    public boolean handleResponse(Response response) {
        if (!StringUtil.isNullOrEmpty(response.sessionID)) {
            mRequestBuilder.setSessionID(response.sessionID);
            mPushNotificationManager.onSessionStarted();
            // Only an explicit false disables auto-load on ad close. Null or true leaves the
            // AdManager's current setting in place, so this handler never re-enables it.
            if (response.autoloadOnAdClose != null) {
                if (!response.autoloadOnAdClose) {
                    mAdManager.disableAutoLoadOnAdClose();
                }
            }
            // The Wi-Fi and cellular concurrency limits are applied independently, and each is
            // applied only when the response includes it.
            if (response.numConcurrentLoadsWifi != null)
                mAdManager.setNumConcurrentLoadsWifi(response.numConcurrentLoadsWifi);
            if (response.numConcurrentLoadsCell != null)
                mAdManager.setNumConcurrentLoadsCell(response.numConcurrentLoadsCell);

            // When the response omits the delay, 30000 is used. For example, a response with
            // autoFetchAdsDelay 5000 posts the request with 5000, while one without the field
            // posts it with 30000.
            int autoFetchAdsDelay = response.autoFetchAdsDelay != null ?
                    response.autoFetchAdsDelay : 30000;
            // Now that we have the session ID, we can schedule the ad fetcher
            mAdBodyRequestManager.postRequest(autoFetchAdsDelay);
            return true;
        } else {
            return false;
        }
    }

    /**
     * The listener and debug calls run on every invocation, whether or not handleResponse saw a
     * session ID.
     */
    public void onPostHandle(Response response) {
        mListener.sessionStartReceived();
        mFuseDebug.setSessionStarted();

        // Only a Boolean that is present and true triggers the load. A null or false value skips
        // it.
        if (response.autoloadOnStart != null && response.autoloadOnStart) {
            mAdManager.loadZone("Default", LoadReason.Other);
        }
    }

}
