package com.baidu;

import android.content.res.Configuration;

/**
 * A view (or its helper) that lays its children out on the responsive grid: it hands out the grid
 * container that holds its grid rules and indents. A change of the screen's break point goes
 * through that container unless the provider filters it itself.
 */
public interface GridContainerProvider {
    /** The grid container of this view, or null before it has one. */
    IndentController getGridContainer();

    /**
     * Whether the change to this break point (of this configuration and responsive state) is
     * taken: by default the grid container decides; without one it is not taken.
     */
    default boolean filterBreakPoint(int breakPoint, Configuration configuration, ResponsiveState state, Object extra) {
        IndentController container = getGridContainer();
        return container != null && container.filterBreakPoint(breakPoint, configuration, state, extra);
    }
}
