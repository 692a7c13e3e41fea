/*
 * Holds the display settings one animation carries: where it sits, its scale, whether it is shown
 * and enabled, and a rectangle transform mode. All five are public fields with plain getters and
 * setters, and every subclass reports itself as animatable unless it overrides that.
 */
package com.baidu;

import com.baidu.input.ime.params.facade.model.data.AnimationLocation;

public abstract class AnimationSettings extends AnimBase{
    public AnimationLocation location;
    public float scale;
    public boolean visible;
    public boolean enabled;
    public RectTransforms.RectTransform mode;

    /**
     * Starts from neutral defaults: identity transform, scale 1, visible and enabled; location
     * stays null until setLocation is called.
     */
    public AnimationSettings() {
        this.mode = RectTransforms.identityTransform;
        this.scale = 1.0F;
        this.visible = true;
        this.enabled = true;
    }

    public void setLocation(AnimationLocation location) {
        this.location = location;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public RectTransforms.RectTransform getMode() {
        return this.mode;
    }

    public AnimationLocation getLocation() {
        return this.location;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setMode(RectTransforms.RectTransform mode) {
        this.mode = mode;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public boolean isAnimatable() {
        return true;
    }

    public void setAnimating(boolean animating) {
    }
}
