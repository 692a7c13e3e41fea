/*
 * Fetches the game configuration through CloudRequestHelper.uploadData and acts only on a success
 * that carries a non-empty game list. In that case the config is flagged as loaded, stored in
 * GameListCache and serialized with Gson to a file in the external files path, and an update
 * broadcast is posted to the main thread one second later. Failures are only logged.
 */
package com.baidu;

import com.google.gson.Gson;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;

/**
 * 请求小游戏列表，成功后缓存到本地并发送更新广播
 */
public class GameListFetcher {
    public static void fetch() {
        AppMethodBeat.i(56833);
        CloudRequestHelper.uploadData().subscribe(new BaseResponseCallback<GameConfigResponse>() {
            @Override
            public void onSuccess(GameConfigResponse response) {
                AppMethodBeat.i(60142);
                handleGameConfig(response);
                AppMethodBeat.o(60142);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                AppMethodBeat.i(60139);
                // There is no retry, and the cache and file stay as they were.
                Logger11.error("GameJsInterface", "get game list failure" + errorCode + ", " + errorMsg, null);
                AppMethodBeat.o(60139);
            }

            public void handleGameConfig(GameConfigResponse response) {
                AppMethodBeat.i(60134);
                Logger11.c("GameJsInterface", "get game list back");
                // A null config, a null list or an empty list all skip caching, broadcasting and
                // the file write.
                if (response.getGameConfig() != null && response.getGameConfig().getGameLists() != null && response.getGameConfig().getGameLists().size() > 0) {
                    Logger11.c("GameJsInterface", "get game list " + response.getGameConfig().getGameLists());
                    // Set before caching and serializing, so both the cached object and the JSON
                    // file record it as loaded.
                    response.getGameConfig().setLoaded(true);
                    GameListCache.update(response.getGameConfig());
                    // The post returns at once, so the file write below runs right away on this
                    // thread and the broadcast does not wait for it.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AppMethodBeat.i(59508);
                            LocalBroadcastHelper.getInstance(AppEnvironment.getAppContext()).sendBroadcast(new Intent("action_game_info_update"));
                            AppMethodBeat.o(59508);
                        }
                    }, 1000L);
                    String path = FilePathManager.getInstance().getExternalFilesPath("cmgamenetinfo.json");
                    FileUtils8.writeStringToFile(new Gson().toJson(response.getGameConfig()), new File(path));
                }
                AppMethodBeat.o(60134);
            }
        });
        AppMethodBeat.o(56833);
    }
}
