/*
 * Holds the library-wide Context and the log switch. The first init call fixes the Context, and
 * later calls only update isShowLog.
 */
package com.my.httpapi.api.baseUtils;

import android.content.Context;

public class HApi {
    public static boolean isShowLog;
    private static Context context;

    public static void init(Context cxt, boolean isLog){
        if(context==null){
            context = cxt;
        }
        isShowLog = isLog;
    }

    public static Context getContext() {
        return context;
    }
}
