/*
 * Stand-in for the mini-game SDK's game host (com.cmcm.cmgame), a game platform that is not
 * rebuilt here: it opens a game's H5 page in a web view, with the project's GameWebViewClient,
 * a loading bar and an error area that the client fills when the network is down. The SDK's ads
 * (reward video, interaction, banner) are not shown.
 */
package com.cmcm.cmgame.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.GameInfo;
import com.baidu.GameWebViewClient;

public class H5GameActivity extends Activity {
    public static final String EXTRA_GAME_ID = "game_id";
    public static final String EXTRA_GAME_URL = "game_url";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private WebView webView;
    private ProgressBar loadingBar;
    private RefreshNotifyView refreshNotifyView;
    private boolean requestFailed;
    private String gameId;

    /** Opens the game's page: its H5 url, with the SDK's platform and app id. */
    public static void show(Context context, GameInfo gameInfo) {
        Intent intent = new Intent(context, H5GameActivity.class);
        intent.putExtra(EXTRA_GAME_ID, gameInfo.getGameId());
        if (gameInfo.getH5Game() != null) {
            intent.putExtra(EXTRA_GAME_URL, gameInfo.getH5Game().buildGameUrl());
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameId = getIntent().getStringExtra(EXTRA_GAME_ID);
        FrameLayout root = new FrameLayout(this);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new GameWebViewClient(this));
        root.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        loadingBar = new ProgressBar(this);
        root.addView(loadingBar, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        refreshNotifyView = new RefreshNotifyView(this);
        refreshNotifyView.setVisibility(View.GONE);
        refreshNotifyView.setOnClickListener(v -> reload());
        root.addView(refreshNotifyView, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        setContentView(root);
        reload();
    }

    private void reload() {
        String url = getIntent().getStringExtra(EXTRA_GAME_URL);
        showErrorArea(false);
        showLoadingPB(true);
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    public WebView getWebView() {
        return webView;
    }

    public String getGameId() {
        return gameId;
    }

    public Handler getHandler() {
        return handler;
    }

    public boolean isRequestFailed() {
        return requestFailed;
    }

    public void setRequestFailed(boolean failed) {
        requestFailed = failed;
    }

    public void showWebView(boolean show) {
        webView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public void showLoadingPB(boolean show) {
        loadingBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showErrorArea(boolean show) {
        refreshNotifyView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public RefreshNotifyView getRefreshNotifyView() {
        return refreshNotifyView;
    }

    /** Runs a script in the game's page. */
    public void androidCallJs(String script, ValueCallback<String> callback) {
        GameWebViewClient.evaluateScript(webView, script, callback);
    }

    public void showRewardAd() {
    }

    public void showInteractionAd() {
    }

    /** The ad before a game opens. */
    public void l() {
    }

    public void showBanner() {
    }

    public void hideBanner() {
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }

    /** The error area: an image over a text; a touch loads the game again. */
    public static class RefreshNotifyView extends LinearLayout {
        private final ImageView image;
        private final TextView text;

        public RefreshNotifyView(Context context) {
            super(context);
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER_HORIZONTAL);
            image = new ImageView(context);
            text = new TextView(context);
            addView(image);
            addView(text);
        }

        public void setRefreshText(int resId) {
            text.setText(resId);
        }

        public void setRefreshImage(int resId) {
            image.setImageResource(resId);
        }
    }
}
