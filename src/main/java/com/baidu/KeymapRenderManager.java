package com.baidu;

/**
 * Owns the keyboard board's drawing state ({@link BoardStore}).
 */
public final class KeymapRenderManager {
    private final BoardStore boardStore = new BoardStore();

    public BoardStore getBoardStore() {
        return boardStore;
    }
}
