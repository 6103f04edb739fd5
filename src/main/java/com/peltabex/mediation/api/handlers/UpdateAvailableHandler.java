/*
 * Logs a public error when the server reports an SDK version newer than the one this handler was
 * built with.
 */
package com.peltabex.mediation.api.handlers;

import com.peltabex.mediation.api.Response;
import com.peltabex.mediation.api.ResponseHandler;
import com.peltabex.mediation.data.APIVersion;
import com.peltabex.mediation.log.FuseLog;

public class UpdateAvailableHandler implements ResponseHandler {

    private final APIVersion mCurrentVersion;

    public UpdateAvailableHandler(APIVersion currentVersion) {
        mCurrentVersion = currentVersion;
    }

    public boolean handleResponse(Response response) {
        // compareTo above zero means the latest version is newer. An equal or older version, or a
        // missing one, returns false and logs nothing.
        if (response.latestVersion != null && response.latestVersion.compareTo(mCurrentVersion) > 0) {
            FuseLog.public_e("FuseSDK", "A newer version of the SDK is available (" + response.latestVersion.toString() + ")");
            return true;
        }
        return false;
    }

    public void onPostHandle(Response response) {

    }
}
