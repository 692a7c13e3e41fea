package com.baidu.input;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.input_vivo.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The in-app browser that the keyboard's search and the web links open: loads the page given by
 * the "browse_url" extra (see {@code BrowseParam.writeTo}), or, for a search without a url, searches
 * the "browse_keyword" text, with the request headers in "browse_headers"; shows the
 * "browse_title" extra as its title.
 */
public class ImeSearchActivity extends AppCompatActivity {
    /** The search page that a query without a url is opened on. */
    public static final String SEARCH_URL = "https://www.baidu.com/s?wd=";

    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String title = intent.getStringExtra("browse_title");
        setTitle(TextUtils.isEmpty(title) ? getString(R.string.screen_title_ime_search_activity) : title);
        webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = intent.getStringExtra("browse_url");
        String keyword = intent.getStringExtra("browse_keyword");
        if (TextUtils.isEmpty(url) && !TextUtils.isEmpty(keyword)) {
            url = SEARCH_URL + Uri.encode(keyword);
        }
        if (!TextUtils.isEmpty(url)) {
            Map<String, String> headers = new HashMap<>();
            Bundle bundle = intent.getBundleExtra("browse_headers");
            if (bundle != null) {
                for (String name : bundle.keySet()) {
                    headers.put(name, bundle.getString(name));
                }
            }
            webView.loadUrl(url, headers);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
