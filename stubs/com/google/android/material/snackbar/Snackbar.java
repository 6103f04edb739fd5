// Stand-in for Material Components' Snackbar (com.google.android.material.snackbar.Snackbar), an
// AAR whose classes Maven leaves off the class path: the members that ScreenCaptureHelper calls,
// on Android's own views. The bar is a message with one action button at the bottom of its
// parent; it stays until the action is tapped.
package com.google.android.material.snackbar;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;

    private final ViewGroup parent;
    private final LinearLayout view;
    private Callback callback;

    private Snackbar(ViewGroup parent, CharSequence text) {
        this.parent = parent;
        view = new LinearLayout(parent.getContext());
        view.setBackgroundColor(0xFF323232);
        view.setGravity(Gravity.CENTER_VERTICAL);
        TextView message = new TextView(parent.getContext());
        message.setText(text);
        message.setTextColor(0xFFFFFFFF);
        view.addView(message, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    /**
     * The bar goes into the nearest CoordinatorLayout at or above view, else the window's content
     * frame, else the outermost FrameLayout.
     */
    public static Snackbar make(View view, CharSequence text, int duration) {
        ViewGroup fallback = null;
        View v = view;
        while (v != null) {
            if (v instanceof CoordinatorLayout) {
                return new Snackbar((ViewGroup) v, text);
            }
            if (v instanceof FrameLayout) {
                if (v.getId() == android.R.id.content) {
                    return new Snackbar((ViewGroup) v, text);
                }
                fallback = (ViewGroup) v;
            }
            ViewParent p = v.getParent();
            v = p instanceof View ? (View) p : null;
        }
        if (fallback == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        return new Snackbar(fallback, text);
    }

    /** Tapping the action runs the listener and dismisses the bar. */
    public Snackbar setAction(CharSequence text, final View.OnClickListener listener) {
        Button button = new Button(parent.getContext());
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                parent.removeView(view);
            }
        });
        view.addView(button);
        return this;
    }

    public Snackbar setCallback(Callback snackbarCallback) {
        callback = snackbarCallback;
        return this;
    }

    public void show() {
        parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (callback != null) {
            callback.onShown(this);
        }
    }

    public View getView() {
        return view;
    }

    public static class Callback {
        public void onShown(Snackbar snackbar) {
        }
    }
}
