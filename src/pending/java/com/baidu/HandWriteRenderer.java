/*
 * Passes surface size changes to the base renderer only when the GL object or the dimensions
 * differ from the previous call.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.carelife.handwriter.HandWriteView;

import javax.microedition.khronos.opengles.GL10;

public class HandWriteRenderer extends BaseHandWriteRenderer {
    public GL10 lastGl;
    public int lastWidth;
    public int lastHeight;

    public HandWriteRenderer(HandWriteView hwv) {
        super(hwv);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        AppMethodBeat.i(51607);
        // only forward when the surface really changed
        if (lastGl != gl || lastWidth != width || lastHeight != height) {
            super.onSurfaceChanged(gl, width, height);
        }
        // Recorded on every call, so repeating 1080x600 on the same GL object forwards only once.
        lastGl = gl;
        lastWidth = width;
        lastHeight = height;
        AppMethodBeat.o(51607);
    }
}
