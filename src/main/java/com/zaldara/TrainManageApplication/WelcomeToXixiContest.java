/*
 * Shows a fullscreen splash screen and decides, from two saved preferences, whether the user must
 * first accept the privacy terms. check() compares the privacy flag and the stored version code
 * with the running app's version code. If both match, start() opens MainActivity after a delay.
 * Otherwise showPrivacy() opens a dialog whose exit and enter buttons save the answer, and only
 * the enter button goes on to start(). onDestroy cancels any launch that is still pending.
 */
package com.zaldara.TrainManageApplication;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.my.httpapi.api.baseUtils.HApi;
import com.zaldara.TrainManageApplication.ui.about.PrivacyDialog;
import com.zaldara.TrainManageApplication.ui.common.WebViewActivity;
import com.zaldara.TrainManageApplication.utils.AppUtil;
import com.zaldara.TrainManageApplication.utils.Element;
import com.zaldara.TrainManageApplication.utils.SPUtil;

import java.util.Calendar;
import java.util.HashMap;

public class WelcomeToXixiContest extends AppCompatActivity {
    /**
     * Kept as fields so that onDestroy can remove the exact Runnable posted in start(), using the
     * same Handler.
     */
    private Handler handler;
    private Runnable runnable;

    private String SP_PRIVACY = "sp_privacy";
    private String SP_VERSION_CODE = "sp_version_code";

    private static final String TAG = "WelcomeActivity";

    private long currentVersionCode;   //当前软件版本
    private long versionCode;   //记录用户本地所保存的版本

    private boolean isCheckPrivacy = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏效果 不显示顶部栏
        setContentView(R.layout.welcome_to_xx_contest);
        HApi.init(getApplicationContext(), false);

        check();
    }

    private void check() {
        currentVersionCode = AppUtil.getAppVersionCode(WelcomeToXixiContest.this);   //当前软件版本-versionCode
        // On first launch nothing is saved yet, so the defaults 0L and false are returned, and the
        // false flag alone sends the user to the dialog.
        versionCode = (Long) SPUtil.get(WelcomeToXixiContest.this, SP_VERSION_CODE,0L);  //获取用户保存的版本信息-versionCode
        //通过与版本号比对确定是否更新隐私权限设置

        isCheckPrivacy = (boolean) SPUtil.get(WelcomeToXixiContest.this, SP_PRIVACY,false);   //default保存，返回值是false
        // Both must hold, so a user who accepted under an older version code sees the dialog again
        // after an update.
        if (isCheckPrivacy && versionCode == currentVersionCode) {
            //跳转到启动页面
            start();
        } else {
            showPrivacy();
        }
    }

    private void start() {

        handler = new Handler();
        // The Runnable is also assigned to the field here so that onDestroy can cancel it if the
        // activity goes away during the 3000 ms wait.
        handler.postDelayed(runnable = new Runnable() {
            @Override
            public void run() {
                Intent in = new Intent(WelcomeToXixiContest.this, MainActivity.class);
                startActivity(in);
                // finish() removes the splash so that going back from MainActivity does not return
                // to it.
                finish();  //强制掉页面
            }
        }, 3000);//3秒后执行Runnable中的run方法
    }

    //显示隐私条款
    private void showPrivacy() {
        PrivacyDialog dialog = new PrivacyDialog(WelcomeToXixiContest.this);
        TextView tvPrivacyTips = (TextView) dialog.findViewById(R.id.tv_privacy_tips);
        TextView btnExit = (TextView) dialog.findViewById(R.id.btn_exit);
        TextView btnEnter = (TextView) dialog.findViewById(R.id.btn_enter);
        dialog.show();

        String string = getResources().getString(R.string.privacy_tips); //获取隐私提示信息字符串
        String key2 = getResources().getString(R.string.privacy_tips_key2);  //获取隐私提示信息2
        // privacy_tips must contain privacy_tips_key2, because indexOf returns -1 otherwise and
        // setSpan then rejects the range. For example, if the key starts at 10 and has 4
        // characters, all three spans cover [10, 14).
        int index = string.indexOf(key2);  //获取2字符串中索引
        SpannableString spannableString = new SpannableString(string);
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(getResources().getColor(R.color.csn_blue));  //取颜色定义ForegroundColorSpan对象
        spannableString.setSpan(blueSpan,index, index + key2.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);   //设置指定位置textView的前景色
        //设置字体大小
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(18,true); //true表示单位是dp，false表示单位是PX
        spannableString.setSpan(sizeSpan,index, index+key2.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置点击事件
        final ClickableSpan clickableSpanLink = new ClickableSpan() {  //使文字可点击
            @Override
            public void onClick(View widget) {
                gotoWebView("隐私政策");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);  //去掉超链接下划线
            }
        };
        spannableString.setSpan(clickableSpanLink,index, index+key2.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvPrivacyTips.setHighlightColor(Color.TRANSPARENT);  //设置点击后的高亮颜色为透明色
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, so the
        // link would not open the web page.
        tvPrivacyTips.setMovementMethod(LinkMovementMethod.getInstance());

        tvPrivacyTips.setText(spannableString);

        Display winDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // The dialog is sized from the display width, for example 1080 px * 0.8 = 864 px.
        layoutParams.width = (int) (winDisplay.getWidth() * 0.8);  //设置宽度
        dialog.getWindow().setAttributes(layoutParams);

        btnExit.setOnClickListener(new View.OnClickListener() {  //退出键监听器
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The version code is saved even on exit, but the flag is stored as false, so
                // check() shows the dialog again on the next launch.
                SPUtil.put(WelcomeToXixiContest.this,SP_VERSION_CODE,currentVersionCode);
                SPUtil.put(WelcomeToXixiContest.this, SP_PRIVACY,false);
                finish();
            }});

        btnEnter.setOnClickListener(new View.OnClickListener() {   //确定键监听器
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // Saving the current version code together with a true flag makes the condition in
                // check() pass on later launches, until the version code changes.
                SPUtil.put(WelcomeToXixiContest.this,SP_VERSION_CODE,currentVersionCode);
                SPUtil.put(WelcomeToXixiContest.this, SP_PRIVACY,true);  //用户点击确定后保存信息，再次启动程序不再提示。
                start();
                Toast.makeText(WelcomeToXixiContest.this, getString(R.string.confirmed), Toast.LENGTH_SHORT).show();
            }});
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        //当此Activity销毁时，停止计时
        if (handler != null) {
            // Removing the pending Runnable stops MainActivity from being started after this
            // activity has been destroyed.
            handler.removeCallbacks(runnable);
        }
        Log.i(TAG,"移除runable");
    }

    Element getCopyRightsElement() {
        Element copyRightsElement = new Element();
        // The copy_right resource must take one integer format argument, which is filled with the
        // year from the device clock.
        final String copyrights = String.format(getString(R.string.copy_right), Calendar.getInstance().get(Calendar.YEAR));
        copyRightsElement.setTitle(copyrights);
        copyRightsElement.setIconDrawable(R.drawable.about_icon_copy_right);
        copyRightsElement.setAutoApplyIconTint(true);
        copyRightsElement.setIconTint(R.color.xixicount_item_icon_color);
        copyRightsElement.setIconNightTint(android.R.color.white);
        copyRightsElement.setGravity(Gravity.CENTER);
        copyRightsElement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(WelcomeToXixiContest.this, copyrights, Toast.LENGTH_SHORT).show();
            }
        });
        return copyRightsElement;
    }

    /**
     * 类似于隐私政策的页面，包含了一个webview的， 点击某部分链接跳转到其它页面，这时候跳转的页面 细节内容是类似的。
     * 因此将其整合到WebViewActivity中，根据传来的type不同加载不同的页面内容。
     */
    private void gotoWebView(String type) {
        //打开WebViewActivity，然后采用webview加载应对页面，但可能需要传去其内容
        HashMap <String,String> para = new HashMap<String, String>();
        para.put("type", type);
        // Only the intent extra "type" reaches WebViewActivity, and the value chooses which page
        // it loads.
        Intent intent = new Intent(WelcomeToXixiContest.this, WebViewActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }



}
