/*
 * Shows toasts through the Context stored by HApi, cancelling the previous toast first so only the
 * latest message is visible. Nothing is shown before HApi.init has set a Context.
 */
package com.my.httpapi.api.baseUtils;

/**
 * 说明 ：TOAST
 */

public class Toast {
    private static android.widget.Toast toast;

    public static void show(String text) {
        show(text, -1, android.widget.Toast.LENGTH_SHORT);
    }

    public static void show(String text, int gravity) {
        show(text, gravity, android.widget.Toast.LENGTH_SHORT);
    }

    public static void show(String text, int gravity, int duration) {
        if (HApi.getContext() == null) {
            return;
        }

        cancel();

        toast = android.widget.Toast.makeText(HApi.getContext(), text, duration);

        // -1 means keep the platform's default toast position.
        if (gravity != -1) {
            toast.setGravity(gravity, 0, 0);
        }

        toast.show();

    }

    public static void cancel() {
        if (null != toast) {
            toast.cancel();
        }
    }

}
