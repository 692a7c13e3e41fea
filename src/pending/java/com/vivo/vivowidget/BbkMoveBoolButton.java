/*
 * Draws and drives a two-state switch as a custom ImageView, keeping an animated position,
 * animFraction (0 is off, 1 is on), apart from the logical mChecked flag. Touch events,
 * performClick and setChecked change mChecked. The ValueAnimators move animFraction and the thumb
 * radii, and each of their update listeners calls updateVigourStyle or updateLegacyStyle. Those
 * methods turn the current values into colours and sizes and invalidate, and onDraw paints the
 * result. The checked-change listener is called only from the end of an animation, and only when
 * changedByUser was set by a tap, click or drag; setChecked never calls it.
 */
package com.vivo.vivowidget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.OvershootInterpolator;
import android.view.animation.PathInterpolator;
import android.widget.Checkable;
import android.widget.ImageView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.ColorRes2;
import com.baidu.DimenRes2;
import com.baidu.StyleRes2;

import java.lang.reflect.Method;

public class BbkMoveBoolButton extends ImageView implements Checkable {
    /**
     * Read once when the class loads, from a system property; when true, user-driven state changes
     * call vibrate.
     */
    public static boolean mLraSupported;
    /**
     * Cache for the reflective SystemProperties getter, filled lazily by getSystemPropString.
     */
    public static Method systemPropGetMethod;
    public boolean mLoading;
    public boolean mLoadingDone;
    /**
     * Logical state. It starts true and can flip in the middle of a drag, before any animation
     * finishes.
     */
    public boolean mChecked;
    /**
     * While set, touches and setChecked are ignored; notifyListener clears it.
     */
    public boolean mLock;
    public int mLoadingMode;
    /**
     * Touch phase: 1 after ACTION_DOWN, 2 once the finger has moved past mTouchSlop, reset to 0 by
     * cancel or notifyListener.
     */
    public int mTouchStatus;
    public int mTouchSlop;
    public OnCheckedChangeListener mOnCheckedChangeListener;
    public boolean animating;
    /**
     * Animated position between off (0) and on (1). Under the overshoot interpolator it can pass
     * either end, so consumers clamp it where a bounded value is needed.
     */
    public float animFraction;
    /**
     * Drag progress derived from finger distance, compared against the 0.4 and 0.6 switching
     * thresholds.
     */
    public float dragFraction;
    public PathInterpolator interpolator;
    public OvershootInterpolator overshootInterpolator;
    public ValueAnimator uncheckAnimator;
    public ValueAnimator checkAnimator;
    public float radiusStartX;
    public float radiusEndX;
    public float ringDiameter;
    public float ringStrokeWidth;
    public int[] gradientColors;
    public Bitmap thumbBitmap;
    public float thumbCircleRadius;
    public float thumbStartInset;
    public float thumbEndInset;
    public float thumbStrokeWidth;
    public int ringColor;
    public int thumbFillColor;
    /**
     * animFraction clamped to [0, 1], refreshed on every drawVigour call.
     */
    public float clampedFraction;
    public ValueAnimator releaseOnAnimator;
    public ValueAnimator pressOnAnimator;
    public ValueAnimator releaseOffAnimator;
    public ValueAnimator pressOffAnimator;
    public float thumbRadiusMax;
    public float thumbRadiusMin;
    /**
     * Thumb radius shown at the off end; pressOffAnimator and releaseOffAnimator drive it through
     * pressUpdateListener.
     */
    public float thumbRadiusFrom;
    /**
     * Thumb radius shown at the on end; pressOnAnimator and releaseOnAnimator drive it through
     * ringUpdateListener.
     */
    public float thumbRadiusTo;
    public float thumbFeedbackOnRadius;
    public float thumbFeedbackOffRadius;
    public float lastTouchX;
    public float touchDownX;
    public boolean changedByUser;
    public int bgOnHeight;
    public int bgOffHeight;
    public int trackHeight;
    public ColorStateList bgBeginColors;
    public ColorStateList bgEndColors;
    public ColorStateList thumbBeginColors;
    public ColorStateList thumbEndColors;
    public ColorStateList ringBeginColors;
    public ColorStateList ringEndColors;
    public int bgBeginArgb;
    public int bgEndArgb;
    public int thumbBeginArgb;
    public int thumbEndArgb;
    public int ringBeginArgb;
    public int ringEndArgb;
    public Vibrator vibrator;
    /**
     * State at the last settled touch decision, used on release to tell whether a drag actually
     * changed mChecked.
     */
    public boolean lastChecked;
    public int animDuration;
    public Paint paint;
    public Animator.AnimatorListener onAnimListener;
    public Animator.AnimatorListener offAnimListener;
    public ValueAnimator.AnimatorUpdateListener pressUpdateListener;
    public ValueAnimator.AnimatorUpdateListener ringUpdateListener;
    public ValueAnimator.AnimatorUpdateListener thumbUpdateListener;
    public boolean darkStyle;
    public float uiVersion;
    public int bgColor;
    public int bgOffWidth;
    public int iconAlpha;
    public float iconScale;
    public float iconScaleY;
    public int ringSizeOuter;
    public int thumbColor;
    public float thumbRadius;
    public float thumbX;
    public boolean supportsAnimStyle;
    public boolean vigourStyle;
    public boolean rtl;
    public float density;
    public int paddingStart;
    public int paddingEnd;
    public int paddingTop;
    public int paddingBottom;

    static {
        // The trace begin and end calls wrap each method in this class and carry no switch logic.
        AppMethodBeat.i(2598);
        // Any reflection failure yields the default, so the flag stays false where the property
        // cannot be read.
        mLraSupported = "1".equals(getSystemPropString("persist.vivo.support.lra", "0"));
        systemPropGetMethod = null;
        AppMethodBeat.o(2598);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(BbkMoveBoolButton button, boolean checked);
    }

    public BbkMoveBoolButton(Context context) {
        this(context, null);
    }

    public BbkMoveBoolButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BbkMoveBoolButton(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, StyleRes2.MoveBoolButtonStyle);
    }

    public BbkMoveBoolButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        AppMethodBeat.i(1915);
        this.mLoading = false;
        this.mLoadingDone = false;
        // Switches start checked, so a fresh instance draws in the on position.
        this.mChecked = true;
        this.mLock = false;
        this.mLoadingMode = 0;
        // The same cubic curve is shared by all six animators; the drag code swaps in
        // overshootInterpolator on a temporary basis.
        this.interpolator = new PathInterpolator(0.2f, 0.4f, 0.2f, 1.0f);
        this.overshootInterpolator = new OvershootInterpolator(1.8f);
        this.animDuration = 250;
        this.paint = new Paint(3);
        // Shared by checkAnimator and releaseOnAnimator, so both the on-animation and the
        // on-release settle report the change when they end.
        this.onAnimListener = new Animator.AnimatorListener() {

            // A cancel only clears the animating flag; it leaves the interpolator alone and sends
            // no notification.
            @Override
            public void onAnimationCancel(Animator animation) {
                AppMethodBeat.i(2676);
                animating = false;
                AppMethodBeat.o(2676);
            }

            // Restores the default curve in case a drag installed the overshoot one. It notifies
            // only when the change came from the user.
            @Override
            public void onAnimationEnd(Animator animation) {
                AppMethodBeat.i(2671);
                animating = false;
                checkAnimator.setInterpolator(interpolator);
                if (changedByUser) {
                    notifyListener();
                }
                AppMethodBeat.o(2671);
            }

            // Resets the on-side radius to full size so a shrunken pressed thumb does not persist
            // into the on state.
            @Override
            public void onAnimationStart(Animator animation) {
                AppMethodBeat.i(2666);
                animating = true;
                thumbRadiusTo = thumbRadiusMax;
                AppMethodBeat.o(2666);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        };
        // Mirror of onAnimListener for uncheckAnimator and releaseOffAnimator.
        this.offAnimListener = new Animator.AnimatorListener() {

            @Override
            public void onAnimationCancel(Animator animation) {
                AppMethodBeat.i(3021);
                animating = false;
                AppMethodBeat.o(3021);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                AppMethodBeat.i(3019);
                animating = false;
                uncheckAnimator.setInterpolator(interpolator);
                if (changedByUser) {
                    notifyListener();
                }
                AppMethodBeat.o(3019);
            }

            // Resets the off-side radius to its resting minimum at the start of any off animation.
            @Override
            public void onAnimationStart(Animator animation) {
                AppMethodBeat.i(3017);
                animating = true;
                thumbRadiusFrom = thumbRadiusMin;
                AppMethodBeat.o(3017);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        };
        // Feeds the off-side radius (thumbRadiusFrom) from the off press and release animators,
        // then redraws.
        this.pressUpdateListener = new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                AppMethodBeat.i(3010);
                thumbRadiusFrom = ((Float) animation.getAnimatedValue()).floatValue();
                if (vigourStyle) {
                    updateVigourStyle();
                } else {
                    updateLegacyStyle();
                }
                AppMethodBeat.o(3010);
            }
        };
        // Feeds the on-side radius (thumbRadiusTo) from the on press and release animators, then
        // redraws.
        this.ringUpdateListener = new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                AppMethodBeat.i(3594);
                thumbRadiusTo = ((Float) animation.getAnimatedValue()).floatValue();
                if (vigourStyle) {
                    updateVigourStyle();
                } else {
                    updateLegacyStyle();
                }
                AppMethodBeat.o(3594);
            }
        };
        // Feeds animFraction from checkAnimator and uncheckAnimator; both animators share this
        // listener.
        this.thumbUpdateListener = new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                AppMethodBeat.i(2696);
                animFraction = ((Float) animation.getAnimatedValue()).floatValue();
                if (vigourStyle) {
                    updateVigourStyle();
                } else {
                    updateLegacyStyle();
                }
                AppMethodBeat.o(2696);
            }
        };
        this.darkStyle = false;
        // Must be set before initResources runs, because initResources and updateColorArgb branch
        // on uiVersion and vigourStyle. With 13 here, both style flags start true.
        this.uiVersion = 13.0f;
        this.supportsAnimStyle = this.uiVersion >= 12.0f;
        this.vigourStyle = this.uiVersion >= 13.0f;
        // Runs after every listener above exists, because initAnimators attaches them to the
        // animators it builds.
        initResources(context);
        if (Build.VERSION.SDK_INT >= 23) {
            // Left null below API 23, and vibrate returns at once in that case.
            this.vibrator = getContext().getSystemService(Vibrator.class);
        }
        this.lastChecked = isChecked();
        try {
            // Calls a hidden View method by reflection; if the method is missing or fails, the
            // exception is swallowed and construction goes on.
            setNightMode(View.class, this, 0);
        } catch (Exception e) {
            // Ignored: the method may not exist on this system.
        }
        AppMethodBeat.o(1915);
    }

    public static class LoadingStatus {
        public int state;
    }

    /**
     * Converts fixed dp sizes to pixels with the display density. For example, at density 2 the
     * padding is 8px at each side and 12px above and below, and the ring stroke is 5px.
     */
    public final void initResources(Context context) {
        AppMethodBeat.i(1933);
        // Drag starts only after 1.5 times the system slop; a system slop of 8px gives 12.
        this.mTouchSlop = (int) (((float) ViewConfiguration.get(context).getScaledTouchSlop()) * 1.5f);
        this.density = getContext().getResources().getDisplayMetrics().density;
        this.paddingStart = (int) (4.0f * this.density);
        float f = this.density;
        this.paddingEnd = this.paddingStart;
        this.paddingTop = (int) (6.0f * f);
        this.paddingBottom = this.paddingTop;
        setPadding(this.paddingStart, this.paddingTop, this.paddingEnd, this.paddingBottom);
        this.ringStrokeWidth = 2.5f * this.density;
        this.thumbStrokeWidth = 3.0f * this.density;
        this.ringDiameter = 17.5f * this.density;
        this.thumbStartInset = 8.5f * this.density;
        this.thumbEndInset = 10.0f * this.density;
        // With uiVersion at 9 or above, the image drawable is put into its checked state once at
        // startup.
        if (this.uiVersion >= 9.0d) {
            setImageState(new int[]{android.R.attr.state_checked}, true);
        }
        initAnimators();
        AppMethodBeat.o(1933);
    }

    /**
     * Reads the size dimensions, resolves the colours, then builds six animators. checkAnimator
     * and uncheckAnimator move animFraction between 0 and 1. The press pairs shrink or grow the
     * thumb radius towards its feedback size. The release pairs restore the radius and, through
     * the shared end listeners, finish the toggle.
     */
    public final void initAnimators() {
        AppMethodBeat.i(2269);
        this.ringSizeOuter = getResources().getDimensionPixelSize(DimenRes2.moveboolbutton_ring_size_outer);
        this.bgOffWidth = getResources().getDimensionPixelSize(DimenRes2.moveboolbutton_bg_off_width);
        this.radiusStartX = (float) getResources().getDimensionPixelSize(DimenRes2.moveboolbutton_radius_beginX);
        this.radiusEndX = (float) getResources().getDimensionPixelSize(DimenRes2.moveboolbutton_radius_endX);
        this.bgOffHeight = getResources().getDimensionPixelSize(DimenRes2.moveboolbutton_bg_off_height);
        this.bgOnHeight = getResources().getDimensionPixelSize(DimenRes2.moveboolbutton_bg_on_height);
        this.thumbRadiusMin = (float) getResources().getDimensionPixelSize(DimenRes2.moveboolbutton_thumb_minR);
        // Starting from and to at their resting extremes keeps the first draw consistent before
        // any press animation has run.
        this.thumbRadiusFrom = this.thumbRadiusMin;
        this.thumbRadiusMax = (float) getResources().getDimensionPixelSize(DimenRes2.moveboolbutton_thumb_maxR);
        this.thumbRadiusTo = this.thumbRadiusMax;
        this.thumbFeedbackOffRadius = (float) getResources().getDimensionPixelSize(DimenRes2.moveboolbutton_thumb_off_feedback_radius);
        this.thumbFeedbackOnRadius = (float) getResources().getDimensionPixelSize(DimenRes2.moveboolbutton_thumb_on_feedback_radius);
        loadColorStates();
        updateColorArgb();
        this.uncheckAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        this.uncheckAnimator.setInterpolator(this.interpolator);
        this.uncheckAnimator.setDuration((long) this.animDuration);
        this.uncheckAnimator.addUpdateListener(this.thumbUpdateListener);
        this.uncheckAnimator.addListener(this.offAnimListener);
        this.checkAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        this.checkAnimator.setInterpolator(this.interpolator);
        this.checkAnimator.setDuration((long) this.animDuration);
        this.checkAnimator.addUpdateListener(this.thumbUpdateListener);
        this.checkAnimator.addListener(this.onAnimListener);
        this.releaseOnAnimator = ValueAnimator.ofFloat(this.thumbFeedbackOnRadius, this.thumbRadiusMax);
        this.releaseOnAnimator.setInterpolator(this.interpolator);
        this.releaseOnAnimator.setDuration((long) this.animDuration);
        this.releaseOnAnimator.addUpdateListener(this.ringUpdateListener);
        // The release animators carry the on and off end listeners, so a drag that settles through
        // them can also notify.
        this.releaseOnAnimator.addListener(this.onAnimListener);
        this.pressOnAnimator = ValueAnimator.ofFloat(this.thumbRadiusMax, this.thumbFeedbackOnRadius);
        this.pressOnAnimator.setInterpolator(this.interpolator);
        this.pressOnAnimator.setDuration((long) this.animDuration);
        // The press animators have no end listener, so a press alone never notifies.
        this.pressOnAnimator.addUpdateListener(this.ringUpdateListener);
        this.releaseOffAnimator = ValueAnimator.ofFloat(this.thumbFeedbackOffRadius, this.thumbRadiusMin);
        this.releaseOffAnimator.setInterpolator(this.interpolator);
        this.releaseOffAnimator.setDuration((long) this.animDuration);
        this.releaseOffAnimator.addUpdateListener(this.pressUpdateListener);
        this.releaseOffAnimator.addListener(this.offAnimListener);
        this.pressOffAnimator = ValueAnimator.ofFloat(this.thumbRadiusMin, this.thumbFeedbackOffRadius);
        this.pressOffAnimator.setInterpolator(this.interpolator);
        this.pressOffAnimator.setDuration((long) this.animDuration);
        this.pressOffAnimator.addUpdateListener(this.pressUpdateListener);
        AppMethodBeat.o(2269);
    }

    /**
     * Re-resolves colours for the current drawable state and recomputes the derived paint values
     * without moving the thumb.
     */
    public final void refreshColors() {
        AppMethodBeat.i(2148);
        updateColorArgb();
        if (this.vigourStyle) {
            updateVigourStyle();
        } else {
            updateLegacyStyle();
        }
        AppMethodBeat.o(2148);
    }

    /**
     * Picks the colour of each state list for the current drawable state, falling back to 0 (fully
     * transparent) when no entry matches.
     */
    public final void updateColorArgb() {
        AppMethodBeat.i(2187);
        this.bgBeginArgb = this.bgBeginColors.getColorForState(getDrawableState(), 0);
        this.bgEndArgb = this.bgEndColors.getColorForState(getDrawableState(), 0);
        this.thumbBeginArgb = this.thumbBeginColors.getColorForState(getDrawableState(), 0);
        this.thumbEndArgb = this.thumbEndColors.getColorForState(getDrawableState(), 0);
        this.ringBeginArgb = this.ringBeginColors.getColorForState(getDrawableState(), 0);
        this.ringEndArgb = this.ringEndColors.getColorForState(getDrawableState(), 0);
        // Only the legacy style paints the gradient bitmap. Rebuilding it here replaces any bitmap
        // set through setThumbDrawale.
        if (!this.vigourStyle) {
            this.thumbBitmap = createGradientBitmap(this.ringSizeOuter);
        }
        AppMethodBeat.o(2187);
    }

    /**
     * Chooses the dark or light set of six colour state lists. The ARGB values are not updated
     * until updateColorArgb runs.
     */
    public final void loadColorStates() {
        AppMethodBeat.i(2208);
        if (this.darkStyle) {
            this.bgBeginColors = getResources().getColorStateList(ColorRes2.vigour_switch_bg_begin_color_dark);
            this.bgEndColors = getResources().getColorStateList(ColorRes2.vigour_switch_bg_end_color_dark);
            this.thumbBeginColors = getResources().getColorStateList(ColorRes2.vigour_switch_thumb_begin_color_dark);
            this.thumbEndColors = getResources().getColorStateList(ColorRes2.vigour_switch_thumb_end_color_dark);
            this.ringBeginColors = getResources().getColorStateList(ColorRes2.vigour_switch_ring_begin_color_dark);
            this.ringEndColors = getResources().getColorStateList(ColorRes2.vigour_switch_ring_end_color_dark);
        } else {
            this.bgBeginColors = getResources().getColorStateList(ColorRes2.vigour_switch_bg_begin_color);
            this.bgEndColors = getResources().getColorStateList(ColorRes2.vigour_switch_bg_end_color);
            this.thumbBeginColors = getResources().getColorStateList(ColorRes2.vigour_switch_thumb_begin_color);
            this.thumbEndColors = getResources().getColorStateList(ColorRes2.vigour_switch_thumb_end_color);
            this.ringBeginColors = getResources().getColorStateList(ColorRes2.vigour_switch_ring_begin_color);
            this.ringEndColors = getResources().getColorStateList(ColorRes2.vigour_switch_ring_end_color);
        }
        AppMethodBeat.o(2208);
    }

    private void setDarkStyle(boolean darkStyle) {
        AppMethodBeat.i(2213);
        this.darkStyle = darkStyle;
        loadColorStates();
        refreshColors();
        AppMethodBeat.o(2213);
    }

    /**
     * Gives haptic feedback only when a vibrator exists and the system haptic setting is non-zero;
     * an absent setting counts as 1.
     */
    public final void vibrate() {
        boolean vibrate_on;
        AppMethodBeat.i(2431);
        if (this.vibrator == null) {
            AppMethodBeat.o(2431);
            return;
        }
        if (Settings.System.getInt(getContext().getContentResolver(), "haptic_feedback_enabled", 1) != 0) {
            vibrate_on = true;
        } else {
            vibrate_on = false;
        }
        if (!vibrate_on) {
            AppMethodBeat.o(2431);
            return;
        }
        Class<?> vibratorClass = this.vibrator.getClass();
        try {
            // getDeclaredMethod searches only the runtime class of the vibrator itself, so on
            // other devices this throws and the stack trace is printed instead of vibrating.
            Method vibrateMethod = vibratorClass.getDeclaredMethod("vibratorPro", Integer.TYPE, Long.TYPE, Integer.TYPE);
            if (vibrateMethod != null) {
                vibrateMethod.invoke(this.vibrator, 113, -1, -1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(2431);
    }

    /**
     * Vigour style: blends the ring and fill colours by animFraction and grows the thumb radius
     * from thumbStartInset to thumbEndInset. That is 8.5dp off to 10dp on, and 9.25dp at fraction
     * 0.5.
     */
    public final void updateVigourStyle() {
        AppMethodBeat.i(2064);
        this.ringColor = blendColor(this.animFraction, this.ringBeginArgb, this.ringEndArgb);
        this.thumbCircleRadius = this.thumbStartInset + ((this.thumbEndInset - this.thumbStartInset) * (this.animFraction < 0.0f ? 0.0f : this.animFraction > 1.0f ? 1.0f : this.animFraction));
        this.thumbFillColor = blendColor(this.animFraction, this.thumbBeginArgb, this.thumbEndArgb);
        invalidate();
        AppMethodBeat.o(2064);
    }

    public final void updateLegacyStyle() {
        AppMethodBeat.i(2091);
        // Unclamped on purpose, so an overshooting animFraction carries the thumb past radiusEndX
        // or radiusStartX before it settles.
        this.thumbX = ((this.radiusEndX - this.radiusStartX) * this.animFraction) + this.radiusStartX;
        this.bgColor = blendColor(this.animFraction, this.bgBeginArgb, this.bgEndArgb);
        this.thumbColor = blendColor(this.animFraction, this.thumbBeginArgb, this.thumbEndArgb);
        // The icon fades in with the clamped fraction: 0 when off, 255 when on, 127 at 0.5.
        this.iconAlpha = (int) (255.0f * (this.animFraction < 0.0f ? 0.0f : this.animFraction > 1.0f ? 1.0f : this.animFraction));
        this.trackHeight = (int) (((float) this.bgOffHeight) + (((float) (this.bgOnHeight - this.bgOffHeight)) * this.animFraction));
        // At fraction 0 the radius equals thumbRadiusFrom and at 1 it equals thumbRadiusTo, so
        // whichever press animator is running shows at its end.
        this.thumbRadius = this.thumbRadiusFrom + ((this.thumbRadiusTo - this.thumbRadiusFrom) * (this.animFraction < 0.0f ? 0.0f : this.animFraction > 1.0f ? 1.0f : this.animFraction));
        invalidate();
        AppMethodBeat.o(2091);
    }

    /**
     * Interpolates each ARGB channel in a straight line after clamping the fraction to [0, 1]. For
     * example, 0xFF000000 to 0xFFFFFFFF at 0.5 gives 127.5 per colour channel, which rounds to
     * 128, so the result is 0xFF808080.
     */
    public final int blendColor(float fraction, int startColor, int endColor) {
        AppMethodBeat.i(2116);
        if (fraction < 0.0f) {
            fraction = 0.0f;
        }
        if (fraction > 1.0f) {
            fraction = 1.0f;
        }
        float startAlpha = (float) ((startColor >> 24) & 255);
        float startRed = (float) ((startColor >> 16) & 255);
        float startGreen = (float) ((startColor >> 8) & 255);
        float startBlue = (float) (startColor & 255);
        int blended = Math.round(startAlpha + (((float) ((endColor >> 24) & 255)) - startAlpha) * fraction) << 24;
        int blended2 = blended | (Math.round(startRed + (((float) ((endColor >> 16) & 255)) - startRed) * fraction) << 16);
        int blended3 = blended2 | (Math.round(startGreen + (((float) ((endColor >> 8) & 255)) - startGreen) * fraction) << 8);
        int result = blended3 | Math.round(startBlue + (fraction * (((float) (endColor & 255)) - startBlue)));
        AppMethodBeat.o(2116);
        return result;
    }

    /**
     * Paints a circle of the given diameter with a diagonal gradient from ringBeginArgb at the
     * top-right to ringEndArgb at the bottom-left. It also records the two colours in
     * gradientColors.
     */
    public final Bitmap createGradientBitmap(int diameter) {
        AppMethodBeat.i(2133);
        this.gradientColors = new int[]{this.ringBeginArgb, this.ringEndArgb};
        Paint paint2 = new Paint(3);
        Bitmap bitmap = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        paint2.setShader(new LinearGradient((float) this.ringSizeOuter, 0.0f, 0.0f, (float) this.ringSizeOuter, this.gradientColors, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP));
        canvas.drawCircle((float) (diameter / 2), (float) (diameter / 2), (float) (diameter / 2), paint2);
        AppMethodBeat.o(2133);
        return bitmap;
    }

    /**
     * Scales only the alpha byte and keeps RGB. For example, alpha 200 with factor 0.5 becomes
     * 100. Callers pass factors in [0, 1] so the result stays one byte.
     */
    public final int applyAlpha(int color, float alpha) {
        AppMethodBeat.i(2140);
        int result = ((int) (((float) Color.alpha(color)) * alpha)) << 24;
        int result2 = result | (0xffffff & color);
        AppMethodBeat.o(2140);
        return result2;
    }

    /**
     * Skips all switch drawing while a loading run is active (mLoading set, not yet done, and
     * mLoadingMode non-zero); the ImageView content from super still draws.
     */
    @Override
    public void onDraw(Canvas canvas) {
        AppMethodBeat.i(1963);
        super.onDraw(canvas);
        canvas.save();
        if (this.mLoadingDone || !this.mLoading || this.mLoadingMode == 0) {
            // In right-to-left layout the canvas is mirrored about the view's width, so the
            // drawing code stays written for left-to-right.
            if (this.rtl) {
                canvas.translate((float) getWidth(), 0.0f);
                canvas.scale(-1.0f, 1.0f);
            }
            if (this.vigourStyle) {
                drawVigour(canvas);
            } else {
                drawLegacy(canvas);
            }
        }
        canvas.restore();
        AppMethodBeat.o(1963);
    }

    /**
     * Draws three layers. First a filled on-track whose width runs from half of bgOffWidth up to
     * full, fading in over the first half of the fraction. Then an off-outline covering the rest,
     * fading out as the fraction rises. Last, the thumb circle, filled and then stroked with the
     * ring colour.
     */
    public final void drawVigour(Canvas canvas) {
        AppMethodBeat.i(2045);
        this.clampedFraction = this.animFraction < 0.0f ? 0.0f : this.animFraction > 1.0f ? 1.0f : this.animFraction;
        float cy = (float) (getHeight() / 2);
        float ringRadius = this.ringDiameter / 2.0f;
        float trackRadius = (float) (this.bgOnHeight / 2);
        this.paint.setStyle(Paint.Style.FILL);
        Paint paint2 = this.paint;
        int colorOn = this.bgEndArgb;
        if (this.clampedFraction < 0.5f) {
            // Below the midpoint the on-colour alpha climbs twice as fast; a fraction of 0.25
            // gives half alpha, and from 0.5 up it is fully opaque.
            colorOn = applyAlpha(colorOn, this.clampedFraction * 2.0f);
        }
        paint2.setColor(colorOn);
        canvas.drawRoundRect((float) this.paddingStart, cy - trackRadius, ((float) this.paddingStart) + ((this.clampedFraction < 0.5f ? 0.5f : this.clampedFraction) * ((float) this.bgOffWidth)), cy + trackRadius, trackRadius, trackRadius, this.paint);
        this.paint.setColor(applyAlpha(this.bgBeginArgb, 1.0f - this.clampedFraction));
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.ringStrokeWidth);
        // The outline starts where the filled track ends while the fraction is under 0.5, and
        // stays anchored at half of bgOffWidth after that.
        canvas.drawRoundRect(((float) this.paddingStart) + ((this.clampedFraction > 0.5f ? 0.5f : this.clampedFraction) * ((float) this.bgOffWidth)), cy - ringRadius, (float) (this.paddingStart + this.bgOffWidth), cy + ringRadius, ringRadius, ringRadius, this.paint);
        // Uses the unclamped fraction, so during overshoot the thumb travels slightly beyond the
        // track ends.
        float thumbCx = ((float) this.paddingStart) + this.thumbStartInset + (this.animFraction * (((float) this.bgOffWidth) - this.thumbStartInset - this.thumbEndInset));
        this.paint.setColor(this.thumbFillColor);
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawCircle(thumbCx, cy, this.thumbCircleRadius, this.paint);
        this.paint.setStrokeWidth(this.thumbStrokeWidth);
        this.paint.setColor(this.ringColor);
        this.paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(thumbCx, cy, this.thumbCircleRadius, this.paint);
        AppMethodBeat.o(2045);
    }

    /**
     * Legacy style: a rounded track whose height blends from bgOffHeight to bgOnHeight, the scaled
     * gradient icon faded by iconAlpha, and the solid thumb circle on top.
     */
    @SuppressLint("ResourceAsColor")
    public final void drawLegacy(Canvas canvas) {
        AppMethodBeat.i(1996);
        this.paint.setColor(this.bgColor);
        canvas.drawRoundRect((float) this.paddingStart, (float) ((getHeight() - this.trackHeight) / 2), (float) (this.bgOffWidth + this.paddingStart), (float) ((getHeight() + this.trackHeight) / 2), (float) (this.trackHeight / 2), (float) (this.trackHeight / 2), this.paint);
        // An opaque white colour with iconAlpha makes the bitmap draw with only that alpha.
        // setColor(thumbColor) then resets the alpha for the circle.
        this.paint.setColor(-1);
        this.paint.setAlpha(this.iconAlpha);
        Bitmap scaleThumb = scaleThumb(this.thumbBitmap);
        canvas.drawBitmap(scaleThumb, ((float) this.paddingStart) + this.thumbX - (this.iconScale / 2.0f), (((float) getHeight()) - this.iconScaleY) / 2.0f, this.paint);
        this.paint.setColor(this.thumbColor);
        canvas.drawCircle(((float) this.paddingStart) + this.thumbX, (float) (getHeight() / 2), this.thumbRadius, this.paint);
        AppMethodBeat.o(1996);
    }

    /**
     * Ignores the measure specs: the size is always 40 by 24 dp plus padding. It also snaps
     * animFraction to the logical state and records the layout direction used by onDraw and the
     * drag maths.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AppMethodBeat.i(1952);
        setMeasuredDimension(((int) (40.0f * this.density)) + this.paddingStart + this.paddingEnd, ((int) (24.0f * this.density)) + this.paddingTop + this.paddingBottom);
        this.animFraction = this.mChecked ? 1.0f : 0.0f;
        if (this.vigourStyle) {
            updateVigourStyle();
        } else {
            updateLegacyStyle();
        }
        this.rtl = getLayoutDirection() == 1;
        AppMethodBeat.o(1952);
    }

    /**
     * Handles the whole gesture. DOWN shrinks the thumb. MOVE past the slop turns into a drag,
     * which may flip mChecked on the fly. UP either settles a drag or toggles on a tap. The
     * listener is called later, when an animation ends with changedByUser set. Returns false only
     * when disabled, locked or loading, so those gestures go elsewhere.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        AppMethodBeat.i(2400);
        if (!isEnabled() || this.mLock || this.mLoading) {
            AppMethodBeat.o(2400);
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Cleared at the start of every gesture, so animations that end mid-drag do not notify
            // too early.
            this.changedByUser = false;
            playSoundEffect(0);
            // Shrink the thumb while it is held down.
            if (this.mChecked) {
                this.thumbRadiusFrom = this.thumbRadiusMin;
                this.pressOnAnimator.start();
            } else {
                this.thumbRadiusTo = this.thumbRadiusMax;
                this.pressOffAnimator.start();
            }
            float x = event.getX();
            if (isEnabled()) {
                // Drag detection begins here; MOVE events before this state are ignored.
                this.mTouchStatus = 1;
                this.lastTouchX = x;
            }
        } else if (action == MotionEvent.ACTION_UP) {
            if (this.mTouchStatus == 2) {
                // End of a drag: let the thumb settle in its current position.
                this.pressOffAnimator.cancel();
                this.pressOnAnimator.cancel();
                // The release animators only start once the thumb has come to rest exactly at an
                // end. If a check or uncheck animation is still running, its own end listener
                // handles the notification.
                if (!this.uncheckAnimator.isRunning() && !this.checkAnimator.isRunning()) {
                    float fraction = this.animFraction;
                    if (fraction == 0.0f) {
                        // Resumes the release part way, in step with the current radius. For
                        // example, feedback radius 10, minimum 6 and current 8 give (10-8)/4 =
                        // 0.5, so the radius animator starts halfway.
                        this.releaseOffAnimator.setCurrentFraction((this.thumbFeedbackOffRadius - this.thumbRadiusFrom) / (this.thumbFeedbackOffRadius - this.thumbRadiusMin));
                        this.releaseOffAnimator.start();
                        this.mChecked = false;
                    } else if (fraction == 1.0f) {
                        this.releaseOnAnimator.setCurrentFraction((this.thumbRadiusTo - this.thumbFeedbackOnRadius) / (this.thumbRadiusMax - this.thumbFeedbackOnRadius));
                        this.releaseOnAnimator.start();
                        this.mChecked = true;
                    }
                }
                if (this.mChecked != this.lastChecked) {
                    this.changedByUser = true;
                }
                if (this.lastChecked != this.mChecked && mLraSupported) {
                    vibrate();
                }
                this.lastChecked = this.mChecked;
                // Hands touch interception back to the parent, which the drag blocked when it
                // began.
                getParent().requestDisallowInterceptTouchEvent(false);
                AppMethodBeat.o(2400);
                return true;
            }
            // A tap toggles the state.
            if (this.mChecked) {
                this.checkAnimator.cancel();
                this.pressOffAnimator.cancel();
                this.pressOnAnimator.cancel();
                this.uncheckAnimator.setCurrentFraction(1.0f - this.animFraction);
                this.uncheckAnimator.start();
                this.mChecked = false;
                this.lastChecked = false;
                if (mLraSupported) {
                    vibrate();
                }
            } else {
                this.uncheckAnimator.cancel();
                this.pressOffAnimator.cancel();
                this.pressOnAnimator.cancel();
                this.checkAnimator.setCurrentFraction(this.animFraction);
                this.checkAnimator.start();
                this.mChecked = true;
                this.lastChecked = true;
                if (mLraSupported) {
                    vibrate();
                }
            }
            this.changedByUser = true;
            this.lastChecked = this.mChecked;
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (this.mTouchStatus == 1) {
                float x = event.getX();
                // Start dragging once the finger moved past the touch slop.
                if (Math.abs(x - this.lastTouchX) > this.mTouchSlop) {
                    this.mTouchStatus = 2;
                    // Stops a scrolling parent from taking over the gesture while the thumb is
                    // dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    this.lastTouchX = x;
                    this.touchDownX = x;
                }
            } else if (this.mTouchStatus == 2) {
                this.lastTouchX = event.getX();
                if (this.uiVersion >= 9.0d) {
                    // The sign makes movement towards the on end positive in both layout
                    // directions: x minus touchDownX in left-to-right, the reverse in
                    // right-to-left.
                    float distance = (this.rtl ? 1 : -1) * (this.touchDownX - event.getX());
                    if (distance >= 0.0f && distance <= this.radiusEndX) {
                        // Only the direction that leaves the current state matters. For example,
                        // with radiusEndX 20 an unchecked drag 10px towards on gives 0.5, and a
                        // checked drag 10px back gives -0.5 + 1 = 0.5.
                        this.dragFraction = this.mChecked ? 1.0f : distance / this.radiusEndX;
                    } else if (distance < 0.0f && distance >= -this.radiusEndX) {
                        this.dragFraction = this.mChecked ? (float) (distance / this.radiusEndX + 1.0d) : 0.0f;
                    } else if (distance > this.radiusEndX) {
                        this.dragFraction = 1.0f;
                    } else {
                        this.dragFraction = 0.0f;
                    }
                    // The thresholds differ (below 0.6 to turn off, above 0.4 to turn on), so the
                    // state does not flicker near a single boundary. Flips animate with the
                    // overshoot curve, which the end listener later restores.
                    if (this.mChecked && this.dragFraction < 0.6d) {
                        this.checkAnimator.cancel();
                        this.uncheckAnimator.setInterpolator(this.overshootInterpolator);
                        this.uncheckAnimator.setCurrentFraction(1.0f - this.animFraction);
                        this.uncheckAnimator.start();
                        this.mChecked = false;
                    } else if (!this.mChecked && this.dragFraction > 0.4d) {
                        this.uncheckAnimator.cancel();
                        this.checkAnimator.setInterpolator(this.overshootInterpolator);
                        this.checkAnimator.setCurrentFraction(this.animFraction);
                        this.checkAnimator.start();
                        this.mChecked = true;
                    }
                }
                invalidate();
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            // A cancelled drag returns without settling and leaves mTouchStatus at 2.
            if (this.mTouchStatus == 2) {
                AppMethodBeat.o(2400);
                return true;
            }
            // A cancelled press settles the radius the same way a drag release does, then resets
            // the touch phase.
            this.pressOffAnimator.cancel();
            this.pressOnAnimator.cancel();
            if (!this.uncheckAnimator.isRunning() && !this.checkAnimator.isRunning()) {
                float fraction = this.animFraction;
                if (fraction == 0.0f) {
                    this.releaseOffAnimator.setCurrentFraction((this.thumbFeedbackOffRadius - this.thumbRadiusFrom) / (this.thumbFeedbackOffRadius - this.thumbRadiusMin));
                    this.releaseOffAnimator.start();
                    this.mChecked = false;
                } else if (fraction == 1.0f) {
                    this.releaseOnAnimator.setCurrentFraction((this.thumbRadiusTo - this.thumbFeedbackOnRadius) / (this.thumbRadiusMax - this.thumbFeedbackOnRadius));
                    this.releaseOnAnimator.start();
                    this.mChecked = true;
                }
            }
            if (this.mChecked != this.lastChecked) {
                this.changedByUser = true;
            }
            this.mTouchStatus = 0;
        }
        AppMethodBeat.o(2400);
        return true;
    }

    /**
     * When enabled, toggles with animation and marks the change as the user's, so the listener
     * fires when the animation ends. The View click handling in super runs only when disabled.
     */
    @Override
    public boolean performClick() {
        AppMethodBeat.i(2442);
        if (isEnabled()) {
            if (this.mChecked) {
                // Unlike the tap path, the animator starts from its beginning whatever
                // animFraction is.
                this.uncheckAnimator.start();
                this.mChecked = false;
                this.lastChecked = false;
            } else {
                this.checkAnimator.start();
                this.mChecked = true;
                this.lastChecked = true;
            }
            this.changedByUser = true;
            AppMethodBeat.o(2442);
            return true;
        }
        boolean performClick = super.performClick();
        AppMethodBeat.o(2442);
        return performClick;
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        AppMethodBeat.i(2518);
        super.onInitializeAccessibilityEvent(event);
        AppMethodBeat.o(2518);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        AppMethodBeat.i(2523);
        super.onInitializeAccessibilityNodeInfo(info);
        AppMethodBeat.o(2523);
    }

    /**
     * Goes through setChecked, so the same lock, animation and no-change guards apply and no
     * animation runs.
     */
    @Override
    public void toggle() {
        AppMethodBeat.i(2469);
        setChecked(!this.mChecked);
        AppMethodBeat.o(2469);
    }

    @Override
    public boolean isChecked() {
        return this.mChecked;
    }

    /**
     * Sets the state instantly with no animation and no listener call. It is ignored while locked,
     * during any check or uncheck animation, or when the value is unchanged. Both thumb radii are
     * reset to their resting sizes.
     */
    @Override
    public void setChecked(boolean checked) {
        AppMethodBeat.i(2480);
        if (this.mLock) {
            AppMethodBeat.o(2480);
            return;
        }
        if (this.animating || this.mChecked == checked) {
            AppMethodBeat.o(2480);
            return;
        }
        // The position is set before mChecked, and the chosen update method redraws from it right
        // away.
        this.animFraction = checked ? 1.0f : 0.0f;
        this.thumbRadiusFrom = this.thumbRadiusMin;
        this.thumbRadiusTo = this.thumbRadiusMax;
        if (this.vigourStyle) {
            updateVigourStyle();
        } else {
            updateLegacyStyle();
        }
        this.mChecked = checked;
        this.lastChecked = checked;
        AppMethodBeat.o(2480);
    }

    /**
     * Sets the flag directly, which blocks touches and, in loading mode, drawing, without touching
     * mLoadingDone.
     */
    public void setLoadingStatu(boolean loading) {
        this.mLoading = loading;
    }

    /**
     * The colour state lists depend on the enabled state, so colours are re-resolved after the
     * change.
     */
    @Override
    public void setEnabled(boolean enabled) {
        AppMethodBeat.i(2498);
        super.setEnabled(enabled);
        refreshColors();
        AppMethodBeat.o(2498);
    }

    /**
     * true starts an AnimationDrawable image. false stops it and puts the image back into the
     * state attribute, negated when unchecked.
     */
    private void setLoadingState(boolean state) {
        AppMethodBeat.i(2512);
        if (state) {
            Drawable drawable = getDrawable();
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).start();
                AppMethodBeat.o(2512);
                return;
            }
            AppMethodBeat.o(2512);
            return;
        }
        Drawable drawable2 = getDrawable();
        if (drawable2 instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable2).stop();
        }
        boolean checked = this.mChecked;
        int sign = 1;
        int[] imageState = new int[1];
        if (!checked) {
            sign = -1;
        }
        imageState[0] = sign * 16842912;
        setImageState(imageState, true);
        AppMethodBeat.o(2512);
    }

    /**
     * A null status does nothing. Every state except 3 turns on loading. Only state 2 marks
     * loading as done, which lets onDraw paint the switch again. postInvalidate allows calls from
     * any thread.
     */
    public void startLoading(LoadingStatus status) {
        AppMethodBeat.i(2491);
        if (status != null) {
            if (status.state != 3) {
                this.mLoading = true;
            }
            switch (status.state) {
                case 0:
                    this.mLoadingDone = false;
                    break;
                case 2:
                    this.mLoadingDone = true;
                    break;
                case 3:
                    this.mLoadingDone = false;
                    break;
                default:
                    this.mLoadingDone = false;
                    break;
            }
            postInvalidate();
        }
        AppMethodBeat.o(2491);
    }

    /**
     * Returns false when no loading was active. Otherwise it removes the image drawable, marks
     * loading done and redraws, and returns true.
     */
    public boolean endLoading() {
        AppMethodBeat.i(2454);
        if (!this.mLoading) {
            AppMethodBeat.o(2454);
            return false;
        }
        this.mLoading = false;
        setImageDrawable(null);
        invalidate();
        this.mLoadingDone = true;
        AppMethodBeat.o(2454);
        return true;
    }

    public boolean isLoading() {
        return this.mLoading;
    }

    /**
     * Each null argument keeps the current list for that slot; note the order puts ring colours
     * before thumb colours. It does nothing unless supportsAnimStyle is set.
     */
    public void setSwitchColors(ColorStateList bgBegin, ColorStateList bgEnd, ColorStateList ringbegin, ColorStateList ringEnd, ColorStateList thumbBegin, ColorStateList thumbEnd) {
        AppMethodBeat.i(2162);
        if (!this.supportsAnimStyle) {
            AppMethodBeat.o(2162);
            return;
        }
        if (bgBegin != null) {
            this.bgBeginColors = bgBegin;
        }
        if (bgEnd != null) {
            this.bgEndColors = bgEnd;
        }
        if (thumbBegin != null) {
            this.thumbBeginColors = thumbBegin;
        }
        if (thumbEnd != null) {
            this.thumbEndColors = thumbEnd;
        }
        if (ringbegin != null) {
            this.ringBeginColors = ringbegin;
        }
        if (ringEnd != null) {
            this.ringEndColors = ringEnd;
        }
        refreshColors();
        AppMethodBeat.o(2162);
    }

    public void setOnBBKCheckedChangeListener(OnCheckedChangeListener listener) {
        this.mOnCheckedChangeListener = listener;
    }

    /**
     * Called from the animation end listeners. It unlocks the switch, reports the current mChecked
     * (not the state when the gesture began), and resets the touch phase.
     */
    public final void notifyListener() {
        AppMethodBeat.i(2461);
        this.mLock = false;
        if (this.mOnCheckedChangeListener != null) {
            this.mOnCheckedChangeListener.onCheckedChanged(this, this.mChecked);
        }
        this.mTouchStatus = 0;
        AppMethodBeat.o(2461);
    }

    /**
     * A null drawable is ignored. The bitmap is drawn only in legacy style, and a later
     * updateColorArgb in that style overwrites it.
     */
    public void setThumbDrawale(Drawable thumbDrawable) {
        AppMethodBeat.i(2170);
        if (thumbDrawable != null) {
            this.thumbBitmap = drawableToBitmap(thumbDrawable);
            invalidate();
        }
        AppMethodBeat.o(2170);
    }

    /**
     * Renders the drawable at its intrinsic size. A drawable without a positive intrinsic size
     * makes createBitmap throw. An opacity other than -1 chooses an alpha-capable ARGB_8888
     * bitmap.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        AppMethodBeat.i(2279);
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, drawable.getOpacity() != -1 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        AppMethodBeat.o(2279);
        return bitmap;
    }

    /**
     * Makes a new bitmap on every call, sized so the icon spans ringSizeOuter when thumbRadius
     * equals thumbRadiusMax. For example, half the maximum radius gives half of ringSizeOuter.
     */
    public final Bitmap scaleThumb(Bitmap bitmap) {
        AppMethodBeat.i(2294);
        this.iconScale = (this.thumbRadius * ((float) this.ringSizeOuter)) / this.thumbRadiusMax;
        this.iconScaleY = this.iconScale;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.postScale(this.iconScale / ((float) width), this.iconScaleY / ((float) height));
        Bitmap scaleBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, scaleMatrix, true);
        AppMethodBeat.o(2294);
        return scaleBitmap;
    }

    /**
     * Resolves the hidden SystemProperties getter once and caches it. Any failure in the lookup or
     * the call returns defaultValue.
     */
    public static String getSystemPropString(String key, String defaultValue) {
        AppMethodBeat.i(1974);
        try {
            if (systemPropGetMethod == null) {
                Class<?> c = Class.forName("android.os.SystemProperties");
                systemPropGetMethod = c.getMethod("get", String.class, String.class);
            }
            String str = (String) systemPropGetMethod.invoke(null, key, defaultValue);
            AppMethodBeat.o(1974);
            return str;
        } catch (Exception e) {
            AppMethodBeat.o(1974);
            return defaultValue;
        }
    }

    /**
     * Throws whatever the reflective lookup or invoke throws; setAccessible allows a non-public
     * method to be called. The constructor swallows these exceptions.
     */
    public static void setNightMode(Class<?> clazz, Object instance, int value) throws Exception {
        AppMethodBeat.i(1984);
        Method method = clazz.getDeclaredMethod("setNightMode", Integer.TYPE);
        method.setAccessible(true);
        method.invoke(instance, Integer.valueOf(value));
        AppMethodBeat.o(1984);
    }
}
