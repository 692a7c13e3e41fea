package com.baidu;

/**
 * Host that reports whether it is active and can be reset. setEnabled takes a boxed Boolean, so
 * null can be passed.
 */
public interface LayoutHost {
    boolean active();

    void reset();

    void setEnabled(Boolean bool);


    /** The candidate area's layout that the host shows now (its styles, animation and sound), or null. */
    CandLayout getLayout();
}
