/*
 * Implements the FuseSDKListener callbacks with empty bodies. It can stand in where a listener is
 * required but no reaction is wanted, or be subclassed so that only the callbacks of interest are
 * overridden.
 */
package com.peltabex.mediation.listener;

import com.peltabex.mediation.FuseError;
import com.peltabex.mediation.FuseSDKListener;
import com.peltabex.mediation.IAPOfferInfo;
import com.peltabex.mediation.RewardedInfo;
import com.peltabex.mediation.VGOfferInfo;

import java.util.Date;

public class FuseSDKListenerStub implements FuseSDKListener {
    @Override
    public void adWillClose() {

    }

    @Override
    public void adFailedToDisplay() {

    }

    @Override
    public void adDidShow(int adType, final int adSubType) {

    }

    @Override
    public void IAPOfferAcceptedWithObject(IAPOfferInfo offerInfo) {

    }


    @Override
    public void virtualGoodsOfferAcceptedWithObject(VGOfferInfo offerInfo) {

    }

    @Override
    public void rewardedAdCompleteWithObject(RewardedInfo rewardedAdInfoItem) {

    }

    @Override
    public void adDeclined() {

    }

    /**
     * GdprManager calls this whenever it sets the pending-consent state; with this stub the call
     * does nothing.
     */
    @Override
    public void requestGDPRConsent() {

    }

    @Override
    public void handleAdClickWithUrl(String linkUrl) {

    }

    @Override
    public void notificationWillClose() {

    }

    @Override
    public void notificationAction(String url) {

    }

    @Override
    public void timeUpdated(Date date) {

    }

    @Override
    public void purchaseVerification(int responseCode, String transactionID, final String productID) {

    }

    /**
     * LoginManager calls this after a successful login, passing the account type's int value and
     * the returned account's accountId as the second argument.
     */
    @Override
    public void accountLoginComplete(int accountType, final String fuseId) {}

    /**
     * LoginManager passes a null first argument for rejected input, failed requests and responses
     * without an account, and passes the account id when the server returns an error code.
     */
    @Override
    public void accountLoginError(String debugString, FuseError errorCode) {}

    @Override
    public void sessionStartReceived(){}

    @Override
    public void sessionLoginError(FuseError errorCode) {}

    @Override
    public void gameConfigurationReceived() {}

    @Override
    public void adAvailabilityResponse(boolean forceShow, final String controlZone, int availability){}

    @Override
    public void didReceiveGCMRegistrationToken(String gcmRegistrationToken) {

    }

}
