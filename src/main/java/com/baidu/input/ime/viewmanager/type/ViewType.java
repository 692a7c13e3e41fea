package com.baidu.input.ime.viewmanager.type;

/**
 * The two view slots of the input window that the layout manager swaps: the soft keyboard and the
 * candidate bar above it. Listeners are told which slot got a new view.
 */
public enum ViewType {
    /** The soft keyboard slot. */
    TYPE_SOFT,
    /** The candidate bar slot. */
    TYPE_CAND
}
