/*
 * Callbacks for a popup's start, for the moment its view is attached, and for its finish.
 */
package com.baidu;

import android.view.View;

public interface PopupListener {
    void onStart();

    void onViewAttached(View view);

    void onFinish();
}
