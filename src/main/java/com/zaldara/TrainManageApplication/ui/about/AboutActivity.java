/*
 * Shows the about screen: the app version, the logo images, and rows that open WebViewActivity for
 * a page type, show a subject update dialog, or show a toast. BaseActivity calls initData, which
 * finds the views and wires the click handlers in initView before the no-argument initData adjusts
 * the logo.
 */
package com.zaldara.TrainManageApplication.ui.about;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldara.TrainManageApplication.R;
import com.zaldara.TrainManageApplication.ui.common.WebViewActivity;
import com.zaldara.TrainManageApplication.ui.dialog.SettingSubjectUpdateDialog;
import com.my.httpapi.api.annotation.ViewL;
import com.my.httpapi.api.baseUtils.Toast;
import com.my.httpapi.api.baseUtils.Utils;
import com.my.httpapi.api.baseView.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * @Desc : 关于
 */
@ViewL(R.layout.about)
public class AboutActivity extends BaseActivity {

    private ImageView ivSettingLogo, ivSettingBottomLogo;
    private LinearLayout llUpdateSubject, llUserAgreement, llPrivacyPolicy, llUpdateLog, llNewVersion;
    private TextView tvCode;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initView must run first because the no-argument initData uses ivSettingLogo, which only
        // initView assigns.
        initView();
        initData();
    }

    /**
     * 初始化view
     */
    private void initView() {
        isShowTitleLeft(View.VISIBLE);

        tvCode = findViewById(R.id.tv_code);
        ivSettingLogo = findViewById(R.id.iv_setting_logo);
        llUserAgreement = findViewById(R.id.ll_user_agreement);
        llPrivacyPolicy = findViewById(R.id.ll_privacy_policy);
        ivSettingBottomLogo = findViewById(R.id.iv_setting_bottom_logo);
        llUpdateLog = findViewById(R.id.ll_update_log);
        llUpdateSubject = findViewById(R.id.ll_update_subject);
        llNewVersion = findViewById(R.id.ll_new_version);

        String code = "V ";
        // The label shows the version name from Utils with "V " in front of it.
        tvCode.setText(code + Utils.getAppVersionName(this));
        // The logo gets this image as its content, and the no-argument initData later gives it the
        // launcher icon as a background drawn behind it.
        ivSettingLogo.setImageResource(R.mipmap.xx_contest);

        // All three text rows open the same web screen and differ only in the Chinese label passed
        // as the type.
        llPrivacyPolicy.setOnClickListener(v -> gotoWebView("隐私政策"));
        llUserAgreement.setOnClickListener(v -> gotoWebView("用户协议"));
        llUpdateLog.setOnClickListener(v -> gotoWebView("更新日志"));
        // A new dialog is built against this activity and shown at once on each tap.
        llUpdateSubject.setOnClickListener(v -> new SettingSubjectUpdateDialog(AboutActivity.this).builder().show());
        llNewVersion.setOnClickListener(v -> Toast.show("已经是最新版本"));
    }

    private void initData() {
        ivSettingLogo.setBackgroundResource(R.mipmap.ic_launcher);
    }

    /**
     * Wraps the type in a one-entry map under the key "type" and starts the given activity through
     * the inherited intent helper.
     */
    private void gotoWebView(String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        intent(WebViewActivity.class, params);
    }

    @Override
    protected String showTitle() {
        return "关于";
    }

    @Override
    protected boolean statusBarIsBlack() {
        return true;
    }

}
