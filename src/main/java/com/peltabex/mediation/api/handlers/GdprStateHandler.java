/*
 * Converts the GDPR state value in a server response to a GdprState and hands it to the
 * GdprManager. handleResponse returns false in every case.
 */
package com.peltabex.mediation.api.handlers;

import com.peltabex.mediation.api.Response;
import com.peltabex.mediation.api.ResponseHandler;
import com.peltabex.mediation.gdpr.GdprManager;
import com.peltabex.mediation.gdpr.GdprState;

public class GdprStateHandler implements ResponseHandler {
    private static final String TAG = "GdprStateHandler";

    private final GdprManager mGdprManager;

    public GdprStateHandler(GdprManager gdprManager) {
        mGdprManager = gdprManager;
    }

    /**
     * A value that GdprState.fromValue maps to null is dropped without changing the manager. The
     * false return does not depend on whether a state was applied.
     */
    @Override
    public boolean handleResponse(Response response) {
        if (response.setGdprState != null) {
            GdprState gdprState = GdprState.fromValue(response.setGdprState);
            if (gdprState != null) {
                mGdprManager.setGdprState(gdprState);
            }
        }

        return false;
    }

    @Override
    public void onPostHandle(Response response) {

    }
}
