/*
 * Contract for a popup that can be shown at coordinates or relative to a view, moved and resized,
 * made touchable or not, and released. It also takes a PanelListener callback and a dismiss
 * listener.
 */
package com.baidu;

import android.view.View;
import android.widget.PopupWindow;

public interface CloudPopup
{
    /**
     * The default ignores the animated flag and does a plain dismiss; implementations may override
     * it.
     */
    default void dismissAnimated(final boolean animated) {
        dismiss();
    }

    void dismiss();
    
    boolean isShowing();
    
    boolean isTouchable();
    
    void release();
    
    void setCallback(final PanelListener p0);
    
    void setOnDismissListener(final PopupWindow.OnDismissListener p0);
    
    void setTouchable(final boolean p0);
    
    void showAt(final int p0, final int p1, final int p2);
    
    void showAtLocation(final View p0, final int p1, final int p2, final int p3);
    
    void update();
    
    void update(final int p0, final int p1);
    
    void update(final int p0, final int p1, final int p2, final int p3);
}
