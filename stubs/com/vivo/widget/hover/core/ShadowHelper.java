/*
 * Stand-in for com.vivo.widget.hover.core.ShadowHelper, the hover helper of vivo's hover SDK
 * (the part of the SDK that the program does not hold). It is a HoverEventHelper over one root
 * group whose shadow is drawn by a ShadowImageView; the hover hooks only show the shadow while the
 * pointer hovers and hide it at the end.
 */
package com.vivo.widget.hover.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.ShadowImageView;
import com.vivo.widget.hover.base.HoverEventHelper;
import com.vivo.widget.hover.base.Scene;

/**
 * Hover helper of a view group: the group's children are the hover targets, laid out by the given
 * scene; the shadow view is shown while the pointer hovers.
 */
public class ShadowHelper extends HoverEventHelper {
    private final ShadowImageView shadow;
    private final Scene scene;

    public ShadowHelper(Context context, ViewGroup target, Scene scene) {
        this(context, target, new ShadowImageView(context), scene);
    }

    private ShadowHelper(Context context, ViewGroup target, ShadowImageView shadow, Scene scene) {
        super(context, target, shadow);
        this.shadow = shadow;
        this.scene = scene;
    }

    /** The scene that lays out the hover targets. */
    public Scene getScene() {
        return scene;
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
