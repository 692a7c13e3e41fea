/*
 * Extends the progress-bar tint helper for a SeekBar: loadFromAttributes applies the thumb,
 * tick-mark drawable and tick tint from XML attributes, setTickDrawable and applyTickTint keep the
 * tick drawable tinted and in the seek bar's state, and drawTickMarks paints it at evenly spaced
 * positions. The two has-flags record whether a tint attribute was given, so applyTickTint changes
 * the drawable only when one was.
 */
package com.baidu;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class SeekBarTintHelper extends ProgressBarTintHelper {
    public Drawable tickDrawable;
    public ColorStateList tickTintList = null;
    public PorterDuff.Mode tickTintMode = null;
    /**
     * Set only when the matching attribute is present; while both are false applyTickTint leaves
     * the drawable untouched.
     */
    public boolean hasTickTint;
    public boolean hasTickTintMode;
    public final SeekBar seekBar;

    public SeekBarTintHelper(SeekBar seekBar) {
        super(seekBar);
        this.hasTickTint = false;
        this.hasTickTintMode = false;
        this.seekBar = seekBar;
    }

    /**
     * setTickDrawable runs before the tint attributes are read, so its applyTickTint sees the
     * earlier flags; the last applyTickTint applies the tint just read.
     */
    @Override
    public void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
        super.loadFromAttributes(attributeSet, defStyleAttr);
        TypedArrayWrapper obtainWithStyle = TypedArrayWrapper.obtainWithStyle(this.seekBar.getContext(), attributeSet, Styleable.AppCompatSeekBar, defStyleAttr, 0);
        SeekBar seekBar = this.seekBar;
        ViewBackgroundUtils.saveAttributeData(seekBar, seekBar.getContext(), Styleable.AppCompatSeekBar, attributeSet, obtainWithStyle.getTypedArray(), defStyleAttr, 0);
        Drawable compatDrawable = obtainWithStyle.getCompatDrawable(Styleable.AppCompatSeekBar_android_thumb);
        if (compatDrawable != null) {
            this.seekBar.setThumb(compatDrawable);
        }
        setTickDrawable(obtainWithStyle.getDrawable(Styleable.AppCompatSeekBar_tickMark));
        if (obtainWithStyle.hasValue(Styleable.AppCompatSeekBar_tickMarkTintMode)) {
            this.tickTintMode = TintModeUtils.parseTintMode(obtainWithStyle.getInt(Styleable.AppCompatSeekBar_tickMarkTintMode, -1), this.tickTintMode);
            this.hasTickTintMode = true;
        }
        if (obtainWithStyle.hasValue(Styleable.AppCompatSeekBar_tickMarkTint)) {
            this.tickTintList = obtainWithStyle.getColorStateList(Styleable.AppCompatSeekBar_tickMarkTint);
            this.hasTickTint = true;
        }
        // All values are read before recycling; nothing touches the wrapper afterwards.
        obtainWithStyle.recycle();
        applyTickTint();
    }

    public void setTickDrawable(Drawable drawable) {
        // Clearing the old callback stops the replaced drawable from invalidating the seek bar.
        Drawable previous = this.tickDrawable;
        if (previous != null) {
            previous.setCallback(null);
        }
        this.tickDrawable = drawable;
        if (drawable != null) {
            // The seek bar becomes the callback so the drawable's invalidations redraw it; layout
            // direction and state are copied so it matches the view at once.
            drawable.setCallback(this.seekBar);
            DrawableTintUtils.setLayoutDirection(drawable, ViewBackgroundUtils.getLayoutDirection(this.seekBar));
            if (drawable.isStateful()) {
                drawable.setState(this.seekBar.getDrawableState());
            }
            applyTickTint();
        }
        this.seekBar.invalidate();
    }

    public final void applyTickTint() {
        Drawable drawable = this.tickDrawable;
        if (drawable != null) {
            if (this.hasTickTint || this.hasTickTintMode) {
                // mutate before wrapping keeps the tint from reaching other drawables that share
                // the same constant state; the wrapper replaces tickDrawable, so later calls tint
                // the wrapper.
                Drawable wrapped = DrawableTintUtils.wrap(drawable.mutate());
                this.tickDrawable = wrapped;
                if (this.hasTickTint) {
                    DrawableTintUtils.setTintList(wrapped, this.tickTintList);
                }
                if (this.hasTickTintMode) {
                    DrawableTintUtils.setTintMode(this.tickDrawable, this.tickTintMode);
                }
                if (this.tickDrawable.isStateful()) {
                    this.tickDrawable.setState(this.seekBar.getDrawableState());
                }
            }
        }
    }

    /**
     * Invalidates only when setState reports that the drawable changed.
     */
    public void updateDrawableState() {
        Drawable drawable = this.tickDrawable;
        if (drawable != null && drawable.isStateful() && drawable.setState(this.seekBar.getDrawableState())) {
            this.seekBar.invalidateDrawable(drawable);
        }
    }

    /**
     * Ends any running state transition of the tick drawable at once.
     */
    public void jumpTickToCurrentState() {
        Drawable drawable = this.tickDrawable;
        if (drawable != null) {
            drawable.jumpToCurrentState();
        }
    }

    public void drawTickMarks(Canvas canvas) {
        if (this.tickDrawable != null) {
            int max = this.seekBar.getMax();
            // Ticks are drawn only when max is above 1.
            if (max > 1) {
                int intrinsicWidth = this.tickDrawable.getIntrinsicWidth();
                int intrinsicHeight = this.tickDrawable.getIntrinsicHeight();
                int halfHeight = 1;
                // A negative intrinsic size means the drawable has none, so a half size of 1 is
                // used; example: a 4-pixel-wide drawable gets bounds from -2 to 2.
                int halfWidth = intrinsicWidth >= 0 ? intrinsicWidth / 2 : 1;
                if (intrinsicHeight >= 0) {
                    halfHeight = intrinsicHeight / 2;
                }
                this.tickDrawable.setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight);
                // Spacing between ticks; example: width 220 with 10 padding on each side and max 4
                // gives 50, putting ticks at x = 10, 60, 110, 160 and 210.
                float width = (float) ((this.seekBar.getWidth() - this.seekBar.getPaddingLeft()) - this.seekBar.getPaddingRight()) / max;
                int save = canvas.save();
                canvas.translate(this.seekBar.getPaddingLeft(), this.seekBar.getHeight() / 2);
                // Draws max + 1 ticks, one at each end of the track; restoreToCount then undoes
                // all the translations.
                for (int tick = 0; tick <= max; tick++) {
                    this.tickDrawable.draw(canvas);
                    canvas.translate(width, 0.0f);
                }
                canvas.restoreToCount(save);
            }
        }
    }
}
