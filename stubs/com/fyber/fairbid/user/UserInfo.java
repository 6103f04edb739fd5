// Stand-in for the Fyber ad SDK's user settings (com.fyber.fairbid.user.UserInfo). With no ad
// network behind it, the consent is taken without effect.
package com.fyber.fairbid.user;

import android.content.Context;

public class UserInfo {
    public static void setGdprConsent(boolean consent, Context context) {
    }
}
