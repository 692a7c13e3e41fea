/*
 * Layer renderer that draws items one by one through animations rather than by laying out lists.
 * drawItem starts an animation for an item and schedules a refresh when it finishes, provided the
 * item is still enabled. Any visibility change makes the host's target view visible.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class StateView extends AbsLayerRender {

    public StateView(SceneLayoutManager.LayoutHost host) {
        super(host);
    }

    public final void clearDrawing() {

    }

    @Override
    public void onVisibilityChanged(final DrawableItem item, boolean visible) {
        AppMethodBeat.i(64462);
        super.onVisibilityChanged(item, visible);
        // Runs for both shown and hidden items, so hiding an item never hides targetView here.
        if (targetView != null && targetView.getVisibility() != View.VISIBLE) {
            targetView.setVisibility(View.VISIBLE);
        }
        AppMethodBeat.o(64462);
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        AppMethodBeat.i(64467);
        clearDrawing();
        super.draw(canvas, paint);
        AppMethodBeat.o(64467);
    }

    @Override
    public void drawItem(final DrawableItem item) {
        AppMethodBeat.i(64484);
        if (item != null) {
            item.addListener(new AnimatedAction.Listener() {
                @Override
                public void onBitmap(android.graphics.Bitmap bitmap) {
                }

                @Override
                public void onFinish() {
                    AppMethodBeat.i(64498);
                    if (item.isEnabled()) {
                        // Refreshes only for items still enabled when the animation ends; the
                        // bitmap callback is ignored.
                        refresh();
                    }
                    AppMethodBeat.o(64498);
                }
            });
            // The animation starts clipped to the current clip rect, and invalidating targetView
            // asks Android to redraw it.
            startAnimation(item, 2, getClipRect());
            if (targetView != null) {
                targetView.invalidate();
            }
        }
        AppMethodBeat.o(64484);
    }

    @Override
    public void layoutItems(List<DrawableItem> items, List<Boolean> itemVisible) {
        AppMethodBeat.i(64475);
        // List-based layout is not supported by this renderer; every call throws.
        UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException();
        AppMethodBeat.o(64475);
        throw unsupportedOperationException;
    }
}
