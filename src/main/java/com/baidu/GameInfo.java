/*
 * Gson model of one game entry, with plain getters over public fields. When Gson builds it, it
 * runs the no-argument constructor first. A key missing from the JSON then keeps a constructor
 * default instead of becoming null: an empty string, 0, type code 1 or a fresh DelayConfig.
 * catConfig, haveSetState and h5Game get no default, so they stay null when absent. isBqGame is
 * false when absent.
 */
package com.baidu;

import com.google.gson.annotations.SerializedName;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class GameInfo {
    @SerializedName("game_id")
    public String gameId;
    @SerializedName("game_id_server")
    public int gameIdServer;
    @SerializedName("game_name")
    public String gameName;
    @SerializedName("game_icon_url")
    public String gameIconUrl;
    @SerializedName("type")
    public int typeCode;
    @SerializedName("game_type")
    public String gameTypeName;
    @SerializedName("isBQGame")
    public boolean isBqGame;
    @SerializedName("cat_cfg")
    public JsonObjectWrapper catConfig;
    /**
     * Boxed and not set in the constructor, so null here means the key was absent, which is
     * distinct from false.
     */
    @SerializedName("haveSetState")
    public Boolean haveSetState;
    @SerializedName("h5GameADConfig")
    public DelayConfig h5GameAdConfig;
    @SerializedName("h5Game")
    public H5GameConfig h5Game;

    public GameInfo() {
        AppMethodBeat.i(56454);
        this.gameId = "";
        this.gameIdServer = 0;
        this.gameName = "";
        this.gameIconUrl = "";
        this.typeCode = 1;
        this.h5GameAdConfig = new DelayConfig();
        this.gameTypeName = "";
        AppMethodBeat.o(56454);
    }

    public final String getGameId() {
        return this.gameId;
    }

    public final int getGameIdServer() {
        return this.gameIdServer;
    }

    public final String getGameTypeName() {
        return this.gameTypeName;
    }

    public final H5GameConfig getH5Game() {
        return this.h5Game;
    }

    public final DelayConfig getH5GameAdConfig() {
        return this.h5GameAdConfig;
    }

    public final Boolean getHaveSetState() {
        return this.haveSetState;
    }

    public final String getGameIconUrl() {
        return this.gameIconUrl;
    }

    public final String getGameName() {
        return this.gameName;
    }

    public final int getTypeCode() {
        return this.typeCode;
    }

    public final boolean isBqGame() {
        return this.isBqGame;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(56567);
        // Only the id and name are included; for a default instance this gives GameInfo{gameId='',
        // name=''}.
        String str = "GameInfo{gameId='" + this.gameId + "', name='" + this.gameName + "'}";
        AppMethodBeat.o(56567);
        return str;
    }
}
