package com.baidu;

import android.view.View;

public interface WindowInsetsListener {
    /**
     * Receives the insets for v and returns the insets to use from then on.
     */
    WindowInsets2 onApplyWindowInsets(View v, WindowInsets2 insets);
}
