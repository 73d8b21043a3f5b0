/*
 * Thin wrappers over android.util.Log that all use the tag "HttpApi" and print only while
 * HApi.isShowLog is true. Since a static boolean starts false, logging stays off until HApi.init
 * turns it on.
 */
package com.my.httpapi.api.baseUtils;

import android.util.Log;

/**
 * 说明 ：Log日志打印
 */

public class LogUtils {

    public static final String TAG = "HttpApi";

    public static void e(String msg) {
        if (HApi.isShowLog)
            Log.e(TAG, msg);
    }

    public static void d(String msg) {
        if (HApi.isShowLog)
            Log.d(TAG, msg);
    }

    public static void v(String msg) {
        if (HApi.isShowLog)
            Log.v(TAG, msg);
    }

    public static void i(String msg) {
        if (HApi.isShowLog)
            Log.i(TAG, msg);
    }

    public static void w(String msg) {
        if (HApi.isShowLog)
            Log.w(TAG, msg);
    }
}
