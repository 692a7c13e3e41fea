package com.baidu.input.ime.front.floatwindow;

import android.content.Context;

/**
 * The floating icon at the screen edge. When half shown it sits half off the edge.
 */
public class FloatIconView extends FloatAnimatedView {
    public boolean half;

    public FloatIconView(Context context) {
        super(context);
    }

    public void startAnimationShow(boolean isHalf, boolean animate, boolean needCompat) {
        half = isHalf;
        setTranslationX(0f);
        fadeIn(animate && !needCompat);
    }

    /** Moves the icon half off the screen edge. */
    public void changeIcon2Half() {
        half = true;
        setTranslationX(getWidth() / 2f);
    }

    /** Moves the icon sideways by the given width. */
    public void moveHorizontal(int pieceWidth, boolean anim) {
        if (anim) {
            animate().translationXBy(pieceWidth).setDuration(ANIMATION_DURATION).start();
        } else {
            setTranslationX(getTranslationX() + pieceWidth);
        }
    }
}
