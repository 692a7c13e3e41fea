package com.baidu;

import android.util.SparseArray;

/**
 * The event triggers of a css skin, by tile key: {@link CssLoader} makes one for its skin folder
 * (source type and base path) when it loads the css, loads it, serves its triggers as the style
 * source of a tile ({@link CssLoader#getStyleSource(int)}) and releases it when it is cleaned.
 */
public class FontCache {
    public final byte type;
    public final String basePath;
    private final SparseArray<EventTrigger> triggers = new SparseArray<>();

    public FontCache(byte type, String basePath) {
        this.type = type;
        this.basePath = basePath;
    }

    /**
     * Loads the triggers of the skin folder. It reads nothing, so every tile has none.
     */
    public void load() {
    }

    /** Puts the trigger of a tile key (what {@link #load()} fills). */
    public void putTrigger(int tileKey, EventTrigger trigger) {
        triggers.put(tileKey, trigger);
    }

    /** The trigger of the tile key, or null when the skin gives none. */
    public EventTrigger getTrigger(int tileKey) {
        return triggers.get(tileKey);
    }

    /** Forgets the loaded triggers. */
    public void release() {
        triggers.clear();
    }
}
