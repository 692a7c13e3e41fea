/*
 * Declares a filter that is bound to a GridRule and decides a breakpoint for a given configuration
 * and responsive state.
 */
package com.baidu;

import android.content.res.Configuration;

public interface GridRuleFilter {
    void bindGridRule(GridRule gridRule);

    boolean filterBreakPoint(int i, Configuration configuration, ResponsiveState responsiveState, Object obj);
}
