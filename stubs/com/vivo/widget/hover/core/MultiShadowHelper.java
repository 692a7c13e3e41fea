/*
 * Stand-in for com.vivo.widget.hover.core.MultiShadowHelper, the window-wide hover helper of vivo's
 * hover SDK (the part of the SDK that the program does not hold). It is a HoverEventHelper over the
 * activity's decor view whose shadow is drawn by a ShadowImageView; the hover hooks only show the
 * shadow while the pointer hovers and hide it at the end.
 */
package com.vivo.widget.hover.core;

import android.content.Context;
import android.view.View;

import com.baidu.ShadowImageView;
import com.vivo.widget.hover.base.HoverEventHelper;

/** Hover helper of a whole window (decor mode): every target in the window gets the shadow. */
public class MultiShadowHelper extends HoverEventHelper {
    private final ShadowImageView shadow;

    public MultiShadowHelper(Context context) {
        this(context, new ShadowImageView(context));
    }

    private MultiShadowHelper(Context context, ShadowImageView shadow) {
        super(context, shadow);
        this.shadow = shadow;
    }

    @Override
    public void onHoverStart(float x, float y) {
        shadow.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHoverChanged(float x, float y, float dx, float dy) {
    }

    @Override
    public void onHoverMove(float x, float y, float dx, float dy) {
    }

    @Override
    public void onHoverEnd(float x, float y) {
        shadow.setVisibility(View.GONE);
    }

    @Override
    public void onOffsetChanged(float dx, float dy) {
    }

    @Override
    public void onScaleChanged(float scaleX, float scaleY) {
    }

    @Override
    public void onHoverUpdate() {
        shadow.invalidate();
    }
}
