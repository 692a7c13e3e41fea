/*
 * Callback pair handed a typed View on attach and detach.
 */
package com.baidu;

import android.view.View;

public interface ViewLifecycleListener<T extends View> {
    void onViewAttached(T t);

    void onViewDetached(T t);
}
