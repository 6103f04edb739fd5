/*
 * Reports request timing to the API for selected action types. The set of tracked types can be
 * replaced by the server and persists across responses.
 */
package com.peltabex.mediation.api.handlers;

import com.peltabex.mediation.api.API;
import com.peltabex.mediation.api.Action;
import com.peltabex.mediation.api.ActionType;
import com.peltabex.mediation.api.Response;
import com.peltabex.mediation.api.ResponseHandler;

public class RTATimingReporter implements ResponseHandler {

    /**
     * Defaults to session start and get-ad. A response carrying rtaActions replaces the whole
     * array, and that array stays in effect for all later responses until replaced again.
     */
    ActionType[] mActionIds = new ActionType[] {ActionType.SESSION_START, ActionType.GET_AD};

    private final API mApi;

    public RTATimingReporter(API api) {
        mApi = api;
    }

    /**
     * Returns true for every response, including one that changes nothing.
     */
    public boolean handleResponse(Response response) {
        if (response.rtaActions != null) {
            mActionIds = response.rtaActions;
        }

        return true;
    }

    public void onPostHandle(Response response) {
        if (response.requestActions == null) {
            return; // Return straight away when there's nothing to look at.
        }

        // Each pair of request action and tracked type that match produces one report, so
        // duplicate actions in the request yield duplicate reports. The server response time is
        // sent as 0.0f when the response does not include it.
        for (Action action : response.requestActions) {
            for (ActionType checkId : mActionIds) {
                if (action.actionType == checkId) {
                    mApi.reportResponseTime(checkId.value(), response.requestDuration,
                        response.serverResponseTime != null ? response.serverResponseTime.floatValue() : 0.0f, null);
                }
            }
        }
    }

}
