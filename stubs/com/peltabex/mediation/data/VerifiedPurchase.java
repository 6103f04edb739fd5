// Stand-in for the ad-mediation SDK's purchase record (com.peltabex.mediation.data.VerifiedPurchase),
// handed to FuseSDK.registerInAppPurchase, which takes it without effect.
package com.peltabex.mediation.data;

public class VerifiedPurchase {
    public final String purchaseState;
    public final String purchaseToken;
    public final String productId;
    public final String orderId;
    public final long purchaseTime;
    public final String developerPayload;

    public VerifiedPurchase(String purchaseState, String purchaseToken, String productId, String orderId, long purchaseTime, String developerPayload) {
        this.purchaseState = purchaseState;
        this.purchaseToken = purchaseToken;
        this.productId = productId;
        this.orderId = orderId;
        this.purchaseTime = purchaseTime;
        this.developerPayload = developerPayload;
    }
}
