/*
 * Tracks whether the host app's session is active by listening to application activity lifecycle
 * callbacks, and tells the server when the tracked activity stays paused past a timeout. A pause
 * of the tracked activity marks the session PossiblySuspended and starts a one-shot timer. If no
 * resume cancels that timer in time, onProbablySuspended marks the session Suspended and calls
 * suspendSession. A resume of any activity cancels the timer and records that activity as tracked.
 * If the session was Suspended, the resume also resets the session timestamp and calls
 * resumeSession with timezone, need list and precache list. setAdManager must be called before a
 * resume from Suspended, since that path reads the need list from it.
 */
package com.peltabex.mediation;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.peltabex.mediation.ads.AdAdapterIdentifier;
import com.peltabex.mediation.ads.AdBodyRequestManager;
import com.peltabex.mediation.ads.AdManager;
import com.peltabex.mediation.analytics.UserInfoManager;
import com.peltabex.mediation.api.API;
import com.peltabex.mediation.api.Action;
import com.peltabex.mediation.api.Response;
import com.peltabex.mediation.caching.VastCacheManager;
import com.peltabex.mediation.log.FuseLog;
import com.peltabex.mediation.util.ISessionTimestampProvider;
import com.peltabex.mediation.util.StringUtil;
import com.peltabex.mediation.util.TimezoneInfo;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class ActivityMonitor implements Application.ActivityLifecycleCallbacks, ISessionTimestampProvider {
    private static final String TAG = "ActivityMonitor";

    /**
     * Delay of 15 × 1000 = 15,000 ms (15 seconds) before a paused session is reported as
     * suspended.
     */
    private static final int DEFAULT_SUSPEND_TIMEOUT_MS = 15*1000;
    private final API mApi;
    private final UserInfoManager mUserInfoManager;
    private final ActivityProvider mActivityProvider;
    private final ActivityTimer mTimer;
    private final TimezoneInfo mTimezoneInfo;
    private final AdBodyRequestManager mAdBodyRequestManager;
    private final VastCacheManager mVastCacheManager;
    private int mSuspendTimeout;
    /**
     * Set at construction and reset on each resume from Suspended; exposed through
     * getSessionTimestampMS.
     */
    private long mSessionTimestampMS = new Date().getTime();
    private SessionStatus mSessionStatus = SessionStatus.Active;
    private AdManager mAdManager;

    /**
     * Wraps a java.util.Timer so that at most one suspend timeout is pending at a time; the task
     * runs on the Timer's background thread and calls back into the listener.
     */
    public static class ActivityTimer {
        private int suspendTimeout;
        private Timer timer;
        private ActivityMonitor listener;

        public void startPauseTimer() {
            // If we're already timing, do nothing.
            if( timer != null ) return;

            // Trigger the timeout.
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer thread; onProbablySuspended is synchronized and rechecks
                    // the status, so a resume that races with this callback is resolved there.
                    listener.onProbablySuspended();
                }
            }, suspendTimeout);
        }

        /**
         * Nulling the Timer after cancelling lets the next startPauseTimer schedule a fresh one;
         * does nothing if no timer exists.
         */
        public void cancelPauseTimer() {
            if( timer == null ) return;
            timer.cancel();
            timer = null;
        }

        public void setSuspendTimeout(int suspendTimeout) {
            this.suspendTimeout = suspendTimeout;
        }

        public void setListener(ActivityMonitor listener) {
            this.listener = listener;
        }
    }

    public ActivityMonitor(Activity activity, ActivityProvider activityProvider, API api, UserInfoManager userInfoManager, TimezoneInfo timezoneInfo, AdBodyRequestManager adBodyRequestManager, VastCacheManager vastCacheManager) {
        this(activity, activityProvider, api, userInfoManager, timezoneInfo, adBodyRequestManager, vastCacheManager, new ActivityTimer());
    }

    /**
     * Takes the ActivityTimer as a parameter so a different timer can be supplied; the listener is
     * wired before the timeout is pushed to the timer.
     */
    ActivityMonitor(Activity activity, ActivityProvider activityProvider, API api, UserInfoManager userInfoManager, TimezoneInfo timezoneInfo, AdBodyRequestManager adBodyRequestManager, VastCacheManager vastCacheManager, ActivityTimer timer) {
        mApi = api;
        mUserInfoManager = userInfoManager;
        mActivityProvider = activityProvider;
        mTimer = timer;
        mTimer.setListener(this);
        mTimezoneInfo = timezoneInfo;
        mAdBodyRequestManager = adBodyRequestManager;
        mVastCacheManager = vastCacheManager;
        // Must come after mTimer is assigned, because it forwards the value to the timer.
        setSuspendTimeout(DEFAULT_SUSPEND_TIMEOUT_MS);

        // Register for app lifecycle events.
        activity.getApplication().registerActivityLifecycleCallbacks(this);
    }

    /**
     * Keeps the monitor's own timeout and the timer's copy in step.
     */
    private void setSuspendTimeout(int timeout) {
        mSuspendTimeout = timeout;
        mTimer.setSuspendTimeout(mSuspendTimeout);
    }

    /**
     * Compares by identity, so a pause from any other activity, even one of the same class, leaves
     * the state and timer untouched.
     */
    @Override
    public synchronized void onActivityPaused(Activity activity) {
        // Only take action if this is the same activity (non-class based) we have stored.
        if( activity != mActivityProvider.get() ) return;

        // Set our state so we know that we've paused!
        mSessionStatus = SessionStatus.PossiblySuspended;

        // Start the timer before the session is actually suspended and the server sees us gone.
        mTimer.startPauseTimer();
    }

    /**
     * Synchronized with onProbablySuspended, so the status check and update cannot interleave with
     * the timer callback.
     */
    @Override
    public synchronized void onActivityResumed(Activity activity) {
        FuseLog.i(TAG, "Activity Resumed: " + activity.getClass().getCanonicalName());

        // cancel timer.
        mTimer.cancelPauseTimer();

        // Store the newly resumed activity.
        mActivityProvider.set(activity);

        // If we were suspended, resume the session.
        if( mSessionStatus == SessionStatus.Suspended ) {
            boolean optOut = mUserInfoManager.getOptOut();
            mSessionTimestampMS = new Date().getTime();
            // When the user has opted out, the timezone abbreviation and offset are both sent as
            // null.
            String tzAbbr = (optOut ? null : mTimezoneInfo.getTimezoneAbbreviation());
            String tzOffset = (optOut ? null : String.valueOf(mTimezoneInfo.getTimezoneOffset()));
            AdAdapterIdentifier[] needs = mAdManager.getNeedList();
            // An empty need list is sent as "-1"; otherwise the adapter identifiers are joined
            // with commas by StringUtil.join.
            String needsStr = (needs.length == 0 ? "-1" : StringUtil.join(needs, ","));
            String precacheListStr = mVastCacheManager.getPrecacheListAsString();
            mApi.resumeSession(tzAbbr, tzOffset, needsStr, precacheListStr, new Action.ActionListener<ActivityMonitor>(this) {
                @Override
                public void onActionRequestCompleted(ActivityMonitor activityMonitor, Response response) {
                    // Allow the response from a successful resume to trigger an ad fetch.
                    final int DEFAULT_NEED_POLLING_DELAY = 30*1000; // milliseconds
                    // Uses the server's autoFetchAdsDelay when present, else 30,000 ms; for
                    // example, a response without it posts the ad body request with a 30-second
                    // delay.
                    int time = (response.autoFetchAdsDelay != null ? response.autoFetchAdsDelay.intValue() : DEFAULT_NEED_POLLING_DELAY);
                    mAdBodyRequestManager.postRequest(time);
                }

                // A failed resume is ignored; the status was already set to Active on the resume
                // path whatever the outcome.
                @Override
                public void onActionRequestFailed(ActivityMonitor activityMonitor, FuseError fuseError) {
                }
            });
        }

        // Update our state now that we're good and resumed!
        mSessionStatus = SessionStatus.Active;
    }

    /**
     * Must be set before any resume from Suspended, where getNeedList is called on it.
     */
    public void setAdManager(AdManager adManager) {
        mAdManager = adManager;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * Called from the timer thread once the suspend timeout elapses.
     */
    public synchronized void onProbablySuspended() {
        // A resume that got here first already made the session active again.
        if( mSessionStatus != SessionStatus.PossiblySuspended ) return;
        mSessionStatus = SessionStatus.Suspended;
        // The suspend call is made without a listener argument, so its outcome is not acted on
        // here.
        mApi.suspendSession(null);
    }

    public SessionStatus getSessionStatus() {
        return mSessionStatus;
    }

    @Override
    public long getSessionTimestampMS() {
        return mSessionTimestampMS;
    }

    /**
     * States move from Active to PossiblySuspended when the tracked activity pauses, then to
     * Suspended when the timer fires, and back to Active on any resume.
     */
    enum SessionStatus {
        Active,
        PossiblySuspended,
        Suspended
    }
}
