/*
 * Drives press and release feedback for a ViewGroup from touch events. The constructor reads
 * durations, interpolators, scale, alpha, tint and stroke settings from styled attributes.
 * handleTouchEvent starts a press AnimatorSet on down and a release set on up, cancel or outside,
 * and each set is built from the animType bits. Press listeners record the live scale, alpha, tint
 * and stroke width in fields, and the release set animates from those recorded values back to the
 * idle ones. The owning view must call drawStroke while drawing for the stroke to appear.
 */
package com.baidu;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 触控动效，包含点击缩放、背景变暗等动效
 */
@Deprecated
public class TouchAnimHelper {
    /**
     * Last scale and alpha written by the press animators' listeners, used as the release start
     * values. They are 0 until a press has updated them, and the release does not write them back.
     */
    public float scaleX;
    public float scaleY;
    public float alpha;
    /**
     * Last tint applied by either color animator; the release animates from this value to
     * IDLE_TINT_COLOR.
     */
    public int currentColor;
    /**
     * Width that drawStroke paints with; it starts at strokeWidth and the stroke animators move
     * it.
     */
    public float currentStrokeWidth;
    public Paint strokePaint;
    public AnimatorSet pressAnimSet;
    public AnimatorSet releaseAnimSet;
    /**
     * Elapsed time of the press set when the release began. It becomes the release duration, so
     * the way back takes as long as the press had run.
     */
    public long lastPlayTime;
    public ViewGroup targetView;
    /**
     * 点击后缩放大小的目标值
     */
    public float pressScaleX = 0.95f;
    public float pressScaleY = 0.95f;
    public float pressAlpha = 0.3f;
    /**
     * 是否启用描边
     */
    public boolean strokeEnable = false;
    /**
     * 是否启用描边动画
     */
    public boolean strokeAnimEnable = false;
    /**
     * 描边颜色
     */
    public int strokeColor = 0xFF579CF8;
    /**
     * 描边宽度
     */
    public int strokeWidth = DensityUtils3.dpToPx(3.0f);
    /**
     * 描边动画结束宽度
     */
    public int strokeEndWidth = DensityUtils3.dpToPx(2.0f);
    /**
     * Shared idle tint: the start of the press color animation and the end of the release color
     * animation.
     */
    public static final int IDLE_TINT_COLOR;

    static {
        AppMethodBeat.i(93146);
        IDLE_TINT_COLOR = Color.parseColor("");
        AppMethodBeat.o(93146);
    }

    /**
     * Corner radius that drawStroke uses. No attribute sets it, so it stays 0 unless a caller
     * assigns it.
     */
    public int cornerRadius = 0;
    /**
     * 是否启用圆角
     */
    public boolean filletEnable = false;
    public int cornerFillet = 0;

    public boolean enableAnim;
    public int shadowColorEnd;
    /**
     * Bit mask that chooses the effects: 1 scale, 2 background tint, 4 alpha, 8 stroke width. For
     * example, 5 gives scale and alpha together.
     */
    public int animType = 0;
    public int durationDown;
    public int durationUp;
    public Interpolator interpolatorDown;
    public Interpolator interpolatorUp;

    public TouchAnimHelper(Context context, AttributeSet attrs, int defStyleAttr,
                           int defStyleRes, ViewGroup targetView) {
        AppMethodBeat.i(93055);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds.AnimLayout,
                defStyleAttr, defStyleRes);

        // Both durations default to 200 ms when the attribute is absent.
        durationDown = typedArray.getInteger(AttrIds.AnimLayout_durationDown, 200);
        durationUp = typedArray.getInteger(AttrIds.AnimLayout_durationUp, 200);

        this.targetView = targetView;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int interpolatorIdDown = typedArray.getResourceId(AttrIds.AnimLayout_interpolatorDown,
                    TorviriaAnimResources.torviria_anim_touch_down_interpolator_rom13_0);
            int interpolatorIdUp = typedArray.getResourceId(AttrIds.AnimLayout_interpolatorUp,
                    TorviriaAnimResources.torviria_anim_touch_up_interpolator_rom13_0);
            // The cast needs the referenced resource to load as a PathInterpolator; any other
            // interpolator type throws ClassCastException.
            interpolatorDown = (PathInterpolator) AnimationUtils.
                    loadInterpolator(context, interpolatorIdDown);
            interpolatorUp = (PathInterpolator) AnimationUtils.
                    loadInterpolator(context, interpolatorIdUp);
        } else {
            // Before Lollipop no resource is loaded, and both directions move at a constant speed.
            interpolatorDown = new LinearInterpolator();
            interpolatorUp = new LinearInterpolator();
        }


        pressScaleX = typedArray.getFloat(AttrIds.AnimLayout_scaleX, 0.95f);
        pressScaleY = typedArray.getFloat(AttrIds.AnimLayout_scaleY, 0.95f);
        enableAnim = typedArray.getBoolean(AttrIds.AnimLayout_enableAnim, false);
        pressAlpha = typedArray.getFloat(AttrIds.AnimLayout_alpahEnd, pressAlpha);
        shadowColorEnd = typedArray.getColor(AttrIds.AnimLayout_shadowColorEnd, Color.parseColor(""));
        animType = typedArray.getInt(AttrIds.AnimLayout_animType, animType);

        strokeWidth = typedArray.getDimensionPixelSize(AttrIds.AnimLayout_strokeWidth, strokeWidth);
        strokeEndWidth = typedArray.getDimensionPixelSize(AttrIds.AnimLayout_strokeEndWidth, strokeEndWidth);
        strokeEnable = typedArray.getBoolean(AttrIds.AnimLayout_strokeEnable, strokeEnable);
        strokeAnimEnable = typedArray.getBoolean(AttrIds.AnimLayout_strokeAnimEnable, strokeAnimEnable);
        // Starts the drawn stroke at the base width, after the attribute has replaced the default.
        currentStrokeWidth = strokeWidth;

        filletEnable = typedArray.getBoolean(AttrIds.AnimLayout_filletEnable, filletEnable);
        cornerFillet = typedArray.getDimensionPixelSize(AttrIds.AnimLayout_cornerFillet, cornerFillet);
        strokeColor = typedArray.getColor(AttrIds.AnimLayout_strokeColor, strokeColor);

        // 释放TypedArray
        typedArray.recycle();
        AppMethodBeat.o(93055);
    }

    /**
     * 处理触摸事件
     *
     * @param event 触摸事件
     */
    public void handleTouchEvent(MotionEvent event) {
        // Returns without animating when the view is disabled, when animation is off, or when none
        // of the four low type bits is set; a type of 16 alone counts as no effect.
        AppMethodBeat.i(93071);

        // 检查目标视图是否启用、是否启用动画以及动画类型是否有效
        if (!targetView.isEnabled()
                || !enableAnim
                || (animType & 0xf) == 0) {
            AppMethodBeat.o(93071);
            return;
        }

        // 根据触摸事件的类型处理动画
        switch (event.getAction()) {
            // Pointer-down and pointer-up actions carry other values, match no case and are
            // ignored.
            case MotionEvent.ACTION_DOWN:
                // 触摸按下时开始按下动画
                startPressAnimation();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                // 触摸释放或取消时开始抬起动画
                startReleaseAnimation();
                break;

            case MotionEvent.ACTION_MOVE:
                // 移动事件不需要特殊处理
                break;
        }
        AppMethodBeat.o(93071);
    }

    /**
     * 启动触摸按下的动画效果
     */
    public final void startPressAnimation() {
        // Cancelling first stops a running release set, so it does not keep driving the same
        // properties against the new press.
        AppMethodBeat.i(93084);
        // 取消之前可能存在的动画
        cancelAnimations();

        // 创建并配置按下的动画集合
        pressAnimSet = createPressAnimator();

        // 如果动画集合存在，则启动动画
        if (pressAnimSet != null) {
            pressAnimSet.start();
        }
        AppMethodBeat.o(93084);
    }

    public final void startReleaseAnimation() {
        // The play time is read before cancelAnimations runs, so it comes from the press set as it
        // stood at release.
        AppMethodBeat.i(93091);
        // 获取正在进行的按键按下动画的当前播放时间
        if (pressAnimSet != null) {
            // AnimatorSet.getCurrentPlayTime exists from API 26 on. Earlier releases fall back to
            // 0, which selects durationUp below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                lastPlayTime = pressAnimSet.getCurrentPlayTime();
            } else {
                lastPlayTime = 0;
            }
        } else {
            lastPlayTime = 0;
        }
        // 取消未完成的动画
        cancelAnimations();

        // 创建并启动释放动画集合
        releaseAnimSet = createReleaseAnimator();
        if (releaseAnimSet != null) {
            releaseAnimSet.start();
        }
        AppMethodBeat.o(93091);
    }

    /**
     * 取消所有正在进行的动画。
     */
    public final void cancelAnimations() {
        AppMethodBeat.i(93080);
        // Only running sets are cancelled, and cancel leaves the properties where they stopped;
        // the release then starts from the recorded fields.
        if (pressAnimSet != null && pressAnimSet.isRunning()) {
            pressAnimSet.cancel();
        }
        if (releaseAnimSet != null && releaseAnimSet.isRunning()) {
            releaseAnimSet.cancel();
        }
        AppMethodBeat.o(93080);
    }

    /**
     * 创建并返回一个释放动画集合。
     * 动画效果包括背景颜色渐变、边框宽度变化、缩放和透明度变化。
     *
     * @return Animator集合，包含释放动画各阶段的动画。
     */
    public AnimatorSet createReleaseAnimator() {
        AppMethodBeat.i(93131);
        AnimatorSet animatorSet = new AnimatorSet();

        // 创建背景颜色渐变动画, API版本需要大于等于Build.VERSION_CODES.LOLLIPOP
        ValueAnimator colorAnimator = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Starts from the tint the press reached, so a release midway fades from the partial
            // color instead of jumping.
            colorAnimator = ValueAnimator.ofArgb(currentColor,
                    IDLE_TINT_COLOR);
        }

        // 创建边框宽度变化动画
        ValueAnimator strokeAnimator = ValueAnimator.ofFloat(currentStrokeWidth, strokeWidth);

        // 创建视图缩放动画
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(
                targetView, "scaleX", scaleX, 1.0f);
        // Starting from the recorded values lets a release interrupt a press smoothly; an early
        // release begins at the partial scale.
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(
                targetView, "scaleY", scaleY, 1.0f);

        // 创建视图透明度变化动画
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(
                targetView, "alpha", alpha, 1.0f);

        // 根据动画类型添加相应的动画到动画集合
        if ((animType & 1) != 0) {
            // Each playTogether call adds its animator to the same set, so all the chosen
            // animators run side by side.
            animatorSet.playTogether(scaleXAnimator);
            animatorSet.playTogether(scaleYAnimator);
        }
        if ((animType & 4) != 0) {
            animatorSet.playTogether(alphaAnimator);
        }
        if ((animType & 2) != 0
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            animatorSet.playTogether(colorAnimator);
        }
        // The stroke animation also needs both strokeEnable and strokeAnimEnable; without them
        // currentStrokeWidth keeps its value.
        if ((animType & 8) != 0
                && strokeEnable && strokeAnimEnable) {
            animatorSet.playTogether(strokeAnimator);
        }

        // 设置动画持续时间和插值器，可以根据需要调整
        if (lastPlayTime > 0) {
            // Example: with durationDown 200 and a release after 80 ms, the release lasts 80 ms.
            // With no press time recorded, it uses durationUp instead.
            animatorSet.setDuration(lastPlayTime);
        } else {
            animatorSet.setDuration(durationUp);
        }
        // The set passes this duration and interpolator to every child animator, replacing their
        // own values.
        animatorSet.setInterpolator(interpolatorUp);

        // 设置颜色渐变动画的更新监听器
        if (colorAnimator != null) {
            colorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    AppMethodBeat.i(96305);
                    currentColor = (int) animation.getAnimatedValue();
                    // 更新按键背景颜色
                    setBackgroundTint(currentColor);
                    AppMethodBeat.o(96305);
                }
            });
        }

        // 设置边框宽度变化动画的更新监听器
        strokeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                AppMethodBeat.i(94282);
                // invalidate triggers a redraw, so drawStroke picks up the new width if the view
                // calls it while drawing.
                currentStrokeWidth = (float) animation.getAnimatedValue();
                // 更新按键边框.
                targetView.invalidate();
                AppMethodBeat.o(94282);
            }
        });

        AppMethodBeat.o(93131);
        return animatorSet;
    }

    /**
     * 设置目标视图的背景颜色。
     *
     * @param color 要设置的颜色。
     */
    public void setBackgroundTint(int color) {
        AppMethodBeat.i(93135);
        // 检查Android版本是否为Lollipop或更高以使用backgroundTintList/Mode
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 设置背景tint颜色和混合模式
            targetView.setBackgroundTintList(ColorStateList.valueOf(color));
            // MULTIPLY blends the tint into the background by multiplying the two colors; below
            // Lollipop the background is left as it is.
            targetView.setBackgroundTintMode(PorterDuff.Mode.MULTIPLY);
        }
        AppMethodBeat.o(93135);
    }

    /**
     * 创建按键按下时的动画效果。
     * 此方法组合了多种动画效果，包括背景颜色变化、边框宽度调整、缩放和透明度变化。
     *
     * @return AnimatorSet 返回一个动画集，包含了所有动画效果的组合。
     */
    public AnimatorSet createPressAnimator() {
        AppMethodBeat.i(93119);
        AnimatorSet animatorSet = new AnimatorSet();

        // 创建颜色动画
        ValueAnimator colorAnimator = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            colorAnimator = ValueAnimator.ofArgb(
                    IDLE_TINT_COLOR, shadowColorEnd);
        }

        // 创建边框宽度动画
        ValueAnimator strokeAnimator = ValueAnimator.ofFloat(strokeWidth, strokeEndWidth);

        // 创建缩放动画
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(targetView, "scaleX",
                1.0f, pressScaleX);
        // Press scale and alpha always start from 1.0, so a press during a release jumps back to
        // full size before shrinking.
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(targetView, "scaleY",
                1.0f, pressScaleY);

        // 创建透明度动画
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(targetView, "alpha",
                1.0f, pressAlpha);

        // 根据动画类型配置动画集
        if ((animType & 1) != 0) {
            animatorSet.playTogether(scaleXAnimator);
            animatorSet.playTogether(scaleYAnimator);
        }
        if ((animType & 4) != 0) {
            animatorSet.playTogether(alphaAnimator);
        }
        if ((animType & 2) != 0
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            animatorSet.playTogether(colorAnimator);
        }
        // Here the stroke animates from strokeWidth, not currentStrokeWidth, so a press always
        // restarts it from the base width toward strokeEndWidth.
        if ((animType & 8) != 0
                && strokeEnable && strokeAnimEnable) {
            animatorSet.playTogether(strokeAnimator);
        }
        animatorSet.setDuration(durationDown);
        animatorSet.setInterpolator(interpolatorDown);

        // 配置颜色动画更新监听器
        if (colorAnimator != null) {
            colorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    AppMethodBeat.i(96316);
                    currentColor = (int) animation.getAnimatedValue();
                    // 更新按键背景颜色
                    setBackgroundTint(currentColor);
                    AppMethodBeat.o(96316);
                }
            });
        }

        // 配置边框宽度动画更新监听器
        strokeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                AppMethodBeat.i(96980);
                currentStrokeWidth = (float) animation.getAnimatedValue();
                // 更新按键边框
                targetView.invalidate();
                AppMethodBeat.o(96980);
            }
        });
        // Only the press set records scale and alpha; the release set reads these fields as its
        // start values.
        scaleXAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                AppMethodBeat.i(93461);
                scaleX = (float) animation.getAnimatedValue();
                AppMethodBeat.o(93461);
            }
        });
        scaleYAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                AppMethodBeat.i(93469);
                scaleY = (float) animation.getAnimatedValue();
                AppMethodBeat.o(93469);
            }
        });
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                AppMethodBeat.i(94273);
                alpha = (float) animation.getAnimatedValue();
                AppMethodBeat.o(94273);
            }
        });

        AppMethodBeat.o(93119);
        return animatorSet;
    }

    /**
     * 如果允许描边则绘制
     *
     * @param canvas 画布
     */
    public void drawStroke(Canvas canvas) {
        AppMethodBeat.i(93058);
        // With strokeEnable off nothing is drawn, whatever animType says.
        if (strokeEnable) {
            // The Paint is created on first use and reused for every later draw.
            if (strokePaint == null) {
                strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            }

            strokePaint.setStyle(Paint.Style.STROKE);
            int color;
            if (targetView.isEnabled()) {
                color = strokeColor;
            } else {
                // 如果按钮为禁用状态则画较淡的线
                color = withAlpha(strokeColor, 0.3f);
            }
            strokePaint.setColor(color);
            strokePaint.setStrokeWidth(currentStrokeWidth);
            // 绘制描边
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Inset by half the base width, so a stroke centered on the edge stays inside the
                // view; integer division turns 3 px into an inset of 1. The inset uses
                // strokeWidth, not the animated width.
                canvas.drawRoundRect(
                        strokeWidth / 2,
                        strokeWidth / 2,
                        targetView.getWidth() - strokeWidth / 2,
                        targetView.getHeight() - strokeWidth / 2,
                        cornerRadius,
                        cornerRadius,
                        strokePaint);
            } else {
                canvas.drawRect(
                        strokeWidth / 2,
                        strokeWidth / 2,
                        targetView.getWidth() - strokeWidth / 2,
                        targetView.getHeight() - strokeWidth / 2,
                        strokePaint);
            }
        }
        AppMethodBeat.o(93058);
    }

    /**
     * 改变颜色的透明度
     *
     * @param color 原色
     * @param alpha 透明度
     * @return 带透明度的颜色
     */
    public final int withAlpha(int color, float alpha) {
        AppMethodBeat.i(93063);
        int alphaChannel = Color.alpha(color);
        // The cast truncates toward zero: 255 times 0.3 is 76.5, which gives 76.
        int alphaValue = (int) (alphaChannel * alpha);
        // Keeps the red, green and blue bits and puts the scaled alpha in the top byte. For
        // example, 0xFF579CF8 with factor 0.3 becomes 0x4C579CF8.
        int result = (color & 0x00FFFFFF) | (alphaValue << 24);
        AppMethodBeat.o(93063);
        return result;
    }

    /**
     * Takes effect on the next touch event; a running animation is not stopped.
     */
    public void setEnableAnim(boolean enable) {
        enableAnim = enable;
    }

    /**
     * Read when the next animator set is built, so a running set keeps its current effects.
     */
    public void setAnimType(int animType) {
        this.animType = animType;
    }
}
