/*
 * Holds the single activity reference that ActivityMonitor compares pauses against and replaces on
 * each resume.
 */
package com.peltabex.mediation;

import android.app.Activity;

public class ActivityProvider {
    private Activity mActivity;

    public ActivityProvider(Activity activity) {
        mActivity = activity;
    }

    public Activity get() {
        return mActivity;
    }

    public void set(Activity activity) {
        mActivity = activity;
    }
}
