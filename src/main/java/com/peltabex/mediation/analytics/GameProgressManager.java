package com.peltabex.mediation.analytics;

import com.peltabex.mediation.api.API;

public class GameProgressManager {
	/**
	 * Resource type 0 marks levels, so currency types cannot use it.
	 */
	private static final int RESOURCE_TYPE_LEVEL = 0;

	private final int mPlayNumber;
    private final API mApi;

    public GameProgressManager(int playNumber, API api) {
        mPlayNumber = playNumber;
        mApi = api;
    }

    public void registerLevel(int level) {
        mApi.registerResource(RESOURCE_TYPE_LEVEL, level, null);
    }

    /**
     * Types outside 1 to 4 are dropped without an error or a log.
     */
    public void registerCurrency(int type, int value) {
        //resourceType 0 is reserved for register level
        //valid range for currency types is between 1 and 4
        if (type >= 1 && type <= 4) {
            mApi.registerResource(type, value, null);
        }
    }

	/**
	 * Returns the play number for this user.
	 *
	 * @return The play number for this user.
	 */
    public int getPlayNumber() {
        return mPlayNumber;
    }
}
