/*
 * Callbacks given a root view when it is attached, detached or updated.
 */
package com.baidu;

import android.view.View;

public interface ViewCallback4 {
    void onViewAttached(View rootView);

    void onViewDetached(View rootView);

    void onViewUpdated(View rootView);
}
