/*
 * Web view client for a feedback page whose JavaScript bridge supports just one action:
 * webViewFull calls HtmlWebChromeClient.fullScreen with false on the hosting feedback activity.
 * share and login do nothing. Every identity getter returns an empty string and isLogin reports
 * false, so the page sees no signed-in user.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.feedback.customizer.impl.FeedbackActivity;
import com.vivo.ic.webview.CommonJsBridge;
import com.vivo.ic.webview.CommonWebView;
import com.vivo.ic.webview.HtmlWebChromeClient;
import com.vivo.ic.webview.HtmlWebViewClient;
import com.vivo.ic.webview.IBridge;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class FeedbackWebViewClient extends HtmlWebViewClient {
    /**
     * Held weakly so the client does not keep a finished activity alive; callers must null-check
     * get().
     */
    public WeakReference<FeedbackActivity> activityRef;

    public FeedbackWebViewClient(Context context, IBridge iBridge, CommonWebView commonWebView) {
        super(context, iBridge, commonWebView);
        AppMethodBeat.i(5661);
        // Precondition: the context must be a FeedbackActivity, otherwise the cast throws
        // ClassCastException.
        this.activityRef = new WeakReference((FeedbackActivity) context);
        AppMethodBeat.o(5661);
    }

    @Override
    public CommonJsBridge buildJsInterface() {
        AppMethodBeat.i(5700);
        CommonJsBridge jsBridge = new CommonJsBridge() {
            @Override
            public void share(String str, String str2) {
                AppMethodBeat.i(6103);
                AppMethodBeat.o(6103);
            }

            @Override
            public void login(String str, String str2) {
                AppMethodBeat.i(6099);
                AppMethodBeat.o(6099);
            }

            @Override
            public void webViewFull(String str, String str2) {
                AppMethodBeat.i(6109);
                FeedbackActivity feedbackActivity = FeedbackWebViewClient.this.activityRef.get();
                // The activity may already be collected or finished, in which case the request is
                // silently dropped.
                if (feedbackActivity != null) {
                    HtmlWebChromeClient.fullScreen(feedbackActivity, false, null);
                }
                AppMethodBeat.o(6109);
            }
        };
        AppMethodBeat.o(5700);
        return jsBridge;
    }

    @Override
    public String getUserName() {
        return "";
    }

    @Override
    public String getOpenId() {
        return "";
    }

    @Override
    public String getUfsid() {
        return "";
    }

    @Override
    public String getToken() {
        return "";
    }

    @Override
    public String getImei() {
        return "";
    }

    @Override
    public String getElapsedtime() {
        return "";
    }

    @Override
    public String getValueForCookies(HashMap<String, String> hashMap) {
        AppMethodBeat.i(5694);
        AppMethodBeat.o(5694);
        return "";
    }

    @Override
    public boolean isLogin() {
        return false;
    }
}
