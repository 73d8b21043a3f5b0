package com.zaldara.TrainManageApplication.utils;

import android.content.Context;

import com.my.httpapi.api.baseUtils.Utils;

public class AppUtil {

    /**
     * The installed versionCode, 0 when it cannot be read.
     */
    public static long getAppVersionCode(Context context) {
        // Gives the same value as Utils.getAppVersionCode; the tests check it against the
        // manifest.
        return Utils.getAppVersionCode(context);
    }
}
