/*
 * Holds H5 game settings read from the JSON keys on each field, and builds the game's launch URL
 * from the stored game URL by setting the region query parameter to
 * AppEnvironment.getVersionName() and appending platform and appid parameters.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class H5GameConfig {
    @JsonKey("pkg_root_url") public String pkgRootUrl;

    @JsonKey("game_channel_id") public String gameChannelId;
    @JsonKey("pkg_ver") public String pkgVer;
    @JsonKey("h5_game_ver") public String h5GameVer;

    @JsonKey("h5_game_url") public String h5GameUrl;
    @JsonKey("rewardvideoid") public String rewardVideoId;

    @JsonKey("back_position") public int backPosition;

    public final String buildGameUrl() {
        AppMethodBeat.i(58391);
        // Replace any region in the url with the current one and append platform and appid
        String suffix = "&platform=" + CmGameSdk.getApiName() + "&appid=" + AppEnvironment.getAppName();
        String regionParam = "region=" + AppEnvironment.getVersionName();

        // Only the first region=oversea or region=cn is swapped, so any other region value stays
        // as written.
        String url = h5GameUrl.replaceFirst("region=oversea", regionParam);
        url = url.replaceFirst("region=cn", regionParam);
        // This branch is also taken when the URL kept a different region; e.g. ...?region=cn
        // becomes ...?region=V&platform=P&appid=A.
        if (url.contains("region=")) {
            Logger.log("GameJsInterface", "game url : " + url);
            String result = url + suffix;
            AppMethodBeat.o(58391);
            return result;
        } else if (url.contains("?")) {
            String result = url + "&" + regionParam + suffix;
            AppMethodBeat.o(58391);
            return result;
        } else {
            String result = url + "?" + regionParam + suffix;
            AppMethodBeat.o(58391);
            return result;
        }
    }

    public final String getH5GameVer() {
        return h5GameVer;
    }

    public final String getPkgVer() {
        return pkgVer;
    }
}
