// Stand-in for AndroidX Core's FileProvider (androidx.core.content.FileProvider), an AAR whose
// classes Maven leaves off the class path: the member that ScreenCaptureHelper calls. It names a
// file by a content URI under the given authority, with the file's path as the URI's path.
package androidx.core.content;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class FileProvider {
    public static Uri getUriForFile(Context context, String authority, File file) {
        return new Uri.Builder().scheme("content").authority(authority)
                .encodedPath(Uri.encode(file.getAbsolutePath(), "/")).build();
    }
}
