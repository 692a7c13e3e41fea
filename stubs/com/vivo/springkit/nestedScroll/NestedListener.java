/*
 * Stand-in for the nested-scroll listener of vivo's SpringKit library (com.vivo.springkit), which is
 * not served: the calls a NestedScrollLayout makes while its content scrolls.
 */
package com.vivo.springkit.nestedScroll;

import android.view.View;

/** Stand-in: told about the nested scrolling inside a {@link NestedScrollLayout}. */
public interface NestedListener {

    /** The spring over-scroll offset changed (the stand-in does no over-scroll, so never). */
    void onNestedScroll(float offset);

    /** The content scrolled. */
    void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY);

    /** A nested scroll began. */
    void onNestedScrollStarted();

    /** A nested scroll ended. */
    void onNestedScrollStopped();

    /** The content was flung. */
    void onNestedFling();
}
