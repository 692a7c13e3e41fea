/*
 * Adds access to an OnBackPressedDispatcher on top of LifecycleHolder.
 */
package com.baidu;

import androidx.activity.OnBackPressedDispatcher;

public interface BackPressedOwner extends LifecycleHolder {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
