/*
 * Colors the clickable spans in this text view with a theme-derived color and animates their alpha
 * when a span is pressed and released. The constructor and onVisibilityChanged resolve the color
 * into the shared color field and repaint every ClickableSpan through setSpanColor. On
 * ACTION_DOWN, onTouchEvent finds the span under the finger and stores it in spans; animateDown
 * fades it toward 30% alpha, and UP or CANCEL runs animateUp back to full alpha. Either animator
 * starts from the other's current alpha when the other is running. dispatchTouchEvent forwards
 * only in-bounds events and turns the first out-of-bounds event into a single cancel.
 */
package com.torviria.widget.listitem;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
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
import com.torviria.core.utils.VThemeIconUtils;

public class ClickableSpanTextView extends TextView {
    /**
     * Both curves are identical; the presses differ only in duration, 200 ms down and 250 ms up.
     */
    public final Interpolator downInterpolator = new PathInterpolator(0.25f, 0.45f, 0.3f, 1f);
    public final Interpolator upInterpolator = new PathInterpolator(0.25f, 0.45f, 0.3f, 1f);
    /**
     * Current span color, written by setSpanColor and by getSystemColor's callbacks, and read on
     * every animation frame.
     */
    public int color;
    /**
     * Fallback used when the theme callback chooses the view default; setDefaultColor changes it
     * without repainting anything.
     */
    public int defaultColor;
    public ForegroundColorSpan colorSpan;
    public ValueAnimator upAnimator;
    public ValueAnimator downAnimator;
    /**
     * ClickableSpans found at the last ACTION_DOWN offset, kept across the gesture so UP and
     * CANCEL animate the same span.
     */
    public ClickableSpan[] spans;
    /**
     * Set once a synthetic cancel has been sent for a touch that left the bounds, and cleared by
     * the next in-bounds event, so each exit yields one cancel.
     */
    public boolean touchCancelled;
    /**
     * When false, getSystemColor passes false to the theme helper whatever the helper's own check
     * returns.
     */
    public boolean followSystemColor = true;

    public ClickableSpanTextView(Context context) {
        this(context, null);
    }

    public ClickableSpanTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClickableSpanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(9610);
        initColors();
        AppMethodBeat.o(9610);
    }

    public final void initColors() {
        AppMethodBeat.i(9613);
        // Disabling focus and using a transparent highlight hide the selection that
        // LinkMovementMethod would otherwise draw over the animated span color.
        setFocusable(false);
        setHighlightColor(Color.TRANSPARENT);

        defaultColor = VThemeIconUtils.a(getContext());
        color = defaultColor;
        setSpanColor(color);
        AppMethodBeat.o(9613);
    }

    /**
     * The helper reports only through these callbacks, each of which writes color; the method then
     * returns color, so if no callback runs, the previous color comes back unchanged.
     */
    private int getSystemColor() {
        AppMethodBeat.i(9635);
        VThemeIconUtils.a(getContext(), VThemeIconUtils.d() && followSystemColor, new VThemeIconUtils.ISystemColorRom14() {
            @Override
            public void setSystemColorByDayModeRom14(int[] systemColor) {
                AppMethodBeat.i(9552);
                color = systemColor[2];
                AppMethodBeat.o(9552);
            }

            @Override
            public void setSystemColorNightModeRom14(int[] systemColor) {
                AppMethodBeat.i(9554);
                // Night mode picks element 3 when the helper's check on the array holds, otherwise
                // element 2 as in day mode.
                color = VThemeIconUtils.b(systemColor) ? systemColor[3] : systemColor[2];
                AppMethodBeat.o(9554);
            }

            @Override
            public void setSystemColorRom13AndLess(float cardBgAlpha) {
                AppMethodBeat.i(9549);
                color = VThemeIconUtils.j();
                AppMethodBeat.o(9549);
            }

            @Override
            public void setViewDefaultColor() {
                AppMethodBeat.i(9547);
                color = defaultColor;
                AppMethodBeat.o(9547);
            }
        });
        int systemColor = color;
        AppMethodBeat.o(9635);
        return systemColor;
    }

    public final boolean isTouchInside(MotionEvent e) {
        AppMethodBeat.i(9643);
        int width = getWidth();
        int height = getHeight();
        // Strict comparisons put the edges outside: with width 200, x = 200 or x = 0 counts as
        // leaving the view.
        boolean z = e.getX() > 0 && e.getX() < ((float) width) && e.getY() > 0 && e.getY() < ((float) height);
        AppMethodBeat.o(9643);
        return z;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        AppMethodBeat.i(9649);
        // An in-bounds event re-arms the cancel flag so a later exit can send a cancel again.
        if (isTouchInside(event)) {
            touchCancelled = false;
            boolean dispatchEvent = super.dispatchTouchEvent(event);
            AppMethodBeat.o(9649);
            return dispatchEvent;
        }
        // Touch left the view: send a single cancel event to the base class
        if (!touchCancelled) {
            // The copy keeps coordinates and timing, and ACTION_CANCEL makes onTouchEvent run
            // animateUp on the pressed span; the copy is recycled because obtain takes it from the
            // event pool.
            MotionEvent cancelEvent = MotionEvent.obtain(event);
            cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(cancelEvent);
            cancelEvent.recycle();
            touchCancelled = true;
        }
        AppMethodBeat.o(9649);
        return false;
    }

    public final int applyAlpha(int color, float alpha) {
        AppMethodBeat.i(9686);
        // Scales the color's own alpha channel and keeps RGB; 0xFF3366CC at 0.3 gives 255 × 0.3 =
        // 76.5, truncated to 76 (0x4C), so 0x4C3366CC.
        int i = ((int) (Color.alpha(color) * alpha)) << 24;
        AppMethodBeat.o(9686);
        return i | (0x00FFFFFF & color);
    }

    public void animateDown(final Spannable spannable, final int selectionStart, final int selectionEnd) {
        AppMethodBeat.i(9705);
        if (downAnimator == null) {
            downAnimator = new ValueAnimator();
            downAnimator.setDuration(200);
            downAnimator.setInterpolator(downInterpolator);
            downAnimator.removeAllUpdateListeners();
            downAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    AppMethodBeat.i(9539);
                    // Each frame builds a fresh span from the current color, so a color change
                    // mid-animation shows on the next frame.
                    colorSpan = new ForegroundColorSpan(
                            applyAlpha(color, (Float) animation.getAnimatedValue("alpha")));
                    spannable.setSpan(
                            colorSpan,
                            selectionStart,
                            selectionEnd,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    );
                    AppMethodBeat.o(9539);
                }
            });
        } else {
            // The listener is rebuilt on every call because it captures this call's spannable and
            // span range.
            downAnimator.removeAllUpdateListeners();
            downAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    AppMethodBeat.i(10705);
                    colorSpan = new ForegroundColorSpan(
                            applyAlpha(color, (Float) animation.getAnimatedValue("alpha")));
                    spannable.setSpan(
                            colorSpan,
                            selectionStart,
                            selectionEnd,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    );
                    AppMethodBeat.o(10705);
                }
            });
        }

        float downStart = 1.0f;
        // Pressing again during a release continues from the visible alpha: if the up animation is
        // at 0.6, the down animation runs 0.6 to 0.3 instead of jumping to 1.
        if (upAnimator != null && upAnimator.isRunning()) {
            downStart = (float) upAnimator.getAnimatedValue("alpha");
            upAnimator.cancel();
        }
        downAnimator.setValues(PropertyValuesHolder.ofFloat("alpha", downStart, 0.3f));
        downAnimator.start();
        AppMethodBeat.o(9705);
    }

    public void animateUp(final Spannable spannable, final int selectionStart, final int selectionEnd) {
        AppMethodBeat.i(9727);
        if (upAnimator == null) {
            upAnimator = new ValueAnimator();
            upAnimator.setDuration(250);
            upAnimator.setInterpolator(upInterpolator);
            upAnimator.removeAllUpdateListeners();
            upAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    AppMethodBeat.i(9838);
                    colorSpan = new ForegroundColorSpan(
                            applyAlpha(color, (Float) animation.getAnimatedValue("alpha")));
                    spannable.setSpan(
                            colorSpan,
                            selectionStart,
                            selectionEnd,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    );
                    AppMethodBeat.o(9838);
                }
            });
        } else {
            upAnimator.removeAllUpdateListeners();
            upAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    AppMethodBeat.i(10430);
                    colorSpan = new ForegroundColorSpan(
                            applyAlpha(color, (Float) animation.getAnimatedValue("alpha")));
                    spannable.setSpan(
                            colorSpan,
                            selectionStart,
                            selectionEnd,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    );
                    AppMethodBeat.o(10430);
                }
            });
        }

        // The mirror case: releasing mid-press at alpha 0.5 animates 0.5 to 1 rather than starting
        // at 0.3.
        float upStart = 0.3f;
        if (downAnimator != null && downAnimator.isRunning()) {
            upStart = (float) downAnimator.getAnimatedValue("alpha");
            downAnimator.cancel();
        }
        upAnimator.setValues(PropertyValuesHolder.ofFloat("alpha", upStart, 1f));
        upAnimator.start();
        AppMethodBeat.o(9727);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        AppMethodBeat.i(9682);
        // The base class runs first so the LinkMovementMethod set in setSpanColor still delivers
        // clicks.
        super.onTouchEvent(event);

        int action = event.getAction();
        boolean isSpannable = getText() instanceof Spannable;
        if (!isSpannable) {
            AppMethodBeat.o(9682);
            return false;
        }

        Spannable spannable = (Spannable) getText();
        if (action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts view coordinates to layout coordinates by removing padding and adding the
            // scroll offset.
            x -= getTotalPaddingLeft();
            y -= getTotalPaddingTop();

            x += getScrollX();
            y += getScrollY();

            Layout layout = getLayout();
            int line = layout.getLineForVertical(y);
            int offset = layout.getOffsetForHorizontal(line, x);

            // Touch past the end of the text does not hit a span
            if (offset >= getText().length()) {
                // An offset one text size further left equal to this one means the finger lies at
                // least a character width past the text; for text of length 10 tapped far right,
                // both give 10 and the touch is ignored.
                int scrollXOffset = layout.getOffsetForHorizontal(line, x - getTextSize());
                if (offset == scrollXOffset) {
                    AppMethodBeat.o(9682);
                    return false;
                }
            }

            // A zero-length range returns spans that start, end or contain that offset.
            spans = spannable.getSpans(offset, offset, ClickableSpan.class);
        }

        // Move and other actions are already handled by the base class and are not animated here.
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_CANCEL) {
            AppMethodBeat.o(9682);
            return false;
        }

        if (spans != null && spans.length > 0) {
            // Where spans overlap, only the first returned is animated.
            ClickableSpan span = spans[0];
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            // getSpanStart and getSpanEnd give -1 when the span was removed from the text after
            // ACTION_DOWN, so the animation is skipped.
            if (start < 0 || end < 0 || end < start) {
                AppMethodBeat.o(9682);
                return false;
            }

            if (action == MotionEvent.ACTION_DOWN) {
                // Set at once so colorSpan holds the target color before the first animation frame
                // replaces it.
                colorSpan = new ForegroundColorSpan(applyAlpha(color, 0.3f));
                animateDown(spannable, start, end);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                colorSpan = new ForegroundColorSpan(color);
                animateUp(spannable, start, end);
            }
        }

        // True whenever the last ACTION_DOWN found a span, so the view claims the UP or CANCEL of
        // a gesture that began on a link.
        boolean result = spans != null && spans.length != 0;
        AppMethodBeat.o(9682);
        return result;
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        AppMethodBeat.i(9617);
        super.onVisibilityChanged(changedView, visibility);
        // Each visibility change resolves the color again through the theme callbacks and repaints
        // the spans.
        setSpanColor(getSystemColor());
        AppMethodBeat.o(9617);
    }

    public void setDefaultColor(int defaultColor) {
        this.defaultColor = defaultColor;
    }

    public void setFollowSystemColor(boolean followSystemColor) {
        this.followSystemColor = followSystemColor;
    }

    public void setSpanColor(int color) {
        AppMethodBeat.i(9633);
        // A SpannedString gets the movement method and the new color field, but only a
        // SpannableString can take new spans.
        if (getText() instanceof SpannedString || getText() instanceof SpannableString) {
            // LinkMovementMethod makes the ClickableSpans respond to taps.
            setMovementMethod(LinkMovementMethod.getInstance());
            this.color = color;
            colorSpan = new ForegroundColorSpan(this.color);

            if (getText() instanceof SpannableString) {
                SpannableString spannable = (SpannableString) getText();
                int textLength = spannable.length();
                ClickableSpan[] clickableSpans = spannable.getSpans(0, textLength, ClickableSpan.class);
                // Each clickable range gets a ForegroundColorSpan over the same start and end;
                // text with no clickable spans is left unchanged.
                for (ClickableSpan span : clickableSpans) {
                    int start = spannable.getSpanStart(span);
                    int end = spannable.getSpanEnd(span);
                    spannable.setSpan(
                            new ForegroundColorSpan(this.color),
                            start,
                            end,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    );
                }
            }
        }
        AppMethodBeat.o(9633);
    }
}
