package com.baidu;

/**
 * The state of a skin's style sheet across loads: prepared when its css has loaded, applied
 * when the board takes it, released when the loader is cleaned.
 */
public class StyleSheet {
    private boolean prepared;
    private boolean applied;

    /** The css has loaded: the sheet can be applied. */
    public void prepare() {
        prepared = true;
        applied = false;
    }

    /** The board takes the sheet (once per load). */
    public void apply() {
        if (prepared) {
            applied = true;
        }
    }

    public boolean isApplied() {
        return applied;
    }

    /** The loader was cleaned: the sheet is no longer valid. */
    public void release() {
        prepared = false;
        applied = false;
    }
}
