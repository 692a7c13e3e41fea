/*
 * Highlight view shaped as a rounded rectangle over the whole view. Its corner radius mRadius
 * comes from init or enter, and the path is rebuilt after each change.
 */
package com.vivo.widget.hover.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class RadialRoundRectView extends RadialView {

    public int mRadius;

    public RadialRoundRectView(Context context) {
        super(context);
    }

    public RadialRoundRectView(View parent) {
        super(parent);
    }

    @Override
    public void init(Rect rect, int borderRadius, Bitmap bitmap) {
        AppMethodBeat.i(27905);
        super.init(rect, borderRadius, bitmap);
        mRadius = borderRadius;
        updatePath();
        AppMethodBeat.o(27905);
    }

    @Override
    public void enter(int top, int left, int bottom, Rect rect, Rect rect2) {
        AppMethodBeat.i(27909);
        // The radius is stored before super.enter, whose layout can trigger onSizeChanged and
        // rebuild the path, so that rebuild already uses the new radius. The explicit call below
        // covers a size that stays the same, where no such rebuild happens.
        mRadius = bottom;
        super.enter(top, left, bottom, rect, rect2);
        updatePath();
        AppMethodBeat.o(27909);
    }

    @Override
    public void updateBackground() {

    }

    @Override
    public void updatePath() {
        AppMethodBeat.i(27920);
        mPath.reset();
        // Both corner radii equal mRadius, so each corner is a circular arc.
        mPath.addRoundRect(0, 0, getWidth(), getHeight(), mRadius, mRadius, Path.Direction.CCW);
        AppMethodBeat.o(27920);
    }

    @Override
    public void updateShape(int width, int height) {

    }

    @Override
    public void endAnimator() {

    }
}
