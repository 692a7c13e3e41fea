/*
 * Exposes three string getters to JavaScript in a WebView through @JavascriptInterface. They
 * return the app name from AppEnvironment, the value of AppEnvironment.getElapsedTime as a decimal
 * string, and a token stored under "cmcp" in CmgamePrefs. Each getter logs its own name through
 * Logger5.
 */
package com.baidu;

import android.webkit.JavascriptInterface;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.cmcm.cmgame.activity.H5GameActivity;

public class GameJsInterface {
    public GameJsInterface(H5GameActivity h5GameActivity) {
    }

    @JavascriptInterface
    public String getAppID() {
        AppMethodBeat.i(57041);
        Logger5.log("GameJsInterface", "getAppID");
        String appName = AppEnvironment.getAppName();
        AppMethodBeat.o(57041);
        return appName;
    }

    @JavascriptInterface
    public String getUID() {
        AppMethodBeat.i(57046);
        Logger5.log("GameJsInterface", "getUID");
        String valueOf = String.valueOf(AppEnvironment.getElapsedTime());
        AppMethodBeat.o(57046);
        return valueOf;
    }

    @JavascriptInterface
    public String getGameToken() {
        AppMethodBeat.i(57057);
        // When no token has been stored, the result is an empty string.
        String string = CmgamePrefs.getString("cmcp", "");
        Logger5.log("GameJsInterface", "getGameToken");
        AppMethodBeat.o(57057);
        return string;
    }
}
