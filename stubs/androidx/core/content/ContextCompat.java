// Stand-in for AndroidX Core's ContextCompat (androidx.core.content.ContextCompat), an AAR whose
// classes Maven leaves off the class path: the member that ScreenCaptureHelper calls, on
// Android's own API.
package androidx.core.content;

import android.content.Context;

public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
