package com.baidu;

import androidx.constraintlayout.core.widgets.analyzer.WidgetRun;

/**
 * Adds nothing to WidgetRunBase; it only wraps the given WidgetRun.
 */
public class WidgetRunAdapter extends WidgetRunBase {
    public WidgetRunAdapter(WidgetRun widgetRun) {
        super(widgetRun);
    }
}
