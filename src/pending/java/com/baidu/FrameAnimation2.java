/*
 * Implements LayoutSpec over a private copy of a frame list: the constructor copies the given
 * frames into its own ArrayList, and each layoutFor call returns a new RectFrameIterator bound to
 * this spec and the given bounds. Duration and count are constants and setVisible has no effect.
 */
package com.baidu;

import android.graphics.Rect;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class FrameAnimation2 implements LayoutSpec {
    public final List<Frame> frames;

    public FrameAnimation2(List<Frame> list) {
        AppMethodBeat.i(62498);
        // Copying means later changes to the caller's list don't reach frames; a null list throws
        // NullPointerException.
        this.frames = new ArrayList();
        this.frames.addAll(list);
        AppMethodBeat.o(62498);
    }

    @Override // com.baidu.LayoutSpec
    public int getDuration() {
        return 0;
    }

    @Override // com.baidu.LayoutSpec
    public int getCount() {
        return 6;
    }

    @Override // com.baidu.LayoutSpec
    public DrawableItem layoutFor(Rect bounds) {
        AppMethodBeat.i(62512);
        RectFrameIterator rectFrameIterator = new RectFrameIterator(this, bounds);
        AppMethodBeat.o(62512);
        return rectFrameIterator;
    }

    @Override // com.baidu.LayoutSpec
    public void setVisible(boolean isVisible) {
    }
}
