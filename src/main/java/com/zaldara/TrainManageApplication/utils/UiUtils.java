/*
 * Status-bar helpers for activities and views: switching the status-bar icon colour, finding the
 * status-bar height, reserving space for it, and running a layout callback once. The height is
 * cached in a static field shared by all callers, so it is looked up again only while the cached
 * value is 0. The two inject methods and addOnGlobalLayoutListener are instance methods and need a
 * UiUtils object; the others are static.
 */
package com.zaldara.TrainManageApplication.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public class UiUtils {
    private static int sStatusBarHeight;

    private static boolean inited;
    private static final int SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT = 0x00000010;

    //沉浸式状态栏
    public static void setsStatusBarLight(Activity activity,
                                          boolean isSBLTextDark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // LAYOUT_STABLE is always added, and only the light-status-bar flag is switched,
            // leaving other visibility flags as they were. Below API 23 nothing changes.
            int vis = decor.getWindowSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (isSBLTextDark) {
                vis = vis | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                vis = vis & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(vis);
        }
    }

    //获取状态栏高度

    public static int getsStatusBarHeight(Context context) {
        // 0 means not loaded yet. A missing status_bar_height resource throws, and the catch
        // leaves the value at 0.
        if (sStatusBarHeight == 0) {
            try {
                int r_id = context.getResources()
                        .getIdentifier("status_bar_height",
                                "dimen", "android");
                sStatusBarHeight = context.getResources().getDimensionPixelOffset(
                        r_id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Used when the system value is 0 or could not be read.
        if (sStatusBarHeight == 0)
            sStatusBarHeight = Util.dp2px(context, 25.0F);
        return sStatusBarHeight;
    }

    public final void inijectStatusBar(View rootView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Replaces all four paddings, so left, right and bottom become 0.
            rootView.setPadding(0,
                    getsStatusBarHeight(rootView.getContext()), 0, 0);
        }
    }

    /**
     * 在状态栏填充与状态栏高度一样的空白UI，避免activity上移
     *
     * @param view
     * @param height 指定高度，为0时使用状态栏高度
     */
    public final void inijectSpaceStatusBarHeight(View view, int height) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // A view whose layout params were never set is left unchanged. Height 0 selects the
            // status-bar height.
            if (lp != null) {
                lp.height = (height == 0) ? getsStatusBarHeight(view.getContext())
                        : height;
                view.setLayoutParams(lp);
            }
        }
    }

    /**
     * 注册只触发一次的全局布局监听，回调后自动移除
     */
    public final void addOnGlobalLayoutListener(final View view, final ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (view != null) {
            ViewTreeObserver vto = view.getViewTreeObserver();
            if (vto != null) {
                // The wrapper calls the listener once and then removes itself, fetching the
                // observer from the view again at that point. A null listener still has its
                // wrapper removed after the first layout.
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (listener != null) {
                            listener.onGlobalLayout();
                        }
                        view.getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                    }
                });
            }
        }

    }

}
