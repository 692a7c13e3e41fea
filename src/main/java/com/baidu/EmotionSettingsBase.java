/*
 * Base for emotion settings. When enabled, it reads its count from and writes it to the
 * log_emotion preferences under the subclass's getKey, falling back to defaultCount. It also keeps
 * a per-class registry of LifecycleFragmentBase handlers, filled lazily through onInitialize, and
 * a cache of the pages made by createPage.
 */
package com.baidu;

import androidx.collection.ArrayMap;

public abstract class EmotionSettingsBase implements CandStatus {
    public boolean enabled;
    public int defaultCount;
    public ArrayMap<String, LifecycleFragmentBase> handlers = new ArrayMap<>();

    @Override
    public void onCreate() {

    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void setDefaultCount(int defaultCount) {
        this.defaultCount = defaultCount;
    }

    @Override
    public void clearHandlers() {
        handlers.clear();
    }

    @Override
    public int getCount() {
        // Disabled settings never read preferences and report defaultCount, even if a value was
        // saved earlier.
        return enabled ? AppState.instance.getPrefs("log_emotion")
                                          .getInt(getKey(), defaultCount) : defaultCount;
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public int getDefaultCount() {
        return defaultCount;
    }

    public void register(Class clz, LifecycleFragmentBase handler) {
        // Keyed by class name, so a second register for the same class replaces the earlier
        // handler.
        handlers.put(clz.getName(), handler);
    }

    @Override
    public void saveCount(int count) {
        // While disabled the count is dropped, so getCount keeps returning defaultCount.
        if (enabled) {
            AppState.instance.getPrefs("log_emotion").putInt(getKey(), count).apply();
        }
    }

    public void onInitialize() {
    }

    public LifecycleFragmentBase getHandler(Class clz) {
        LifecycleFragmentBase handler = handlers.get(clz.getName());
        // On a miss, the onInitialize hook gets one chance to register handlers. A second miss
        // returns null, and onInitialize runs again on every later miss.
        if (handler == null) {
            onInitialize();
            handler = handlers.get(clz.getName());
        }
        return handler;
    }

    /** The pages made so far, by sub type. */
    public final android.util.SparseArray<BottomDividerView> children = new android.util.SparseArray<>();

    /**
     * The page of sub type subType: made with {@link #createPage(int)} the first time and kept.
     * Null when the tab makes no page for it.
     */
    @Override
    public BottomDividerView getChild(int subType) {
        BottomDividerView page = children.get(subType);
        if (page == null) {
            page = createPage(subType);
            // Null pages are not cached, so createPage is called again on the next request for
            // that sub type.
            if (page != null) {
                children.put(subType, page);
            }
        }
        return page;
    }

}
