/*
 * Holds a string-to-string game configuration map. The setter replaces the whole map by reference,
 * lookups read it directly, and getAll returns a shallow copy, so callers cannot alter the stored
 * map through the copy.
 */
package com.peltabex.mediation.gameconfig;

import java.util.HashMap;

public class GameConfigManager {
    private HashMap<String,String> gameConfig;

    public GameConfigManager() {
        super();
        gameConfig = new HashMap<>();
    }

    public void setGameConfig(HashMap<String, String> gameConfig) {
        this.gameConfig = gameConfig;
    }

    public String getValue(String key) {
        return gameConfig.get(key);
    }

    public HashMap<String, String> getAll() {
        return new HashMap<String,String>(gameConfig);
    }

}
