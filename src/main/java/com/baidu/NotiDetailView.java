package com.baidu;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The notice centre's detail page: the notice's title over its web page (its time and text) in
 * the web view of the update and store pages.
 */
public class NotiDetailView extends LinearLayout {
    private final TextView titleView;
    private UpdateWebView webView;
    private NotiData info;

    public NotiDetailView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(ThemeHelper.backColor);
        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setTextColor(ThemeHelper.titleColor);
        int pad = ThemeHelper.padding;
        titleView.setPadding(pad, pad, pad, 0);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        webView = new UpdateWebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public NotiData getInfo() {
        return info;
    }

    /** Shows the notice's page. */
    public void show(NotiData data) {
        info = data;
        if (webView == null || data == null) {
            return;
        }
        NotiManager.getInstance().setRead(data);
        titleView.setText(TextUtils.isEmpty(data.title) ? StringTable.notiCenterStrings[0] : data.title);
        String text = TextUtils.isEmpty(data.content) ? "" : TextUtils.htmlEncode(data.content).replace("\n", "<br/>");
        String page = "<html><head><meta charset=\"utf-8\"/>"
                + "<meta name=\"viewport\" content=\"width=device-width\"/></head><body>"
                + "<p style=\"color:#888\">" + DateUtils.formatDateTime(getContext(), data.time,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_YEAR) + "</p>"
                + "<p>" + text + "</p></body></html>";
        webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }

    public void resume() {
        if (webView != null) {
            webView.onResume();
        }
    }

    public void pause() {
        if (webView != null) {
            webView.onPause();
        }
    }

    public void stop() {
        if (webView != null) {
            webView.stopLoading();
        }
    }

    public void destroy() {
        if (webView != null) {
            removeView(webView);
            webView.release();
            webView = null;
        }
    }
}
