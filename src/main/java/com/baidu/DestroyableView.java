/*
 * Pairs a view with a destroy call, so the holder can release it.
 */
package com.baidu;

import android.view.View;

public interface DestroyableView {
    void destroy();

    View getView();
}
