/*
 * Draws a card by installing a CardBackground drawable on the ViewSkin, which holds the radius,
 * color and a stored elevation, while the live shadow elevation is set on the View itself. The
 * getters read back from the drawable, so every call except setElevation2 depends on initialize
 * having run first. Each change to the stored elevation reruns refreshBackground, which recomputes
 * the skin's bounds padding.
 */
package com.baidu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

public class ElevatedCardDelegate implements RoundedCardDelegate {
    @Override // com.baidu.RoundedCardDelegate
    public void initStatic() {
    }

    @Override // com.baidu.RoundedCardDelegate
    public void initialize(ViewSkin viewSkin, Context context, ColorStateList colorStateList, float radius, float elevation, float maxElevation) {
        // The drawable must go in first, because setMaxElevation below reads it back through
        // getCardBackground.
        viewSkin.setDrawable(new CardBackground(colorStateList, radius));
        View view = viewSkin.getView();
        view.setClipToOutline(true);
        view.setElevation(elevation);
        setMaxElevation(viewSkin, maxElevation);
    }

    @Override // com.baidu.RoundedCardDelegate
    public float getElevation2(ViewSkin viewSkin) {
        // Returns the drawable's stored value, which setMaxElevation writes, not the View
        // elevation set by setElevation2.
        return getCardBackground(viewSkin).getElevation();
    }

    @Override // com.baidu.RoundedCardDelegate
    public void setElevation2(ViewSkin viewSkin, float elevation) {
        viewSkin.getView().setElevation(elevation);
    }

    @Override // com.baidu.RoundedCardDelegate
    public void setMaxElevation(ViewSkin viewSkin, float maxElevation) {
        // The drawable also receives the skin's isAnimating and isReady flags, which
        // refreshBackground uses for padding.
        getCardBackground(viewSkin).setElevation(maxElevation, viewSkin.isAnimating(), viewSkin.isReady());
        refreshBackground(viewSkin);
    }

    @Override // com.baidu.RoundedCardDelegate
    public float getMaxElevation(ViewSkin viewSkin) {
        // Returns the value stored on the background by setMaxElevation.
        return getCardBackground(viewSkin).getElevation();
    }

    @Override // com.baidu.RoundedCardDelegate
    public ColorStateList getCardBackgroundColor(ViewSkin viewSkin) {
        return getCardBackground(viewSkin).getColor();
    }

    @Override // com.baidu.RoundedCardDelegate
    public void setRadius(ViewSkin viewSkin, float radius) {
        getCardBackground(viewSkin).setRadius(radius);
    }

    @Override // com.baidu.RoundedCardDelegate
    public float getRadius(ViewSkin viewSkin) {
        return getCardBackground(viewSkin).getRadius();
    }

    @Override // com.baidu.RoundedCardDelegate
    public void setBackgroundColor(ViewSkin viewSkin, ColorStateList colorStateList) {
        getCardBackground(viewSkin).setColor(colorStateList);
    }

    @Override // com.baidu.RoundedCardDelegate
    public void updatePadding(ViewSkin viewSkin) {
        // Reapplies the stored elevation unchanged so that refreshBackground recomputes padding
        // from the current flags.
        setMaxElevation(viewSkin, getElevation2(viewSkin));
    }

    @Override // com.baidu.RoundedCardDelegate
    public float getMinWidth(ViewSkin viewSkin) {
        // Two radii make room for both rounded corners: a radius of 8 gives 16.
        return getRadius(viewSkin) * 2.0f;
    }

    @Override // com.baidu.RoundedCardDelegate
    public float getMinHeight(ViewSkin viewSkin) {
        return getRadius(viewSkin) * 2.0f;
    }

    /**
     * Assumes initialize has installed a CardBackground; any other drawable makes this cast fail.
     */
    public final CardBackground getCardBackground(ViewSkin viewSkin) {
        return (CardBackground) viewSkin.getDrawable();
    }

    @Override // com.baidu.RoundedCardDelegate
    public void onPreventCornerOverlap(ViewSkin viewSkin) {
        setMaxElevation(viewSkin, getElevation2(viewSkin));
    }

    @Override // com.baidu.RoundedCardDelegate
    public void refreshBackground(ViewSkin viewSkin) {
        // When isAnimating is false, the padding is cleared to zero on all sides.
        if (!viewSkin.isAnimating()) {
            viewSkin.setBounds(0, 0, 0, 0);
            return;
        }
        float elevation = getElevation2(viewSkin);
        float radius = getRadius(viewSkin);
        // Rounding up turns a computed padding of 3.2 into 4. The left and right sides share one
        // value, and so do the top and bottom.
        int horizontal = (int) Math.ceil(RoundRectHelper.calculateHorizontalPadding(elevation, radius, viewSkin.isReady()));
        int vertical = (int) Math.ceil(RoundRectHelper.calculateVerticalPadding(elevation, radius, viewSkin.isReady()));
        viewSkin.setBounds(horizontal, vertical, horizontal, vertical);
    }
}
