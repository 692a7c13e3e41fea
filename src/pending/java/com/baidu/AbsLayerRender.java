package com.baidu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

/**
 * Draws a layer clipped to getClipRect() and shifted down by the host's offsetY.
 */
public abstract class AbsLayerRender extends BaseRenderer2 {
    public Rect clipRect;
    public SceneLayoutManager.LayoutHost host;
    public Paint paint = new Paint();
    public View targetView;

    public AbsLayerRender(SceneLayoutManager.LayoutHost layoutHost) {
        this.host = layoutHost;
    }

    /**
     * Returns an empty rect when there is no host.
     */
    public final Rect createFullRect() {
        Rect rect = new Rect();
        SceneLayoutManager.LayoutHost layoutHost = this.host;
        if (layoutHost != null) {
            rect.set(0, 0, layoutHost.getLayout().width, this.host.getLayout().height);
        }
        return rect;
    }

    public abstract void drawItem(DrawableItem drawableItem);

    /**
     * Falls back to the full host area, with a new Rect on each call.
     */
    public Rect getClipRect() {
        Rect rect = this.clipRect;
        if (rect != null) {
            return rect;
        }
        return createFullRect();
    }

    public int getOffsetY() {
        SceneLayoutManager.LayoutHost layoutHost = this.host;
        if (layoutHost != null) {
            return layoutHost.getLayout().offsetY;
        }
        return 0;
    }

    public abstract void layoutItems(List<DrawableItem> list, List<Boolean> list2);

    public void setClipRect(Rect rect) {
        this.clipRect = rect;
    }

    public void setTargetView(View view) {
        this.targetView = view;
    }

    public void applyFrame(CandidateView candidateView) {
        super.setCandidateView(candidateView);
    }

    public void onAnimFinished(DrawableItem drawableItem) {
        refresh();
    }

    @Override // com.baidu.BaseRenderer2
    public void draw(Canvas canvas, Paint paint) {
        // save/restore keeps the translation from leaking into later drawing. A null paint falls
        // back to the field.
        canvas.save();
        canvas.translate(0.0f, getOffsetY());
        getRenderTarget().setClipBounds(getClipRect());
        super.draw(canvas, paint == null ? this.paint : paint);
        canvas.restore();
    }

    /**
     * Only when z is true is a delivered bitmap copied into a mutable ARGB_8888 bitmap and set on
     * this layer. A null or recycled bitmap is ignored.
     */
    public void captureBitmap(final DrawableItem drawableItem, final boolean z) {
        if (drawableItem != null) {
            drawableItem.addListener(new AnimatedAction.Listener() {
                @Override // com.baidu.AnimatedAction.Listener
                public void onBitmap(Bitmap bitmap) {
                    AppMethodBeat.i(125763);
                    if (z && bitmap != null && !bitmap.isRecycled()) {
                        Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                        AbsLayerRender absLayerRender = AbsLayerRender.this;
                        absLayerRender.setBitmap(copy, absLayerRender.getClipRect());
                        SettingsManager2.getInstance().notifyUpdate();
                    }
                    AppMethodBeat.o(125763);
                }

                @Override // com.baidu.AnimatedAction.Listener
                public void onFinish() {
                    AppMethodBeat.i(125764);
                    // The listener removes itself, so it serves a single animation.
                    drawableItem.removeListener(this);
                    if (drawableItem.isEnabled()) {
                        AbsLayerRender.this.onAnimFinished(drawableItem);
                    }
                    if (SettingsManager2.getInstance().getView() != null) {
                        SettingsManager2.getInstance().getView().invalidate();
                    }
                    AppMethodBeat.o(125764);
                }
            });
        }
    }

    public final void startInner(DrawableItem drawableItem, int i, Rect rect) {
        // A null item is logged and ignored. Hidden items keep their bounds. State 2 sets alpha 6,
        // and any other state sets 5.
        if (drawableItem == null) {
            Logger5.error("AbsLayerRender", " startInner Invalid parameters, animTarget is Null");
            return;
        }
        if (!drawableItem.isHidden()) {
            drawableItem.setBounds(rect);
        }
        setActive(true);
        if (i == 2) {
            drawableItem.setAlpha((byte) 6);
        } else {
            drawableItem.setAlpha((byte) 5);
        }
    }

    public void startAnimation(DrawableItem drawableItem, int i, Rect rect) {
        Logger5.info("AbsLayerRender", "startInner state:" + i + " , rect: " + rect);
        // Never captures the bitmap (z is false).
        startWith(drawableItem, i, rect, false);
    }

    public void startWith(DrawableItem drawableItem, int i, Rect rect, boolean z) {
        // Bounds and alpha are set before the listener is attached.
        startInner(drawableItem, i, rect);
        captureBitmap(drawableItem, z);
    }
}
