package com.baidu;

import androidx.collection.ArrayMap;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

/**
 * The scene of the skin in use, as the keyboard runs it: the loaded skin whose scene items (the
 * back animations, one per step) and style table it reads, which step shows now, the key of the
 * scene or of its style, whether the scene plays at all, and when its animation last started.
 * The skin's own scene settings (the message read from its files) stay in
 * {@link com.baidu.input.ime.params.facade.model.data.SceneConfig}.
 */
public class SceneConfig {
    /** The loaded skin that holds the scene; null when the skin has none. */
    public SkinResources2 skin;
    /** Key of the scene in the skin's style table. */
    public String sceneKey;
    /** Key of the style the scene shows, when the scene is a style scene. */
    public String styleKey;
    /** Whether the scene is switched through styles (keyed by {@link #styleKey}). */
    public boolean styleScene;
    /** Whether the scene plays. */
    public boolean enabled = true;
    /** When the scene's animation last started (ms since the epoch); 0 when it is not running. */
    public volatile long animStartTime;

    /** The style index whose scenes the scene's events play (see EventHandler2). */
    public DataBox provider;
    /** Hears the events that play the skin's scenes. */
    public EventHandler2 eventHandler;
    /** Whether a scene of this skin has been shown since the last reset. */
    public boolean previewShown;

    public SceneConfig(SkinResources2 skin, String sceneKey) {
        this.skin = skin;
        this.sceneKey = sceneKey;
    }

    /** The style table of the skin that holds the scene, or null. */
    public BoardSource getSceneConfig() {
        return skin == null ? null : skin.getController();
    }

    /** The scene's items in their order (the back animation of each step); never null. */
    public List<NamedSparseArray> getSceneItems() {
        List<NamedSparseArray> items = skin == null ? null : skin.getAttributes();
        return items == null ? Collections.<NamedSparseArray>emptyList() : items;
    }

    /** The step of the scene that shows now. */
    public int getCurrentIndex() {
        return skin == null ? 0 : skin.sceneIndex;
    }

    public boolean isStyleScene() {
        return styleScene;
    }

    public String getStyleKey() {
        return styleKey;
    }

    public String getSceneKey() {
        return sceneKey;
    }

    /**
     * The overlay that the style table's entries under this key make, or null when the key has
     * none.
     */
    public OverlayController getOverlay(String key) {
        BoardSource board = getSceneConfig();
        if (board == null || TextUtils.isEmpty(key)) {
            return null;
        }
        ArrayMap<String, List<StyleIndex>> map = board.getMap();
        List<StyleIndex> items = map == null ? null : map.get(key);
        return items == null ? null : skin.resolveSceneElement(items);
    }

    /** The key that the scene is looked up by: the style key of a style scene, else the scene key. */
    public String getKey() {
        return styleScene ? styleKey : sceneKey;
    }

    public boolean hasKey() {
        return !TextUtils.isEmpty(getKey());
    }

    /** The overlay of the scene's own key, or null. */
    public OverlayController getOverlay() {
        return getOverlay(getKey());
    }

    /** Forgets that the scene was shown. */
    public void reset() {
        previewShown = false;
    }

    public void setProvider(DataBox provider) {
        this.provider = provider;
    }

    public void setPreviewShown(boolean shown) {
        previewShown = shown;
    }

    /** Whether the scene plays: it is switched on and its skin has one. */
    public boolean isSceneEnabled() {
        return enabled && skin != null;
    }

    public long getAnimStartTime() {
        return animStartTime;
    }

    public void setAnimStartTime(long time) {
        animStartTime = time;
    }

    /**
     * The back animation of the step that shows now for the mode, or null when the step or the
     * mode has none.
     */
    public DrawableItem getSceneBackAnim(int mode) {
        List<NamedSparseArray> items = getSceneItems();
        int index = getCurrentIndex();
        if (index < 0 || index >= items.size() || items.get(index) == null) {
            return null;
        }
        return items.get(index).get(mode);
    }
}
