package com.zaldara.TrainManageApplication.utils;

import android.content.Context;

public class Util {

    /**
     * dp to px for the context's screen density, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds a positive value. For example, 3 dp at density 1.75 is
        // 5.25, plus 0.5 is 5.75, so 5 px.
        return (int) (dpValue * density + 0.5f);
    }
}
