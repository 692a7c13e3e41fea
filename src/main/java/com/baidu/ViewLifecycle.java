package com.baidu;

import android.content.Intent;

/**
 * A page of the clipboard and quick-settings panel: it is handed the intent that opened the
 * panel, and told when the panel closes.
 */
public interface ViewLifecycle {
    /** The panel opened (or reopened) for this intent. */
    void handleIntent(Intent intent);

    /** The panel is closing; the page saves and lets go of what it holds. */
    void onExit();
}
