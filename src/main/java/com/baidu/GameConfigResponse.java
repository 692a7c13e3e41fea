/*
 * Gson response that adds the "game_config" payload to the fields CommonResponseHolder provides.
 */
package com.baidu;

import com.google.gson.annotations.SerializedName;

public class GameConfigResponse extends CommonResponseHolder {
    @SerializedName("game_config")
    public GameListResponse gameConfig;

    public GameListResponse getGameConfig() {
        return this.gameConfig;
    }
}
