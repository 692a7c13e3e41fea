/*
 * Static wrappers over android.os.Trace for marking systrace sections; each beginSection must be
 * paired with endSection on the same thread.
 */
package com.baidu;

import android.os.Trace;

public final class TraceSection {

    /**
     * 使用systrace
     * 在当前的Thread中开始相应名称的section
     **/
    public static void beginSection(String sectionName) {
        Trace.beginSection(sectionName);
    }

    /**
     * 使用systrace
     * 结束当前Thread中最近开始的section
     **/
    public static void endSection() {
        Trace.endSection();
    }
}
