package com.baidu;

import com.vivo.widget.hover.view.TargetView;

/**
 * Reacts to the hover pointer over a target view: shown and hidden as the pointer enters and
 * leaves it, moved with the pointer, pressed and released with a click. The default does
 * nothing; subclasses animate the target.
 */
public abstract class HoverEffectHandler {
    /** Told when an effect has been applied. */
    public interface HoverListener {
        void onDone();
    }

    public HoverListener listener;

    public void setListener(HoverListener listener) {
        this.listener = listener;
    }

    public void onShow(TargetView target) {
    }

    public void onHide(TargetView target) {
    }

    public void onPress(TargetView target) {
    }

    public void onRelease(TargetView target) {
    }

    public void onReset(TargetView target) {
    }

    /**
     * The pointer moved by deltaX/deltaY (raw position rawX/rawY); factorX/factorY scale how far
     * the target follows it.
     */
    public void onUpdate(TargetView target, int deltaX, int deltaY, int rawX, int rawY, float factorX, float factorY) {
    }
}
