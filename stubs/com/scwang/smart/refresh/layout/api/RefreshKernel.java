/*
 * Stand-in for SmartRefreshLayout's kernel interface (io.github.scwang90), which a refresh
 * layout hands to its header and footer: the layout it serves.
 */
package com.scwang.smart.refresh.layout.api;

public interface RefreshKernel {
    RefreshLayout getRefreshLayout();
}
