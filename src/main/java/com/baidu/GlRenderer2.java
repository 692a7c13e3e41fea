package com.baidu;

import javax.microedition.khronos.opengles.GL10;

/** A GL scene whose drawn frames can be read back (for recording the avatar) after each frame. */
public interface GlRenderer2 {
    /** Reads the frame just drawn, when a reader wants it. */
    void captureFrame(GL10 gl);
}
