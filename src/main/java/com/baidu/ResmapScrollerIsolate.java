/*
 * Holds a single resource id constant, set in a static initializer.
 */
package com.baidu;

public final class ResmapScrollerIsolate {

    public static final int resmap_scroller_isolate;

    static {
        resmap_scroller_isolate = 2132082948;
    }
}
