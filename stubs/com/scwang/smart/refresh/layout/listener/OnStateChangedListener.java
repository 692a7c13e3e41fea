/*
 * Stand-in for SmartRefreshLayout's state listener (io.github.scwang90), the base of its headers
 * and footers; no caller here reads a state from it.
 */
package com.scwang.smart.refresh.layout.listener;

public interface OnStateChangedListener {
}
