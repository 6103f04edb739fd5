// Stand-in for Google Play Billing's product listing (com.android.billingclient.api.ProductDetails).
// The stand-in client lists no products, so none is ever created.
package com.android.billingclient.api;

public abstract class ProductDetails {
    public abstract String getProductId();

    public abstract String getDescription();

    public abstract OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails();

    public abstract static class OneTimePurchaseOfferDetails {
        public abstract String getFormattedPrice();
    }
}
