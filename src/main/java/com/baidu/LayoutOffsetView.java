/*
 * Draws the inherited overlay shifted down by the top edge of the host's bounds, so the overlay
 * follows where the layout host sits.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class LayoutOffsetView extends AnimationOverlay {

    public final SceneLayoutManager.LayoutHost layoutConfig;

    public LayoutOffsetView(SceneLayoutManager.LayoutHost layoutConfig) {
        this.layoutConfig = layoutConfig;
    }
    @Override
    public void draw(Canvas canvas, Paint paint) {
        AppMethodBeat.i(96646);
        int offset = getOffsetY();
        // save and restore keep the translation local to this overlay, so later drawing on the
        // same canvas is not shifted.
        canvas.save();
        canvas.translate(0, offset);
        super.draw(canvas, paint);
        canvas.restore();
        AppMethodBeat.o(96646);
    }

    public int getOffsetY() {
        AppMethodBeat.i(96648);
        // Falls back to no offset when there is no host or it has no bounds yet.
        int offsetY = layoutConfig == null || layoutConfig.getBounds() == null ? 0 : layoutConfig.getBounds().top;
        AppMethodBeat.o(96648);
        return offsetY;
    }
}
