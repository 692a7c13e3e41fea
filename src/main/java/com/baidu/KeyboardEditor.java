package com.baidu;

import android.view.View;

/**
 * The editing area that a keyboard view holds (see KeyboardViewApi.getEditor): the view that
 * shows what is being typed there.
 */
public interface KeyboardEditor {
    /** The view of the editing area, or null while it is not shown. */
    View getContentView();
}
