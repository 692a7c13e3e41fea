package com.baidu;

public class GameConfigResponse extends CommonResponseHolder {
    @paa("game_config")
    public GameListResponse gameConfig;

    /**
     * Returns null until gameConfig has been assigned.
     */
    public GameListResponse getGameConfig() {
        return this.gameConfig;
    }
}
