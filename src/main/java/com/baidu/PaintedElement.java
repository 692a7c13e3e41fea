/*
 * Base class for an element drawn on a Canvas with a Paint and tied to a ClickFeedbackDrawable
 * owner. Subclasses supply the start, drawing and reset steps. restart and reset both run onReset,
 * and releaseOwner asks the owner to invalidate with false.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class PaintedElement {
    public long timestamp;
    public boolean visible;
    public ClickFeedbackDrawable owner;

    public abstract void onStart();

    public abstract void draw(Canvas canvas, Paint paint);

    public abstract void drawWithFlags(Canvas canvas, Paint paint, int i, boolean z, boolean z2, boolean z3, boolean z4);

    public abstract void onReset();

    public PaintedElement(ClickFeedbackDrawable clickFeedbackDrawable) {
        this.owner = clickFeedbackDrawable;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public final void releaseOwner() {
        this.owner.invalidateNow(false);
    }

    public final void restart() {
        onReset();
    }

    public void reset() {
        onReset();
    }
}
