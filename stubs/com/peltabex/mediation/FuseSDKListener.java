// Stand-in for the ad-mediation SDK's listener interface (com.peltabex.mediation.FuseSDKListener):
// the callbacks that the stand-in FuseSDK makes.
package com.peltabex.mediation;

public interface FuseSDKListener {
    void sessionStartReceived();

    void adAvailabilityResponse(boolean adAvailable, String zoneId, int error);

    void adFailedToDisplay();
}
