/*
 * Checks custom event ids before passing them to the API. Integer-valued events must use ids 1 to
 * 10 and string-valued events ids 11 to 20, so the two overloads share one id space without
 * overlap. An out-of-range id is logged and reported by returning false, and no API call is made.
 */
package com.peltabex.mediation.events;

import com.peltabex.mediation.api.API;
import com.peltabex.mediation.log.FuseLog;

public class CustomEventManager {
    private static final String TAG = "CustomEvents";
    private final API mApi;

    public CustomEventManager(final API api) {
        this.mApi = api;
    }

    /**
     * Example: id 5 with an int value passes this check, while id 12 fails here and belongs to the
     * String overload.
     */
    public boolean registerCustomEvent(int customEventId, int time) {
        if (customEventId < 1 || customEventId > 10) {
            FuseLog.public_e(TAG, "Custom event id for ints must be between 1 and 10.");
            return false;
        }
        else {
            mApi.registerCustomEvent(customEventId, time, null);
        }
        return true;
    }

    public boolean registerCustomEvent(int customEventId, String name) {

        if (customEventId < 11 || customEventId > 20) {
            FuseLog.public_e(TAG, "Custom event id for Strings must be between 11 and 20.");
            return false;
        }
        else {
            mApi.registerCustomEvent(customEventId, name, null);
        }
        return true;
    }

}
