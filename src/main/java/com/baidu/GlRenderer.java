/*
 * Interface for a render step that turns one EglContextHolder into another through process.
 */
package com.baidu;

import javax.microedition.khronos.opengles.GL10;

public interface GlRenderer {
    int getId();
    boolean accept(Object obj);
    EglContextHolder process(EglContextHolder holder);
    void prepare();
    void setTimeNs(long timeNs);
    void finish();
    GL10 getGl();
}
