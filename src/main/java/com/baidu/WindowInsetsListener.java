/*
 * Callback handed a view's window insets that returns insets in their place.
 */
package com.baidu;

import androidx.core.view.WindowInsetsCompat;

import android.view.View;

public interface WindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets);
}
