/*
 * A text tab that animates between its unselected and selected looks by moving one progress value
 * from 0 to 1 and back. Each animation frame calls updateLayout, which blends the text color and,
 * in animType 0, scales the text and widens the view. onDraw then draws a line under the text
 * whose length and alpha follow the same progress. setSelected starts the matching animator before
 * the base class records the new state, so both start methods still see the old state.
 * updateTextWidth measures the text at both sizes, and updateLayout and onDraw use those widths.
 */
package com.vivo.vivowidget;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.PathInterpolator;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Locale;

public class ButtomLineTextTab extends TextView {
    /**
     * Shared easing curve for both animators, built once in the static block.
     */
    public static final PathInterpolator interpolator;
    public ValueAnimator selectAnimator;
    public ValueAnimator unselectAnimator;
    public int normalColor;
    public int selectedColor;
    public float scale;
    public float selectWidth;
    public float normalWidth;
    public float currentWidth;
    /**
     * 0 means fully unselected and 1 fully selected. The animator listeners write it, and
     * updateLayout and onDraw read it.
     */
    public float progress = 0.0f;
    public float selectSize;
    public float normalSize;
    public int currentColor;
    /**
     * Mode 0 scales the text and the view width. Mode 1 keeps the size and centers the line. Any
     * other value only changes the color.
     */
    public int animType = 0;
    public int lineColor = -11035400;
    /**
     * When positive, onDraw in mode 1 copies it into normalWidth as the line length.
     */
    public int lineWidth = 0;
    public int lineOffsetY = 0;
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int duration = 300;

    static {
        AppMethodBeat.i(3397);
        interpolator = new PathInterpolator(0.36F, 0.3F, 0.1F, 1.0F);
        AppMethodBeat.o(3397);
    }

    public ButtomLineTextTab(Context context) {
        super(context);
        AppMethodBeat.i(3176);
        this.initDefaults();
        AppMethodBeat.o(3176);
    }

    public ButtomLineTextTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(3188);
        this.initDefaults();
        AppMethodBeat.o(3188);
    }

    public ButtomLineTextTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(3196);
        this.initDefaults();
        AppMethodBeat.o(3196);
    }

    public ButtomLineTextTab(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        AppMethodBeat.i(3201);
        this.initDefaults();
        AppMethodBeat.o(3201);
    }

    public final void startSelectAnim() {
        AppMethodBeat.i(3352);
        // isSelected still returns the old state here, so calling setSelected(true) again on a
        // selected tab starts nothing.
        if (!this.isSelected()) {
            // The animator is created lazily once and reused; its listener reads the value holder
            // named "progress".
            if (this.selectAnimator == null) {
                this.selectAnimator = new ValueAnimator();
                this.selectAnimator.setInterpolator(interpolator);
                this.selectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        AppMethodBeat.i(3629);
                        ButtomLineTextTab.this.progress = (Float) animation.getAnimatedValue("progress");
                        ButtomLineTextTab.this.updateLayout();
                        AppMethodBeat.o(3629);
                    }
                });
            }

            float converProgress = 0.0f;
            // Resumes from wherever an unfinished unselect left off, so the text does not jump.
            // For example, if it is cancelled at 0.4 this animates 0.4 to 1; otherwise it animates
            // 0 to 1. Either way it runs the full duration.
            if (this.unselectAnimator != null && this.unselectAnimator.isRunning()) {
                this.unselectAnimator.cancel();
                converProgress = this.progress;
            }

            PropertyValuesHolder alphaProperty = PropertyValuesHolder.ofFloat("progress", new float[]{converProgress, 1.0f});
            this.selectAnimator.setValues(new PropertyValuesHolder[]{alphaProperty});
            this.selectAnimator.setDuration((long) this.duration);
            this.selectAnimator.start();
        }
        AppMethodBeat.o(3352);
    }

    public final void startUnselectAnim() {
        AppMethodBeat.i(3371);
        if (this.isSelected()) {
            if (this.unselectAnimator == null) {
                this.unselectAnimator = new ValueAnimator();
                this.unselectAnimator.setInterpolator(interpolator);
                this.unselectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        AppMethodBeat.i(2629);
                        // Reads the unnamed animated value, which works because only one value
                        // holder is ever set.
                        ButtomLineTextTab.this.progress = (Float) animation.getAnimatedValue();
                        ButtomLineTextTab.this.updateLayout();
                        AppMethodBeat.o(2629);
                    }
                });
            }

            // Mirrors startSelectAnim: it starts from 1 unless a running select animation is
            // cancelled and its progress is taken over.
            float converProgress = 1.0f;
            if (this.selectAnimator != null && this.selectAnimator.isRunning()) {
                this.selectAnimator.cancel();
                converProgress = this.progress;
            }

            PropertyValuesHolder alphaProperty = PropertyValuesHolder.ofFloat("progress", new float[]{converProgress, 0.0f});
            this.unselectAnimator.setValues(new PropertyValuesHolder[]{alphaProperty});
            this.unselectAnimator.setDuration((long) this.duration);
            this.unselectAnimator.start();
        }
        AppMethodBeat.o(3371);
    }

    public final void initDefaults() {
        AppMethodBeat.i(3213);
        Context context = this.getContext();
        // Sizes are in pixels. With density 2, normalSize is 36, selectSize is 50 and the line
        // stroke is 14.
        float density = context.getResources().getDisplayMetrics().density;
        this.normalSize = 18.0F * density;
        this.selectSize = 25.0F * density;
        float strokeWidth = 7.0F * density;
        this.linePaint.setStrokeWidth(strokeWidth);
        this.linePaint.setColor(this.lineColor);
        // The normal color comes from the enabled state and the selected color from enabled plus
        // selected, each falling back to the current text color.
        this.currentColor = this.normalColor = this.getTextColors().getColorForState(ENABLED_STATE_SET, this.getCurrentTextColor());
        this.selectedColor = this.getTextColors().getColorForState(ENABLED_SELECTED_STATE_SET, this.getCurrentTextColor());
        AppMethodBeat.o(3213);
    }

    public final boolean isRtlLayout() {
        AppMethodBeat.i(3299);
        // The direction comes from the default locale, not from the view's own layout direction.
        boolean rtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
        AppMethodBeat.o(3299);
        return rtl;
    }

    public final void updateLayout() {
        AppMethodBeat.i(3296);
        this.currentColor = this.evaluateColor(this.progress, this.normalColor, this.selectedColor);
        this.setTextColor(this.currentColor);
        if (this.animType == 0) {
            // With normalSize 36 and selectSize 50 the factor is 14/36, about 0.389. Progress 0.5
            // gives a scale of about 1.19, and progress 1 gives 50/36, so text drawn at normalSize
            // appears at selectSize.
            this.scale = this.progress * ((this.selectSize - this.normalSize) / this.normalSize) + 1.0f;
            // The pivot sits on the start edge and the baseline, so the text grows toward the end
            // while its baseline stays put.
            if (this.isRtlLayout()) {
                this.setPivotX(this.getWidth());
            } else {
                this.setPivotX(0.0f);
            }

            this.setPivotY(this.getBaseline());
            this.setScaleX(this.scale);
            this.setScaleY(this.scale);
            // The width moves linearly with progress between the two measured widths, so the
            // scaled text keeps enough room.
            this.currentWidth = this.normalWidth + this.progress * (this.selectWidth - this.normalWidth);
            this.setWidth((int) this.currentWidth);
        }

        this.requestLayout();
        AppMethodBeat.o(3296);
    }

    public final void updateTextWidth() {
        AppMethodBeat.i(3388);
        if (this.animType == 0) {
            this.getPaint().setTextSize(this.selectSize);
            // After measuring, the paint is left at normalSize, the size the text is drawn at; the
            // selected look comes only from scaling.
            this.selectWidth = this.getPaint().measureText(this.getText().toString());
            this.getPaint().setTextSize(this.normalSize);
            this.normalWidth = this.getPaint().measureText(this.getText().toString());
            // The starting width matches the current selected state.
            this.setWidth((int) (this.isSelected() ? this.selectWidth : this.normalWidth));
        } else if (this.animType == 1) {
            this.getPaint().setTextSize(this.normalSize);
            // In mode 1 the size never changes, so both widths are the width at normalSize.
            this.selectWidth = this.normalWidth = this.getPaint().measureText(this.getText().toString());
            this.setWidth((int) this.selectWidth);
        }

        this.requestLayout();
        AppMethodBeat.o(3388);
    }

    // Linearly interpolates each ARGB channel between the two colors.
    public final int evaluateColor(float fraction, int startValue, int endValue) {
        AppMethodBeat.i(3323);
        // The fraction is clamped to 0..1 so every channel stays within 0..255.
        if (fraction < 0.0F) {
            fraction = 0.0F;
        }

        if (fraction > 1.0F) {
            fraction = 1.0F;
        }

        int startA = startValue >> 24 & 255;
        int startR = startValue >> 16 & 255;
        int startG = startValue >> 8 & 255;
        int startB = startValue & 255;
        int endA = endValue >> 24 & 255;
        int endR = endValue >> 16 & 255;
        int endG = endValue >> 8 & 255;
        int endB = endValue & 255;
        // The addition binds tighter than the shift, so each channel is summed before shifting.
        // For example, red going from 0 to 255 at fraction 0.5 gives 0 + round(127.5) = 128.
        int color = startA + Math.round(fraction * (float) (endA - startA)) << 24 | startR + Math.round(fraction * (float) (endR - startR)) << 16 | startG + Math.round(fraction * (float) (endG - startG)) << 8 | startB + Math.round(fraction * (float) (endB - startB));
        AppMethodBeat.o(3323);
        return color;
    }

    public int getLineColor() {
        return this.lineColor;
    }

    public int getLineOffsetY() {
        return this.lineOffsetY;
    }

    public float getNormalSize() {
        return this.normalSize;
    }

    public float getSelectSize() {
        return this.selectSize;
    }

    @Override
    public void onDraw(Canvas canvas) {
        AppMethodBeat.i(3337);
        // The line sits lineOffsetY pixels below the text baseline.
        float posY = (float) this.getBaseline() + (float) this.lineOffsetY;
        float endX;
        if (this.animType == 0) {
            // When selected, the line grows from 0 to selectWidth at full alpha. When not
            // selected, its length follows scale and it fades out as progress drops. It always
            // starts at x 0.
            endX = (this.isSelected() ? this.progress : this.scale) * this.selectWidth;
            this.linePaint.setAlpha(this.isSelected() ? 255 : (int) (this.progress * 255.0F));
            canvas.drawLine(0.0F, posY, endX, posY, this.linePaint);
        } else if (this.animType == 1) {
            if (this.lineWidth > 0) {
                // This overwrites normalWidth itself, which stays that way until updateTextWidth
                // measures again.
                this.normalWidth = (float) this.lineWidth;
            }

            // The line is centered horizontally under the text
            float startX = (this.getWidth() - this.normalWidth) / 2.0F;
            // When selected, the line grows out from the centered start. When not selected, it
            // keeps full length and only its alpha follows progress.
            endX = this.isSelected() ? this.progress * this.normalWidth + startX : startX + this.normalWidth;
            this.linePaint.setAlpha(this.isSelected() ? 255 : (int) (this.progress * 255.0F));
            canvas.drawLine(startX, (float) this.getBaseline() + (float) this.lineOffsetY, endX, (float) this.getBaseline() + (float) this.lineOffsetY, this.linePaint);
        }

        // The line is drawn first, so the text is painted over it.
        super.onDraw(canvas);
        AppMethodBeat.o(3337);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        AppMethodBeat.i(3376);
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // New text changes both measured widths, so they are measured again here.
        this.updateTextWidth();
        AppMethodBeat.o(3376);
    }

    public void setColors(ColorStateList colors) {
        AppMethodBeat.i(3237);
        this.currentColor = this.normalColor = colors.getColorForState(ENABLED_STATE_SET, this.getCurrentTextColor());
        this.selectedColor = colors.getColorForState(ENABLED_SELECTED_STATE_SET, this.getCurrentTextColor());
        // Reapplies the color at the current progress and, in mode 0, the scale and width too.
        this.updateLayout();
        AppMethodBeat.o(3237);
    }

    /**
     * The start methods also set the duration, so the new value applies to the next animation even
     * for animators not yet created.
     */
    public void setDuration(int duration) {
        AppMethodBeat.i(3219);
        this.duration = duration;
        if (this.selectAnimator != null) {
            this.selectAnimator.setDuration((long) duration);
        }

        if (this.unselectAnimator != null) {
            this.unselectAnimator.setDuration((long) duration);
        }
        AppMethodBeat.o(3219);
    }

    public void setLineColor(int color) {
        AppMethodBeat.i(3271);
        this.lineColor = color;
        this.linePaint.setColor(this.lineColor);
        this.invalidate();
        AppMethodBeat.o(3271);
    }

    public void setLineOffsetY(int lineOffsetY) {
        AppMethodBeat.i(3279);
        this.lineOffsetY = lineOffsetY;
        this.invalidate();
        AppMethodBeat.o(3279);
    }

    public void setLineStrokeWidth(float width) {
        AppMethodBeat.i(3264);
        this.linePaint.setStrokeWidth(width);
        this.invalidate();
        AppMethodBeat.o(3264);
    }

    public void setLineWidth(int width) {
        AppMethodBeat.i(3228);
        this.lineWidth = width;
        this.invalidate();
        AppMethodBeat.o(3228);
    }

    /**
     * The value is used directly as a pixel text size with no conversion, then the text is
     * measured again.
     */
    public void setNormalSize(float sp) {
        AppMethodBeat.i(3250);
        this.normalSize = sp;
        this.updateTextWidth();
        AppMethodBeat.o(3250);
    }

    public void setSelectSize(float sp) {
        AppMethodBeat.i(3261);
        this.selectSize = sp;
        this.updateTextWidth();
        AppMethodBeat.o(3261);
    }

    @Override
    public void setSelected(boolean selected) {
        AppMethodBeat.i(3342);
        // The animation must start before super.setSelected, because the start methods check the
        // old state.
        if (selected) {
            this.startSelectAnim();
        } else {
            this.startUnselectAnim();
        }

        super.setSelected(selected);
        AppMethodBeat.o(3342);
    }

    /**
     * No measuring or layout happens here, so a new mode's widths apply only after the next
     * updateTextWidth.
     */
    public void setTypeAnim(int type) {
        this.animType = type;
    }
}
