package com.baidu;

import android.view.MotionEvent;
import android.view.View;

/** Passes hover events of a view to a {@link HoverHandler}'s touch target. */
public class HoverListener implements View.OnHoverListener {
    private final HoverHandler handler;

    public HoverListener(HoverHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean onHover(View v, MotionEvent event) {
        HoverRegion target = handler.getTouchTarget();
        if (target != null && !target.contains((int) event.getX(), (int) event.getY())) {
            return false;
        }
        return handler.dispatchTouch(v, target, event);
    }
}
