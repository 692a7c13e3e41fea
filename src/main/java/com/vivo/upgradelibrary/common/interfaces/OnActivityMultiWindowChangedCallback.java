package com.vivo.upgradelibrary.common.interfaces;

import android.app.Activity;

/**
 * Told when the upgrade dialog's activity enters or leaves multi-window mode.
 */
public interface OnActivityMultiWindowChangedCallback {
    void onActivityMultiWindowChanged(Activity activity, boolean isInMultiWindowMode);
}
