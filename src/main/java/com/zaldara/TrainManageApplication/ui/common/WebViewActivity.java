/*
 * Opens one page bundled in assets, in a WebView that is built in code rather than from a layout.
 * onCreate maps the "type" extra to an asset URL through getPageUrl, uses the type as the title
 * and loads the page. onDestroy releases the WebView. A missing type ends the activity before any
 * WebView exists.
 */
package com.zaldara.TrainManageApplication.ui.common;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows one of the pages shipped in assets, chosen by the "type" extra: "隐私政策", "用户协议" or
 * "更新日志". Any other type closes the screen.
 */
public class WebViewActivity extends AppCompatActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String type = getIntent().getStringExtra("type");
        // getPageUrl calls equals on the literals, so a null extra also gives null here.
        String url = getPageUrl(type);
        if (url == null) {
            finish();
            return;
        }
        setTitle(type);
        webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        // The field is null when onCreate ended early. Clearing it after destroy keeps the dead
        // WebView from being touched again.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    private static String getPageUrl(String type) {
        if ("隐私政策".equals(type)) {
            return "file:///android_asset/privacy.html";
        } else if ("用户协议".equals(type)) {
            return "file:///android_asset/agreement.html";
        } else if ("更新日志".equals(type)) {
            return "file:///android_asset/update_log.html";
        }
        return null;
    }
}
