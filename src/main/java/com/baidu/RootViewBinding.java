package com.baidu;

import android.view.View;

/**
 * A generated-style view binding: it holds the views of one inflated layout and gives its root.
 */
public interface RootViewBinding {
    /**
     * The root view of the bound layout.
     */
    View getRoot();
}
