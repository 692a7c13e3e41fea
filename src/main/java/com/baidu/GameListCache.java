package com.baidu;

/**
 * The mini-game list in memory: the one that the SDK read last, from the network or from its
 * files. Null until one is set.
 */
public final class GameListCache {
    public static volatile GameListResponse gameList;

    public static GameListResponse get() {
        return gameList;
    }

    public static void set(GameListResponse response) {
        gameList = response;
    }

    /** Takes the list that the game server just sent in place of the one held. */
    public static void update(GameListResponse response) {
        set(response);
    }
}
