/*
 * Applies the per-action enable flags that a server response carries to the API object. The
 * handler reports that it acted whenever the response holds an action map, and it does nothing
 * after handling.
 */
package com.peltabex.mediation.api.handlers;

import com.peltabex.mediation.api.API;
import com.peltabex.mediation.api.ActionType;
import com.peltabex.mediation.api.Response;
import com.peltabex.mediation.api.ResponseHandler;

public class ActionBlockHandler implements ResponseHandler {

    private final API mApi;

    public ActionBlockHandler(API api) {
        mApi = api;
    }


    /**
     * Each key in the actions map is an action value, which ActionType.fromValue converts; its
     * Boolean is passed on as that action's enabled state. A present but empty map still returns
     * true, and a null map returns false without touching the API.
     */
    public boolean handleResponse(Response response) {
        if (response.actions != null) {
            for (Integer index : response.actions.keySet()) {
                boolean enabled = response.actions.get(index);
                mApi.setActionEnabled(ActionType.fromValue(index), enabled);
            }
            return true;
        }
        return false;
    }

    public void onPostHandle(Response response) {

    }

}
