/*
 * Tints the ClickableSpan ranges of its text with a resolved color and fades a pressed span's
 * alpha down and back up during a touch. initView sets the starting color at construction, and
 * onVisibilityChanged resolves it again through getSystemColor; both repaint through setSpanColor.
 * dispatchTouchEvent turns leaving the bounds into one ACTION_CANCEL. onTouchEvent then finds the
 * span under ACTION_DOWN and runs animateDown, while ACTION_UP or ACTION_CANCEL runs animateUp.
 * The two animators share currentColor and clickableSpans, and each one starts from the other's
 * live alpha when it interrupts it.
 */
package com.torviria.widget.vclickdrawable;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.TorviRiaLog;
import com.torviria.core.utils.VThemeIconUtils;

public abstract class ClickableSpanTextView extends TextView {
    public final Interpolator downInterpolator = new PathInterpolator(0.25f, 0.45f, 0.3f, 1.0f);
    public final Interpolator upInterpolator = new PathInterpolator(0.25f, 0.45f, 0.3f, 1.0f);

    /**
     * Fallback color used when getSystemColor takes the setViewDefaultColor path; setDefaultColor
     * only stores it and repaints nothing.
     */
    public int defaultColor;

    // 记录当前颜色
    public int currentColor;

    // 默认跟随系统色
    public boolean followSystemColor = true;

    public ForegroundColorSpan colorSpan;
    /**
     * Spans found under the last ACTION_DOWN, kept so the ACTION_UP or ACTION_CANCEL of the same
     * gesture animates the same range; null when the press landed past the end of the text.
     */
    public ClickableSpan[] clickableSpans;

    public ValueAnimator downAnimator;
    public ValueAnimator upAnimator;

    public Context context;
    /**
     * Set once a synthetic ACTION_CANCEL has gone out, so only one is sent until the touch comes
     * back inside the bounds.
     */
    public boolean cancelSent;

    public ClickableSpanTextView(Context context) {
        this(context, null);
    }

    public ClickableSpanTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClickableSpanTextView(Context context, AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Runs from the constructor; setSpanColor casts the text to SpannableString, so the text at
     * this point must be one.
     */
    public final void initView() {
        setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the color LinkMovementMethod would draw on a pressed link,
        // leaving the alpha animation as the only press feedback.
        setHighlightColor(Color.TRANSPARENT);
        defaultColor = VThemeIconUtils.a(getContext());
        currentColor = defaultColor;
        setSpanColor(currentColor);
    }

    public void setDefaultColor(int defaultColor) {
        this.defaultColor = defaultColor;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The superclass runs first so LinkMovementMethod still handles the click; its result is
        // returned for non-Spannable text and for actions other than down, up and cancel.
        boolean result = super.onTouchEvent(event);
        int action = event.getAction();
        if (!(getText() instanceof Spannable)) {
            return result;
        }
        Spannable spannable = (Spannable) getText();
        if (action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts view coordinates to layout coordinates: padding is removed and scroll
            // added, e.g. x 50 with left padding 10 and scrollX 0 gives 40.
            x -= getTotalPaddingLeft();
            y -= getTotalPaddingTop();

            x += getScrollX();
            y += getScrollY();

            Layout layout = getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // A touch to the right of the last character still maps to the text length; if
            // stepping one text size to the left gives the same offset, the touch counts as beyond
            // the text and no span is pressed.
            if (off >= getText().length() && off == layout.getOffsetForHorizontal(line, x - getTextSize())) {
                clickableSpans = null;
                return result;
            }

            // A zero-width query returns each ClickableSpan covering the offset, including spans
            // that start or end exactly there.
            clickableSpans = spannable.getSpans(off, off, ClickableSpan.class);
            TorviRiaLog.logDebug("vclickdrawable_6.0.0.5", "OffsetForHorizontal off=" + off);

        }
        // Move events skip this block and return the superclass result, so the pressed alpha holds
        // during a drag until up or cancel.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN ||
                action == MotionEvent.ACTION_CANCEL) {
            if (clickableSpans != null && clickableSpans.length > 0) {
                ClickableSpan clickable = clickableSpans[0];
                int start = spannable.getSpanStart(clickable);
                int end = spannable.getSpanEnd(clickable);
                // A span no longer attached to the text reports -1 for start and end, so a range
                // removed since the press is left alone.
                if (start < 0 || end < 0 || end < start) {
                    return result;
                }
                if (action == MotionEvent.ACTION_DOWN) {
                    colorSpan = new ForegroundColorSpan(
                            withAlpha(currentColor, 0.3f));
                    animateDown(spannable, start, end);
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    colorSpan = new ForegroundColorSpan(currentColor);
                    animateUp(spannable, start, end);
                }
            }
            // Returning false when no span was hit tells the framework this view does not want the
            // rest of a gesture that began outside any link; true claims it.
            if (clickableSpans == null || clickableSpans.length == 0) {
                return false;
            }
            return true;

        } else {
            return result;
        }
    }

    /**
     * Scales the color's existing alpha rather than replacing it: 0xFF336699 with 0.3 gives 255 ×
     * 0.3 = 76.5, truncated to 76 (0x4C), so 0x4C336699.
     */
    public final int withAlpha(int color, float alpha) {
        int alphaInt = (int) (Color.alpha(color) * alpha);
        return (alphaInt << 24) | (0x00ffffff & color);
    }

    /**
     * Both branches install a fresh listener so that frames write to this press's spannable and
     * range; only the first call sets the duration and interpolator.
     */
    public void animateDown(final Spannable spannable, final int start, final int end) {
        if (downAnimator == null) {
            downAnimator = new ValueAnimator();
            downAnimator.setDuration(200L);
            downAnimator.setInterpolator(downInterpolator);
            downAnimator.removeAllUpdateListeners();
            downAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    AppMethodBeat.i(63247);
                    float alpha = (float) animation.getAnimatedValue("alpha");
                    colorSpan = new ForegroundColorSpan(withAlpha(currentColor, alpha));
                    spannable.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    AppMethodBeat.o(63247);
                }
            });
        } else {
            downAnimator.removeAllUpdateListeners();
            downAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    AppMethodBeat.i(63694);
                    float alpha = (float) animation.getAnimatedValue("alpha");
                    colorSpan = new ForegroundColorSpan(withAlpha(currentColor, alpha));
                    spannable.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    AppMethodBeat.o(63694);
                }
            });
        }

        // Starts from full alpha, or from the release animation's current value if it is still
        // running, so a quick second press fades from e.g. 0.6 to 0.3 without a jump.
        float beforAlpha = 1.0f;
        if (upAnimator != null && upAnimator.isRunning()) {
            beforAlpha = (Float) upAnimator.getAnimatedValue("alpha");
            upAnimator.cancel();
        }

        final PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", beforAlpha, 0.3f);
        downAnimator.setValues(alpha);
        downAnimator.start();
    }

    /**
     * Mirror of animateDown: rises to 1.0 over 250 ms, starting at 0.3 or at the running press
     * animation's current value, which is read before that animation is cancelled.
     */
    public void animateUp(final Spannable spannable, final int start, final int end) {
        if (upAnimator == null) {
            upAnimator = new ValueAnimator();
            upAnimator.setDuration(250L);
            upAnimator.setInterpolator(upInterpolator);
            upAnimator.removeAllUpdateListeners();
            upAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    AppMethodBeat.i(64891);
                    float alpha = (float) animation.getAnimatedValue("alpha");
                    colorSpan = new ForegroundColorSpan(withAlpha(currentColor, alpha));
                    spannable.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    AppMethodBeat.o(64891);
                }
            });
        } else {
            upAnimator.removeAllUpdateListeners();
            upAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    AppMethodBeat.i(64873);
                    float alpha = (float) animation.getAnimatedValue("alpha");
                    colorSpan = new ForegroundColorSpan(withAlpha(currentColor, alpha));
                    spannable.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    AppMethodBeat.o(64873);
                }
            });
        }

        float beforAlpha = 0.3f;
        if (downAnimator != null && downAnimator.isRunning()) {
            beforAlpha = (Float) downAnimator.getAnimatedValue("alpha");
            downAnimator.cancel();
        }

        final PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", beforAlpha, 1.0f);
        upAnimator.setValues(alpha);
        upAnimator.start();
    }

    public void setFollowSystemColor(boolean followSystemColor) {
        this.followSystemColor = followSystemColor;
    }

    /**
     * Resolves the span color from the system theme and stores it as the current color.
     */
    public int getSystemColor() {
        // The second argument is true only when VThemeIconUtils.d() is true and followSystemColor
        // is set; the callbacks write currentColor, and the method returns currentColor as it
        // stands once this call returns.
        VThemeIconUtils.a(getContext(), VThemeIconUtils.d() && followSystemColor, new VThemeIconUtils.ISystemColorRom14() {
            @Override
            public void setSystemColorByDayModeRom14(int[] colors) {
                AppMethodBeat.i(63460);
                currentColor = colors[2];
                AppMethodBeat.o(63460);
            }

            @Override
            public void setSystemColorNightModeRom14(int[] colors) {
                AppMethodBeat.i(63467);
                // Takes index 3 when VThemeIconUtils.b(colors) is true, otherwise index 2 as in
                // day mode.
                currentColor = VThemeIconUtils.b(colors) ? colors[3] : colors[2];
                AppMethodBeat.o(63467);
            }

            @Override
            public void setMyDynamicColor() {
                AppMethodBeat.i(63474);
                currentColor = VThemeIconUtils.a(context, VThemeIconUtils.w, VThemeIconUtils.C);
                AppMethodBeat.o(63474);
            }

            @Override
            public void setSystemColorRom13AndLess(float alpha) {
                AppMethodBeat.i(63454);
                currentColor = VThemeIconUtils.j();
                AppMethodBeat.o(63454);
            }

            @Override
            public void setViewDefaultColor() {
                AppMethodBeat.i(63446);
                currentColor = defaultColor;
                AppMethodBeat.o(63446);
            }
        });
        return currentColor;
    }

    /**
     * Lays a new ForegroundColorSpan over every ClickableSpan range; SPAN_INCLUSIVE_INCLUSIVE
     * makes text inserted at either edge take the color too.
     */
    public void setSpanColor(int currentColor) {
        this.currentColor = currentColor;
        colorSpan = new ForegroundColorSpan(this.currentColor);
        SpannableString spannableString = (SpannableString) getText();
        int length = spannableString.length();
        ClickableSpan[] spans = spannableString.getSpans(0, length, ClickableSpan.class);
        for (ClickableSpan span : spans) {
            int start = spannableString.getSpanStart(span);
            int end = spannableString.getSpanEnd(span);
            spannableString.setSpan(new ForegroundColorSpan(this.currentColor), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Because the color is resolved again here, changes made through setFollowSystemColor or
        // setDefaultColor show at the next visibility change.
        int sysColor = getSystemColor();
        setSpanColor(sysColor);
    }

    @Deprecated
    public void enableFollowSystemColor(boolean allow) {
        setFollowSystemColor(allow);
    }

    public abstract int getsystemcolor();

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (isTouchInside(event)) {
            cancelSent = false;
            return super.dispatchTouchEvent(event);
        } else {
            if (!cancelSent) {
                // The copy keeps the event's coordinates but is dispatched as ACTION_CANCEL, so
                // onTouchEvent runs animateUp and the gesture ends; the copy is recycled after
                // use.
                MotionEvent cancelEvent = MotionEvent.obtain(event);
                cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancelEvent);
                cancelEvent.recycle();
                cancelSent = true;
            }
            // Outside events never reach the superclass, including a later ACTION_UP, so lifting
            // the finger outside the view does not trigger the link.
            return false;
        }
    }
    public final boolean isTouchInside(MotionEvent event) {
        //宽高
        int width = getWidth();
        int height = getHeight();
        // Bounds are strict and in view coordinates: an x of 0 or exactly the width counts as
        // outside.
        return event.getX() > 0 && event.getX() < width && event.getY() > 0 && event.getY() < height;
    }
}
