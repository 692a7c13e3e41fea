/*
 * Wraps a View's WindowId, read once at construction, so wrappers are equal and hash alike exactly
 * when their WindowIds are equal, which lets them act as map or set keys.
 */
package com.baidu;

import android.view.View;
import android.view.WindowId;

public class WindowIdWrapper implements Marker28 {
    public final WindowId windowId;

    public WindowIdWrapper(View view) {
        this.windowId = view.getWindowId();
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof WindowIdWrapper) && ((WindowIdWrapper) obj).windowId.equals(this.windowId);
    }

    @Override
    public int hashCode() {
        return this.windowId.hashCode();
    }
}
