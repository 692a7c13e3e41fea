/*
 * Callbacks about ConstraintLayout core widgets: one widget changed, a container's layout changed,
 * or a general update happened.
 */
package com.baidu;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;

public interface ConstraintListener {
    /**
     * @param widget changed widget
     */
    void onWidgetChanged(ConstraintWidget widget);

    void onLayoutChanged(ConstraintWidgetContainer constraintContainer);

    void onUpdate();
}
