// Stand-in for AndroidX's CoordinatorLayout (androidx.coordinatorlayout.widget.CoordinatorLayout),
// an AAR whose classes Maven leaves off the class path. ScreenCaptureHelper only uses it as the
// parent that a Snackbar shows in; here it lays out its children as a FrameLayout does.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
