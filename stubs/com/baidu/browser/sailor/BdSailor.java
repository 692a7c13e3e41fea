/*
 * A plain stand-in for the maker's web engine (the Sailor SDK), which can't be had: the pages
 * render in the system's WebView, so the engine's start, lifecycle and key calls have nothing to
 * drive; it keeps its settings and the context it was started with.
 */
package com.baidu.browser.sailor;

import android.content.Context;
import android.view.KeyEvent;

public final class BdSailor {
    private static final BdSailor INSTANCE = new BdSailor();

    private final BdSailorSettings settings = new BdSailorSettings();
    private Context context;

    private BdSailor() {
    }

    public static BdSailor getInstance() {
        return INSTANCE;
    }

    public BdSailorSettings getSailorSettings() {
        return settings;
    }

    public void init(Context context, Object listener) {
        this.context = context.getApplicationContext();
    }

    public void initWebkit(String packageName, boolean preload) {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }

    public void onLowMemory() {
    }

    /** The engine takes no keys: false, the key is not handled. */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
