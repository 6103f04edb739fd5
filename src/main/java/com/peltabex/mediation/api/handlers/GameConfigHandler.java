/*
 * Stores a non-empty game configuration from a server response in the GameConfigManager. After
 * handling, it tells the SDK listener that configuration arrived, and it does so whether or not
 * anything was stored.
 */
package com.peltabex.mediation.api.handlers;

import com.peltabex.mediation.FuseSDKListener;
import com.peltabex.mediation.api.Response;
import com.peltabex.mediation.api.ResponseHandler;
import com.peltabex.mediation.gameconfig.GameConfigManager;

public class GameConfigHandler implements ResponseHandler {

    private final GameConfigManager mGameConfigManager;
    private final FuseSDKListener mListener;

    public GameConfigHandler(GameConfigManager gameConfigManager, FuseSDKListener listener) {
        mGameConfigManager = gameConfigManager;
        mListener = listener;
    }

    /**
     * A null config and a config with zero entries both return false and leave the manager's
     * stored config unchanged.
     */
    public boolean handleResponse(Response response) {
        if (response.gameConfig == null) {
            return false;
        } else if (response.gameConfig.size() > 0) {
            mGameConfigManager.setGameConfig(response.gameConfig);
            return true;
        } else
            return false;
    }

    /**
     * This callback fires unconditionally, so listeners are notified even when the response
     * carried no usable game config.
     */
    public void onPostHandle(Response response) {
        mListener.gameConfigurationReceived();
    }

}
