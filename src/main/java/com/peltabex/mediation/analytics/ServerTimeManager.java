/*
 * Requests the server's UTC time and, when a response carries one, hands it to the FuseSDKListener
 * as a Date.
 */
package com.peltabex.mediation.analytics;

import com.peltabex.mediation.FuseSDKListener;
import com.peltabex.mediation.api.API;
import com.peltabex.mediation.api.Response;
import com.peltabex.mediation.api.ResponseHandler;

import java.util.Date;

public class ServerTimeManager implements ResponseHandler {

    private final API mApi;
    private final FuseSDKListener mListener;

    public ServerTimeManager(API api, FuseSDKListener listener) {
        mApi = api;
        mListener = listener;
    }

    public void requestUTCTime(){
        mApi.updateServerUTCTime(null);
    }

    @Override
    public boolean handleResponse(Response response) {
        // -1 means the response has no server time; otherwise the value is in seconds and 1000L
        // scales it to milliseconds in long arithmetic, e.g. 1700 becomes 1700000 ms. Returns true
        // only when a time was delivered.
        if (response.serverTime != -1) {
            Date date = new Date(response.serverTime * 1000L);
            mListener.timeUpdated(date);
            return true;
        }
        return false;
    }

	@Override
	public void onPostHandle(Response response) {
		//nothing to do here
	}

}
