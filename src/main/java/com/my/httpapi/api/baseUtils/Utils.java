/*
 * Static helpers for reading the app's version name and code, checking phone and 18-character
 * ID-card formats, and showing or hiding the soft keyboard. They also read an asset file into a
 * string, take the window's drawing cache and open the dialer. Failures while reading versions or
 * assets are logged or printed and give an empty or zero result instead of an exception.
 */
package com.my.httpapi.api.baseUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {
    /**
     * 获取当前应用程序的版本名称。
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
            int versionCode = info.versionCode;
            // A null or empty versionName gives "", and so does a failed lookup, so the result is
            // never null.
            if (null != versionName && versionName.length() > 0) {
                return versionName;
            }
            return "";
        } catch (Exception e) {
            LogUtils.e("Exception:" + e);
        }
        return versionName;
    }

    /**
     * 获取当前应用程序的版本号。
     */
    public static int getAppVersionCode(Context context) {
        int versionCode = 0;
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionCode
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            // Stays 0 when the package lookup fails.
            versionCode = info.versionCode;
        } catch (Exception e) {
            LogUtils.e("Exception:" + e);
        }
        return versionCode;
    }


    /**
     * 说明 ： 判断手机号是否合法
     *
     * @param tel 需要检测的手机号
     * @return true：正确 false：不正确
     */
    public static boolean isMobileNO(String tel) {
        if (TextUtils.isEmpty(tel))
            return false;

        // Eleven digits: a 1, then one of 3 to 9, then nine more; matches needs the whole string
        // to fit, so a 12-digit string fails.
        String LowPhoneRule = "[1][3456789]\\d{9}";//手机
        return tel.matches(LowPhoneRule);
    }

    /**
     * 验证身份证号码
     * 只接受18位：头17位为数字，末一位校验码为数字或x。
     *
     * @param idCard 需要检测的身份证号码
     * @return true 验证通过，false 验证失败
     */
    public static boolean isIdCard(String idCard) {
        if (idCard.length() != 18) {
            return false;
        }
        if (idCard.length() == 15) {
            Pattern pattern = Pattern.compile("^(\\d{15})$");
            Matcher mather = pattern.matcher(idCard);
            return mather.matches();
        }
        boolean flag = false;
        // Only the format is checked: seventeen digits followed by a digit, x or X passes, and no
        // check digit is computed.
        String num = idCard.substring(0, 17);
        Pattern p = Pattern.compile("^(\\d{17})$");
        Matcher m = p.matcher(num);
        flag = m.matches();
        if (flag) {
            String codes = idCard.substring(17, 18);
            Pattern p1 = Pattern.compile("^(\\d{1})$");
            Matcher m1 = p1.matcher(codes);
            flag = m1.matches() || codes.equals("x") || codes.equals("X");
            if (flag) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public static void isHideKeyborad(Context context, View view) {
        isHideKeyborad(context, 0, view);
    }

    /**
     * 隐藏软键盘
     *
     * @param view 获取窗口令牌的控件
     * @param type 0 是隐藏 1是显示 2 切换
     */
    public static void isHideKeyborad(Context context, int type, View view) {
        // The window token comes from the view, so a null view returns before anything is done.
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive stands in for "keyboard open": type 0 hides only when it is true, and type 1
        // shows only when it is false.
        boolean isOpen = imm.isActive();
        switch (type) {
            case 0://隐藏键盘
                if (isOpen)
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);//隐藏软键盘
                break;
            case 1: //显示键盘
                if (!isOpen)
                    imm.showSoftInput(view, 0);//显示软键盘
                break;
            case 2:
                // Type 2 toggles whatever the current state; any other type does nothing.
                imm.toggleSoftInputFromWindow(view.getWindowToken(), 0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;

        }
    }

    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        // The asset is read as UTF-8; the reader closes the asset stream when done or on an error.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName),"utf-8"))) {
            String line;
            // readLine strips line breaks, so the lines are joined with nothing between them; on
            // IOException the text read so far is returned.
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * 获取当前屏幕的截图
     */
    public static Bitmap captureScreenWindow(Activity activity) {
        // Enabling the drawing cache first makes getDrawingCache build a bitmap of the whole decor
        // view; the cache is left enabled afterwards.
        activity.getWindow().getDecorView().setDrawingCacheEnabled(true);
        return activity.getWindow().getDecorView().getDrawingCache();
    }

    public static void Call(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            // An empty number only shows a toast, which needs HApi's Context, and starts nothing.
            Toast.show("手机号码为空");
            return;
        }
        //调用系统拨号盘显示号码
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only fills the number into the dialer and places no call.
        intent.setData(Uri.parse("tel:" + phone));
        intent.setAction(Intent.ACTION_DIAL);
        context.startActivity(intent);
    }


}
