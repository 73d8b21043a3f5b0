package com.my.httpapi.api.baseUtils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 说明 ：沉浸式状态栏
 * The content is laid out under a transparent status bar, so the root view of the activity must
 * use fitsSystemWindows to keep its content below it.
 */

public class BaseUtils {

    /**
     * 沉浸式状态栏，黑色状态栏文字（用于浅色背景）
     */
    public static void setImmersiveStatusBarColorBlack(Activity activity) {
        setImmersive(activity, true);
    }

    /**
     * 沉浸式状态栏，白色状态栏文字（用于深色背景）
     */
    public static void setImmersiveStatusBar(Activity activity) {
        setImmersive(activity, false);
    }

    private static void setImmersive(Activity activity, boolean isTextDark) {
        Window window = activity.getWindow();
        // setStatusBarColor has no effect while FLAG_TRANSLUCENT_STATUS is set. It also needs
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS before it applies.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // Only the layout and light-status-bar bits are changed; other visibility flags are kept.
        int vis = decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // The light-status-bar flag exists only from API 23. Below that the text stays white
        // whatever isTextDark says.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isTextDark) {
                vis = vis | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                // The flag is cleared rather than left alone, so dark text set by an earlier call
                // does not stay.
                vis = vis & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        decor.setSystemUiVisibility(vis);
    }
}
