// Stand-in for the Fyber ad SDK's entry (com.fyber.FairBid), used by the game's Fyber bridge. It
// has no ad network behind it: starting it does nothing.
package com.fyber;

import android.app.Activity;

public class FairBid {
    public static FairBid configureForAppId(String appId) {
        return new FairBid();
    }

    public void start(Activity activity) {
    }
}
