/*
 * Shows one of three legal documents (privacy policy, service agreement, SDK description) in a
 * WebView. The document comes from an intent extra, and the language variant comes from the device
 * locale's country. Callers build the intent with updateIntent or openActivity, which store the
 * document's enum name; getWebType reads it back for both the title and the page path. Loading
 * waits for the first window focus. If RootUtil.isGranted() is false, a dialog offers system
 * settings or closes the page; otherwise loadPrivacyPage builds the address with getPrivacyUrl and
 * loads it.
 */
package com.baidu.input;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.baidu.input.oem.VIVOUtils;
import com.baidu.DialogBuilder;
import com.vivo.widget.VigourBaseActivity;
import com.baidu.input_vivo.R;

public class BaseVivoUrlActivity extends VigourBaseActivity {

    /** Intent extra naming the {@link WebType} page to show (its name). */
    public static final String EXTRA_WEB_TYPE = "web_type";

    /** The documents this page can show: each has its title and its page per region. */
    public enum WebType {
        /**
         * Each constant pairs a title string resource with the folder name put into the document
         * address; only the constant's name travels in the intent extra.
         */
        PRIVACY_POLICY(R.string.settings_privacy_olicy, "policy"),
        SERVICE_AGREEMENT(R.string.settings_service_agreement, "agreement"),
        SDK_DESCRIPTION(R.string.settings_sdk_description, "sdk");

        /** Title of the page. */
        public final int titleRes;
        /** Path of the document under the privacy site. */
        public final String path;

        WebType(int titleRes, String path) {
            this.titleRes = titleRes;
            this.path = path;
        }
    }

    /**
     * Points the given intent at this page for the given document and returns it; an intent
     * started from a context that is no activity gets a new task.
     */
    public static Intent updateIntent(Context context, Intent intent, WebType type) {
        // setClass replaces any component already set on a caller-supplied intent, while extras
        // and flags the caller added stay on it.
        intent.setClass(context, BaseVivoUrlActivity.class);
        intent.putExtra(EXTRA_WEB_TYPE, type.name());
        // Starting an activity from a non-activity context such as an application or service
        // requires FLAG_ACTIVITY_NEW_TASK; activity contexts keep the caller's task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /** Opens this page for the given document. */
    public static void openActivity(Context context, WebType type) {
        context.startActivity(updateIntent(context, new Intent(), type));
    }

    /** The document the starting intent asks for; the privacy policy when it names none. */
    private WebType getWebType() {
        // A linear match is used instead of WebType.valueOf, which throws on an unknown name; a
        // null intent, a missing extra and an unrecognised name all fall through to
        // PRIVACY_POLICY.
        Intent intent = getIntent();
        String name = intent == null ? null : intent.getStringExtra(EXTRA_WEB_TYPE);
        if (name != null) {
            for (WebType type : WebType.values()) {
                if (type.name().equals(name)) {
                    return type;
                }
            }
        }
        return WebType.PRIVACY_POLICY;
    }

    private WebView mWebView;
    private boolean mFirstFocus = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so the window is built with it.
        setTheme(ThemeUtil.getThemeId());
        super.onCreate(savedInstanceState);
        setupTitleBar();
        setContentView(R.layout.pref_service_agreement_and_privacy_policy);
        initView();
    }

    private void setupTitleBar() {
        // The title follows the requested document; the back button is added only on a vivo ROM,
        // and tapping it finishes the page.
        this.setTitle(getWebType().titleRes);
        if (VIVOUtils.isVivoRom()) {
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
        // mFirstFocus limits the check to the first time the window gains focus, so later focus
        // changes, such as a dialog closing, neither reopen the dialog nor reload the page.
        if (hasFocus && mFirstFocus) {
            mFirstFocus = false;
            if (!RootUtil.isGranted()) { // 未满足条件时提示前往系统设置
                showUpdateDialog();
            } else {
                loadPrivacyPage();
            }
        }
    }

    private void showUpdateDialog() {
        DialogBuilder dialog = new DialogBuilder(this);
        dialog.setTitle(getString(R.string.pref_root_update_ciku_dialog_title));
        dialog.setMessage(getString(R.string.pref_root_update_ciku_dialog_content));
        // Both buttons end this page: cancel just finishes, and confirm opens the system settings
        // screen first.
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
        // Only the country part of the locale picks the variant; mWebView was set by initView in
        // onCreate, which runs before any focus event.
        String country = getResources().getConfiguration().locale.getCountry();
        String url = getPrivacyUrl(country);

        // On releases below KITKAT (API 19), these three named JavaScript interfaces are removed
        // from the WebView before anything is loaded.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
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
        // Example: country "HK" with SDK_DESCRIPTION gives path "sdk" and its
        // traditional/index.html page; "CN" gives the plain index.html, and any other country code
        // gives en/index.html.
        String path = getWebType().path;
        if (country.equals("CN")) {
            url = "https://privacy.example/" + path + "/index.html";
        } else if (country.equals("TW") || country.equals("HK")) {
            url = "https://privacy.example/" + path + "/traditional/index.html";
        } else {
            url = "https://privacy.example/" + path + "/en/index.html";
        }
        return url;
    }
}
