// Stand-in for Google Play Billing's purchase record (com.android.billingclient.api.Purchase). The
// stand-in client never makes a purchase, so none is ever created.
package com.android.billingclient.api;

import java.util.List;

public abstract class Purchase {
    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }

    public abstract List<String> getProducts();

    public abstract int getPurchaseState();

    public abstract String getPurchaseToken();

    public abstract String getOriginalJson();

    public abstract String getSignature();
}
