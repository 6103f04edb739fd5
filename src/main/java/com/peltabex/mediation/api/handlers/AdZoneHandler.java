/*
 * Replaces the zones held by the shared AdZoneCollection with the ones a server response carries.
 */
package com.peltabex.mediation.api.handlers;

import com.peltabex.mediation.ads.AdZoneCollection;
import com.peltabex.mediation.api.Response;
import com.peltabex.mediation.api.ResponseHandler;

/**
 * Handles setting the AdZones into the {@link AdZoneCollection}
 */
public class AdZoneHandler implements ResponseHandler {

    private final AdZoneCollection mAdZoneCollection;

    public AdZoneHandler(AdZoneCollection adZoneCollection) {
        mAdZoneCollection = adZoneCollection;
    }

    /**
     * A null or zero-length adZones array leaves the collection's existing zones as they are and
     * returns false. Only a non-empty array replaces them.
     */
    public boolean handleResponse(Response response) {
        if (response.adZones != null && response.adZones.length > 0) {
            mAdZoneCollection.setAdZones(response.adZones);
            return true;
        } else {
            return false;
        }
    }

    public void onPostHandle(Response response) {

    }

}
