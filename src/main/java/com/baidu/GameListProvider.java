/*
 * Loads the game list, preferring a JSON file cached in external files and falling back to a
 * bundled asset. loadCachedGameList reads and parses the cached file. loadGameList uses that
 * result only when its list is non-empty; otherwise it picks an asset by version name and parses
 * it with Gson. Read or parse failures yield null.
 */
package com.baidu;

import com.google.gson.Gson;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;

public class GameListProvider {

  public static GameListResponse loadGameList() {
    AppMethodBeat.i(58984);
    // 从网络优先 再从asset
    GameListResponse response = loadCachedGameList();
    // A cached response with a null or empty list is discarded, and loading falls through to the
    // asset.
    if (null != response) {
      if (null != response.getGameLists() && response.getGameLists().size() > 0) {
        AppMethodBeat.o(58984);
        return response;
      } else {
        Logger11.log("GameJsInterface", "from net file gameList is null");
      }
    }
    String assetFileName;
    // Only "cn" and "oversea" name an asset; any other version name throws, after the trace exit
    // call.
    if (TextUtils.equals(AppEnvironment.getVersionName(), "cn")) {
      assetFileName = "cmgamesdkinfo.json";
    } else if (TextUtils.equals(AppEnvironment.getVersionName(), "oversea")) {
      assetFileName = "cmgamesdkinfo_ov.json";
    } else {
      RuntimeException e = new RuntimeException("Unknown region:" + AppEnvironment.getVersionName());
      AppMethodBeat.o(58984);
      throw e;
    }
    byte[] data = AssetUtils.readAssetBytes(AppEnvironment.getAppContext(), assetFileName);
    String source = null;
    try {
      // A null array makes this throw; the catch leaves source null, and the empty check below
      // turns that into a null return.
      source = new String(data);
    } catch (Exception e) {
      Logger11.logException(e);
    }
    if (TextUtils.isEmpty(source)) {
      Logger11.log("GameJsInterface", "assets data not found");
      AppMethodBeat.o(58984);
      return null;
    }
    try {
      response = new Gson().fromJson(source, GameListResponse.class);
    } catch (Exception e) {
      Logger11.error("GameJsInterface", "parse assets data error", e);
      AppMethodBeat.o(58984);
      return null;
    }
    AppMethodBeat.o(58984);
    return response;
  }

  public static GameListResponse loadCachedGameList() {
    AppMethodBeat.i(58992);
    String path = FilePathManager.getInstance().getExternalFilesPath("cmgamenetinfo.json");
    File file = new File(path);
    String source = FileUtils8.readFileAsString(file);
    if (TextUtils.isEmpty(source)) {
      Logger11.log("GameJsInterface", "external data empty");
      AppMethodBeat.o(58992);
      return null;
    }
    GameListResponse response;
    try {
      response = new Gson().fromJson(source, GameListResponse.class);
    } catch (Exception e) {
      Logger11.error("GameJsInterface", "parse external data error", e);
      AppMethodBeat.o(58992);
      return null;
    }
    AppMethodBeat.o(58992);
    return response;
  }

  /**
   * Gives the same result as loadGameList, wrapped in its own trace calls.
   */
  public static GameListResponse getGameList() {
    AppMethodBeat.i(58993);
    GameListResponse response = loadGameList();
    AppMethodBeat.o(58993);
    return response;
  }
}
