/*
 * Static helpers that change views, drawables and colors while skipping null views and, in many
 * setters, skipping values that already match. Per-view state lives in keyed view tags, not in
 * fields, so the same static methods and the two shared ScaleTouchListener instances can serve
 * every view. Touch feedback works like this: setTouchAnimationListener stores the animation type
 * and the previous touch listener as tags and installs a shared listener. That listener's down, up
 * and cancel handling calls startPressAnimation and startReleaseAnimation, which reuse animators
 * cached in tags and start each from the other's current values. Badge fades, looping animated
 * vector drawables and corner-radius outlines follow the same tag-cached pattern, and the color
 * helpers derive state shades and assemble ColorStateLists.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ViewUtils {
    /**
     * Eases both touch-feedback animators; it is set on each press or release animator when that
     * animator is first created.
     */
    public static final Interpolator primaryInterpolator;
    /**
     * Eases the badge fade-in and fade-out animators when they are first created.
     */
    public static final Interpolator secondaryInterpolator;
    /**
     * One instance shared by every view set up with dispatchTouchEvent true; it performs the click
     * on ACTION_UP. Because it serves all views, it keeps no per-view state: animators, settings
     * and the wrapped listener are read from view tags on each event.
     */
    public static final ScaleTouchListener clickTouchListener;
    /**
     * Shared counterpart that animates but never calls performClick, and whose onTouch returns
     * false when no wrapped listener is stored.
     */
    public static final ScaleTouchListener noClickTouchListener;
    /**
     * Set to false the first time a transition-alpha call throws NoSuchMethodError; nothing in
     * this class sets it back, so later alpha calls go straight to plain View alpha.
     */
    public static boolean transitionAlphaSupported = true;
    /**
     * Reflective handle to the view's listener-info getter, looked up on the first
     * getOnTouchListener call and then reused for every view.
     */
    public static Method listenerInfoMethod;
    /**
     * Field read out of the listener-info object; like listenerInfoMethod it is resolved once and
     * then shared by all calls.
     */
    public static Field onTouchListenerField;
    /**
     * -1 means not checked yet, 0 means the compat animated-vector class was not found, 1 means it
     * was; isVectorDrawableCompatAvailable fills it on its first call.
     */
    public static int vectorCompatState = -1;
    /**
     * -1 until getFontVersion first runs; afterwards it holds the reflected value, or 1 when
     * reflection failed.
     */
    public static int fontVersion = -1;

    static {
        AppMethodBeat.i(12495);
        primaryInterpolator = PathInterpolatorUtils.createInterpolator(0.25f, 0.45f, 0.3f, 1.0f);
        secondaryInterpolator = PathInterpolatorUtils.createInterpolator(0.33f, 0.1f, 0.67f, 1.0f);
        clickTouchListener = new ScaleTouchListener(true);
        noClickTouchListener = new ScaleTouchListener(false);
        new ThreadLocal<>();
        new ThreadLocal<>();
        AppMethodBeat.o(12495);
    }

    /**
     * Plays press and release feedback on whatever view it is attached to, then passes the same
     * event to the listener stored under the custom touch listener tag. The animation calls run
     * first, so a wrapped listener sees each event only after the view has started animating.
     */
    public static final class ScaleTouchListener implements View.OnTouchListener {
        /**
         * Decides both whether ACTION_UP performs a click and what onTouch returns when no wrapped
         * listener is stored.
         */
        public boolean clickEnabled;

        public ScaleTouchListener(boolean clickEnable) {
            this.clickEnabled = clickEnable;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            AppMethodBeat.i(18350);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    ViewUtils.startPressAnimation(v);
                    break;
                case MotionEvent.ACTION_UP:
                    // A click fires only when the finger lifts inside the view's bounds, so
                    // dragging off and releasing skips the click but still plays the release
                    // animation.
                    if (ViewUtils.isMotionInside(v, event) && this.clickEnabled) {
                        v.performClick();
                    }
                    ViewUtils.startReleaseAnimation(v);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    ViewUtils.startReleaseAnimation(v);
                    break;
            }
            // The wrapped listener's return value takes precedence over clickEnabled.
            // setTouchAnimationListener stored it there, and it may be the view's earlier touch
            // listener.
            Object listener = ViewUtils.getTag(v, R.id.torviria_vcore_viewtouchlistener_customtouchlistener_rom14);
            if (listener instanceof View.OnTouchListener) {
                boolean onTouch = ((View.OnTouchListener) listener).onTouch(v, event);
                AppMethodBeat.o(18350);
                return onTouch;
            }
            // Returning true from the clicking listener consumes the gesture, so the later events
            // of that gesture, including ACTION_UP, keep arriving here.
            boolean z = this.clickEnabled;
            AppMethodBeat.o(18350);
            return z;
        }
    }

    /**
     * Null views are ignored; a null drawable is passed through and removes the background.
     */
    public static <T extends View> void setBackgroundDrawable(T view, Drawable drawable) {
        AppMethodBeat.i(10851);
        if (view == null) {
            AppMethodBeat.o(10851);
            return;
        }
        view.setBackground(drawable);
        AppMethodBeat.o(10851);
    }

    /**
     * Skips null views and ids that ViewIdUtil rejects. Otherwise it passes setTextSize the unit
     * and the float that the ViewIdUtil helpers read from the resource's TypedValue.
     */
    public static <T extends TextView> void setTextSizeFromRes(T view, int textSizeRes) {
        AppMethodBeat.i(10902);
        if (view == null || !ViewIdUtil.isValidResourceId(textSizeRes)) {
            AppMethodBeat.o(10902);
            return;
        }
        TypedValue typedValue = ViewIdUtil.getTypedValue(view.getContext(), textSizeRes);
        view.setTextSize(ViewIdUtil.getComplexUnit(typedValue), ViewIdUtil.getFloatFromTypedValue(typedValue));
        AppMethodBeat.o(10902);
    }

    /**
     * Changes only the top and bottom margins and keeps left and right. No layout is requested
     * when both already match, and views whose layout params carry no margins are left alone.
     */
    public static void setVerticalMargins(View view, int top, int bottom) {
        AppMethodBeat.i(11252);
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            AppMethodBeat.o(11252);
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (lp.topMargin == top && lp.bottomMargin == bottom) {
            AppMethodBeat.o(11252);
            return;
        }
        lp.setMargins(lp.leftMargin, top, lp.rightMargin, bottom);
        view.requestLayout();
        AppMethodBeat.o(11252);
    }

    /**
     * Returns {start, end} padding for the current layout direction, or {0, 0} for a null view.
     */
    public static int[] getPaddingStartEnd(View view) {
        AppMethodBeat.i(11206);
        int[] paddings = new int[2];
        if (view == null) {
            AppMethodBeat.o(11206);
            return paddings;
        }
        int[] paddings2 = {view.getPaddingStart(), view.getPaddingEnd()};
        AppMethodBeat.o(11206);
        return paddings2;
    }

    /**
     * Keeps the current top and bottom padding and sets relative start and end through
     * setPaddingRelative, which skips the update when nothing changes.
     */
    public static void setHorizontalPadding(View v, int start, int end) {
        AppMethodBeat.i(11094);
        setPaddingRelative(v, start, v.getPaddingTop(), end, v.getPaddingBottom());
        AppMethodBeat.o(11094);
    }

    /**
     * The value is applied as the start margin. resolveLayoutDirection runs after setMarginStart
     * so the relative start margin is mapped to a left or right margin for the view's direction
     * before layout is requested.
     */
    public static void setMarginStart(View view, int paddingLeft) {
        AppMethodBeat.i(11266);
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            AppMethodBeat.o(11266);
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (lp.getMarginStart() == paddingLeft) {
            AppMethodBeat.o(11266);
            return;
        }
        lp.setMarginStart(paddingLeft);
        lp.resolveLayoutDirection(view.getLayoutDirection());
        view.requestLayout();
        AppMethodBeat.o(11266);
    }

    /**
     * Applies the same value to the start and end margins through setMarginStartEnd.
     */
    public static void setHorizontalMargins(View view, int horizontalMargin) {
        AppMethodBeat.i(11271);
        setMarginStartEnd(view, horizontalMargin, horizontalMargin);
        AppMethodBeat.o(11271);
    }

    /**
     * Sets only the top margin, keeping the other three, and requests layout only when the value
     * differs.
     */
    public static void setTopMargin(View view, int paddingTop) {
        AppMethodBeat.i(11135);
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            AppMethodBeat.o(11135);
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (lp.topMargin == paddingTop) {
            AppMethodBeat.o(11135);
            return;
        }
        lp.setMargins(lp.leftMargin, paddingTop, lp.rightMargin, lp.bottomMargin);
        view.requestLayout();
        AppMethodBeat.o(11135);
    }

    /**
     * Reads the last measured size as {width, height}. Both are 0 for a null view and before any
     * measure pass has run.
     */
    public static int[] getMeasuredSize(View view) {
        AppMethodBeat.i(12186);
        if (view == null) {
            int[] iArr = new int[2];
            AppMethodBeat.o(12186);
            return iArr;
        }
        int[] size = {view.getMeasuredWidth(), view.getMeasuredHeight()};
        AppMethodBeat.o(12186);
        return size;
    }

    /**
     * Animates the view toward its pressed look over 200 ms: scale and/or alpha move from their
     * current values to targets read from tags. The defaults are scale 0.9, alpha 0.3 and animType
     * 2. The down and up animators are cached in view tags and reused, so each press rebuilds the
     * values and listeners on the same ValueAnimator instead of allocating a new one.
     */
    public static void startPressAnimation(View view) {
        AppMethodBeat.i(11832);
        // When the check-enable tag resolves to true (true is the default passed for a missing
        // tag), a disabled or non-clickable view gets no press feedback at all.
        if (StringUtils8.toBooleanOrDefault(getTag(view, R.id.torviria_vcore_viewtouchlistener_checkviewenable_animator_rom14), true) && !isEnabledAndClickable(view)) {
            AppMethodBeat.o(11832);
            return;
        }
        float scale = 0.9f;
        float alpha = 0.3f;
        Object downAnimator = getTag(view, R.id.torviria_vcore_viewtouchlistener_down_animator_rom14);
        Object upAnimator = getTag(view, R.id.torviria_vcore_viewtouchlistener_up_animator_rom14);
        Object oAnimType = getTag(view, R.id.torviria_vcore_viewtouchlistener_animType_rom14);
        Object oScale = getTag(view, R.id.torviria_vcore_viewtouchlistener_scale_rom14);
        Object oAlpha = getTag(view, R.id.torviria_vcore_viewtouchlistener_alpha_rom14);
        ValueAnimator downAnimatorV = downAnimator instanceof ValueAnimator ? (ValueAnimator) downAnimator : null;
        ValueAnimator upAnimatorV = upAnimator instanceof ValueAnimator ? (ValueAnimator) upAnimator : null;
        // animType is a bit set: bit 1 enables scaling and bit 2 enables alpha, so 3 does both and
        // the default 2 only fades.
        int animType = oAnimType instanceof Integer ? ((Integer) oAnimType).intValue() : 2;
        if (oScale instanceof Float) {
            scale = ((Float) oScale).floatValue();
        }
        if (oAlpha instanceof Float) {
            alpha = ((Float) oAlpha).floatValue();
        }
        // The old down animation is cancelled and its listeners removed so its update callback
        // cannot keep writing to the view after the new run starts.
        if (downAnimatorV != null) {
            if (downAnimatorV.isRunning()) {
                downAnimatorV.cancel();
            }
            downAnimatorV.removeAllUpdateListeners();
            downAnimatorV.removeAllListeners();
        }
        float scaleX = 1.0f;
        float scaleY = 1.0f;
        float startAlpha = 1.0f;
        // If a release is still running, the press starts from the release's current scale and
        // alpha instead of 1.0, so the view does not jump. For example, if a release has brought
        // alpha back to 0.65, the press then runs from 0.65 to 0.3.
        if (upAnimatorV != null) {
            if (upAnimatorV.isRunning()) {
                scaleX = ((Float) upAnimatorV.getAnimatedValue("scaleX")).floatValue();
                scaleY = ((Float) upAnimatorV.getAnimatedValue("scaleY")).floatValue();
                startAlpha = ((Float) upAnimatorV.getAnimatedValue("alpha")).floatValue();
                upAnimatorV.cancel();
            }
            upAnimatorV.removeAllUpdateListeners();
            upAnimatorV.removeAllListeners();
        }
        if (downAnimatorV == null) {
            downAnimatorV = new ValueAnimator();
            downAnimatorV.setInterpolator(primaryInterpolator);
            setTag(view, R.id.torviria_vcore_viewtouchlistener_down_animator_rom14, downAnimatorV);
        }
        downAnimatorV.setDuration(200);
        final int size = animType;
        final float f = scale;
        final float f2 = alpha;
        downAnimatorV.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                AppMethodBeat.i(13154);
                // The pivot is recomputed on each frame as the view's center, with the width and
                // height halved by a shift (101 px gives 50), so scaling stays centered even if
                // the view was resized.
                if ((size & 1) != 0) {
                    view.setPivotX((float) (view.getWidth() >> 1));
                    view.setPivotY((float) (view.getHeight() >> 1));
                    view.setScaleX(((Float) animation.getAnimatedValue("scaleX")).floatValue());
                    view.setScaleY(((Float) animation.getAnimatedValue("scaleY")).floatValue());
                }
                if ((size & 2) != 0) {
                    ViewUtils.setAlphaCompat(view, ((Float) animation.getAnimatedValue("alpha")).floatValue());
                }
                AppMethodBeat.o(13154);
            }
        });
        // The update listener reads these holders back by property name (scaleX, scaleY, alpha),
        // and so does the opposite animation when it interrupts this one. The holders must
        // therefore stay built on these View properties.
        downAnimatorV.setValues(PropertyValuesHolder.ofFloat(View.SCALE_X, scaleX, f), PropertyValuesHolder.ofFloat(View.SCALE_Y, scaleY, f), PropertyValuesHolder.ofFloat(View.ALPHA, startAlpha, f2));
        downAnimatorV.start();
        AppMethodBeat.o(11832);
    }

    /**
     * Mirror of startPressAnimation that animates back to scale 1 and alpha 1 on the cached up
     * animator.
     */
    public static void startReleaseAnimation(View view) {
        AppMethodBeat.i(11870);
        // The duration is the tag-configured value or 250 ms. When the enable check applies and
        // the view is disabled or not clickable, it is 0 instead, so the view snaps straight back.
        long duration = !StringUtils8.toBooleanOrDefault(getTag(view, R.id.torviria_vcore_viewtouchlistener_checkviewenable_animator_rom14), true) || isEnabledAndClickable(view)
                ? StringUtils8.toIntOrDefault(getTag(view, R.id.torviria_vcore_viewtouchlistener_up_animator_duration_time_rom14), 250) : 0L;
        float scale = 0.9f;
        float alpha = 0.3f;
        Object downAnimator = getTag(view, R.id.torviria_vcore_viewtouchlistener_down_animator_rom14);
        Object upAnimator = getTag(view, R.id.torviria_vcore_viewtouchlistener_up_animator_rom14);
        Object oAnimType = getTag(view, R.id.torviria_vcore_viewtouchlistener_animType_rom14);
        Object oScale = getTag(view, R.id.torviria_vcore_viewtouchlistener_scale_rom14);
        Object oAlpha = getTag(view, R.id.torviria_vcore_viewtouchlistener_alpha_rom14);
        ValueAnimator downAnimatorV = downAnimator instanceof ValueAnimator ? (ValueAnimator) downAnimator : null;
        ValueAnimator upAnimatorV = upAnimator instanceof ValueAnimator ? (ValueAnimator) upAnimator : null;
        int animType = oAnimType instanceof Integer ? ((Integer) oAnimType).intValue() : 2;
        if (oScale instanceof Float) {
            scale = ((Float) oScale).floatValue();
        }
        if (oAlpha instanceof Float) {
            alpha = ((Float) oAlpha).floatValue();
        }
        // With no press running, the release starts from the configured pressed targets (0.9 and
        // 0.3 by default) rather than from the view's actual scale and alpha.
        float scaleX = scale;
        float scaleY = scaleX;
        float startAlpha = alpha;
        // A running press is stopped and its current values become the starting point, so a quick
        // tap reverses from wherever the press had reached.
        if (downAnimatorV != null) {
            if (downAnimatorV.isRunning()) {
                scaleX = ((Float) downAnimatorV.getAnimatedValue("scaleX")).floatValue();
                scaleY = ((Float) downAnimatorV.getAnimatedValue("scaleY")).floatValue();
                startAlpha = ((Float) downAnimatorV.getAnimatedValue("alpha")).floatValue();
                downAnimatorV.cancel();
            }
            downAnimatorV.removeAllUpdateListeners();
            downAnimatorV.removeAllListeners();
        }
        if (upAnimatorV != null) {
            if (upAnimatorV.isRunning()) {
                upAnimatorV.cancel();
            }
            upAnimatorV.removeAllUpdateListeners();
            upAnimatorV.removeAllListeners();
        }
        if (upAnimatorV == null) {
            upAnimatorV = new ValueAnimator();
            upAnimatorV.setInterpolator(primaryInterpolator);
            setTag(view, R.id.torviria_vcore_viewtouchlistener_up_animator_rom14, upAnimatorV);
        }
        // The up animator is reused across releases. Its listeners are cleared before the new
        // update listener is added, so only one listener writes to the view.
        upAnimatorV.setDuration(duration);
        upAnimatorV.removeAllUpdateListeners();
        final int i = animType;
        upAnimatorV.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                AppMethodBeat.i(9278);
                if ((i & 1) != 0) {
                    view.setPivotX((float) (view.getWidth() >> 1));
                    view.setPivotY((float) (view.getHeight() >> 1));
                    view.setScaleX(((Float) animation.getAnimatedValue("scaleX")).floatValue());
                    view.setScaleY(((Float) animation.getAnimatedValue("scaleY")).floatValue());
                }
                if ((i & 2) != 0) {
                    ViewUtils.setAlphaCompat(view, ((Float) animation.getAnimatedValue("alpha")).floatValue());
                }
                AppMethodBeat.o(9278);
            }
        });
        upAnimatorV.setValues(PropertyValuesHolder.ofFloat(View.SCALE_X, scaleX, 1.0f), PropertyValuesHolder.ofFloat(View.SCALE_Y, scaleY, 1.0f), PropertyValuesHolder.ofFloat(View.ALPHA, startAlpha, 1.0f));
        upAnimatorV.start();
        AppMethodBeat.o(11870);
    }

    /**
     * False for a null view.
     */
    public static boolean isEnabledView(View view) {
        AppMethodBeat.i(11909);
        boolean z = view != null && view.isEnabled();
        AppMethodBeat.o(11909);
        return z;
    }

    /**
     * Both checks must pass. The press and release animations use this to decide whether feedback
     * plays and how long the release takes.
     */
    public static boolean isEnabledAndClickable(View view) {
        AppMethodBeat.i(11903);
        boolean z = isEnabledView(view) && view.isClickable();
        AppMethodBeat.o(11903);
        return z;
    }

    /**
     * Only VISIBLE counts; INVISIBLE, GONE and a null view all give false.
     */
    public static boolean isVisibleView(View view) {
        AppMethodBeat.i(10864);
        if (view == null) {
            AppMethodBeat.o(10864);
            return false;
        } else if (view.getVisibility() == View.VISIBLE) {
            AppMethodBeat.o(10864);
            return true;
        } else {
            AppMethodBeat.o(10864);
            return false;
        }
    }

    /**
     * True only when the view's own visibility is VISIBLE and it is attached to a window; the
     * visibility of its parents is not checked.
     */
    public static boolean isVisibleAndAttached(View view) {
        AppMethodBeat.i(10880);
        if (view == null) {
            AppMethodBeat.o(10880);
            return false;
        } else if (view.getVisibility() != View.VISIBLE || !view.isAttachedToWindow()) {
            AppMethodBeat.o(10880);
            return false;
        } else {
            AppMethodBeat.o(10880);
            return true;
        }
    }

    /**
     * Ignores a null view; otherwise the click listener runs directly through performClick.
     */
    public static void performClickSafe(View v) {
        AppMethodBeat.i(11013);
        if (v == null) {
            AppMethodBeat.o(11013);
            return;
        }
        v.performClick();
        AppMethodBeat.o(11013);
    }

    /**
     * Replaces only the top padding, in absolute left/right terms, and lets setPaddingIfChanged
     * skip the call when the value already matches.
     */
    public static void setPaddingTop(View v, int top) {
        AppMethodBeat.i(11066);
        if (v == null) {
            AppMethodBeat.o(11066);
            return;
        }
        setPaddingIfChanged(v, v.getPaddingLeft(), top, v.getPaddingRight(), v.getPaddingBottom());
        AppMethodBeat.o(11066);
    }

    /**
     * The value is one of the View visibility constants; the setter is skipped for a null view or
     * when the visibility is unchanged.
     */
    public static void setVisibilityIfChanged(View view, int visibility) {
        AppMethodBeat.i(10858);
        if (view == null || view.getVisibility() == visibility) {
            AppMethodBeat.o(10858);
            return;
        }
        view.setVisibility(visibility);
        AppMethodBeat.o(10858);
    }

    /**
     * Null views are ignored; the description is set even when it is null or unchanged.
     */
    public static <T extends View> void setContentDescription(T view, CharSequence contentDescription) {
        AppMethodBeat.i(10822);
        if (view == null) {
            AppMethodBeat.o(10822);
            return;
        }
        view.setContentDescription(contentDescription);
        AppMethodBeat.o(10822);
    }

    /**
     * Views that are not TextViews, including null, are ignored; the setter runs only when the
     * limit differs.
     */
    public static void setMaxLines(View view, int maxLines) {
        AppMethodBeat.i(12205);
        if (!(view instanceof TextView)) {
            AppMethodBeat.o(12205);
            return;
        }
        TextView tv = (TextView) view;
        if (tv.getMaxLines() == maxLines) {
            AppMethodBeat.o(12205);
            return;
        }
        tv.setMaxLines(maxLines);
        AppMethodBeat.o(12205);
    }

    /**
     * Sets a maximum width in pixels on a TextView; other views and null are ignored, and an
     * unchanged value is skipped.
     */
    public static void setMaxWidth(View view, int width) {
        AppMethodBeat.i(12238);
        if (!(view instanceof TextView)) {
            AppMethodBeat.o(12238);
            return;
        }
        TextView tv = (TextView) view;
        if (tv.getMaxWidth() == width) {
            AppMethodBeat.o(12238);
            return;
        }
        tv.setMaxWidth(width);
        AppMethodBeat.o(12238);
    }

    /**
     * Returns {top, bottom} padding, or {0, 0} for a null view.
     */
    public static int[] getVerticalPadding(View view) {
        AppMethodBeat.i(11209);
        int[] paddings = new int[2];
        if (view == null) {
            AppMethodBeat.o(11209);
            return paddings;
        }
        int[] paddings2 = {view.getPaddingTop(), view.getPaddingBottom()};
        AppMethodBeat.o(11209);
        return paddings2;
    }

    /**
     * Returns 0 for a null view. It returns 1 when transition alpha is marked unsupported, the
     * level is below API 29, or the call throws NoSuchMethodError; that error also clears
     * transitionAlphaSupported for all later calls.
     */
    public static float getTransitionAlpha(View view) {
        AppMethodBeat.i(12027);
        if (view == null) {
            AppMethodBeat.o(12027);
            return 0.0f;
        } else if (!transitionAlphaSupported) {
            AppMethodBeat.o(12027);
            return 1.0f;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            AppMethodBeat.o(12027);
            return 1.0f;
        } else {
            try {
                float transitionAlpha = view.getTransitionAlpha();
                AppMethodBeat.o(12027);
                return transitionAlpha;
            } catch (NoSuchMethodError e) {
                transitionAlphaSupported = false;
                AppMethodBeat.o(12027);
                return 1.0f;
            }
        }
    }

    /**
     * Sets the marquee repeat count on a TextView, skipping the call when the count is unchanged.
     */
    public static void setMarqueeRepeatLimit(View view, int limit) {
        AppMethodBeat.i(12265);
        if (!(view instanceof TextView)) {
            AppMethodBeat.o(12265);
            return;
        }
        TextView tv = (TextView) view;
        if (tv.getMarqueeRepeatLimit() == limit) {
            AppMethodBeat.o(12265);
            return;
        }
        tv.setMarqueeRepeatLimit(limit);
        AppMethodBeat.o(12265);
    }

    /**
     * Skipped for a null view or when the minimum height already matches.
     */
    public static void setMinimumHeight(View view, int height) {
        AppMethodBeat.i(11288);
        if (view == null) {
            AppMethodBeat.o(11288);
            return;
        }
        int minHeight = view.getMinimumHeight();
        if (minHeight == height) {
            AppMethodBeat.o(11288);
            return;
        }
        view.setMinimumHeight(height);
        AppMethodBeat.o(11288);
    }

    /**
     * Skipped for a null view or when the minimum width already matches.
     */
    public static void setMinimumWidth(View view, int width) {
        AppMethodBeat.i(11294);
        if (view == null) {
            AppMethodBeat.o(11294);
            return;
        }
        int minWidth = view.getMinimumWidth();
        if (minWidth == width) {
            AppMethodBeat.o(11294);
            return;
        }
        view.setMinimumWidth(width);
        AppMethodBeat.o(11294);
    }

    /**
     * Compares in pixels: the requested unit and size are converted with the view's display
     * metrics and matched against getTextSize, which is in px. For example, 14 sp at a scaled
     * density of 3 gives 42 px, so a view already at 42 px is left alone and false is returned.
     * Sizes below -1 are rejected; true means the size was changed.
     */
    public static <T extends TextView> boolean setTextSizeIfChanged(T view, int unit, float size) {
        AppMethodBeat.i(10914);
        if (view == null || size < -1.0f) {
            AppMethodBeat.o(10914);
            return false;
        }
        float newTextSize = TypedValue.applyDimension(unit, size, view.getResources().getDisplayMetrics());
        if (view.getTextSize() == newTextSize) {
            AppMethodBeat.o(10914);
            return false;
        }
        view.setTextSize(unit, size);
        AppMethodBeat.o(10914);
        return true;
    }

    /**
     * Replaces only the bottom padding through setPaddingIfChanged.
     */
    public static void setPaddingBottom(View v, int bottom) {
        AppMethodBeat.i(11032);
        if (v == null) {
            AppMethodBeat.o(11032);
            return;
        }
        setPaddingIfChanged(v, v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bottom);
        AppMethodBeat.o(11032);
    }

    /**
     * Turns on alpha-only touch feedback (animType 2) with clicks performed by the shared clicking
     * listener.
     */
    public static void enableTouchFeedback(View view) {
        AppMethodBeat.i(11752);
        setTouchAnimation(view, 2, true);
        AppMethodBeat.o(11752);
    }

    /**
     * Null views are ignored; the text is always set, even when it is unchanged.
     */
    public static <T extends TextView> void setText(T view, String text) {
        AppMethodBeat.i(10893);
        if (view == null) {
            AppMethodBeat.o(10893);
            return;
        }
        view.setText(text);
        AppMethodBeat.o(10893);
    }

    /**
     * Sets only the bottom margin. Layout is not requested when the value already matches or the
     * view has no margin params.
     */
    public static void setMarginBottom(View view, int marginBottom) {
        AppMethodBeat.i(11230);
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            AppMethodBeat.o(11230);
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (lp.bottomMargin == marginBottom) {
            AppMethodBeat.o(11230);
            return;
        }
        lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, marginBottom);
        view.requestLayout();
        AppMethodBeat.o(11230);
    }

    /**
     * Sets the relative end margin and resolves it for the view's layout direction before
     * requesting layout, as setMarginStart does for the start side.
     */
    public static void setMarginEnd(View view, int marginEnd) {
        AppMethodBeat.i(11259);
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            AppMethodBeat.o(11259);
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (lp.getMarginEnd() == marginEnd) {
            AppMethodBeat.o(11259);
            return;
        }
        lp.setMarginEnd(marginEnd);
        lp.resolveLayoutDirection(view.getLayoutDirection());
        view.requestLayout();
        AppMethodBeat.o(11259);
    }

    /**
     * Same as setTextSizeIfChanged, with the changed flag dropped.
     */
    public static <T extends TextView> void setTextSizeWithUnit(T view, int unit, float size) {
        AppMethodBeat.i(10908);
        setTextSizeIfChanged(view, unit, size);
        AppMethodBeat.o(10908);
    }

    /**
     * LinearLayout and RelativeLayout get the gravity without a comparison; a TextView gets it
     * only when it differs. Any other view type is ignored.
     */
    public static void setGravity(View view, int gravity) {
        AppMethodBeat.i(11107);
        if (view == null) {
            AppMethodBeat.o(11107);
            return;
        }
        if (!(view instanceof TextView)) {
            if (view instanceof LinearLayout) {
                ((LinearLayout) view).setGravity(gravity);
            } else if (view instanceof RelativeLayout) {
                ((RelativeLayout) view).setGravity(gravity);
            }
        } else if (((TextView) view).getGravity() == gravity) {
            AppMethodBeat.o(11107);
            return;
        } else {
            ((TextView) view).setGravity(gravity);
        }
        AppMethodBeat.o(11107);
    }

    /**
     * Writes only the height field, then calls setLayoutParams so the new height is laid out.
     * Views without layout params are ignored.
     */
    public static void setLayoutHeight(View view, int height) {
        AppMethodBeat.i(11284);
        if (view == null || view.getLayoutParams() == null) {
            AppMethodBeat.o(11284);
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp.height == height) {
            AppMethodBeat.o(11284);
            return;
        }
        lp.height = height;
        view.setLayoutParams(lp);
        AppMethodBeat.o(11284);
    }

    // Reads the view's current touch listener from its ListenerInfo via reflection.
    public static View.OnTouchListener getOnTouchListener(View view) {
        Object listener;
        AppMethodBeat.i(11733);
        if (view == null) {
            AppMethodBeat.o(11733);
            return null;
        }
        try {
            // The method is looked up against the first view passed and cached statically, so
            // every later call reuses it whatever the view's class.
            if (listenerInfoMethod == null) {
                listenerInfoMethod = ReflectUtils2.findMethod(view, "getListenerInfo", new Class[0]);
            }
            if (listenerInfoMethod != null) {
                listenerInfoMethod.setAccessible(true);
                listener = listenerInfoMethod.invoke(view, new Object[0]);
            } else {
                listener = null;
            }
            // The field is resolved once and cached like the method, then read from each view's
            // own listener-info object.
            if (onTouchListenerField == null) {
                onTouchListenerField = VersionUtil.findField(listener, "mOnTouchListener");
            }
            if (onTouchListenerField != null) {
                onTouchListenerField.setAccessible(true);
                listener = onTouchListenerField.get(listener);
            } else {
                listener = null;
            }
            // A value that is not a View.OnTouchListener gives null, and so does any exception
            // thrown by the reflection, so callers cannot tell a failed lookup from a view with no
            // listener.
            if (listener instanceof View.OnTouchListener) {
                View.OnTouchListener onTouchListener = (View.OnTouchListener) listener;
                AppMethodBeat.o(11733);
                return onTouchListener;
            }
            AppMethodBeat.o(11733);
            return null;
        } catch (Exception e) {
            AppMethodBeat.o(11733);
            return null;
        }
    }

    /**
     * Sizes are rounded to whole numbers, so 13.6 becomes 14. An AutoSizeableTextView gets them on any API
     * level. A plain TextView gets them only on API 26+, and other views are ignored.
     */
    @SuppressLint({"RestrictedApi"})
    public static void setAutoSizeTextSizes(View view, float[] presetSizes, int unit) {
        AppMethodBeat.i(10934);
        if (CollectionUtils.sizeOfFloatArray(presetSizes) <= 0) {
            AppMethodBeat.o(10934);
            return;
        }
        // Each preset is rounded half up, so 13.5 becomes 14 and 13.4 becomes 13, because both
        // auto-size APIs take an int array.
        int[] temp = new int[presetSizes.length];
        for (int i = 0; i < presetSizes.length; i++) {
            temp[i] = Math.round(presetSizes[i]);
        }
        // The AutoSizeableTextView check comes first, so a view implementing it uses its own
        // implementation even on API 26 and later.
        if (!(view instanceof androidx.core.widget.AutoSizeableTextView)) {
            if (!(view instanceof TextView)) {
                AppMethodBeat.o(10934);
                return;
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                AppMethodBeat.o(10934);
                return;
            }
            ((TextView) view).setAutoSizeTextTypeUniformWithPresetSizes(temp, unit);
            AppMethodBeat.o(10934);
            return;
        }
        ((androidx.core.widget.AutoSizeableTextView) view).setAutoSizeTextTypeUniformWithPresetSizes(temp, unit);
        AppMethodBeat.o(10934);
    }

    /**
     * Compares all four relative paddings. It returns true only when it actually called
     * setPaddingRelative, and false for a null view or unchanged values.
     */
    public static boolean setPaddingRelative(View view, int start, int top, int end, int bottom) {
        AppMethodBeat.i(11088);
        if (view == null) {
            AppMethodBeat.o(11088);
            return false;
        } else if (start == view.getPaddingStart() && top == view.getPaddingTop() && end == view.getPaddingEnd() && bottom == view.getPaddingBottom()) {
            AppMethodBeat.o(11088);
            return false;
        } else {
            view.setPaddingRelative(start, top, end, bottom);
            AppMethodBeat.o(11088);
            return true;
        }
    }

    /**
     * Both dimensions are written together: if either differs, both are set and setLayoutParams
     * lays the view out again.
     */
    public static void setLayoutSize(View view, int width, int height) {
        AppMethodBeat.i(11316);
        if (view == null || view.getLayoutParams() == null) {
            AppMethodBeat.o(11316);
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp.width == width && lp.height == height) {
            AppMethodBeat.o(11316);
            return;
        }
        lp.width = width;
        lp.height = height;
        view.setLayoutParams(lp);
        AppMethodBeat.o(11316);
    }

    /**
     * Each axis is written only when it differs, so a view that already has the right width but
     * not the right height gets only setMinimumHeight.
     */
    public static void setMinimumSize(View view, int width, int height) {
        AppMethodBeat.i(11298);
        if (view == null) {
            AppMethodBeat.o(11298);
            return;
        }
        if (view.getMinimumHeight() != height) {
            view.setMinimumHeight(height);
        }
        if (view.getMinimumWidth() != width) {
            view.setMinimumWidth(width);
        }
        AppMethodBeat.o(11298);
    }

    /**
     * Returns {start, end} taken from getMarginRect, so in a right-to-left layout the first
     * element is the right-hand margin.
     */
    public static int[] getHorizontalMargins(View view) {
        AppMethodBeat.i(11158);
        Rect margins = getMarginRect(view);
        int[] iArr = {margins.left, margins.right};
        AppMethodBeat.o(11158);
        return iArr;
    }

    /**
     * Skips null views and unchanged values; the compare is exact, so any float difference
     * triggers the setter.
     */
    public static void setTranslationX(View view, float value) {
        AppMethodBeat.i(11244);
        if (view == null || view.getTranslationX() == value) {
            AppMethodBeat.o(11244);
            return;
        }
        view.setTranslationX(value);
        AppMethodBeat.o(11244);
    }

    /**
     * Replaces the color's alpha with alpha times 255, truncated, and keeps RGB. For 0xFF336699
     * and 0.5, 127.5 truncates to 127, giving 0x7F336699. Unlike scaleAlpha, the original alpha is
     * discarded.
     */
    public static int applyAlpha(int color, float alpha) {
        AppMethodBeat.i(11556);
        int alphaColor = Color.argb((int) (255.0f * alpha), Color.red(color), Color.green(color), Color.blue(color));
        AppMethodBeat.o(11556);
        return alphaColor;
    }

    /**
     * Single-radius form of setViewCornerRadii; a null view is ignored.
     */
    public static void setCornerRadius(View view, float cornerRadius1) {
        AppMethodBeat.i(11955);
        if (view == null) {
            AppMethodBeat.o(11955);
        } else {
            setViewCornerRadii(view, cornerRadius1);
            AppMethodBeat.o(11955);
        }
    }

    /**
     * Prefers a non-blank content description. For a TextView whose description is blank it
     * returns the text, and it returns the description when the text is blank too. Views that are
     * not TextViews get their description as is, which may be null or blank.
     */
    public static CharSequence getContentDescriptionOrText(View view) {
        AppMethodBeat.i(12284);
        if (view == null) {
            AppMethodBeat.o(12284);
            return null;
        }
        CharSequence contentDescription = view.getContentDescription();
        if (!StringUtils8.isBlank(contentDescription == null ? "" : contentDescription.toString())) {
            AppMethodBeat.o(12284);
            return contentDescription;
        } else if (!(view instanceof TextView)) {
            AppMethodBeat.o(12284);
            return contentDescription;
        } else {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            if (StringUtils8.isBlank(text + "")) {
                text = contentDescription;
            }
            AppMethodBeat.o(12284);
            return text;
        }
    }

    /**
     * Resolves the color resource with the view's own context; invalid ids and null views are
     * skipped.
     */
    public static <T extends TextView> void setTextColorFromRes(T view, int resId) {
        AppMethodBeat.i(11432);
        if (view == null || !ViewIdUtil.isValidResourceId(resId)) {
            AppMethodBeat.o(11432);
            return;
        }
        setTextColor(view, ViewIdUtil.getColor2(view.getContext(), resId));
        AppMethodBeat.o(11432);
    }

    /**
     * Packs the margins into a Rect with left holding the start margin and right holding the end
     * margin, not the absolute sides. A null view, or params without margins, gives an all-zero
     * Rect.
     */
    public static Rect getMarginRect(View view) {
        AppMethodBeat.i(11169);
        Rect rect = new Rect();
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            AppMethodBeat.o(11169);
            return rect;
        }
        rect.left = ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).getMarginStart();
        rect.top = ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin;
        rect.right = ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).getMarginEnd();
        rect.bottom = ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin;
        AppMethodBeat.o(11169);
        return rect;
    }

    /**
     * Views that are not TextViews, including null, get Integer.MAX_VALUE; TextViews return their
     * own max width.
     */
    public static int getMaxWidthOrDefault(View view) {
        AppMethodBeat.i(12255);
        if (!(view instanceof TextView)) {
            AppMethodBeat.o(12255);
            return Integer.MAX_VALUE;
        }
        int maxWidth = ((TextView) view).getMaxWidth();
        AppMethodBeat.o(12255);
        return maxWidth;
    }

    /**
     * Multiplies each RGB channel by factor and truncates, keeping alpha. For example, factor 0.3
     * turns red 200 into 60, and factor 1 leaves the color unchanged.
     */
    public static int darkenColor(int color, float factor) {
        AppMethodBeat.i(11538);
        int darkColor = Color.argb(Color.alpha(color), (int) (((float) Color.red(color)) * factor), (int) (((float) Color.green(color)) * factor), (int) (((float) Color.blue(color)) * factor));
        AppMethodBeat.o(11538);
        return darkColor;
    }

    /**
     * Null views are ignored; the text is always set, even when it is unchanged.
     */
    public static <T extends TextView> void setText(T view, CharSequence text) {
        AppMethodBeat.i(10946);
        if (view == null) {
            AppMethodBeat.o(10946);
            return;
        }
        view.setText(text);
        AppMethodBeat.o(10946);
    }

    /**
     * The setter is skipped for a null view or when focusability already matches.
     */
    public static void setFocusable(View view, boolean focusable) {
        AppMethodBeat.i(11632);
        if (view == null || view.isFocusable() == focusable) {
            AppMethodBeat.o(11632);
            return;
        }
        view.setFocusable(focusable);
        AppMethodBeat.o(11632);
    }

    /**
     * Returns null for a null view.
     */
    public static <T extends TextView> CharSequence getText(T view) {
        AppMethodBeat.i(10951);
        if (view == null) {
            AppMethodBeat.o(10951);
            return null;
        }
        CharSequence text = view.getText();
        AppMethodBeat.o(10951);
        return text;
    }

    /**
     * Unlike the single-margin setters, this always writes both margins and requests layout, even
     * when they already match.
     */
    public static void setMarginStartEnd(View view, int marginStart, int marginEnd) {
        AppMethodBeat.i(11280);
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            AppMethodBeat.o(11280);
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.setMarginStart(marginStart);
        lp.setMarginEnd(marginEnd);
        lp.resolveLayoutDirection(view.getLayoutDirection());
        view.requestLayout();
        AppMethodBeat.o(11280);
    }

    /**
     * The title view needs a valid id because the platform links traversal order by id. Both views
     * are set important for accessibility (1) before the content is set to come before the title;
     * below API 22 nothing happens.
     */
    public static void setTraversalBefore(View contentView, View titleView) {
        AppMethodBeat.i(11645);
        if (contentView == null || titleView == null || !ViewIdUtil.isValidResourceId(titleView.getId())) {
            AppMethodBeat.o(11645);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            AppMethodBeat.o(11645);
        } else {
            setImportantForAccessibility(contentView, 1);
            setImportantForAccessibility(titleView, 1);
            contentView.setAccessibilityTraversalBefore(titleView.getId());
            AppMethodBeat.o(11645);
        }
    }

    /**
     * Appends child at the end with wrap-content params.
     */
    public static void addView(ViewGroup parent, View child) throws Throwable {
        AppMethodBeat.i(10956);
        addViewAt(parent, child, -1, null);
        AppMethodBeat.o(10956);
    }

    /**
     * Moves child into parent. A child already in this parent is left where it is, and one in
     * another parent is removed from it first. Missing params become wrap-content (-2, -2), and
     * position is clamped: -1 or lower appends, and anything past the end becomes the end, so with
     * 3 children a position of 7 becomes 3.
     */
    public static void addViewAt(ViewGroup parent, View child, int position, ViewGroup.LayoutParams params) throws Throwable {
        AppMethodBeat.i(10975);
        if (parent == null || child == null || child.getParent() == parent) {
            AppMethodBeat.o(10975);
            return;
        }
        if (child.getParent() != null) {
            removeViewSafe(child.getParent(), child);
        }
        if (params == null) {
            params = new ViewGroup.LayoutParams(-2, -2);
        }
        if (position < -1) {
            position = -1;
        } else if (position > parent.getChildCount()) {
            position = parent.getChildCount();
        }
        parent.addView(child, position, params);
        AppMethodBeat.o(10975);
    }

    /**
     * Clamps alpha into 0..1 before setting it, so 1.4 becomes 1 and -0.2 becomes 0.
     */
    public static void setAlphaClamped(View view, float alpha) {
        AppMethodBeat.i(11390);
        if (view == null || view.getAlpha() == alpha) {
            AppMethodBeat.o(11390);
            return;
        }
        view.setAlpha(Math.max(0.0f, Math.min(1.0f, alpha)));
        AppMethodBeat.o(11390);
    }

    /**
     * Keyed tags hold the per-view state used across this class: animators, touch settings, the
     * wrapped touch listener and the looping-drawable listener.
     */
    public static void setTag(View view, int key, Object tag) {
        AppMethodBeat.i(11662);
        if (view == null) {
            AppMethodBeat.o(11662);
            return;
        }
        view.setTag(key, tag);
        AppMethodBeat.o(11662);
    }

    /**
     * Returns null both for a null view and for a missing tag.
     */
    public static Object getTag(View view, int key) {
        AppMethodBeat.i(11668);
        if (view == null) {
            AppMethodBeat.o(11668);
            return null;
        }
        Object tag = getTagOrDefault(view, key, null);
        AppMethodBeat.o(11668);
        return tag;
    }

    /**
     * Removes the view only when its parent really is the given parent and that parent is a
     * ViewGroup; any mismatch is a silent no-op.
     */
    public static void removeViewSafe(ViewParent parent, View view) throws Throwable {
        AppMethodBeat.i(10986);
        if (parent == null || view == null) {
            AppMethodBeat.o(10986);
        } else if (view.getParent() != parent) {
            AppMethodBeat.o(10986);
        } else if (!(parent instanceof ViewGroup)) {
            AppMethodBeat.o(10986);
        } else {
            ((ViewGroup) parent).removeView(view);
            AppMethodBeat.o(10986);
        }
    }

    /**
     * Blends each RGB channel toward 255 by factor and keeps alpha: channel*(1-factor) +
     * 255*factor, rounded. Red 100 with factor 0.3 gives 70 + 76.5 = 146.5, which rounds to 147.
     * Factor 0 keeps the color and 1 gives white.
     */
    public static int lightenColor(int color, float factor) {
        AppMethodBeat.i(11551);
        float red = (((float) Color.red(color)) * (1.0f - factor)) + (((float) 255) * factor);
        float green = (((float) Color.green(color)) * (1.0f - factor)) + (((float) 255) * factor);
        float blue = (((float) Color.blue(color)) * (1.0f - factor)) + (((float) 255) * factor);
        int afterColor = Color.argb(Color.alpha(color), Math.round(red), Math.round(green), Math.round(blue));
        AppMethodBeat.o(11551);
        return afterColor;
    }

    /**
     * Zero or negative limits are ignored, as are views that are not TextViews and unchanged
     * values.
     */
    public static void setMaxEms(View view, int maxEms) {
        AppMethodBeat.i(12214);
        if (!(view instanceof TextView)) {
            AppMethodBeat.o(12214);
        } else if (maxEms <= 0) {
            AppMethodBeat.o(12214);
        } else {
            TextView tv = (TextView) view;
            if (tv.getMaxEms() == maxEms) {
                AppMethodBeat.o(12214);
                return;
            }
            tv.setMaxEms(maxEms);
            AppMethodBeat.o(12214);
        }
    }

    /**
     * Fades the drawable's alpha to 0 over 200 ms on an animator cached in a view tag and forwards
     * start and end to the caller's listener. It shares the attach and detach tags with
     * fadeInBadge: a running fade-in is cancelled and its current alpha becomes the starting
     * point, so reversing midway is smooth.
     */
    public static void fadeOutBadge(View view, final Drawable drawable, final AnimatorListenerAdapter animatorListener) {
        AppMethodBeat.i(11929);
        if (drawable == null || view == null) {
            AppMethodBeat.o(11929);
        } else {
            Object detachAnimator = getTag(view, R.id.torviria_vcore_badge_drawable_detach_animator_rom14);
            Object attachAnimator = getTag(view, R.id.torviria_vcore_badge_drawable_attach_animator_rom14);
            ValueAnimator detachAnimatorV = detachAnimator instanceof ValueAnimator ? (ValueAnimator) detachAnimator : null;
            ValueAnimator attachAnimatorV = attachAnimator instanceof ValueAnimator ? (ValueAnimator) attachAnimator : null;
            if (detachAnimatorV == null) {
                detachAnimatorV = new ValueAnimator();
                detachAnimatorV.setDuration(200);
                detachAnimatorV.setInterpolator(secondaryInterpolator);
                setTag(view, R.id.torviria_vcore_badge_drawable_detach_animator_rom14, detachAnimatorV);
            }
            detachAnimatorV.removeAllUpdateListeners();
            detachAnimatorV.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    AppMethodBeat.i(9198);
                    // Maps the 0..1 animated alpha to 0..255 with rounding (0.5 gives 128) and
                    // keeps the result from going below 0.
                    drawable.setAlpha(Math.max((int) ((((Float) animation.getAnimatedValue("alpha")).floatValue() * 255.0f) + 0.5d), 0));
                    AppMethodBeat.o(9198);
                }
            });
            // Listeners are replaced on every call, so only the most recent caller's listener is
            // notified.
            detachAnimatorV.removeAllListeners();
            detachAnimatorV.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    AppMethodBeat.i(15826);
                    if (animatorListener != null) {
                        animatorListener.onAnimationStart(animation);
                    }
                    AppMethodBeat.o(15826);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    AppMethodBeat.i(15829);
                    super.onAnimationEnd(animation);
                    if (animatorListener != null) {
                        animatorListener.onAnimationEnd(animation);
                    }
                    AppMethodBeat.o(15829);
                }
            });
            float startAlpha = 1.0f;
            if (attachAnimatorV != null && attachAnimatorV.isRunning()) {
                startAlpha = ((Float) attachAnimatorV.getAnimatedValue("alpha")).floatValue();
                // cancel() also delivers end callbacks to the fade-in's listeners, so that caller
                // can receive onAnimationEnd for the interrupted fade.
                attachAnimatorV.cancel();
            }
            detachAnimatorV.setValues(PropertyValuesHolder.ofFloat(View.ALPHA, startAlpha, 0.0f));
            detachAnimatorV.start();
            AppMethodBeat.o(11929);
        }
    }

    /**
     * Sets a maximum height in pixels on a TextView; other views and unchanged values are skipped.
     */
    public static void setMaxHeight(View view, int height) {
        AppMethodBeat.i(12247);
        if (!(view instanceof TextView)) {
            AppMethodBeat.o(12247);
            return;
        }
        TextView tv = (TextView) view;
        if (tv.getMaxHeight() == height) {
            AppMethodBeat.o(12247);
            return;
        }
        tv.setMaxHeight(height);
        AppMethodBeat.o(12247);
    }

    /**
     * Stops a looping or one-shot animated vector drawable. The listener tag is cleared before
     * stopping, so the end callbacks installed by startAnimatedDrawable see null and do not
     * restart the loop.
     */
    public static void stopAnimatedDrawable(View view, Drawable drawable) {
        AppMethodBeat.i(12149);
        if (!isAnimatedVectorDrawable(drawable) || view == null) {
            AppMethodBeat.o(12149);
            return;
        }
        Animatable animatable = (Animatable) drawable;
        Object animatorListener = getTag(view, R.id.torviria_vcore_animatedvectordrawable_listener_rom14);
        if (animatorListener == null) {
            animatable.stop();
            AppMethodBeat.o(12149);
        } else {
            setTag(view, R.id.torviria_vcore_animatedvectordrawable_listener_rom14, null);
            // Below API 23, or for a drawable that is not a platform AnimatedVectorDrawable, a
            // stored AnimatorSet is paused. Otherwise a stored callback is unregistered before
            // stop.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !(animatable instanceof AnimatedVectorDrawable)) {
                if (animatorListener instanceof AnimatorSet) {
                    ((AnimatorSet) animatorListener).pause();
                    AppMethodBeat.o(12149);
                } else {
                    animatable.stop();
                    AppMethodBeat.o(12149);
                }
            } else if (animatorListener instanceof Animatable2.AnimationCallback) {
                ((AnimatedVectorDrawable) animatable).unregisterAnimationCallback((Animatable2.AnimationCallback) animatorListener);
                animatable.stop();
                AppMethodBeat.o(12149);
            } else {
                animatable.stop();
                AppMethodBeat.o(12149);
            }
        }
    }

    /**
     * A null listener also turns clickable off, so the view stops acting as a click target once
     * its listener is removed.
     */
    public static void setClickListener(View view, View.OnClickListener listener) {
        AppMethodBeat.i(11009);
        if (view == null) {
            AppMethodBeat.o(11009);
            return;
        }
        view.setOnClickListener(listener);
        if (listener == null) {
            view.setClickable(false);
        }
        AppMethodBeat.o(11009);
    }

    /**
     * Unwraps the ContextWrapper chain through getBaseContext until it reaches an Activity. A
     * context that is not a wrapper, or a chain that ends without an Activity, gives null.
     */
    public static Activity getActivity(Context context) {
        AppMethodBeat.i(11022);
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                Activity activity = (Activity) c;
                AppMethodBeat.o(11022);
                return activity;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        AppMethodBeat.o(11022);
        return null;
    }

    /**
     * False for a null, finishing or destroyed activity.
     */
    public static boolean isActivityAlive(Activity activity) {
        boolean z;
        AppMethodBeat.i(11025);
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            z = false;
        } else {
            z = true;
        }
        AppMethodBeat.o(11025);
        return z;
    }

    /**
     * Absolute-padding counterpart of setPaddingRelative, without a return value; the setter is
     * skipped when all four values match.
     */
    public static void setPaddingIfChanged(View v, int left, int top, int right, int bottom) {
        AppMethodBeat.i(11077);
        if (v == null) {
            AppMethodBeat.o(11077);
        } else if (left == v.getPaddingLeft() && top == v.getPaddingTop() && right == v.getPaddingRight() && bottom == v.getPaddingBottom()) {
            AppMethodBeat.o(11077);
        } else {
            v.setPadding(left, top, right, bottom);
            AppMethodBeat.o(11077);
        }
    }

    /**
     * Takes Object so callers can pass any reference, but only ViewGroups are changed.
     * clipChildren and clipToPadding are both set to the same flag, each only when it differs.
     */
    public static void setClipChildren(Object view, boolean clip) {
        AppMethodBeat.i(11328);
        if (!(view instanceof ViewGroup)) {
            AppMethodBeat.o(11328);
            return;
        }
        ViewGroup group = (ViewGroup) view;
        if (group.getClipChildren() != clip) {
            group.setClipChildren(clip);
        }
        if (group.getClipToPadding() != clip) {
            group.setClipToPadding(clip);
        }
        AppMethodBeat.o(11328);
    }

    /**
     * Applies the radii both to the background, through setCornerRadii, and to the outline used
     * for clipping. The caller's array is modified in place: negative entries become 0.
     */
    public static void setViewCornerRadii(View view, final float... radii) {
        AppMethodBeat.i(11964);
        if (view == null || radii == null) {
            AppMethodBeat.o(11964);
        } else {
            // Negative radii are clamped to 0; clipping is only enabled when some radius is positive.
            boolean isCircle = false;
            int i = 0;
            while (i < radii.length) {
                radii[i] = Math.max(radii[i], 0.0f);
                if (isCircle) {
                    isCircle = true;
                } else {
                    isCircle = radii[i] > 0.0f;
                }
                i++;
            }
            setCornerRadii(view.getBackground(), radii);
            view.setOutlineProvider(new ViewOutlineProvider() {
                // One Path per provider, reset on each outline request so no new Path is allocated
                // per call.
                private Path path = new Path();

                @Override
                public void getOutline(View view, Outline outline) {
                    AppMethodBeat.i(9491);
                    // One radius gives a uniform rounded rect on any level. Four or eight radii
                    // use a path only on API 30 and later. Every other count, or an older level,
                    // falls back to a plain rectangle, and that branch returns before the alpha
                    // below is set.
                    if (radii.length == 1) {
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radii[0]);
                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || !(radii.length == 4 || radii.length == 8)) {
                        outline.setRect(0, 0, view.getWidth(), view.getHeight());
                        AppMethodBeat.o(9491);
                        return;
                    } else {
                        float[] rectAry = radii;
                        if (radii.length == 4) {
                            // Four radii are one per corner. They are doubled into x/y pairs, so
                            // {4, 8, 0, 0} becomes {4, 4, 8, 8, 0, 0, 0, 0}, the eight-value
                            // layout that addRoundRect expects.
                            rectAry = new float[]{radii[0], radii[0], radii[1], radii[1], radii[2], radii[2], radii[3], radii[3]};
                        }
                        this.path.reset();
                        this.path.addRoundRect(0.0f, 0.0f, (float) view.getWidth(), (float) view.getHeight(), rectAry, Path.Direction.CW);
                        outline.setPath(this.path);
                    }
                    outline.setAlpha(0.99f);
                    AppMethodBeat.o(9491);
                }
            });
            // Clipping is turned on only if some radius was positive; all zeros leave the view
            // unclipped.
            view.setClipToOutline(isCircle);
            AppMethodBeat.o(11964);
        }
    }

    /**
     * The platform type is checked first, and the androidx compat type only when its class was
     * found at run time, so the compat class is not referenced when it is absent.
     */
    public static boolean isVectorDrawable(Drawable drawable) {
        AppMethodBeat.i(12172);
        if (drawable instanceof VectorDrawable) {
            AppMethodBeat.o(12172);
            return true;
        } else if (!isVectorDrawableCompatAvailable()) {
            AppMethodBeat.o(12172);
            return false;
        } else if (drawable instanceof androidx.vectordrawable.graphics.drawable.VectorDrawableCompat) {
            AppMethodBeat.o(12172);
            return true;
        } else {
            AppMethodBeat.o(12172);
            return false;
        }
    }

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        AppMethodBeat.i(11335);
        if (view == null) {
            AppMethodBeat.o(11335);
            return;
        }
        view.setImageDrawable(drawable);
        AppMethodBeat.o(11335);
    }

    /**
     * Finds the stub under root and inflates it. The found view is cast to ViewStub, and the
     * inflated view is cast to the caller's type without a check.
     */
    public static <T extends View> T inflateStubView(View root, int viewStubId, int layoutId) {
        AppMethodBeat.i(12081);
        if (root == null || !ViewIdUtil.isValidResourceId(viewStubId) || !ViewIdUtil.isValidResourceId(layoutId)) {
            AppMethodBeat.o(12081);
            return null;
        }
        View inflatedV = inflateStub(layoutId, (ViewStub) findViewByIdSafe(root, viewStubId));
        AppMethodBeat.o(12081);
        return (T) inflatedV;
    }

    /**
     * isSingleLine exists only from API 29, so below that level the setter is always called.
     */
    public static void setSingleLine(View view, boolean singleLine) {
        AppMethodBeat.i(12221);
        if (!(view instanceof TextView)) {
            AppMethodBeat.o(12221);
            return;
        }
        TextView tv = (TextView) view;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && tv.isSingleLine() == singleLine) {
            AppMethodBeat.o(12221);
            return;
        }
        tv.setSingleLine(singleLine);
        AppMethodBeat.o(12221);
    }

    /**
     * Alpha is compared as a 0..255 int after truncation, so 0.5 means 127. The drawable is
     * mutated before setAlpha so other drawables sharing its constant state keep their alpha;
     * callers should use the returned drawable.
     */
    public static Drawable setDrawableAlpha(Drawable drawable, float alpha) {
        AppMethodBeat.i(11399);
        if (drawable == null) {
            AppMethodBeat.o(11399);
            return null;
        } else {
            int oldAlpha = drawable.getAlpha();
            int newAlpha = (int) (255.0f * alpha);
            if (oldAlpha == newAlpha) {
                AppMethodBeat.o(11399);
                return drawable;
            }
            Drawable mdrawable = drawable.mutate();
            mdrawable.setAlpha(newAlpha);
            AppMethodBeat.o(11399);
            return mdrawable;
        }
    }

    // With restart set, the animation is looped until stopAnimatedDrawable clears the listener tag.
    public static void startAnimatedDrawable(final View view, Drawable drawable, boolean restart) {
        AppMethodBeat.i(12136);
        final Animatable animatable;
        if (!isAnimatedVectorDrawable(drawable) || view == null) {
            AppMethodBeat.o(12136);
            return;
        }
        animatable = (Animatable) drawable;
        // Without restart the drawable plays once, and the loop marker is cleared so a pending end
        // callback will not start it again.
        if (!restart) {
            animatable.start();
            setTag(view, R.id.torviria_vcore_animatedvectordrawable_listener_rom14, null);
            AppMethodBeat.o(12136);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !(animatable instanceof AnimatedVectorDrawable)) {
            Object animatorListener = getTag(view, R.id.torviria_vcore_animatedvectordrawable_listener_rom14);
            if (animatorListener instanceof AnimatorSet) {
                ((AnimatorSet) animatorListener).start();
                AppMethodBeat.o(12136);
                return;
            }
            // Reads the drawable's internal state and its animator list by field name; if either
            // lookup fails, the drawable plays once without looping.
            Object fieldValue = VersionUtil.getFieldValue(animatable, "mAnimatedVectorState");
            if (fieldValue == null) {
                animatable.start();
                AppMethodBeat.o(12136);
                return;
            }
            Object oAnims = VersionUtil.getFieldValue(fieldValue, "mAnimators");
            if (!(oAnims instanceof List)) {
                animatable.start();
                AppMethodBeat.o(12136);
                return;
            }
            final AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether((ArrayList) oAnims);
            // Starting the set starts the drawable, and when the set ends it starts again as long
            // as the tag is still set; stopAnimatedDrawable clears the tag to end the loop.
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    AppMethodBeat.i(13287);
                    animatable.start();
                    AppMethodBeat.o(13287);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    AppMethodBeat.i(13293);
                    if (ViewUtils.getTag(view, R.id.torviria_vcore_animatedvectordrawable_listener_rom14) == null) {
                        AppMethodBeat.o(13293);
                        return;
                    }
                    animatorSet.start();
                    AppMethodBeat.o(13293);
                }
            });
            setTag(view, R.id.torviria_vcore_animatedvectordrawable_listener_rom14, animatorSet);
            animatorSet.start();
            AppMethodBeat.o(12136);
        } else {
            // On API 23 and later a platform drawable uses one callback per view. A callback
            // already in the tag is kept, so repeated calls do not register duplicates.
            if (!(getTag(view, R.id.torviria_vcore_animatedvectordrawable_listener_rom14) instanceof Animatable2.AnimationCallback)) {
                Animatable2.AnimationCallback animationCallback = new Animatable2.AnimationCallback() {
                    @Override
                    public void onAnimationEnd(Drawable drawable) {
                        AppMethodBeat.i(19724);
                        if (ViewUtils.getTag(view, R.id.torviria_vcore_animatedvectordrawable_listener_rom14) == null) {
                            AppMethodBeat.o(19724);
                            return;
                        }
                        animatable.start();
                        AppMethodBeat.o(19724);
                    }
                };
                ((AnimatedVectorDrawable) animatable).registerAnimationCallback(animationCallback);
                setTag(view, R.id.torviria_vcore_animatedvectordrawable_listener_rom14, animationCallback);
            }
            animatable.start();
            AppMethodBeat.o(12136);
        }
    }

    /**
     * The reflected value is cached after the first call. Any exception, such as a missing class
     * or method, fixes it at 1.
     */
    public static int getFontVersion() {
        AppMethodBeat.i(12467);
        if (fontVersion != -1) {
            int i = fontVersion;
            AppMethodBeat.o(12467);
            return i;
        }
        try {
            Method method = Class.forName("android.graphics.text.fontsymbol.FontSymbolSpan").getDeclaredMethod("getFontVersion", new Class[0]);
            fontVersion = ((Integer) method.invoke(null, new Object[0])).intValue();
        } catch (Exception e) {
            fontVersion = 1;
        }
        int i2 = fontVersion;
        AppMethodBeat.o(12467);
        return i2;
    }

    /**
     * Compares lists by reference, so an equal but separate ColorStateList is still applied; a
     * null list is ignored.
     */
    public static <T extends TextView> void setTextColor(T view, ColorStateList csl) {
        AppMethodBeat.i(11419);
        if (view == null || csl == null) {
            AppMethodBeat.o(11419);
            return;
        }
        if (view.getTextColors() == csl) {
            AppMethodBeat.o(11419);
            return;
        }
        view.setTextColor(csl);
        AppMethodBeat.o(11419);
    }

    /**
     * Sets one color for all states, with no unchanged check.
     */
    public static <T extends TextView> void setTextColor(T view, int color) {
        AppMethodBeat.i(11424);
        if (view == null) {
            AppMethodBeat.o(11424);
            return;
        }
        view.setTextColor(color);
        AppMethodBeat.o(11424);
    }

    /**
     * Compares tints by reference, as setTextColor does; a null tint is passed on and clears the
     * image tint.
     */
    public static <T extends ImageView> void setImageTint(T view, ColorStateList tint) {
        AppMethodBeat.i(11446);
        if (view == null) {
            AppMethodBeat.o(11446);
            return;
        }
        if (view.getImageTintList() == tint) {
            AppMethodBeat.o(11446);
        } else {
            view.setImageTintList(tint);
            AppMethodBeat.o(11446);
        }
    }

    /**
     * After the tint changes, the mode is set to SRC_IN, so the tint color replaces the
     * background's colors inside its shape.
     */
    public static <T extends View> void setBackgroundTint(T view, ColorStateList tint) {
        AppMethodBeat.i(11458);
        if (view == null) {
            AppMethodBeat.o(11458);
            return;
        }
        if (view.getBackgroundTintList() == tint) {
            AppMethodBeat.o(11458);
            return;
        }
        view.setBackgroundTintList(tint);
        view.setBackgroundTintMode(PorterDuff.Mode.SRC_IN);
        AppMethodBeat.o(11458);
    }

    /**
     * Mutates first so the tint does not spread to other drawables sharing the same constant
     * state, and returns the mutated drawable.
     */
    public static Drawable tintDrawable(Drawable oldDrawable, ColorStateList colorStateList, PorterDuff.Mode mode) {
        AppMethodBeat.i(11471);
        if (oldDrawable == null) {
            AppMethodBeat.o(11471);
            return null;
        }
        Drawable setDrawable = oldDrawable.mutate();
        setDrawable.setTintList(colorStateList);
        setDrawable.setTintMode(mode);
        AppMethodBeat.o(11471);
        return setDrawable;
    }

    /**
     * Arrays.equals is order-sensitive, so the same states in a different order still trigger
     * refreshDrawableState.
     */
    public static void refreshDrawableStateIfChanged(View view, Drawable drawable) {
        AppMethodBeat.i(11491);
        if (drawable == null || view == null) {
            AppMethodBeat.o(11491);
            return;
        }
        int[] drawableStates = drawable.getState();
        int[] viewState = view.getDrawableState();
        if (Arrays.equals(drawableStates, viewState)) {
            AppMethodBeat.o(11491);
        } else {
            view.refreshDrawableState();
            AppMethodBeat.o(11491);
        }
    }

    /**
     * As with isVectorDrawable, the compat type is only checked after its class has been found at
     * run time.
     */
    public static boolean isAnimatedVectorDrawable(Drawable drawable) {
        AppMethodBeat.i(12165);
        if (drawable instanceof AnimatedVectorDrawable) {
            AppMethodBeat.o(12165);
            return true;
        } else if (!isVectorDrawableCompatAvailable()) {
            AppMethodBeat.o(12165);
            return false;
        } else if (drawable instanceof androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat) {
            AppMethodBeat.o(12165);
            return true;
        } else {
            AppMethodBeat.o(12165);
            return false;
        }
    }

    /**
     * Invalid ids give null. Otherwise the resolved color gets the alpha-scaled pressed, selected
     * and disabled shades of createColorStateList level 0.
     */
    public static ColorStateList getColorStateListFromRes(Context context, int colorRes) {
        AppMethodBeat.i(11499);
        if (!ViewIdUtil.isValidResourceId(colorRes)) {
            AppMethodBeat.o(11499);
            return null;
        }
        ColorStateList createColorStateList = createColorStateList(ViewIdUtil.getColor2(context, colorRes), 0);
        AppMethodBeat.o(11499);
        return createColorStateList;
    }

    /**
     * Level 0 of createColorStateList: pressed, selected and disabled use the color at 30% of its
     * alpha.
     */
    public static ColorStateList getColorStateList(int color) {
        AppMethodBeat.i(11513);
        ColorStateList createColorStateList = createColorStateList(color, 0);
        AppMethodBeat.o(11513);
        return createColorStateList;
    }

    /**
     * scaleLevel 0 scales alpha by 0.3, 1 lightens by 0.3, -1 keeps 30% of each channel, and any
     * other value leaves the color unchanged. The derived color is used for pressed, selected and
     * disabled, and the original for focused and default. For 0xFFFF0000 at level 0, 255 * 0.3 =
     * 76.5 truncates to 76 (0x4C), so pressed is 0x4CFF0000.
     */
    public static ColorStateList createColorStateList(int color, int scaleLevel) {
        ColorStateList stateList;
        AppMethodBeat.i(11521);
        int color1 = color;
        if (scaleLevel == 0) {
            color1 = scaleAlpha(color, 0.3f);
        } else if (scaleLevel == 1) {
            color1 = lightenColor(color, 0.3f);
        } else if (scaleLevel == -1) {
            color1 = darkenColor(color, 0.3f);
        }
        stateList = createColorStateList(color1, color1, color);
        AppMethodBeat.o(11521);
        return stateList;
    }

    /**
     * The class lookup runs only while the state is -1; after that the stored result answers every
     * call.
     */
    public static boolean isVectorDrawableCompatAvailable() {
        AppMethodBeat.i(12179);
        if (vectorCompatState == -1) {
            vectorCompatState = VersionUtil.findClass("androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat") == null ? 0 : 1;
        }
        if (vectorCompatState != 0) {
            AppMethodBeat.o(12179);
            return true;
        }
        AppMethodBeat.o(12179);
        return false;
    }

    /**
     * Multiplies the existing alpha by scale and truncates, leaving RGB unchanged; an alpha of
     * 0x80 scaled by 0.5 gives 0x40.
     */
    public static int scaleAlpha(int color, float scale) {
        AppMethodBeat.i(11529);
        int scaleColor = Color.argb((int) (((float) Color.alpha(color)) * scale), Color.red(color), Color.green(color), Color.blue(color));
        AppMethodBeat.o(11529);
        return scaleColor;
    }

    /**
     * Focused and default use normalColor, pressed and selected use pressedColor, and disabled
     * uses disabledColor.
     */
    public static ColorStateList createColorStateList(int pressedColor, int disabledColor, int normalColor) {
        AppMethodBeat.i(11557);
        ColorStateList createColorStateList = buildColorStateList(normalColor, disabledColor, pressedColor, pressedColor, normalColor);
        AppMethodBeat.o(11557);
        return createColorStateList;
    }

    // A color of 0 leaves its state out; the default color always ends the list.
    public static ColorStateList buildColorStateList(int focusedColor, int disabledColor, int pressedColor, int selectedColor, int defaultColor) {
        AppMethodBeat.i(11598);
        List<int[]> states = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        // ColorStateList uses the first entry whose states match, so this order sets priority: an
        // enabled view that is both focused and pressed shows the focused color.
        if (focusedColor != 0) {
            states.add(new int[]{android.R.attr.state_enabled, android.R.attr.state_focused});
            colors.add(Integer.valueOf(focusedColor));
        }
        if (disabledColor != 0) {
            // A negative attribute means the state is absent, so this entry matches any view that
            // is not enabled.
            states.add(new int[]{-android.R.attr.state_enabled});
            colors.add(Integer.valueOf(disabledColor));
        }
        if (pressedColor != 0) {
            states.add(new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed});
            colors.add(Integer.valueOf(pressedColor));
        }
        if (selectedColor != 0) {
            states.add(new int[]{android.R.attr.state_enabled, android.R.attr.state_selected});
            // Selected and activated share one color, so two entries and two colors are added.
            states.add(new int[]{android.R.attr.state_enabled, android.R.attr.state_activated});
            colors.add(Integer.valueOf(selectedColor));
            colors.add(Integer.valueOf(selectedColor));
        }
        // An empty state set matches everything, so it must come last or it would hide every entry
        // after it.
        states.add(new int[0]);
        colors.add(Integer.valueOf(defaultColor));
        int[][] stateArray = states.toArray(new int[states.size()][0]);
        int[] colorArray = new int[colors.size()];
        for (int i = 0; i < colors.size(); i++) {
            colorArray[i] = colors.get(i).intValue();
        }
        ColorStateList build = new ColorStateList(stateArray, colorArray);
        AppMethodBeat.o(11598);
        return build;
    }

    /**
     * Takes Object; references that are not Views are ignored, and the setter runs only when the
     * value changes.
     */
    public static void setImportantForAccessibility(Object view, int importantForAccessibility) {
        AppMethodBeat.i(11639);
        if (!(view instanceof View)) {
            AppMethodBeat.o(11639);
        } else if (((View) view).getImportantForAccessibility() == importantForAccessibility) {
            AppMethodBeat.o(11639);
        } else {
            ((View) view).setImportantForAccessibility(importantForAccessibility);
            AppMethodBeat.o(11639);
        }
    }

    /**
     * Like setTraversalBefore, but sets the content to come after the title view.
     */
    public static void setTraversalAfter(View contentView, View titleView) {
        AppMethodBeat.i(11653);
        if (contentView == null || titleView == null || !ViewIdUtil.isValidResourceId(titleView.getId())) {
            AppMethodBeat.o(11653);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            AppMethodBeat.o(11653);
        } else {
            setImportantForAccessibility(contentView, 1);
            setImportantForAccessibility(titleView, 1);
            contentView.setAccessibilityTraversalAfter(titleView.getId());
            AppMethodBeat.o(11653);
        }
    }

    /**
     * A stored null counts as missing. The cast is unchecked, so a tag of another type shows up as
     * a ClassCastException where the caller uses the result.
     */
    public static <T> T getTagOrDefault(View view, int key, T defaultTag) {
        AppMethodBeat.i(11676);
        if (view == null) {
            AppMethodBeat.o(11676);
            return defaultTag;
        }
        Object val = view.getTag(key);
        if (val == null) {
            AppMethodBeat.o(11676);
            return defaultTag;
        }
        AppMethodBeat.o(11676);
        return (T) val;
    }

    /**
     * Null views are ignored; there is no unchanged check.
     */
    public static void setEnabled(View view, boolean enable) {
        AppMethodBeat.i(11705);
        if (view == null) {
            AppMethodBeat.o(11705);
            return;
        }
        view.setEnabled(enable);
        AppMethodBeat.o(11705);
    }

    /**
     * Passes no custom listener, so the view's current touch listener, read by reflection, becomes
     * the wrapped one.
     */
    public static void setTouchAnimation(View view, int animType, boolean dispatchTouchEvent) {
        AppMethodBeat.i(11739);
        setTouchAnimationListener(view, animType, dispatchTouchEvent, null);
        AppMethodBeat.o(11739);
    }

    /**
     * Installs a shared scale listener while keeping the previous touch behavior. The custom
     * listener, or the view's current one, is stored in the custom-listener tag, and
     * ScaleTouchListener calls it after its animation step for each event.
     */
    public static void setTouchAnimationListener(View view, int animType, boolean dispatchTouchEvent, View.OnTouchListener customOnTouchListener) {
        View.OnTouchListener onTouchListener;
        AppMethodBeat.i(11744);
        View.OnTouchListener listener = customOnTouchListener;
        if (listener == null) {
            listener = getOnTouchListener(view);
        }
        // animType is stored before the null check, but setTag itself ignores a null view.
        setTag(view, R.id.torviria_vcore_viewtouchlistener_animType_rom14, Integer.valueOf(animType));
        if (view == null) {
            AppMethodBeat.o(11744);
        } else if (listener == clickTouchListener || listener == noClickTouchListener) {
            AppMethodBeat.o(11744);
        } else {
            setTag(view, R.id.torviria_vcore_viewtouchlistener_customtouchlistener_rom14, listener);
            if (dispatchTouchEvent) {
                onTouchListener = clickTouchListener;
            } else {
                onTouchListener = noClickTouchListener;
            }
            view.setOnTouchListener(onTouchListener);
            AppMethodBeat.o(11744);
        }
    }

    /**
     * Clamps to 0..1 and writes transition alpha instead of View alpha. Once
     * transitionAlphaSupported is false, or the first time the method throws NoSuchMethodError, it
     * falls back to setAlphaClamped.
     */
    @SuppressLint({"NewApi"})
    public static void setAlphaCompat(View view, float alphaValue) {
        AppMethodBeat.i(11879);
        if (view == null) {
            AppMethodBeat.o(11879);
            return;
        }
        float targetAlphaValue = Math.max(0.0f, Math.min(1.0f, alphaValue));
        if (!transitionAlphaSupported) {
            setAlphaClamped(view, targetAlphaValue);
            AppMethodBeat.o(11879);
        } else {
            try {
                if (view.getTransitionAlpha() == targetAlphaValue) {
                    AppMethodBeat.o(11879);
                } else {
                    view.setTransitionAlpha(targetAlphaValue);
                    AppMethodBeat.o(11879);
                }
            } catch (NoSuchMethodError e) {
                transitionAlphaSupported = false;
                setAlphaClamped(view, targetAlphaValue);
                AppMethodBeat.o(11879);
            }
        }
    }

    /**
     * Uses the event's local x and y, so the event must be in the view's own coordinates, as it is
     * inside that view's onTouch.
     */
    public static boolean isMotionInside(View view, MotionEvent event) {
        AppMethodBeat.i(11886);
        if (event == null) {
            AppMethodBeat.o(11886);
            return false;
        }
        boolean isPointInside = isPointInside(view, new float[]{event.getX(), event.getY()});
        AppMethodBeat.o(11886);
        return isPointInside;
    }

    /**
     * Rounds the point and tests it against (0, 0, width, height). Rect.contains excludes the
     * right and bottom edges, so for a 100 px wide view x = 99.4 is inside but 99.6 rounds to 100
     * and is outside.
     */
    public static boolean isPointInside(View view, float[] coordinate) {
        AppMethodBeat.i(11895);
        if (coordinate == null || coordinate.length < 2) {
            AppMethodBeat.o(11895);
            return false;
        }
        boolean inside = new Rect(0, 0, view.getWidth(), view.getHeight()).contains(Math.round(coordinate[0]), Math.round(coordinate[1]));
        AppMethodBeat.o(11895);
        return inside;
    }

    /**
     * Reverse of fadeOutBadge: alpha goes to 1 over 200 ms, starting from a running fade-out's
     * value or from 0, and the fade-out's own listeners get its end callbacks when it is
     * cancelled.
     */
    public static void fadeInBadge(View view, final Drawable drawable, final AnimatorListenerAdapter animatorListener) {
        AppMethodBeat.i(11953);
        if (drawable == null || view == null) {
            AppMethodBeat.o(11953);
        } else {
            Object detachAnimator = getTag(view, R.id.torviria_vcore_badge_drawable_detach_animator_rom14);
            Object attachAnimator = getTag(view, R.id.torviria_vcore_badge_drawable_attach_animator_rom14);
            ValueAnimator detachAnimatorV = detachAnimator instanceof ValueAnimator ? (ValueAnimator) detachAnimator : null;
            ValueAnimator attachAnimatorV = attachAnimator instanceof ValueAnimator ? (ValueAnimator) attachAnimator : null;
            if (attachAnimatorV == null) {
                attachAnimatorV = new ValueAnimator();
                attachAnimatorV.setDuration(200);
                attachAnimatorV.setInterpolator(secondaryInterpolator);
                setTag(view, R.id.torviria_vcore_badge_drawable_attach_animator_rom14, attachAnimatorV);
            }
            attachAnimatorV.removeAllUpdateListeners();
            attachAnimatorV.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    AppMethodBeat.i(19747);
                    // Same rounding as the fade-out, but capped at 255 instead of floored at 0.
                    drawable.setAlpha(Math.min((int) ((((Float) animation.getAnimatedValue("alpha")).floatValue() * 255.0f) + 0.5d), 255));
                    AppMethodBeat.o(19747);
                }
            });
            attachAnimatorV.removeAllListeners();
            attachAnimatorV.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    AppMethodBeat.i(14486);
                    if (animatorListener != null) {
                        animatorListener.onAnimationStart(animation);
                    }
                    AppMethodBeat.o(14486);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    AppMethodBeat.i(14490);
                    super.onAnimationEnd(animation);
                    if (animatorListener != null) {
                        animatorListener.onAnimationEnd(animation);
                    }
                    AppMethodBeat.o(14490);
                }
            });
            float startAlpha = 0.0f;
            if (detachAnimatorV != null && detachAnimatorV.isRunning()) {
                startAlpha = ((Float) detachAnimatorV.getAnimatedValue("alpha")).floatValue();
                detachAnimatorV.cancel();
            }
            attachAnimatorV.setValues(PropertyValuesHolder.ofFloat(View.ALPHA, startAlpha, 1.0f));
            attachAnimatorV.start();
            AppMethodBeat.o(11953);
        }
    }

    /**
     * Applies radii to the drawable that getGradientDrawable finds. A GradientDrawable treats 0
     * values as square corners, 1 as uniform, 4 as one per corner doubled into x/y pairs, and
     * copies 8; any other count leaves it unchanged. A CornerRadiusDrawable receives the array as
     * is. Returns the drawable that was found, or null.
     */
    public static Drawable setCornerRadii(Drawable drawable, float... cornerRadii) {
        AppMethodBeat.i(11992);
        Drawable gd = getGradientDrawable(drawable);
        if (gd instanceof GradientDrawable) {
            if (cornerRadii.length == 0) {
                ((GradientDrawable) gd).setCornerRadius(0.0f);
            } else if (cornerRadii.length == 1) {
                ((GradientDrawable) gd).setCornerRadius(cornerRadii[0]);
            } else if (cornerRadii.length == 4) {
                ((GradientDrawable) gd).setCornerRadii(new float[]{cornerRadii[0], cornerRadii[0], cornerRadii[1], cornerRadii[1], cornerRadii[2], cornerRadii[2], cornerRadii[3], cornerRadii[3]});
            } else if (cornerRadii.length == 8) {
                ((GradientDrawable) gd).setCornerRadii(new float[]{cornerRadii[0], cornerRadii[1], cornerRadii[2], cornerRadii[3], cornerRadii[4], cornerRadii[5], cornerRadii[6], cornerRadii[7]});
            }
        } else if (gd instanceof CornerRadiusDrawable) {
            ((CornerRadiusDrawable) gd).setRadii(cornerRadii);
        }
        AppMethodBeat.o(11992);
        return gd;
    }

    /**
     * Looks one level deep: the drawable itself, the inner drawable of an InsetDrawable, or layer
     * 0 of a LayerDrawable with more than one layer. A single-layer LayerDrawable, and anything
     * that is not a GradientDrawable or CornerRadiusDrawable, gives null.
     */
    public static Drawable getGradientDrawable(Drawable drawable) {
        AppMethodBeat.i(12014);
        Drawable gd = drawable;
        if ((gd instanceof GradientDrawable) || (gd instanceof CornerRadiusDrawable)) {
            AppMethodBeat.o(12014);
            return gd;
        } else if (gd instanceof InsetDrawable) {
            gd = ((InsetDrawable) gd).getDrawable();
        } else if (gd instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) gd;
            gd = null;
            if (layerDrawable.getNumberOfLayers() > 1) {
                gd = layerDrawable.getDrawable(0);
            }
        }
        if (!(gd instanceof GradientDrawable) && !(gd instanceof CornerRadiusDrawable)) {
            gd = null;
        }
        AppMethodBeat.o(12014);
        return gd;
    }

    /**
     * Returns 0 for a null view, otherwise the view's plain alpha, not its transition alpha.
     */
    public static float getViewAlpha(View view) {
        AppMethodBeat.i(12019);
        if (view == null) {
            AppMethodBeat.o(12019);
            return 0.0f;
        }
        float alpha = view.getAlpha();
        AppMethodBeat.o(12019);
        return alpha;
    }

    /**
     * An invalid layoutId keeps the stub's own layout resource. A stub can inflate only once; it
     * then leaves its parent, so a second inflate on the same stub fails.
     */
    public static View inflateStub(int layoutId, ViewStub stub) {
        AppMethodBeat.i(12086);
        if (stub == null) {
            AppMethodBeat.o(12086);
            return null;
        }
        if (ViewIdUtil.isValidResourceId(layoutId)) {
            stub.setLayoutResource(layoutId);
        }
        View inflatedV = stub.inflate();
        AppMethodBeat.o(12086);
        return inflatedV;
    }

    /**
     * An index outside 0..childCount-1 gives null; the child is cast to the caller's type without
     * a check.
     */
    public static <T extends View> T getChildAt(ViewGroup viewGroup, int index) {
        AppMethodBeat.i(12092);
        if (viewGroup == null || index >= viewGroup.getChildCount() || index < 0) {
            AppMethodBeat.o(12092);
            return null;
        }
        View childAt = viewGroup.getChildAt(index);
        AppMethodBeat.o(12092);
        return (T) childAt;
    }

    /**
     * Null for a null root or an id that ViewIdUtil rejects; otherwise the findViewById result,
     * cast without a check.
     */
    public static <T extends View> T findViewByIdSafe(View root, int id) {
        AppMethodBeat.i(12101);
        if (root == null) {
            AppMethodBeat.o(12101);
            return null;
        } else if (!ViewIdUtil.isValidResourceId(id)) {
            AppMethodBeat.o(12101);
            return null;
        } else {
            View targetV = root.findViewById(id);
            AppMethodBeat.o(12101);
            return (T) targetV;
        }
    }

    /**
     * With onlyCheckListener the answer is whether a loop is armed, meaning the listener tag is
     * set, which stays true between loop iterations. Otherwise the drawable's own isRunning is
     * used.
     */
    public static boolean isAnimatedDrawableRunning(View view, Drawable drawable, boolean onlyCheckListener) {
        AppMethodBeat.i(12157);
        if (!isAnimatedVectorDrawable(drawable) || view == null) {
            AppMethodBeat.o(12157);
            return false;
        }
        Animatable animatable = (Animatable) drawable;
        Object animatorListener = getTag(view, R.id.torviria_vcore_animatedvectordrawable_listener_rom14);
        if (!onlyCheckListener) {
            boolean isRunning = animatable.isRunning();
            AppMethodBeat.o(12157);
            return isRunning;
        } else if (animatorListener != null) {
            AppMethodBeat.o(12157);
            return true;
        } else {
            AppMethodBeat.o(12157);
            return false;
        }
    }

    /**
     * Each axis is measured with size 0 and the given MeasureSpec mode, so UNSPECIFIED yields the
     * natural size while EXACTLY or AT_MOST limit it to 0. Returns {width, height}, or {0, 0} for
     * a null view.
     */
    public static int[] measureSize(View view, int widthMode, int heightMode) {
        AppMethodBeat.i(12193);
        int[] result = new int[2];
        if (view == null) {
            AppMethodBeat.o(12193);
            return result;
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(0, widthMode), View.MeasureSpec.makeMeasureSpec(0, heightMode));
        result[0] = view.getMeasuredWidth();
        result[1] = view.getMeasuredHeight();
        AppMethodBeat.o(12193);
        return result;
    }

    /**
     * Compares the truncation mode by reference; null turns ellipsizing off.
     */
    public static void setEllipsize(View view, TextUtils.TruncateAt ellipsize) {
        AppMethodBeat.i(12229);
        if (!(view instanceof TextView)) {
            AppMethodBeat.o(12229);
            return;
        }
        TextView tv = (TextView) view;
        if (tv.getEllipsize() == ellipsize) {
            AppMethodBeat.o(12229);
            return;
        }
        tv.setEllipsize(ellipsize);
        AppMethodBeat.o(12229);
    }

    // Replaces the color of the first {enabled, state} entry with the default color.
    public static void setStateColor(ColorStateList csl, int state) {
        AppMethodBeat.i(12453);
        boolean isFound = false;
        int i = 0;
        while (true) {
            if (i >= csl.getStates().length) {
                break;
            }
            int[] iStates = csl.getStates()[i];
            // Matches only entries of two or more states whose first is state_enabled and whose
            // second is the given state, like those built by buildColorStateList; the first match
            // ends the search.
            if (iStates != null && iStates.length > 1 && iStates[0] == android.R.attr.state_enabled && iStates[1] == state) {
                isFound = true;
                break;
            }
            i++;
        }
        if (!isFound) {
            AppMethodBeat.o(12453);
            return;
        }
        // Writes into the array returned by getColors; a list with no matching entry is left
        // untouched.
        csl.getColors()[i] = csl.getDefaultColor();
        AppMethodBeat.o(12453);
    }

    public static void setLayoutSizeDp(View view, int width, int height, int unit) {
        AppMethodBeat.i(12461);
        // Runs only when the view exists, DeviceInfo2's check passes and getFontVersion is above
        // 1, so the fallback value of 1 turns the method off.
        if (view == null || !DeviceInfo2.isAboveVersion16(view.getContext()) || getFontVersion() <= 1) {
            AppMethodBeat.o(12461);
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            // Width and height go through FontSizeLimitUtils with the unit and are truncated to
            // int, so 47.8 becomes 47; missing layout params are created from these two values.
            lp = new ViewGroup.LayoutParams((int) FontSizeLimitUtils.getLimitedTextSize(view.getContext(), width, unit), (int) FontSizeLimitUtils.getLimitedTextSize(view.getContext(), height, unit));
        } else {
            lp.width = (int) FontSizeLimitUtils.getLimitedTextSize(view.getContext(), width, unit);
            lp.height = (int) FontSizeLimitUtils.getLimitedTextSize(view.getContext(), height, unit);
        }
        view.setLayoutParams(lp);
        AppMethodBeat.o(12461);
    }

    /**
     * Checks the index against the adapter's item count, then searches the attached children for
     * one whose adapter position equals the target; children at NO_POSITION (-1) are skipped. Null
     * comes back when there is no layout manager or adapter, the index is out of range, or the
     * target position has no laid-out view.
     */
    public static View getRecyclerViewChildAt(RecyclerView recyclerView, int visibleChildIndex) {
        AppMethodBeat.i(12480);
        if (recyclerView == null) {
            AppMethodBeat.o(12480);
            return null;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            AppMethodBeat.o(12480);
            return null;
        }
        Boolean isReverseLayout = false;
        if (layoutManager instanceof LinearLayoutManager) {
            isReverseLayout = Boolean.valueOf(((LinearLayoutManager) layoutManager).getReverseLayout());
        }
        RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter = recyclerView.getAdapter();
        if (adapter == null) {
            AppMethodBeat.o(12480);
            return null;
        }
        int totalCount = adapter.getItemCount();
        if (visibleChildIndex < 0 || visibleChildIndex >= totalCount) {
            AppMethodBeat.o(12480);
            return null;
        }
        Integer adjustIndex = visibleChildIndex;
        if (isReverseLayout.booleanValue()) {
            // With a reverse LinearLayoutManager the target becomes the last visible adapter
            // position instead of the given index.
            adjustIndex = Integer.valueOf(((LinearLayoutManager) layoutManager).findLastVisibleItemPosition());
        }
        // findViewByPosition confirms the target position is laid out before the child scan runs.
        if (layoutManager.findViewByPosition(adjustIndex.intValue()) == null) {
            AppMethodBeat.o(12480);
            return null;
        }
        int visibleCount = recyclerView.getChildCount();
        View targetV = null;
        int i = 0;
        while (true) {
            if (i >= visibleCount) {
                break;
            }
            View chieldV = recyclerView.getChildAt(i);
            int pos = recyclerView.getChildAdapterPosition(chieldV);
            if (pos != -1 && pos == adjustIndex.intValue()) {
                targetV = chieldV;
                break;
            }
            i++;
        }
        AppMethodBeat.o(12480);
        return targetV;
    }

    /** Whether the view is attached to a window. */
    public static boolean isViewAttached(View view) {
        return view != null && view.isAttachedToWindow();
    }

    /** Whether the view is attached to a window (the same as {@link #isViewAttached}). */
    public static boolean isAttachedToWindow(View view) {
        return isViewAttached(view);
    }

    /** Whether the drawable animates: an Animatable, or an animated vector drawable. */
    public static boolean isAnimatedDrawable(Drawable drawable) {
        return drawable instanceof android.graphics.drawable.Animatable || isAnimatedVectorDrawable(drawable);
    }

    /** Sets the minimum width of the text view in px; a null view is ignored. */
    public static void setMinWidth(TextView textView, int minWidthPx) {
        if (textView != null) {
            // This sets the TextView's own minimum width, not the View minimum that
            // setMinimumWidth above changes, and it writes without an unchanged check.
            textView.setMinWidth(minWidthPx);
        }
    }
}
