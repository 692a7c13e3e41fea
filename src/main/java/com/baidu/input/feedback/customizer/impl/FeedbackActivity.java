package com.baidu.input.feedback.customizer.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.FeedbackWebViewClient;
import com.baidu.LogInfoBridge;
import com.baidu.ThemeUtil;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input_vivo.R;
import com.vivo.ic.webview.CommonWebView;
import com.vivo.ic.webview.IBridge;
import com.vivo.widget.VigourBaseActivity;

/**
 * The help and feedback page: the feedback site's page in a web view, served through
 * {@link FeedbackWebViewClient}.
 */
public class FeedbackActivity extends VigourBaseActivity implements IBridge {

    /** Intent extra naming where the page was opened from. */
    public static final String EXTRA_SOURCE = "source";

    private CommonWebView webView;

    /** Opens this page; a context that is no activity starts it in a new task. */
    public static void open(Context context, String source) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra(EXTRA_SOURCE, source);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(ThemeUtil.getThemeId());
        super.onCreate(savedInstanceState);
        setTitle(R.string.feedback_title);
        if (VIVOUtils.isVivoRom()) {
            setTitleLeftButtonIcon(ThemeUtil.getTitleIcon(1, 2));
            showTitleLeftButton();
            setTitleLeftButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        webView = new CommonWebView(this);
        setContentView(webView);
        new FeedbackWebViewClient(this, this, webView);
        webView.addJavascriptInterface(new LogInfoBridge(), "LogInfoBridge");
        webView.loadUrl(getString(R.string.feedback_url));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
