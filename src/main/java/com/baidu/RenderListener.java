package com.baidu;

import javax.microedition.khronos.opengles.GL10;

/** What a GL view's render thread calls on the scene it draws: the surface came, changed, and a frame is due. */
public interface RenderListener {
    void onSurfaceCreated(GL10 gl);

    void onSurfaceChanged(GL10 gl, int width, int height);

    void onDrawFrame(GL10 gl);
}
