package com.baidu;

/**
 * Base of the pages that the emotion and symbol panels show (emoji, sticker, search and spacer
 * pages): each gives its view through {@link #getView()} and overrides only the lifecycle
 * callbacks it needs; all of them are empty here.
 */
public abstract class BottomDividerView extends LifecycleFragmentBase {

    /** Called when the page's panel starts. */
    public void onStart() {
    }

    /** Called when the page's panel stops. */
    public void onStop() {
    }

    /** Called when the panel comes back to the front. */
    public void onResume() {
    }

    /** Called when the panel goes to the back. */
    public void onPause() {
    }

    /** The page's view, as the panel that hosts the page shows it; null for a page without one. */
    public android.view.View getView() {
        return null;
    }
}
