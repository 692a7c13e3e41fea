package com.baidu.input.ime.front.floatwindow;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.EditText;

/**
 * The content panel of the floating window: a box to type in. With auto hide it hides itself
 * some seconds after being shown.
 */
public class FloatContentView extends FloatAnimatedView {
    /** How long an auto-hiding panel stays, in milliseconds. */
    public static final long AUTO_HIDE_DELAY = 5000L;

    public final EditText input;
    public boolean half;
    public boolean showVersion;
    private final Runnable autoHide = this::startAnimationHide;

    public FloatContentView(Context context) {
        super(context);
        input = new EditText(context);
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void startAnimationShow(boolean isHalf, boolean showVersion, boolean autoHide) {
        this.half = isHalf;
        this.showVersion = showVersion;
        removeCallbacks(this.autoHide);
        fadeIn(true);
        if (autoHide) {
            postDelayed(this.autoHide, AUTO_HIDE_DELAY);
        }
    }

    /** The text typed in the panel. */
    public String getInputContent() {
        CharSequence text = input.getText();
        return text == null ? "" : text.toString();
    }

    /** Moves the panel sideways by the given width. */
    public void move(int pieceWidth) {
        setTranslationX(getTranslationX() + pieceWidth);
    }

    /** The screen turned or resized: the panel goes back to its place. */
    public void onConfigureChaned(Configuration newConfig) {
        setTranslationX(0f);
        requestLayout();
    }

    @Override
    public void onExit() {
        removeCallbacks(autoHide);
        super.onExit();
    }
}
