package com.baidu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

/**
 * Draws a layer clipped to getClipRect() and shifted down by the top of the host's bounds.
 */
public abstract class AbsLayerRender extends AnimationOverlay {
    public Rect clipRect;
    public SceneLayoutManager.LayoutHost host;
    public Paint paint = new Paint();
    public View targetView;
    /** The candidate view whose frames the layer plays over. */
    public CandidateView candidateView;
    /** The last frame captured from a finished animation, drawn under the running items. */
    public Bitmap bitmap;
    public Rect bitmapRect;
    /** Whether an animation was started on the layer and not yet released. */
    public boolean active;
    public final FocusState focusState = new FocusState();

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
            SceneLayoutManager.LayoutBounds bounds = layoutHost.getBounds();
            if (bounds != null) {
                rect.set(0, 0, bounds.right - bounds.left, bounds.bottom - bounds.top);
            }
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
            SceneLayoutManager.LayoutBounds bounds = layoutHost.getBounds();
            return bounds == null ? 0 : bounds.top;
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
        setCandidateView(candidateView);
    }

    public void onAnimFinished(DrawableItem drawableItem) {
        // The last running item of the layer finished: its targets are all done.
        if (!isAnimating()) {
            onTargetsFinished();
        }
        refresh();
    }

    @Override // com.baidu.AnimationOverlay
    public void draw(Canvas canvas, Paint paint) {
        // Items that clearAll dropped leave the list here, outside the walk over the items.
        if (this.clearPending) {
            this.clearPending = false;
            release();
        }
        // save/restore keeps the translation from leaking into later drawing. A null paint falls
        // back to the field.
        canvas.save();
        canvas.translate(0.0f, getOffsetY());
        View target = getRenderTarget();
        if (target != null) {
            target.setClipBounds(getClipRect());
        }
        Bitmap captured = this.bitmap;
        if (captured != null && !captured.isRecycled() && this.bitmapRect != null) {
            canvas.drawBitmap(captured, null, this.bitmapRect, paint == null ? this.paint : paint);
        }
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
                        SettingsManager2.getInstance().notifyChanged();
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

    /** An item of the layer was shown or hidden: the layer is drawn again. */
    public void onVisibilityChanged(DrawableItem item, boolean visible) {
        refresh();
    }

    public void setCandidateView(CandidateView candidateView) {
        this.candidateView = candidateView;
    }

    /** Redraws the layer on its anchor. */
    public void refresh() {
        invalidateAnchor();
    }

    /** The view the layer draws into: the target view, else the anchor. */
    public View getRenderTarget() {
        return this.targetView != null ? this.targetView : this.anchorView;
    }

    /** Keeps a captured frame and the area it covers; null drops it. */
    public void setBitmap(Bitmap bitmap, Rect rect) {
        this.bitmap = bitmap;
        this.bitmapRect = rect == null ? null : new Rect(rect);
        refresh();
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public void setActive(boolean active) {
        this.active = active;
        refresh();
    }

    public boolean isActive() {
        return this.active;
    }

    /** The focus of the layer's items under a hardware or accessibility cursor. */
    public FocusState getFocusState() {
        return this.focusState;
    }

    /** Drops the captured frame and the running items. */
    @Override
    public void release() {
        this.bitmap = null;
        this.bitmapRect = null;
        this.active = false;
        super.release();
    }

    /**
     * Takes an animation target into the layer's items, which every draw advances and draws; a
     * target that is there already is not added twice. reversed puts it in front of the others,
     * so that it is drawn under them.
     */
    public void addTarget(DrawableItem target, boolean reversed) {
        if (target == null) {
            return;
        }
        // A clear still waiting for the next draw happens first, so that it keeps the new target.
        if (this.clearPending) {
            this.clearPending = false;
            release();
        }
        synchronized (this.items) {
            if (!this.items.contains(target)) {
                if (reversed) {
                    this.items.add(0, target);
                } else {
                    this.items.add(target);
                }
            }
        }
        refresh();
    }

    /**
     * Binds a target for the next draw pass: the captured frame is drawn over the target's area
     * (a layer that draws its background once per target binds each before drawing).
     */
    public void bindTarget(DrawableItem target) {
        Rect bounds = target == null ? null : target.getBounds();
        if (bounds != null) {
            this.bitmapRect = new Rect(bounds);
        }
    }

    /** Set by {@link #clearAll}: the next draw drops the layer's items. */
    public boolean clearPending;

    /**
     * Drops everything the layer holds: its captured frame at once, its items (stopped now) on the
     * next draw, since this may run while a draw walks over them (from an item's end).
     */
    public void clearAll() {
        this.bitmap = null;
        this.bitmapRect = null;
        this.active = false;
        synchronized (this.items) {
            for (DrawableItem item : new java.util.ArrayList<>(this.items)) {
                item.stop();
            }
        }
        this.clearPending = true;
        refresh();
    }

    /**
     * Called by {@link #onAnimFinished} once none of the layer's items runs any more: the layer is
     * no longer active. Subclasses that keep their targets drop them here.
     */
    public void onTargetsFinished() {
        this.active = false;
    }

    /** Which item of the layer has the cursor, and whether it is focused and selected. */
    public static class FocusState {
        public boolean focused;
        public boolean selected;
        public int selectedIndex = -1;

        public void setFocused(boolean focused) {
            this.focused = focused;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
        }

        /** Whether the layer has the cursor's focus, so that touches are tested against its items. */
        public boolean isFocusEnabled() {
            return focused;
        }

        /** Whether a move applies: the layer is focused and one of its items is selected. */
        public boolean canMove() {
            return focused && selectedIndex >= 0;
        }
    }
}
