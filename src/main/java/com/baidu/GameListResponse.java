/*
 * Holds the game list read from the "game_lists" key, plus a loaded flag that has no JSON key and
 * is only set and read by callers.
 */
package com.baidu;

import java.util.List;

public class GameListResponse {
    @JsonKey("game_lists")
    public List<GameInfo> gameLists;
    public boolean loaded;

    public final List<GameInfo> getGameLists() {
        return this.gameLists;
    }

    public final boolean isLoaded() {
        return this.loaded;
    }

    public final void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }
}
