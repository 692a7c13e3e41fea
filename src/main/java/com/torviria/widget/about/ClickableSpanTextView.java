/*
 * A TextView that gives clickable spans a pressed look. When a touch lands on a ClickableSpan,
 * that span's text colour fades to 30% of its alpha over 200 ms and back over 250 ms, and any
 * CenterAlignImageSpan drawable in the same range fades the same way. dispatchTouchEvent filters
 * events through isPointInText and turns the first event that strays off the text into one
 * synthetic ACTION_CANCEL. onTouchEvent picks the span on ACTION_DOWN, keeps it in clickableSpans,
 * and drives animateDown and animateUp, which share colorSpan and pass their current alpha to each
 * other. spanColor is resolved by getSystemColor and applied to the text by setSpanColor.
 */
package com.torviria.widget.about;

import com.baidu.ThemeResUtils;
import com.baidu.ColorResolver;
import com.baidu.ViewIdUtil;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.CenterAlignImageSpan;
import com.baidu.ColorResolver2;
import com.baidu.TorviRiaLog;
import com.baidu.ReflectionUtils;
import com.baidu.ResourceUtils;
import com.torviria.core.utils.VThemeIconUtils;

import java.util.Locale;

/**
 * 带可点击span按压效果的TextView
 */
public class ClickableSpanTextView extends TextView {

    /**
     * Kept from the constructor and used for the theme and colour-resource lookups in
     * getSystemColor, initView and the callbacks.
     */
    public Context context;

    /** 默认字体颜色 */
    public int defaultColor;
    /** 带点击字体颜色 */
    public int spanColor;

    /** 动画插值器 - 按下时 */
    public final Interpolator downInterpolator = new PathInterpolator(0.25f, 0.45f, 0.3f, 1f);

    /** 动画插值器 - 松手时 */
    public final Interpolator upInterpolator = new PathInterpolator(0.25f, 0.45f, 0.3f, 1f);

    /** 松手动画 */
    public ValueAnimator upAnimator;

    /** 按下动画 */
    public ValueAnimator downAnimator;

    /** ColorSpan */
    public CustomForegroundColorSpan colorSpan;

    /** 是否跟随系统 */
    public boolean followSystemColor = true;

    /** 是否使点击区域扩大, 默认否 */
    public boolean expandClickableArea = false;

    /** 是否已发送取消事件 */
    public boolean touchCancelled;

    /** span是否是active状态, true为key-down(即按下), false为key-up(即松开) */
    public boolean spanActive = false;

    /** 当前正在响应点击事件的span */
    public ClickableSpan[] clickableSpans;

    public ClickableSpanTextView(Context context) {
        this(context, null);
    }

    public ClickableSpanTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so every instance gets the movement method, colours and centred
     * gravity whichever way it is inflated.
     */
    public ClickableSpanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(1379);
        this.context = context;
        // The context field must be set first, because initView reads it for its colour-override
        // check.
        initView();
        updateLayoutDirection();
        AppMethodBeat.o(1379);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        AppMethodBeat.i(1400);
        super.onConfigurationChanged(newConfig);
        // Re-resolves the span colour from the current theme and rewrites it into every clickable
        // span, so theme changes show without new text.
        setSpanColor(getSystemColor());
        AppMethodBeat.o(1400);
    }

    /**
     * Touches on a line's text pass through and re-arm touchCancelled. The first event outside
     * becomes a single ACTION_CANCEL, so onTouchEvent fades the pressed span back. Later stray
     * events are dropped until the touch returns to the text. Example: press on a link, then slide
     * into empty space; the first MOVE outside becomes CANCEL and animateUp runs, while further
     * MOVEs and an UP outside never reach LinkMovementMethod.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        AppMethodBeat.i(1479);
        if (isPointInText(event)) {
            touchCancelled = false;
            boolean result = super.dispatchTouchEvent(event);
            AppMethodBeat.o(1479);
            return result;
        }
        else {
            if (!touchCancelled) {
                // The event is copied so the caller's MotionEvent keeps its real action; the copy
                // is recycled once dispatched.
                MotionEvent cancelEvent = MotionEvent.obtain(event);
                cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                // Set before dispatching, because onTouchEvent uses this flag to tell the
                // synthetic cancel apart.
                touchCancelled = true;
                super.dispatchTouchEvent(cancelEvent);
                cancelEvent.recycle();
            }
            AppMethodBeat.o(1479);
            // Returning false on an ACTION_DOWN outside the text also means this view gets none of
            // that gesture's later events.
            return false;
        }
    }

    /**
     * Kept only as an alias; it has the same effect as setFollowSystemColor.
     */
    @Deprecated
    public void enableFollowSystemColor(boolean enable) {
        AppMethodBeat.i(1645);
        setFollowSystemColor(enable);
        AppMethodBeat.o(1645);
    }

    /**
     * @description: 获取系统颜色
     */
    public int getSystemColor() {
        // There are two paths. When the colour override is active, the helper's colour is used, or
        // the named colour resource instead when its id is positive, and the method returns at
        // once. Otherwise spanColor is written by whichever callback below the helper invokes, and
        // is read after the call returns. The callback must run before then; if none runs, the
        // previous spanColor is returned unchanged.
        AppMethodBeat.i(1449);
        if (ColorResolver.isColorOverridden(context)) {
            int color = VThemeIconUtils.a(getContext());
            // The resource is looked up by name at runtime; an id of 0 or less leaves the helper's
            // colour in place.
            int colorResID = ThemeResUtils.getIdentifier(context, "title_btn_text_defualt_normal_light", "color", "vivo");
            if (colorResID > 0) {
                color = ViewIdUtil.getColor2(context, colorResID);
                spanColor = color;
            }
            else {
                spanColor = color;
            }
            AppMethodBeat.o(1449);
            return spanColor;
        }
        // followSystemColor is passed only when VThemeIconUtils.d() also holds, so clearing it
        // forces false here whatever d() returns.
        VThemeIconUtils.a(getContext(), VThemeIconUtils.d() && followSystemColor, new VThemeIconUtils.ISystemColorRom14() {
            @Override
            public void setSystemColorRom13AndLess(float dialogBgAlpha) {
                AppMethodBeat.i(1208);
                spanColor = VThemeIconUtils.j();
                AppMethodBeat.o(1208);
            }

            @Override
            public void setSystemColorByDayModeRom14(int[] attrColors) {
                AppMethodBeat.i(1214);
                // Day mode takes entry 2 of attrColors and night mode reads entry 3, so the array
                // must hold at least four entries whenever these callbacks run.
                spanColor = attrColors[2];
                AppMethodBeat.o(1214);
            }

            @Override
            public void setSystemColorNightModeRom14(int[] attrColors) {
                AppMethodBeat.i(1225);
                spanColor = VThemeIconUtils.b(attrColors)
                        ? attrColors[3]
                        : VThemeIconUtils.g(attrColors[2]);
                AppMethodBeat.o(1225);
            }

            @Override
            public void setMyDynamicColor() {
                AppMethodBeat.i(1232);
                spanColor = VThemeIconUtils
                        .a(context, VThemeIconUtils.w, VThemeIconUtils.C);
                AppMethodBeat.o(1232);
            }

            @Override
            public void setMyDynamicColorNightMode() {
                AppMethodBeat.i(1239);
                spanColor = VThemeIconUtils
                        .a(context, VThemeIconUtils.w, VThemeIconUtils.G);
                AppMethodBeat.o(1239);
            }

            @Override
            public void setViewDefaultColor() {
                // Falls back to defaultColor, which initView seeds with the same colour first
                // given to spanColor; VThemeIconUtils.g is applied to it when VThemeIconUtils.c
                // holds.
                AppMethodBeat.i(1205);
                if (VThemeIconUtils.c(context)) {
                    spanColor = VThemeIconUtils
                            .g(defaultColor);
                }
                else {
                    spanColor = defaultColor;
                }
                AppMethodBeat.o(1205);
            }
        });
        AppMethodBeat.o(1449);
        return spanColor;
    }

    /**
     * @description: 按下动画
     */
    public void animateDown(Spannable spannable, int spanStart, int spanEnd) {
        // One ValueAnimator is reused for every press. Its update listener is replaced on each
        // call because it captures this touch's spannable and span bounds. Each frame writes the
        // animated alpha into colorSpan and sets it again over [spanStart, spanEnd]. Setting a
        // span already attached only updates its range, so nothing piles up, and the change makes
        // the TextView redraw.
        AppMethodBeat.i(1602);
        if (null == downAnimator) {
            downAnimator = new ValueAnimator();
            downAnimator.setDuration(200);
            downAnimator.setInterpolator(downInterpolator);
            downAnimator.removeAllUpdateListeners();
            downAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    AppMethodBeat.i(194);
                    if (colorSpan == null) {
                        colorSpan = new CustomForegroundColorSpan(withAlpha(spanColor,
                                                                            (float) animator
                                                                                    .getAnimatedValue("alpha")));
                    }
                    else {
                        colorSpan.setColor(withAlpha(spanColor,
                                                     (float) animator
                                                             .getAnimatedValue("alpha")));
                    }
                    spannable.setSpan(colorSpan, spanStart, spanEnd,
                                      Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    AppMethodBeat.o(194);
                }
            });
        }
        else {
            downAnimator.removeAllUpdateListeners();
            downAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    AppMethodBeat.i(1161);
                    if (colorSpan == null) {
                        colorSpan = new CustomForegroundColorSpan(withAlpha(spanColor,
                                                                            (float) animator
                                                                                    .getAnimatedValue("alpha")));
                    }
                    else {
                        colorSpan.setColor(withAlpha(spanColor,
                                                     (float) animator
                                                             .getAnimatedValue("alpha")));
                    }
                    spannable.setSpan(colorSpan, spanStart, spanEnd,
                                      Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    AppMethodBeat.o(1161);
                }
            });
        }
        // Clearing first stops start listeners from stacking up over repeated presses.
        downAnimator.removeAllListeners();
        downAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                AppMethodBeat.i(1302);
                // spanActive goes true as soon as the fade begins, which lets onTouchEvent still
                // handle the synthetic cancel for this press.
                spanActive = true;
                AppMethodBeat.o(1302);
            }
        });
        // If the release fade is still running, the press starts from its current alpha instead of
        // jumping back to 1. Example: the up fade is at 0.65 when the user presses again, so this
        // fade runs 0.65 to 0.3.
        float startAlphaValue = 1f;
        if (upAnimator != null && upAnimator.isRunning()) {
            // The value must be read before cancel(), which stops the animator.
            startAlphaValue = (float) upAnimator.getAnimatedValue("alpha");
            upAnimator.cancel();
        }
        // 0.3 scales the colour's own alpha via withAlpha; for an opaque colour, 255 * 0.3 = 76.5
        // truncates to alpha 76.
        PropertyValuesHolder pvh = PropertyValuesHolder.ofFloat("alpha",
                                                                startAlphaValue, 0.3f);
        downAnimator.setValues(pvh);
        downAnimator.start();
        AppMethodBeat.o(1602);
    }

    /**
     * @description: 松手动画
     */
    public void animateUp(Spannable spannable, int spanStart, int spanEnd) {
        // Mirrors animateDown with a 250 ms fade back to full alpha. The listeners are rebuilt for
        // this touch's span bounds, and the start value comes from the running press fade when
        // there is one.
        AppMethodBeat.i(1624);
        if (null == upAnimator) {
            upAnimator = new ValueAnimator();
            upAnimator.setDuration(250);
            upAnimator.setInterpolator(upInterpolator);
            upAnimator.removeAllUpdateListeners();
            upAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    AppMethodBeat.i(359);
                    if (colorSpan == null) {
                        colorSpan = new CustomForegroundColorSpan(withAlpha(spanColor,
                                                                            (float) animator
                                                                                    .getAnimatedValue("alpha")));
                    }
                    else {
                        colorSpan.setColor(withAlpha(spanColor,
                                                     (float) animator
                                                             .getAnimatedValue("alpha")));
                    }
                    spannable.setSpan(colorSpan, spanStart, spanEnd,
                                      Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    AppMethodBeat.o(359);
                }
            });
        }
        else {
            upAnimator.removeAllUpdateListeners();
            upAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    AppMethodBeat.i(171);
                    if (colorSpan == null) {
                        colorSpan = new CustomForegroundColorSpan(withAlpha(spanColor,
                                                                            (float) animator
                                                                                    .getAnimatedValue("alpha")));
                    }
                    else {
                        colorSpan.setColor(withAlpha(spanColor,
                                                     (float) animator
                                                             .getAnimatedValue("alpha")));
                    }
                    spannable.setSpan(colorSpan, spanStart, spanEnd,
                                      Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    AppMethodBeat.o(171);
                }
            });
        }
        upAnimator.removeAllListeners();
        upAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                AppMethodBeat.i(296);
                // ValueAnimator also calls onAnimationEnd after cancel(), so a new press that
                // cancels this fade clears spanActive before animateDown's start listener sets it
                // again.
                spanActive = false;
                AppMethodBeat.o(296);
            }
        });
        // Example: released 80 ms into a press whose fade has reached 0.6, so the release fade
        // runs 0.6 to 1 rather than starting from 0.3.
        float startAlphaValue = 0.3f;
        if (downAnimator != null && downAnimator.isRunning()) {
            startAlphaValue = (float) downAnimator.getAnimatedValue("alpha");
            downAnimator.cancel();
        }
        PropertyValuesHolder pvh = PropertyValuesHolder.ofFloat("alpha",
                                                                startAlphaValue, 1f);
        upAnimator.setValues(pvh);
        upAnimator.start();
        AppMethodBeat.o(1624);
    }

    /**
     * @description: 是否需要跟随系统颜色
     */
    public void setFollowSystemColor(boolean followSystemColor) {
        // Read only by getSystemColor, so it takes effect at the next configuration change,
        // visibility change or setSpanTextColor call, not at once.
        this.followSystemColor = followSystemColor;
    }

    /**
     * @description: 设置是否使点击区域扩大
     */
    public void setExpandClickableArea(boolean expandClickableArea) {
        // Read by isPointInText on every dispatched event, so a change applies to the next touch
        // with no re-layout.
        this.expandClickableArea = expandClickableArea;
    }

    /**
     * @description: 点击区域触摸检测
     */
    public final boolean isPointInText(MotionEvent event) {
        // A point counts only when it lies strictly inside the view's bounds; a touch at x = 0 or
        // x = width is rejected.
        AppMethodBeat.i(1469);
        int width = getWidth();
        int height = getHeight();
        boolean eventValid = event.getX() > 0 && event.getX() < width
                && event.getY() > 0 && event.getY() < height;
        // 判断点击事件是否合法
        if (!eventValid) {
            AppMethodBeat.o(1469);
            return false;
        }
        // Before the first layout there is nothing to hit, so every touch is treated as outside
        // and dispatchTouchEvent cancels it.
        if (getLayout() == null) {
            AppMethodBeat.o(1469);
            return false;
        }
        // getLineForVertical maps a y past the last line to the last line, and the bounds test
        // below then rejects it. Example: a centred line spans 40 to 200 in layout x; with total
        // left padding 16, a touch at view x 30 maps to 14 and is rejected.
        int line = getLayout().getLineForVertical(
                (int) (event.getY() - getTotalPaddingTop() + getScrollY()));
        // 范围左边界
        float lineLeft = getLayout().getLineLeft(line);
        // 范围右边界
        float lineRight = getLayout().getLineRight(line);
        float lineTop = getLayout().getLineTop(line);
        float lineBottom = getLayout().getLineBottom(line);
        // Without the expanded area, a touch must lie within the bounds of the line under it,
        // measured in layout coordinates (total padding, including gravity offset, removed and
        // scroll added). With it, any point inside the view qualifies.
        if (!expandClickableArea) {
            float x = event.getX() - getTotalPaddingLeft() + getScrollX();
            float y = event.getY() - getTotalPaddingTop() + getScrollY();
            boolean horizontalInRange = x >= lineLeft && x <= lineRight;
            boolean verticalInRange = y >= lineTop && y <= lineBottom;
            boolean eventInText = horizontalInRange && verticalInRange;
            // 判断点击位置是否在行文本范围内
            if (eventInText) {
                AppMethodBeat.o(1469);
                return true;
            }
            else {
                AppMethodBeat.o(1469);
                return false;
            }
        }
        else {
            AppMethodBeat.o(1469);
            return true;
        }
    }

    /**
     * 获取指定透明度的颜色
     */
    public final int withAlpha(int color, float alpha) {
        // This scales the colour's existing alpha and does not replace it. Example: 0x80336699
        // with 0.5 gives 128 * 0.5 = 64, so the result is 0x40336699. The RGB bits are kept and
        // the product truncates toward zero.
        AppMethodBeat.i(1546);
        // 设置透明度
        int alphaInt = (int) (Color.alpha(color) * alpha);
        // 将透明度与给定颜色结合
        int resultColor = (color & 0x00FFFFFF) | (alphaInt << 24);
        AppMethodBeat.o(1546);
        return resultColor;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        AppMethodBeat.i(1533);
        // The super call runs first, so LinkMovementMethod handles the event, including the span's
        // click on UP, before the pressed effect is updated.
        boolean touchEventResult = super.onTouchEvent(event);
        int action = event.getAction();
        // Plain text gets no effect. The synthetic cancel is also ignored when no press fade has
        // started, since there is nothing to fade back.
        if (!(getText() instanceof Spannable) || (touchCancelled && action == MotionEvent.ACTION_CANCEL
                && !spanActive)) {
            AppMethodBeat.o(1533);
            return touchEventResult;
        }
        Spannable spannable = (Spannable) getText();
        // Only ACTION_DOWN chooses the span. MOVE, UP and CANCEL reuse clickableSpans, so the
        // release animates the span that was pressed even after the finger has moved.
        if (action == MotionEvent.ACTION_DOWN) {
            // 找到点击的文字位置
            int x = (int) event.getX();
            int y = (int) event.getY();
            x -= getTotalPaddingLeft();
            y -= getTotalPaddingTop();
            x += getScrollX();
            y += getScrollY();
            Layout layout = getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            // 点击位置超出末行文字时不处理
            if (off >= getText().length() && off == layout.getOffsetForHorizontal(
                    line, x - getTextSize())) {
                clickableSpans = null;
                AppMethodBeat.o(1533);
                return touchEventResult;
            }
            // Only the first span found is animated when several cover this offset.
            clickableSpans = spannable.getSpans(off, off, ClickableSpan.class);
            TorviRiaLog.logDebug("vabout_6.0.2.2", "OffsetForHorizontal off=" + off);
        }
        if (clickableSpans != null && clickableSpans.length > 0) {
            ClickableSpan mClickableSpan = clickableSpans[0];
            // Image spans lying in the pressed span's range fade with the text; only
            // CenterAlignImageSpan drawables are animated.
            ImageSpan[] imageSpans = spannable.getSpans(
                    spannable.getSpanStart(mClickableSpan),
                    spannable.getSpanEnd(mClickableSpan),
                    ImageSpan.class
            );
            for (ImageSpan span : imageSpans) {
                Drawable drawable = span.getDrawable();
                if (drawable != null && span instanceof CenterAlignImageSpan) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        animateDrawableAlpha(drawable, true, 200, downInterpolator);
                        invalidate();
                    }
                    else if (event.getAction() == MotionEvent.ACTION_UP ||
                            event.getAction() == MotionEvent.ACTION_CANCEL) {
                        animateDrawableAlpha(drawable, false, 250, upInterpolator);
                        invalidate();
                    }
                }
            }
        }
        // MOVE events never change the colour; only press, release and cancel start a fade.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN ||
                action == MotionEvent.ACTION_CANCEL) {
            if (clickableSpans != null && clickableSpans.length > 0) {
                ClickableSpan mClickableSpan = clickableSpans[0];
                int spanStart = spannable.getSpanStart(mClickableSpan);
                int spanEnd = spannable.getSpanEnd(mClickableSpan);
                // getSpanStart and getSpanEnd return -1 once a span has been removed from the
                // text, for example if the text changed after the press.
                if (spanStart < 0 || spanEnd < 0 || spanEnd < spanStart) {
                    AppMethodBeat.o(1533);
                    return touchEventResult;
                }
                if (action == MotionEvent.ACTION_DOWN) {
                    // A fresh colour span is created so the press does not animate the span
                    // objects attached by setSpanColor. The animator overwrites its colour from
                    // the first frame.
                    colorSpan = new CustomForegroundColorSpan(withAlpha(spanColor, 0.3f));
                    animateDown(spannable, spanStart, spanEnd);
                }
                else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    colorSpan = new CustomForegroundColorSpan(spanColor);
                    animateUp(spannable, spanStart, spanEnd);
                }
                // Reports the event as handled whenever a span was pressed, so the view keeps
                // receiving the gesture even if super declined it.
                touchEventResult =
                        clickableSpans != null && clickableSpans.length != 0;
            }
        }
        AppMethodBeat.o(1533);
        return touchEventResult;
    }

    @Override
    public boolean performClick() {
        // clickableSpans still holds the result of the last ACTION_DOWN. When it names a span, the
        // view's own click listener is skipped and false is returned, so tapping a link does not
        // also fire a whole-view click.
        AppMethodBeat.i(1542);
        boolean parentPerformClick = false;
        // 如果有点击事件且被使用，就不再调用 super.performClick() 以避免产生影响
        if (clickableSpans == null || clickableSpans.length == 0) {
            parentPerformClick = super.performClick();
        }
        AppMethodBeat.o(1542);
        return parentPerformClick;
    }

    /**
     * 重新应用当前带点击字体颜色
     */
    public void restoreDefaultColor() {
        // Unlike setSpanTextColor, the theme is not read again; the stored spanColor is only
        // rewritten into the text.
        AppMethodBeat.i(1413);
        setSpanColor(spanColor);
        AppMethodBeat.o(1413);
    }

    /**
     * 设置默认字体颜色
     */
    public void setDefaultColor(int defaultTextColor) {
        this.defaultColor = defaultTextColor;
    }

    /**
     * @description: 带点击的字体颜色
     */
    public void setSpanColor(int spanColor) {
        // The text must be a SpannableString, since it is cast here. Each clickable span gets a
        // new colour span over its exact range, and the colorSpan field is replaced so the next
        // press starts from a fresh object. Empty text or text with no clickable spans only
        // updates the fields.
        AppMethodBeat.i(1436);
        this.spanColor = spanColor;
        colorSpan = new CustomForegroundColorSpan(this.spanColor);
        SpannableString mSpannableString = (SpannableString) getText();
        int length = mSpannableString.length();
        ClickableSpan[] clickableSpans = mSpannableString.getSpans(0, length, ClickableSpan.class);
        for (ClickableSpan clickableSpan : clickableSpans) {
            CustomForegroundColorSpan colorSpan = new CustomForegroundColorSpan(this.spanColor);
            mSpannableString.setSpan(
                    colorSpan,
                    mSpannableString.getSpanStart(clickableSpan),
                    mSpannableString.getSpanEnd(clickableSpan),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        AppMethodBeat.o(1436);
    }

    /**
     * Public entry that resolves the theme colour and applies it in one step, the same work done
     * on configuration and visibility changes.
     */
    public void setSpanTextColor() {
        AppMethodBeat.i(1650);
        setSpanColor(getSystemColor());
        AppMethodBeat.o(1650);
    }

    /**
     * A ForegroundColorSpan whose drawing colour can change after construction. updateDrawState
     * lets the parent set its colour, then overwrites it with the mutable field.
     * getForegroundColor still reports the constructor value.
     */
    public class CustomForegroundColorSpan extends ForegroundColorSpan {
        public int color;

        public CustomForegroundColorSpan(int color) {
            super(color);
            this.color = color;
        }

        /**
         * Changes only what the next draw uses; the span must be set again or the view invalidated
         * to repaint, which the animators do on every frame.
         */
        public void setColor(int color) {
            this.color = color;
        }

        @Override
        public void updateDrawState(TextPaint tp) {
            AppMethodBeat.i(1258);
            super.updateDrawState(tp);
            tp.setColor(this.color);
            AppMethodBeat.o(1258);
        }
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        AppMethodBeat.i(1394);
        super.onVisibilityChanged(changedView, visibility);
        // Also called when an ancestor's visibility changes, since changedView may be a parent;
        // each call rereads the theme colour.
        setSpanColor(getSystemColor());
        AppMethodBeat.o(1394);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        AppMethodBeat.i(1553);
        // Every setText resets the text direction and forces Gravity.CENTER, so a gravity set
        // before it is replaced.
        super.setText(text, type);
        updateLayoutDirection();
        AppMethodBeat.o(1553);
    }

    public final void initView() {
        AppMethodBeat.i(1390);
        // LinkMovementMethod routes taps to ClickableSpan.onClick and keeps the text spannable,
        // which onTouchEvent and setSpanColor depend on.
        setMovementMethod(LinkMovementMethod.getInstance());
        int color = 0;
        // Colour 0 is fully transparent, so tapping a link shows no highlight behind it.
        setHighlightColor(color); // 去除点击背景色
        color=VThemeIconUtils.a(getContext());
        // Resolves the starting colour the same way as getSystemColor's override branch, but
        // without the theme callbacks.
        if (ColorResolver.isColorOverridden(context)) {
            int colorResID = ThemeResUtils.getIdentifier(context, "title_btn_text_defualt_normal_light", "color", "vivo");
            if (colorResID > 0) {
                color = ViewIdUtil.getColor2(context, colorResID);
            }
        }

        setDefaultColor(color); // 设置默认颜色
        setSpanColor(color); // 设置带点击字体颜色
        ReflectionUtils.setViewNightMode(this, 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Force dark is disabled so the system does not recolour text and spans that this
            // class colours itself.
            setForceDarkAllowed(false);
        }
        AppMethodBeat.o(1390);
    }

    public final void updateLayoutDirection() {
        // In a right-to-left locale, any strong RTL character makes a paragraph right-to-left;
        // elsewhere the first strong character decides. Below API 17 only the gravity is set.
        AppMethodBeat.i(1562);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Locale currentLocale = Locale.getDefault();
            int currentLayoutDirection = TextUtils.getLayoutDirectionFromLocale(currentLocale);
            boolean isCurrentLocaleRTL = currentLayoutDirection == View.LAYOUT_DIRECTION_RTL;
            setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
            if (isCurrentLocaleRTL) {
                setTextDirection(View.TEXT_DIRECTION_ANY_RTL);
            }
            else {
                setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG);
            }
            setGravity(Gravity.CENTER);
        }
        else {
            setGravity(Gravity.CENTER);
        }
        AppMethodBeat.o(1562);
    }

    /**
     * 设置图片透明度
     */
    public final void animateDrawableAlpha(
            Drawable drawable,
            boolean isDown,
            long duration,
            Interpolator interpolator
    ) {
        // A new animator is made on each call, from 1.0 to 0.3 on press or 0.3 to 1.0 on release.
        // It sets the drawable's alpha directly to value * 255, so 0.3 gives 76; unlike withAlpha,
        // the drawable's previous alpha is not scaled. A null drawable does nothing.
        AppMethodBeat.i(1638);
        if (drawable == null) {
            AppMethodBeat.o(1638);
            return;
        }

        // 创建一个ValueAnimator动画对象
        ValueAnimator animator = ValueAnimator.ofFloat(isDown ? 1.0f : 0.3f,
                                                       isDown ? 0.3f : 1.0f);
        // 设置动画时间(毫秒)
        animator.setDuration(duration);
        // 为动画设定一个插值器
        animator.setInterpolator(interpolator);
        // 在动画值更新时，更新icon的透明度
        animator.addUpdateListener(animation -> {
            AppMethodBeat.i(1670);
            drawable.setAlpha((int) ((float) animation.getAnimatedValue() * 255));
            invalidate();
            AppMethodBeat.o(1670);
        });
        // 开始动画
        animator.start();
        AppMethodBeat.o(1638);
    }

    
    public void setWindowPictureMode(boolean getWindowPictureMode) {

    }
}
