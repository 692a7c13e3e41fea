/*
 * Holds a diffusion mask for an outer glow whose area is grown by expandSize on each side.
 * startDiffusion makes, adds and animates a new mask on each call, and updateDiffusionBounds lays
 * out the current mask once one exists.
 */
package com.vivo.systemlighteffect.base;

import android.content.Context;

import com.baidu.LoadingMaskPaint;
import com.baidu.ValueAnimation;

public abstract class DiffusionOuterGrowLightEffect extends BaseOuterGrowEffect {
    public LoadingMaskPaint diffusionNode;
    public float expandSize = 0.0f;
    public float doubleExpand = 0.0f;

    public DiffusionOuterGrowLightEffect(Context context, int paintMode, float colorPlateScale,
                                         float outlineExpandSize) {
        super(context);
        this.paintMode = paintMode;
        this.colorPlateScale = colorPlateScale;
        expandSize = outlineExpandSize;
        doubleExpand = outlineExpandSize * 2;
    }

    public void startDiffusion(ValueAnimation.EndListener endListener) {
        // Any previous mask stays in the tree; only the field moves to the new one.
        diffusionNode = new LoadingMaskPaint(context);
        diffusionNode.setPivot(1.0f);
        diffusionNode.setRadius(1.0f);
        addNode(diffusionNode);
        diffusionNode.startAnimation(DiffusionOuterGrowLightEffect.this, endListener);
    }

    public void updateDiffusionBounds() {
        // For example, bounds of 1000 × 500 with expandSize 40 put the mask at left − 40, top − 40
        // and size it 1080 × 580, with the margin as its bounds.
        if (diffusionNode != null) {
            diffusionNode.setBounds(expandSize, expandSize);
            diffusionNode.setCenter(getBoundsWidth(), getBoundsHeight());
            diffusionNode.setPosition(getBoundsLeft() - expandSize, getBoundsTop() - expandSize);
            diffusionNode.setSize(getBoundsWidth() + doubleExpand, getBoundsHeight() + doubleExpand);
        }
    }
}
