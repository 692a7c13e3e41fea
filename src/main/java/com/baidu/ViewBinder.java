/*
 * Binds a view against a SelectionPanel value source, returning a BindResult.
 */
package com.baidu;

import android.view.View;

public interface ViewBinder {
    BindResult bindView(View view, ValueSource<SelectionPanel> valueSource);
}
