package com.baidu;

import androidx.constraintlayout.core.widgets.analyzer.WidgetRun;

/**
 * Adds nothing to DependencyNode; it only wraps the given WidgetRun.
 */
public class WidgetRunAdapter extends androidx.constraintlayout.core.widgets.analyzer.DependencyNode {
    public WidgetRunAdapter(WidgetRun widgetRun) {
        super(widgetRun);
    }
}
