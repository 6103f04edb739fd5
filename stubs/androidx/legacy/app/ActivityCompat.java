// Stand-in for AndroidX Legacy's ActivityCompat (androidx.legacy.app.ActivityCompat), an AAR whose
// classes Maven leaves off the class path: the members that ScreenCaptureHelper calls, on
// Android's own API.
package androidx.legacy.app;

import android.app.Activity;

public class ActivityCompat {
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
