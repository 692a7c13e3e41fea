/*
 * Static entry point for an H5 game module. init checks the config's app ID, copies the config,
 * settings and Application into AppEnvironment, initialises CmgamePrefs, starts
 * GameListFetcher.fetch(), and only then sets initialized. Before init has completed, initAccount
 * and getGameList pass a message to Logger11.c and do nothing else; getGameList returns null.
 * startGame does not read the flag. It checks that AppEnvironment holds an application and a
 * context, and throws if either is missing.
 */
package com.baidu;

import android.app.Application;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.cmcm.cmgame.activity.H5GameActivity;

import java.util.List;

public class CmGameSdk {
    /**
     * Becomes true once all the setup steps in init have run; nothing in this class sets it back
     * to false.
     */
    public static boolean initialized;

    public static void init(Application application, CmGameConfig config, AppSettings appSettings) {
        AppMethodBeat.i(59846);
        // TextUtils.isEmpty treats both null and "" as missing, so the exception comes before any
        // AppEnvironment state is written.
        if (TextUtils.isEmpty(config.getAppId())) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException("you must supply app_id");
            AppMethodBeat.o(59846);
            throw illegalArgumentException;
        }
        Logger11.c("GameJsInterface", "initCmGameSdk");
        AppEnvironment.setAppName(config.getAppId());
        AppEnvironment.setChannelCode(config.getChannelCode());
        AppEnvironment.setBrandName(config.getBrandName());
        AppEnvironment.setAppContext(application);
        AppEnvironment.setApplication(application);
        AppEnvironment.setAppSettings(appSettings);
        AppEnvironment.setDeviceId(config.getDeviceId());
        AppEnvironment.setVersionName(config.getVersionName());
        CmgamePrefs.init(application);
        GameListFetcher.fetch();
        // Set last, so a later check of the flag follows the prefs setup and the start of the list
        // fetch.
        initialized = true;
        AppMethodBeat.o(59846);
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initAccount(ResponseCallback2<Boolean> responseCallback2) {
        AppMethodBeat.i(59850);
        if (initialized) {
            // Refreshing the token is left to UserTokenManager, which receives the caller's
            // callback. On the uninitialised path below, the callback is never passed on.
            UserTokenManager.refreshTokenIfNeeded(responseCallback2);
            AppMethodBeat.o(59850);
            return;
        }
        Logger11.c("GameJsInterface", "please call[init Account] after init");
        AppMethodBeat.o(59850);
    }

    public static List<GameInfo> getGameList() {
        AppMethodBeat.i(59855);
        if (initialized) {
            GameListResponse response = GameListCache.get();
            // A cache miss is either no cached response or a response without a list. The
            // provider's result is written to the cache and then read back, so the caller gets
            // whatever the cache holds after the set.
            if (response == null || response.getGameLists() == null) {
                GameListCache.set(GameListProvider.getGameList());
                response = GameListCache.get();
                if (response != null) {
                    List<GameInfo> gameLists = response.getGameLists();
                    AppMethodBeat.o(59855);
                    return gameLists;
                }
                AppMethodBeat.o(59855);
                return null;
            }
            List<GameInfo> gameLists2 = response.getGameLists();
            AppMethodBeat.o(59855);
            return gameLists2;
        }
        Logger11.c("GameJsInterface", "please call[get gamelist] after init");
        AppMethodBeat.o(59855);
        return null;
    }

    public static void startGame(GameInfo gameInfo) {
        AppMethodBeat.i(59858);
        // Checks the environment values, not the initialized flag, and throws
        // IllegalStateException instead of returning quietly.
        if (AppEnvironment.getApplication() == null || AppEnvironment.getAppContext() == null) {
            IllegalStateException illegalStateException = new IllegalStateException("initCmGameSdk failed, check");
            AppMethodBeat.o(59858);
            throw illegalStateException;
        }
        // Token upkeep runs before the game activity is shown.
        UserTokenManager.retryRefreshIfNeeded();
        H5GameActivity.show(AppEnvironment.getAppContext(), gameInfo);
        AppMethodBeat.o(59858);
    }

    public static String getApiName() {
        return "cm_api";
    }
}
