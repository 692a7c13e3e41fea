package com.baidu.input;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.AccountManager2;
import com.baidu.AppInfoHandler;
import com.baidu.BoutiqueLoader;
import com.baidu.CuidRequestHandler;
import com.baidu.ExperienceArRecordHandler;
import com.baidu.JsBridgeCommand;
import com.baidu.JsonCallback;
import com.baidu.JsonIdHandler;
import com.baidu.LoginChecker;
import com.baidu.LoginRequestHandler;
import com.baidu.LoginStatusHandler;
import com.baidu.OperationCallback;
import com.baidu.SaveImageHandler;
import com.baidu.SetTitleHandler;
import com.baidu.ShareEmojiHandler;
import com.baidu.ShopRouteHandler;
import com.baidu.SkinShopJsHandler;
import com.baidu.SkinShopOpener;
import com.baidu.SkinShopRouter;
import com.baidu.UpdateWebView;
import com.baidu.UrlBrowserOpener;
import com.baidu.UserIdentity;
import com.baidu.VoiceSettings;
import com.baidu.VolumeJsHandler;
import com.baidu.input.browser.jsbridge.BridgeWebViewClient;
import com.baidu.input.ime.event.CopyDataToClipBoardHandler;
import com.baidu.input.ime.event.ExperienceARRecordHandler;
import com.baidu.input.ime.event.OpenAROperatingHandler;
import com.baidu.input.ime.event.OpenCikuSortHandler;
import com.baidu.input.ime.event.OpenEmojiDetailHandler;
import com.baidu.input.ime.event.OpenEmojiIconDetailHandler;
import com.baidu.input.ime.event.OpenImeAppMainHandler;
import com.baidu.input.ime.event.OpenSkinDetailHandler;
import com.baidu.input.ime.event.OpenSkinListHandler;
import com.baidu.input.ime.event.SavePictureHandler;
import com.baidu.input.ime.event.SetVolumeHandler;
import com.baidu.input.ime.event.SetWebViewTitleHandler;
import com.baidu.input_vivo.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The in-app browser that the keyboard's search and the web links open: loads the page given by
 * the "browse_url" extra (see {@code BrowseParam.writeTo}), or, for a search without a url, searches
 * the "browse_keyword" text, with the request headers in "browse_headers"; shows the
 * "browse_title" extra in its title bar. The page reaches the app through the JS bridge
 * ({@link BridgeWebViewClient}), by the handler names that {@link #registerHandlers} gives, and
 * through the "ImeBridge" object's promises ({@link JsBridgeCommand}: the user's and the app's
 * info, making an emoji, sharing).
 */
public class ImeSearchActivity extends AppCompatActivity implements LoginChecker, UserIdentity {
    /** The search page that a query without a url is opened on. */
    public static final String SEARCH_URL = "https://www.baidu.com/s?wd=";

    public WebView webView;
    public TextView titleTv;
    public BridgeWebViewClient bridge;
    public JsBridgeCommand bridgeCommand;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String title = intent.getStringExtra("browse_title");
        title = TextUtils.isEmpty(title) ? getString(R.string.screen_title_ime_search_activity) : title;
        setTitle(title);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleTv = new TextView(this);
        titleTv.setText(title);
        titleTv.setSingleLine(true);
        titleTv.setGravity(Gravity.CENTER_VERTICAL);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        titleTv.setPadding(padding, padding, padding, padding);
        titleTv.setVisibility(intent.getBooleanExtra("browse_hide_titlebar", false) ? View.GONE : View.VISIBLE);
        root.addView(titleTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        UpdateWebView pageView = new UpdateWebView(this);
        bridgeCommand = new JsBridgeCommand(this);
        bridgeCommand.reset();
        pageView.setCallbackParser(bridgeCommand);
        webView = pageView;
        bridge = new BridgeWebViewClient();
        registerHandlers(bridge);
        webView.setWebViewClient(bridge);
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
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

    /** The page's title bar, which the page's "setTitle" and "setWebViewTitle" calls write. */
    public TextView getTitleTv() {
        return titleTv;
    }

    /** The handlers that the page calls by name. */
    protected void registerHandlers(BridgeWebViewClient bridge) {
        bridge.registerHandler("setTitle", new SetTitleHandler(this));
        bridge.registerHandler("setWebViewTitle", new SetWebViewTitleHandler(this));
        bridge.registerHandler("copyDataToClipBoard", new CopyDataToClipBoardHandler(this));
        bridge.registerHandler("getAppInfo", new AppInfoHandler(this, VoiceSettings::isVoiceAvailable));
        bridge.registerHandler("getCuid", new CuidRequestHandler(this));
        bridge.registerHandler("getLoginStatus", new LoginStatusHandler(this, this));
        bridge.registerHandler("login", new LoginRequestHandler(this, this));
        bridge.registerHandler("getVolume", new VolumeJsHandler(this));
        bridge.registerHandler("setVolume", new SetVolumeHandler(this));
        bridge.registerHandler("saveImage", new SaveImageHandler(this));
        bridge.registerHandler("savePicture", new SavePictureHandler(this));
        bridge.registerHandler("openUrlByBrowser", new UrlBrowserOpener(url -> webView.loadUrl(url)));
        bridge.registerHandler("openImeAppMain", new OpenImeAppMainHandler(this));
        bridge.registerHandler("openCikuSort", new OpenCikuSortHandler(this));
        bridge.registerHandler("openSkinDetail", new OpenSkinDetailHandler(this));
        bridge.registerHandler("openSkinList", new OpenSkinListHandler(this));
        bridge.registerHandler("openSkinCategory", new SkinShopRouter(this));
        bridge.registerHandler("openEmojiIconDetail", new OpenEmojiIconDetailHandler(this));
        bridge.registerHandler("openEmojiDetail", new JsonIdHandler(this));
        bridge.registerHandler("openStickerDetail", new OpenEmojiDetailHandler(this));
        bridge.registerHandler("openShop", new ShopRouteHandler(this));
        bridge.registerHandler("openBoutique", new BoutiqueLoader());
        bridge.registerHandler("openSkinShop", new SkinShopOpener());
        bridge.registerHandler("openMySkin", new SkinShopJsHandler());
        bridge.registerHandler("getEmojiShareStatus", new ShareEmojiHandler());
        bridge.registerHandler("experienceArRecord", new ExperienceArRecordHandler());
        bridge.registerHandler("openArExperience", new ExperienceARRecordHandler(this));
        bridge.registerHandler("openAROperating", new OpenAROperatingHandler(this));
    }

    @Override
    public String getUid() {
        return AccountManager2.getInstance().getUid();
    }

    /** The signed-in user: uid, name and avatar; an empty object when no one is signed in. */
    @Override
    public String getUserInfo() {
        JSONObject info = new JSONObject();
        if (isLogin()) {
            AccountManager2 account = AccountManager2.getInstance();
            try {
                info.put("uid", account.getUid());
                info.put("name", account.getUserNickName());
                info.put("avatar", account.getAvatarUrl());
            } catch (JSONException e) {
                // the page gets what was put
            }
        }
        return info.toString();
    }

    @Override
    public boolean isLogin() {
        return AccountManager2.getInstance().passportProxy.isLogin();
    }

    /** Signs the user in and answers the page with "status" "1" once signed in, "0" otherwise. */
    @Override
    public void login(final JSONObject json, final JsonCallback callback) {
        AccountManager2.getInstance().login(new OperationCallback() {
            @Override
            public void onSuccess() {
                answerLogin(json, "1", callback);
            }

            @Override
            public void onCancel() {
                answerLogin(json, "0", callback);
            }

            @Override
            public void onFailed(int code, String message) {
                answerLogin(json, "0", callback);
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onSystemError(int code) {
                answerLogin(json, "0", callback);
            }
        });
    }

    private static void answerLogin(JSONObject json, String status, JsonCallback callback) {
        try {
            json.put("status", status);
        } catch (JSONException e) {
            // the page is answered with what the json holds
        }
        if (callback != null) {
            callback.onResult(json.toString());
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
        if (bridgeCommand != null) {
            bridgeCommand.cancel();
        }
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
