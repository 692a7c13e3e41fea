package com.baidu;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

public interface ConstraintListener {
    /**
     * @param widget changed widget
     */
    void onWidgetChanged(ConstraintWidget widget);

    /**
     * Called with the container whose layout changed, unlike onWidgetChanged.
     */
    void onLayoutChanged(ConstraintContainer constraintContainer);

    void onUpdate();
}
