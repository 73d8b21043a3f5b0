/*
 * A cancelable loading dialog whose view is built in code: a rounded, translucent dark box with an
 * indeterminate spinner above a fixed text label. The window background is made transparent and
 * the window is sized to the content, so only the box shows.
 */
package com.my.httpapi.api.baseMyView;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 说明 ：加载中弹窗，内容在代码中创建（不需要布局文件）
 */

public class LoadingView extends AlertDialog {

    /**
     * cancelable decides whether the back key can close the dialog; a touch outside never closes
     * it.
     */
    public LoadingView(Context context, int themeResId, boolean cancelable) {
        super(context, themeResId);
        setCancelable(cancelable);
        // Only the back key cancels; a touch outside does not.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the AlertDialog panel with the loading content.
        setContentView(createContent());
        // The window can be null, so the background and size are set only when it exists.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Wrapping the content keeps the window at the size of the rounded box instead of the
            // dialog's default width.
            getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private LinearLayout createContent() {
        Context context = getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = dp2px(20);
        layout.setPadding(padding, padding, padding, padding);
        layout.setMinimumWidth(dp2px(120));
        // 半透明黑色圆角背景
        GradientDrawable background = new GradientDrawable();
        // The top byte CC sets the alpha, so the box is black at 204/255 opacity and the screen
        // below shows faintly through it.
        background.setColor(0xCC000000);
        background.setCornerRadius(dp2px(8));
        layout.setBackground(background);

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        layout.addView(progressBar, new LinearLayout.LayoutParams(dp2px(40), dp2px(40)));

        TextView textView = new TextView(context);
        textView.setText("加载中...");
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = dp2px(12);
        layout.addView(textView, params);
        return layout;
    }

    /**
     * This converts dp to pixels with the display density and cuts off any fraction. For example,
     * 20dp at density 2.0 is 40px, and 12dp at 1.5 is 18px.
     */
    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getContext().getResources().getDisplayMetrics());
    }
}
