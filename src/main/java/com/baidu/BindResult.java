package com.baidu;

import android.view.View;

/**
 * What a view gets when it is bound to the screen's fold state ({@link ViewBinder}): the size
 * adjuster that keeps the view's size for that state.
 */
public interface BindResult {
    /** The view whose size this adjuster keeps. */
    View getView();
}
