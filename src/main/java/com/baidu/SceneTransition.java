package com.baidu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * A scene layer's place on screen: the container view that draws the layer, and the
 * {@link TransitionSpec} that brings the container in.
 */
public class SceneTransition {

    /** The view that draws one scene layer over its whole size. */
    public static class LayerView extends View {
        public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        public LayerRender layer;

        public LayerView(Context context) {
            super(context);
        }

        public void setLayer(LayerRender layer) {
            this.layer = layer;
            if (layer != null) {
                layer.setAnchorView(this);
            }
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            LayerRender current = layer;
            if (current != null) {
                current.draw(canvas, paint);
            }
        }
    }

    public final LayerView container;
    public TransitionSpec spec = new TransitionSpec();
    public ViewPropertyAnimator animator;

    public SceneTransition(LayerView container) {
        this.container = container;
    }

    /** The view that draws the layer. */
    public View getContainer() {
        return container;
    }

    public void setSpec(TransitionSpec spec) {
        if (spec != null) {
            this.spec = spec;
        }
    }

    /** Puts the container at the spec's start and animates it to the end. */
    public void start() {
        cancel();
        container.setAlpha(spec.fromAlpha);
        container.setTranslationY(spec.fromTranslationY);
        animator = container.animate().alpha(spec.toAlpha).translationY(spec.toTranslationY).setDuration(spec.duration);
        animator.start();
    }

    public void cancel() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    public boolean isRunning() {
        return animator != null && (container.getAlpha() != spec.toAlpha || container.getTranslationY() != spec.toTranslationY);
    }
}
