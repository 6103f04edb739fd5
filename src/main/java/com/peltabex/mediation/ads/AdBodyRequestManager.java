/*
 * Debounces ad-body fetches. Each postRequest cancels any pending request and schedules a new one,
 * so a burst of calls leads to one API request, made delayMS after the last call. That request
 * carries the current timezone abbreviation and offset.
 */
package com.peltabex.mediation.ads;

import android.os.Handler;

import com.peltabex.mediation.api.API;
import com.peltabex.mediation.util.TimezoneInfo;

public class AdBodyRequestManager {
    public static final int DEFAULT_DELAY_MS = 30 * 1000;
    private static final String TAG = "AdBodyRequestManager";
    private final API mApi;
    /**
     * Guards mQueuedRequest, which both callers and the handler thread touch.
     */
    private final Object mRequestLock = new Object();
    private Request mQueuedRequest;
    private final Handler mHandler;
    private final TimezoneInfo mTimezoneInfo;

    public AdBodyRequestManager(API api, Handler handler, TimezoneInfo timezoneInfo) {

        mApi = api;
        mHandler = handler;
        mTimezoneInfo = timezoneInfo;
    }

    public void postRequest(final int delayMS) {
        synchronized (mRequestLock) {
            if (mQueuedRequest != null) {

                mHandler.removeCallbacks(mQueuedRequest);
            }
            mQueuedRequest = new Request();
            mHandler.postDelayed(mQueuedRequest, delayMS);
        }
    }

    private class Request implements Runnable {
        @Override
        public void run() {
            synchronized (mRequestLock) {
                // Cleared before the API call, so a postRequest made meanwhile finds nothing
                // pending and simply schedules a new request.
                mQueuedRequest = null;
            }
            String timezoneAbbr = mTimezoneInfo.getTimezoneAbbreviation();
            String timezoneOffset = String.valueOf(mTimezoneInfo.getTimezoneOffset());
            mApi.requestAdBodies(timezoneAbbr, timezoneOffset, null);
        }
    }
}
