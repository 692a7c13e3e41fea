/*
 * JavaScript bridge for an H5 game page. Each @JavascriptInterface method logs its name under
 * "GameJsInterface" and asks the hosting H5GameActivity to show or hide a banner or to show an
 * interaction, open-game or rewarded-video ad.
 */
package com.baidu;

import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.cmcm.cmgame.activity.H5GameActivity;

public class GameJsInterface2 {
    public H5GameActivity activity;

    public GameJsInterface2(H5GameActivity h5GameActivity) {
        this.activity = h5GameActivity;
    }

    /**
     * Static accessor that the anonymous Runnable below uses to reach the activity.
     */
    public static H5GameActivity activityOf(GameJsInterface2 gameJsInterface) {
        return gameJsInterface.activity;
    }

    @JavascriptInterface
    public void startRewardVideo() {
        AppMethodBeat.i(60164);
        Logger11.log("GameJsInterface", "startRewardVideo");
        // With no network connection, no rewarded video is requested. The user sees a short toast
        // with the SDK's network error text instead.
        if (!NetworkUtils2.isNetworkConnected(this.activity)) {
            Toast.makeText(this.activity, StringIds2.cmgame_sdk_net_error_text, Toast.LENGTH_SHORT).show();
            AppMethodBeat.o(60164);
            return;
        }
        // Bridge methods are called on a WebView background thread. For that reason the reward ad
        // is posted to the activity's Handler rather than shown here.
        this.activity.getHandler().post(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(59224);
                GameJsInterface2.activityOf(GameJsInterface2.this).showRewardAd();
                AppMethodBeat.o(59224);
            }
        });
        AppMethodBeat.o(60164);
    }

    @JavascriptInterface
    public void showInteractionAd() {
        AppMethodBeat.i(60158);
        Logger11.log("GameJsInterface", "showInteractionAd");
        this.activity.showInteractionAd();
        AppMethodBeat.o(60158);
    }

    @JavascriptInterface
    public void showOpenGameAd() {
        AppMethodBeat.i(60172);
        Logger11.log("GameJsInterface", "showOpenGameAd");
        this.activity.l();
        AppMethodBeat.o(60172);
    }

    @JavascriptInterface
    public void hideBanner() {
        AppMethodBeat.i(60169);
        Logger11.log("GameJsInterface", "hideBanner");
        this.activity.hideBanner();
        AppMethodBeat.o(60169);
    }

    @JavascriptInterface
    public void showBanner() {
        AppMethodBeat.i(60167);
        Logger11.log("GameJsInterface", "showBanner");
        this.activity.showBanner();
        AppMethodBeat.o(60167);
    }
}
