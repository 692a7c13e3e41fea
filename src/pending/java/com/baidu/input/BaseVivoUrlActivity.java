package com.baidu.input;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.baidu.RootUtil;
import com.baidu.ThemeUtil;
import com.baidu.input.common.utils.RomUtil;
import com.baidu.DialogBuilder;
import com.vivo.widget.VigourBaseActivity;
import com.baidu.input_vivo.R;

public class BaseVivoUrlActivity extends VigourBaseActivity {

    private WebView mWebView;
    private boolean mFirstFocus = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be applied before super.onCreate so the window and title bar are built
        // with it.
        setTheme(ThemeUtil.getThemeId());
        super.onCreate(savedInstanceState);
        setupTitleBar();
        setContentView(R.layout.pref_service_agreement_and_privacy_policy);
        initView();
    }

    private void setupTitleBar() {
        this.setTitle(R.string.settings_privacy_olicy);
        // Only on the target ROM does the title bar get a back button, and that button closes this
        // page.
        if (RomUtil.isTargetRom()) {
            setTitleLeftButtonIcon(ThemeUtil.getTitleIcon(1, 2));
            showTitleLeftButton();
            setTitleLeftButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();// 点击返回按钮
                }
            });
        }

    }

    private void initView() {
        mWebView = (WebView) findViewById(R.id.webview);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs only on the first time the window gains focus. Later focus changes, such as after
        // the dialog closes, do nothing.
        if (hasFocus && mFirstFocus) {
            mFirstFocus = false;
            if (!RootUtil.isGranted()) { // 未满足条件时提示前往系统设置
                showUpdateDialog();
            } else {
                loadPrivacyPage();
            }
        }
    }

    /**
     * Both buttons end this activity; the confirm button first opens the system settings screen.
     */
    private void showUpdateDialog() {
        DialogBuilder dialog = new DialogBuilder(this);
        dialog.setTitle(getString(R.string.pref_root_update_ciku_dialog_title));
        dialog.setMessage(getString(R.string.pref_root_update_ciku_dialog_content));
        dialog.setNegativeButton(R.string.bt_cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
        dialog.setPositiveButton(R.string.pref_root_update_ciku_dialog_confirm_text,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(Settings.ACTION_SETTINGS));
                        finish();
                    }
                });
        dialog.showDialog();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadPrivacyPage() {
        String country = getResources().getConfiguration().locale.getCountry();
        String url = getPrivacyUrl(country);

        // Below API 19 the WebView registers these named objects by itself, and removing them
        // keeps them out of reach of page JavaScript.
        if (Build.VERSION.SDK_INT < 19) {
            mWebView.removeJavascriptInterface("searchBoxJavaBridge");
            mWebView.removeJavascriptInterface("accessibility");
            mWebView.removeJavascriptInterface("accessibilityTraversal");
        }
        mWebView.loadUrl(url);

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
    }

    /**
     *
     * @param country 国家代号，如中国：CN
     * @return 对应地区的隐私政策页面地址
     */
    private String getPrivacyUrl(String country) {
        String url = "";
        // "CN" gets the simplified page, "TW" and "HK" the traditional one, and every other
        // country code the English page.
        if (country.equals("CN")) {
            url = "https://privacy.example/policy/index.html";
        } else if (country.equals("TW") || country.equals("HK")) {
            url = "https://privacy.example/policy/traditional/index.html";
        } else {
            url = "https://privacy.example/policy/en/index.html";
        }
        return url;
    }
}
