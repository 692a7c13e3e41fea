/*
 * A hover highlight view that draws a filled rounded shape under the mouse pointer and animates it
 * as the pointer enters, leaves, presses or releases a target. enter() builds an enter animator
 * that moves the view from the cursor to the target's centre and morphs it from the resting outer
 * shape to the target's inner shape; exit() runs the reverse back to the cursor. Either animator,
 * when started while the other runs, reads the other's current values and cancels it, so the shape
 * continues without a jump. The flags isEntering, isExiting, isDowning and isUpping block
 * restarting an animator while it runs, and each is cleared only in that animator's end callback.
 * Depending on HoverEffect.mCurrentPointerStyle, the animator listeners also hide or restore the
 * system pointer, step an arrow pointer icon and blend the paint colour frame by frame.
 */
package com.vivo.widget.hover.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.input.InputManager;
import android.view.PointerIcon;
import android.view.animation.PathInterpolator;

import com.baidu.ArrowIconHelper;
import com.baidu.HoverEffectLog;
import com.baidu.HoverShape;
import com.baidu.HsvColorInterpolator;
import com.baidu.ReflectionHelper2;
import com.baidu.ShadowImageView;
import com.baidu.VigourColorResources;
import com.vivo.widget.hover.HoverEffect;

public class MultiShadowView extends ShadowImageView {
    /**
     * One easing curve shared by all four animators, so enter, exit, press and release move with
     * the same timing.
     */
    public final PathInterpolator mInterpolator;
    public final InputManager mInputManager;
    public final Context mContext;
    /**
     * A single reusable runnable, so removeCallbacks in removeCallback() can find and drop the
     * same instance that was posted.
     */
    public final CheckTimeout mCheckTimeout = new CheckTimeout();
    /**
     * Colour blends for the enter and exit frames. They are given start and end colours only for
     * pointer style 1 in dark style (mDarkColor) or for pointer style 2 (mStyleColor), and are
     * read only under those same conditions.
     */
    public final HsvColorInterpolator mDarkColor;
    public final HsvColorInterpolator mStyleColor;
    /**
     * The shape onDraw paints after the first frame; both move animators write its size, radius
     * and alpha on every update.
     */
    public final HoverShape mCurrentShape;
    /**
     * The four animators are created on first use and then reused, with only their value holders
     * replaced, so their listeners are added exactly once.
     */
    public ObjectAnimator mDownAnimator;
    public ValueAnimator mEnterAnimator;
    public ValueAnimator mExitAnimator;
    public ObjectAnimator mUpAnimator;
    public Paint mPaint;
    /**
     * Set elsewhere when the timeout runnable is pending; removeCallback() and the runnable itself
     * clear it.
     */
    public boolean hasWork;
    /**
     * Centre of the drawn shape in view coordinates, set by enter() to half the hover region's
     * size.
     */
    public int mPivotX;
    public int mPivotY;
    /**
     * The target shape an enter animation grows to; the outer shape is the resting shape an exit
     * animation returns to.
     */
    public HoverShape mInnerShape;
    public HoverShape mOuterShape;
    /**
     * Previous animated position, used only by the exit update listener to turn absolute positions
     * into per-frame deltas. The parameters named mLastX and mLastY in the other methods shadow
     * these fields and do not write them.
     */
    public int mLastX;
    public int mLastY;
    /**
     * Guards that stop a second call from restarting an animator that is already running; each is
     * set when its animator is configured and cleared in its end callback, which also runs on
     * cancel or end().
     */
    public boolean isEntering = false;
    public boolean isExiting = false;
    public boolean isUpping = false;
    public boolean isDowning = false;
    /**
     * True from the start to the end of an enter or exit animation, reported by isInAnimation().
     */
    public boolean inAnimation = false;
    /**
     * The Rect passed to the last enter() or exit() call, kept so the update listener can read it;
     * it is the caller's own object and the listener shifts it in place on every frame.
     */
    private Rect mEnterRegion;
    private Rect mExitRegion;

    public MultiShadowView(Context context) {
        super(context);
        // Must be stored before initPaint(), which resolves the background colour through this
        // context.
        mContext = context;
        mInnerShape = new HoverShape();
        mOuterShape = new HoverShape();
        mCurrentShape = new HoverShape();
        mInterpolator = new PathInterpolator(0.1f, 0.17f, 0.29f, 1f);
        initPaint();
        // Passes 0 to the helper so the view's own colour handling does not follow night mode; the
        // colour switches below choose colours instead.
        ReflectionHelper2.setViewNightMode(this, 0);
        mInputManager = mContext.getSystemService(InputManager.class);
        mDarkColor = new HsvColorInterpolator();
        mStyleColor = new HsvColorInterpolator();
    }

    // 初始化画笔
    private void initPaint() {
        // Anti-aliased, dithered solid fill, so the rounded edges and the alpha fades stay smooth.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setDither(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mContext.getColor(mBackgroundColor));
    }

    /**
     * Only sets the bitmap as the image content; the shape itself is painted in onDraw.
     */
    public void initView(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    // 初始化
    @Override
    public void init(Rect rect, int radius, Bitmap bitmap) {
        // The resting outer shape takes the rectangle's size, the given radius and a fixed alpha,
        // and the view is then laid out over that rectangle with that alpha applied to the whole
        // view.
        setOuterShape(new HoverShape(rect.width(), rect.height(), radius, 0.5546577F));
        updateLayout(rect.left, rect.top, rect.right, rect.bottom);
        setAlpha(mOuterShape.getAlpha());
    }

    private boolean isDarkMode() {
        Configuration configuration = mContext.getResources().getConfiguration();
        // Masks uiMode down to its night bits, so other mode flags in the same int do not affect
        // the test.
        int nuiMode = configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nuiMode == Configuration.UI_MODE_NIGHT_YES;
    }

    private boolean useLightStyle() {
        // Light style and dark style both require the system to be in night mode and differ only
        // in the useLightMode flag; outside night mode both are false.
        return isDarkMode() && useLightMode;
    }

    private boolean useDarkStyle() {
        return isDarkMode() && !useLightMode;
    }

    // 更新背景色
    @Override
    public void updateBackground() {
        mPaint.setColor(mContext.getColor(mBackgroundColor));
    }

    // 更新暗黑状态
    @Override
    public void updateDarkColor() {
        // White paint on the dark alpha, or black paint on the normal alpha; updateLightColor
        // below makes the same pair of choices keyed on useLightMode.
        if (useDarkMode) {
            //启用深色模式
            mPaint.setColor(Color.parseColor("#FFFFFF"));
            setAlpha(mDarkAlphaStart);
        } else {
            //不启动深色模式
            mPaint.setColor(Color.parseColor("#000000"));
            setAlpha(mNormalAlphaStart);
        }
        invalidate();
    }

    // 更新白天模式
    @Override
    public void updateLightColor() {
        if (useLightMode) {//采用白天模式
            mPaint.setColor(Color.parseColor("#000000"));
            setAlpha(mNormalAlphaStart);
        } else {//不采用白天模式
            mPaint.setColor(Color.parseColor("#FFFFFF"));
            setAlpha(mDarkAlphaStart);
        }
        invalidate();
    }

    // 绘制
    @Override
    public void onDraw(Canvas canvas) {
        // The first frame draws a circle of the outer radius centred at (radius, radius), that is
        // in the view's top-left square; isFirst is then cleared so every later frame draws
        // mCurrentShape instead.
        if (isFirst) {
            canvas.drawCircle(mOuterShape.getRadius(), mOuterShape.getRadius(), mOuterShape.getRadius(), mPaint);
            isFirst = false;
        } else {
            // Centres the rounded rect on the pivot. For example, pivot (60, 40) with a current
            // shape of 80 by 40 gives the rect from (20, 20) to (100, 60).
            canvas.drawRoundRect(mPivotX - mCurrentShape.getWidth() / 2F, mPivotY - mCurrentShape.getHeight() / 2F,
                    mPivotX + mCurrentShape.getWidth() / 2F, mPivotY + mCurrentShape.getHeight() / 2F, mCurrentShape.getRadius(), mCurrentShape.getRadius(), mPaint);
        }
    }

    /**
     * 更新尺寸
     */
    @Override
    public void updateShape(int width, int height) {
        // Changes the drawn shape and the enter target at once, leaving the outer resting shape
        // and both radii unchanged.
        mCurrentShape.setWidth(width);
        mCurrentShape.setHeight(height);
        mInnerShape.setWidth(width);
        mInnerShape.setHeight(height);
    }

    // 按下
    @Override
    public void actionDown(int mLastX, int mLastY) {
        // Uses the inherited default alphas; the overload below picks the normal or dark pair.
        actionDown(mLastX, mLastY, mNormalAlphaStart, mNormalAlphaEnd, mDarkAlphaStart, mDarkAlphaEnd);
    }

    // 按下
    @Override
    public void actionDown(int mLastX, int mLastY, float normalAlphaStart, float normalAlphaEnd, float darkAlphaStart, float darkAlphaEnd) {
        // A press while the press animation runs is ignored, so the shrink is not restarted from
        // its first frame.
        if (isDowning) {
            HoverEffectLog.logDebug("actionDown downing");
            return;
        }
        // setDownAnimator cancels a running release animation and starts from its current scale
        // and alpha.
        setDownAnimator(normalAlphaStart, normalAlphaEnd, darkAlphaStart, darkAlphaEnd).start();
    }

    // 抬起
    @Override
    public void actionUp(int mLastX, int mLastY) {
        actionUp(mLastX, mLastY, mNormalAlphaStart, mNormalAlphaEnd, mDarkAlphaStart, mDarkAlphaEnd);
    }

    @Override
    public void actionUp(int mLastX, int mLastY, float normalAlphaStart, float normalAlphaEnd, float darkAlphaStart, float darkAlphaEnd) {
        // Mirrors actionDown: a release while the release animation runs is ignored.
        if (isUpping) {
            HoverEffectLog.logInfo("actionUp upping");
            return;
        }
        setUpAnimator(normalAlphaStart, normalAlphaEnd, darkAlphaStart, darkAlphaEnd).start();
    }

    @Override
    public void enter(int mLastX, int mLastY, int radius, Rect parentMargin, Rect childMargin) {
        enter(mLastX, mLastY, radius, parentMargin, childMargin, mNormalAlphaStart, mDarkAlphaStart);
    }

    /**
     * 鼠标进入需要背景颜色的控件时隐藏鼠标指针
     *
     * @param mLastX        上次移动的X轴坐标
     * @param mLastY        上次移动的Y轴坐标
     * @param radius        进入动画的圆角大小
     * @param parentMargin  阴影区域Rect
     * @param childMargin   目标区域Rect
     * @param normalAlpha   非深色模式进入动画的透明度
     * @param darkAlphaEnd  深色模式进入动画的透明度
     */
    @Override
    public void enter(int mLastX, int mLastY, int radius, Rect parentMargin, Rect childMargin, float normalAlpha, float darkAlphaEnd) {
        // The paint is reset to the background colour on each entry, with black used instead when
        // light style is active and pointer style is 1.
        mPaint.setColor(mContext.getColor(mBackgroundColor));
        if (useLightStyle() && HoverEffect.mCurrentPointerStyle == 1) {
            mPaint.setColor(Color.parseColor("#000000"));
        }
        // The target shape takes the child rect's size and the alpha that selectAlpha chooses from
        // the normal or dark value.
        setInnerShape(new HoverShape(childMargin.width(), childMargin.height(), radius, selectAlpha(normalAlpha, darkAlphaEnd)));
        // The view is laid out with the hover region's size, centred on the cursor. For example,
        // cursor (300, 200) and a 120 by 80 region give pivot (60, 40) and bounds (240, 160, 360,
        // 240).
        int mPivotX = parentMargin.width() / 2;
        int mPivotY = parentMargin.height() / 2;
        setPivot(mPivotX, mPivotY);
        updateLayout(mLastX - mPivotX, mLastY - mPivotY, mLastX + mPivotX, mLastY + mPivotY);
        // Shape, pivot and layout are updated even when an enter animation is running; only
        // starting a new animator is skipped, so the running one keeps the holders it was given.
        if (isEntering) {
            HoverEffectLog.logInfo("enter , entering");
            return;
        }
        setEnterAnimator(mLastX, mLastY, parentMargin, childMargin).start();
    }

    // 退出
    @Override
    public void exit(int mLastX, int mLastY, Rect parentMargin) {
        mPaint.setColor(mContext.getColor(mBackgroundColor));
        // Same paint reset as in enter(), done before the guard so the colour is set even when the
        // exit animation is not restarted.
        if (useLightStyle() && HoverEffect.mCurrentPointerStyle == 1) {
            mPaint.setColor(Color.parseColor("#000000"));
        }
        if (isExiting) {
            HoverEffectLog.logInfo("exit , Exiting");
            return;
        }
        setExitAnimator(mLastX, mLastY, parentMargin).start();
    }

    @Override
    public void setPivot(int mPivotX, int mPivotY) {
        this.mPivotX = mPivotX;
        this.mPivotY = mPivotY;
    }

    // 更新最内层的形状
    public void setInnerShape(HoverShape innerShape) {
        mInnerShape = innerShape;
    }

    // 更新最外层的形状
    public void setOuterShape(HoverShape outerShape) {
        mOuterShape = outerShape;
    }

    // 隐藏系统鼠标指针
    @Override
    public void hideSystemPointer() {
        HoverEffectLog.logInfo("hideSystemPointer");
        // Stops the decor view from applying pointer icons, sets the input manager's pointer type
        // through the helper, then gives the decor an empty icon so no system pointer shows.
        ReflectionHelper2.setInterceptPointerIcon(mDecor, true);
        ReflectionHelper2.setPointerIconType(mInputManager, 0);
        mDecor.setPointerIcon(PointerIcon.getSystemIcon(mContext, PointerIcon.TYPE_NULL));
    }

    // 显示系统鼠标指针
    @Override
    public void showSystemPointer() {
        HoverEffectLog.logInfo("showSystemPointer");
        // Reverses hideSystemPointer: interception is turned off and the pointer type and the
        // decor icon are both set to 1000.
        ReflectionHelper2.setInterceptPointerIcon(mDecor, false);
        ReflectionHelper2.setPointerIconType(mInputManager, 1000);
        mDecor.setPointerIcon(PointerIcon.getSystemIcon(mContext, 1000));
    }

    // 配置进入动画
    private ValueAnimator setEnterAnimator(int mLastX, int mLastY, Rect parentMargin, Rect childMargin) {
        // Set before the animator starts, so a second enter() during the same animation returns
        // early.
        isEntering = true;
        // Colour endpoints are set on each configuration because exit uses the same interpolators
        // with start and end swapped.
        if (HoverEffect.mCurrentPointerStyle == 2) {
            mStyleColor.setStartColor(mContext.getColor(VigourColorResources.vigour_shadow_dark_background));
            mStyleColor.setEndColor(mContext.getColor(VigourColorResources.vigour_shadow_light_background));
        }
        if (useDarkStyle() && HoverEffect.mCurrentPointerStyle == 1) {
            mDarkColor.setStartColor(Color.parseColor("#000000"));
            mDarkColor.setEndColor(Color.parseColor("#FFFFFF"));
        }
        int centerX = childMargin.centerX();
        int centerY = childMargin.centerY();
        // By default the shape grows from the resting outer shape; for pointer styles 3 and 4 its
        // size stays at the target and only the alpha rises from 0.
        int mStartWidth = mOuterShape.getWidth();
        int mStartHeight = mOuterShape.getHeight();
        int mStartRadius = mOuterShape.getRadius();
        float mStartAlpha = mOuterShape.getAlpha();
        if (HoverEffect.mCurrentPointerStyle == 3 || HoverEffect.mCurrentPointerStyle == 4) {
            mStartWidth = mInnerShape.getWidth();
            mStartHeight = mInnerShape.getHeight();
            mStartRadius = mInnerShape.getRadius();
            mStartAlpha = 0;
        }
        int startArrow = 9;
        // Resumes from the exit animation's current frame. The values are read before cancel(),
        // and the cancel fires exit's end callback, which hides the view and restores the pointer
        // before this animator starts.
        if (mExitAnimator != null && mExitAnimator.isRunning()) {
            mStartWidth = (int) mExitAnimator.getAnimatedValue("width");
            mStartHeight = (int) mExitAnimator.getAnimatedValue("height");
            mStartRadius = (int) mExitAnimator.getAnimatedValue("radius");
            mStartAlpha = (float) mExitAnimator.getAnimatedValue("alpha");
            startArrow = (int) mExitAnimator.getAnimatedValue("arrow");
            mExitAnimator.cancel();
        }
        // Moves from the cursor to the centre of the target rect while width, height, radius and
        // alpha move from the start values to the inner shape; arrow steps from 9, or from exit's
        // current value, down to 1.
        PropertyValuesHolder translationX = PropertyValuesHolder.ofInt("positionX", mLastX, centerX);
        PropertyValuesHolder translationY = PropertyValuesHolder.ofInt("positionY", mLastY, centerY);
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofInt("width", mStartWidth, mInnerShape.getWidth());
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofInt("height", mStartHeight, mInnerShape.getHeight());
        PropertyValuesHolder cornerRadius = PropertyValuesHolder.ofInt("radius", mStartRadius, mInnerShape.getRadius());
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", mStartAlpha, mInnerShape.getAlpha());
        PropertyValuesHolder color = PropertyValuesHolder.ofFloat("color", 0, 1);
        PropertyValuesHolder arrow = PropertyValuesHolder.ofInt("arrow", startArrow, 1);

        // Logs every holder's start and end value, in the holder order, for tracing a transition.
        StringBuilder sb = new StringBuilder();
        sb.append("setEnterAnimator").append(" x : ").append(mLastX).append(", y : ").append(mLastY).append(", hoverRegion : ").append(parentMargin).append(", target : ").append(childMargin)
                .append("positionX").append(": (").append(mLastX).append(", ").append(centerX).append(");")
                .append("positionY").append(": (").append(mLastY).append(", ").append(centerY).append(");")
                .append("width").append(": (").append(mStartWidth).append(", ").append(mInnerShape.getWidth()).append(");")
                .append("height").append(": (").append(mStartHeight).append(", ").append(mInnerShape.getHeight()).append(");")
                .append("radius").append(": (").append(mStartRadius).append(", ").append(mInnerShape.getRadius()).append(");")
                .append("alpha").append(": (").append(mStartAlpha).append(", ").append(mInnerShape.getAlpha()).append(");")
                .append("color").append(": (").append(0).append(", ").append(1).append(");")
                .append("arrow").append(": (").append(startArrow).append(", ").append(1).append(");");
        HoverEffectLog.logInfo(sb.toString());
        sb.setLength(0);
        // The animator and its listeners are built only once. Later calls replace the value
        // holders and the region Rect that the update listener reads.
        mEnterRegion = parentMargin;
        // Listeners are added only on creation; later calls reach this animator only through
        // setValues below.
        if (mEnterAnimator == null) {
            mEnterAnimator = new ValueAnimator();
            mEnterAnimator.setInterpolator(mInterpolator);
            mEnterAnimator.setDuration(150);
            mEnterAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Colour blending follows the animated fraction, so the paint colour reaches
                    // its end colour together with the shape.
                    if (HoverEffect.mCurrentPointerStyle == 2) {
                        mStyleColor.interpolate(animation.getAnimatedFraction());
                        mPaint.setColor(mStyleColor.getCurrentColor());
                    }
                    if (useDarkStyle() && HoverEffect.mCurrentPointerStyle == 1) {
                        mDarkColor.interpolate(animation.getAnimatedFraction());
                        mPaint.setColor(mDarkColor.getCurrentColor());
                    }
                    if (HoverEffect.mCurrentPointerStyle == 3
                            || HoverEffect.mCurrentPointerStyle == 4) {
                        int arrow = (int) animation.getAnimatedValue("arrow");
                        // Pointer styles 3 and 4 set an arrow pointer icon from the current arrow
                        // value on every frame; the last argument is true only for style 3.
                        ArrowIconHelper.setArrowPointerIcon(mContext, mDecor, arrow, HoverEffect.mCurrentPointerStyle == 3);
                    }
                    // The step is the difference between the animated position and the region's
                    // current centre; offsetting the region by that step makes the next frame's
                    // difference incremental. For example, centre 300 with positionX 310 moves the
                    // view and the region by 10, so the centre becomes 310.
                    int offsetX = (int) animation.getAnimatedValue("positionX") - mEnterRegion.centerX();
                    int offsetY = (int) animation.getAnimatedValue("positionY") - mEnterRegion.centerY();
                    mCurrentShape.setWidth((int) animation.getAnimatedValue("width"));
                    mCurrentShape.setHeight((int) animation.getAnimatedValue("height"));
                    mCurrentShape.setRadius((int) animation.getAnimatedValue("radius"));
                    mCurrentShape.setAlpha((float) animation.getAnimatedValue("alpha"));
                    mEnterRegion.offset(offsetX, offsetY);
                    offsetLeftAndRight(offsetX);
                    offsetTopAndBottom(offsetY);
                    // The shape's alpha is applied to the whole view, and invalidate redraws the
                    // rounded rect with the new size.
                    setAlpha(mCurrentShape.getAlpha());
                    invalidate();
                }
            });
            mEnterAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Pointer style 1 shows the view and hides the system pointer on a later
                    // message, style 2 hides it at once, and other styles only show the view.
                    if (HoverEffect.mCurrentPointerStyle == 1) {
                        setVisibility(VISIBLE);
                        post(new Runnable() {
                            @Override
                            public void run() {
                                hideSystemPointer();
                            }
                        });

                    } else if (HoverEffect.mCurrentPointerStyle == 2) {
                        setVisibility(VISIBLE);
                        hideSystemPointer();
                    } else {
                        setVisibility(VISIBLE);
                    }
                    inAnimation = true;
                    if (mAnimatorListener != null) {
                        mAnimatorListener.onEnterAnimationStart();
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // This also runs when the animation is cancelled or ended early, so the flags
                    // are cleared on every path; styles 3 and 4 hide the system pointer only here,
                    // after the arrow steps.
                    setVisibility(VISIBLE);
                    if (HoverEffect.mCurrentPointerStyle == 3 || HoverEffect.mCurrentPointerStyle == 4) {
                        hideSystemPointer();
                    }
                    inAnimation = false;
                    isEntering = false;
                    if (mAnimatorListener != null) {
                        mAnimatorListener.onEnterAnimationEnd();
                    }
                }
            });
        }
        // Replaces all eight holders, so the listener's getAnimatedValue lookups by name keep
        // working on reuse.
        mEnterAnimator.setValues(translationX, translationY, scaleX, scaleY, cornerRadius, alpha, color, arrow);
        return mEnterAnimator;
    }

    // 配置退出动画
    private ValueAnimator setExitAnimator(int targetX, int targetY, Rect parentMargin) {
        // Set before starting so a second exit() during the animation returns early.
        isExiting = true;
        // Same colour pairs as the enter animator with start and end swapped, so an exit blends
        // back to where an enter began.
        if (HoverEffect.mCurrentPointerStyle == 2) {
            mStyleColor.setStartColor(mContext.getColor(VigourColorResources.vigour_shadow_light_background));
            mStyleColor.setEndColor(mContext.getColor(VigourColorResources.vigour_shadow_dark_background));
        }
        if (useDarkStyle() && HoverEffect.mCurrentPointerStyle == 1) {
            mDarkColor.setStartColor(Color.parseColor("#FFFFFF"));
            mDarkColor.setEndColor(Color.parseColor("#000000"));
        }

        // Without a running enter, the shape starts from the target rect's centre at the inner
        // shape; otherwise it resumes from enter's current frame.
        int startX = parentMargin.centerX();
        int startY = parentMargin.centerY();
        int mStartWidth = mInnerShape.getWidth();
        int mStartHeight = mInnerShape.getHeight();
        int mStartRadius = mInnerShape.getRadius();
        float mStartAlpha = mInnerShape.getAlpha();
        int startArrow = 1;
        if (mEnterAnimator != null && mEnterAnimator.isRunning()) {
            startX = (int) mEnterAnimator.getAnimatedValue("positionX");
            startY = (int) mEnterAnimator.getAnimatedValue("positionY");
            mStartWidth = (int) mEnterAnimator.getAnimatedValue("width");
            mStartHeight = (int) mEnterAnimator.getAnimatedValue("height");
            mStartRadius = (int) mEnterAnimator.getAnimatedValue("radius");
            mStartAlpha = (float) mEnterAnimator.getAnimatedValue("alpha");
            startArrow = (int) mEnterAnimator.getAnimatedValue("arrow");
            // Cancel fires enter's end callback, which clears isEntering and inAnimation before
            // this animator's start callback sets inAnimation again.
            mEnterAnimator.cancel();
        }
        // Seeds the field the update listener subtracts from, so the first frame moves the view by
        // its position minus this start.
        mLastX = startX;
        mLastY = startY;
        int endWidth = mOuterShape.getWidth();
        int endHeight = mOuterShape.getHeight();
        int endRadius = mOuterShape.getRadius();
        float endAlpha = mOuterShape.getAlpha();
        // For pointer styles 3 and 4 the shape keeps the target size and only fades to alpha 0,
        // matching their enter, which starts there.
        if (HoverEffect.mCurrentPointerStyle == 3 || HoverEffect.mCurrentPointerStyle == 4) {
            endWidth = mInnerShape.getWidth();
            endHeight = mInnerShape.getHeight();
            endRadius = mInnerShape.getRadius();
            endAlpha = 0;
        }

        PropertyValuesHolder translationX = PropertyValuesHolder.ofInt("positionX", startX, targetX);
        PropertyValuesHolder translationY = PropertyValuesHolder.ofInt("positionY", startY, targetY);
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofInt("width", mStartWidth, endWidth);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofInt("height", mStartHeight, endHeight);
        PropertyValuesHolder cornerRadius = PropertyValuesHolder.ofInt("radius", mStartRadius, endRadius);
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", mStartAlpha, endAlpha);
        PropertyValuesHolder color = PropertyValuesHolder.ofFloat("color", 0, 1);
        // The arrow steps back from 1, or from enter's current value, to 9.
        PropertyValuesHolder arrow = PropertyValuesHolder.ofInt("arrow", startArrow, 9);

        StringBuilder sb = new StringBuilder();
        sb.append("setExitAnimator").append(" x : ").append(targetX).append(", y : ").append(targetY).append(", hoverRegion : ").append(parentMargin)
                .append("positionX").append(": (").append(startX).append(", ").append(targetX).append(");")
                .append("positionY").append(": (").append(startY).append(", ").append(targetY).append(");")
                .append("width").append(": (").append(mStartWidth).append(", ").append(endWidth).append(");")
                .append("height").append(": (").append(mStartHeight).append(", ").append(endHeight).append(");")
                .append("radius").append(": (").append(mStartRadius).append(", ").append(endRadius).append(");")
                .append("alpha").append(": (").append(mStartAlpha).append(", ").append(endAlpha).append(");")
                .append("color").append(": (").append(0).append(", ").append(1).append(");")
                .append("arrow").append(": (").append(startArrow).append(", ").append(9).append(");");
        HoverEffectLog.logInfo(sb.toString());
        sb.setLength(0);
        mExitRegion = parentMargin;
        if (mExitAnimator == null) {
            mExitAnimator = new ValueAnimator();
            mExitAnimator.setInterpolator(mInterpolator);
            mExitAnimator.setDuration(150);
            mExitAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (HoverEffect.mCurrentPointerStyle == 2) {
                        mStyleColor.interpolate(animation.getAnimatedFraction());
                        mPaint.setColor(mStyleColor.getCurrentColor());
                    }
                    if (useDarkStyle() && HoverEffect.mCurrentPointerStyle == 1) {
                        mDarkColor.interpolate(animation.getAnimatedFraction());
                        mPaint.setColor(mDarkColor.getCurrentColor());
                    }
                    if (HoverEffect.mCurrentPointerStyle == 3
                            || HoverEffect.mCurrentPointerStyle == 4) {
                        int arrow = (int) animation.getAnimatedValue("arrow");
                        ArrowIconHelper.setArrowPointerIcon(mContext, mDecor, arrow, HoverEffect.mCurrentPointerStyle == 3);
                    }
                    // Converts absolute positions to deltas through mLastX and mLastY. For
                    // example, a previous x of 200 and an animated x of 210 give an offset of 10,
                    // after which the stored x is 210.
                    int x = (int) animation.getAnimatedValue("positionX");
                    int y = (int) animation.getAnimatedValue("positionY");
                    int offsetX = x - mLastX;
                    int offsetY = y - mLastY;
                    mLastX = x;
                    mLastY = y;
                    mCurrentShape.setWidth((int) animation.getAnimatedValue("width"));
                    mCurrentShape.setHeight((int) animation.getAnimatedValue("height"));
                    mCurrentShape.setRadius((int) animation.getAnimatedValue("radius"));
                    mCurrentShape.setAlpha((float) animation.getAnimatedValue("alpha"));
                    mExitRegion.offset(offsetX, offsetY);
                    offsetLeftAndRight(offsetX);
                    offsetTopAndBottom(offsetY);
                    setAlpha(mCurrentShape.getAlpha());
                    invalidate();
                }
            });
            mExitAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    inAnimation = true;
                    if (mAnimatorListener != null) {
                        mAnimatorListener.onExitAnimationStart();
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Pointer style 1 hides the view first and shows the system pointer on a later
                    // message; other styles show the pointer first and then hide the view. This
                    // runs on cancel as well, for example when enter() interrupts the exit.
                    if (HoverEffect.mCurrentPointerStyle == 1) {
                        setVisibility(INVISIBLE);
                        post(new Runnable() {
                            @Override
                            public void run() {
                                showSystemPointer();
                            }
                        });
                    } else {
                        showSystemPointer();
                        setVisibility(INVISIBLE);
                    }
                    inAnimation = false;
                    isExiting = false;
                    if (mAnimatorListener != null) {
                        mAnimatorListener.onExitAnimationEnd();
                    }
                }
            });
        }
        mExitAnimator.setValues(translationX, translationY, scaleX, scaleY, cornerRadius, alpha, color, arrow);
        return mExitAnimator;
    }

    // 按下时收缩的动画
    private ObjectAnimator setDownAnimator(float normalAlphaStart, float normalAlphaEnd, float darkAlphaStart, float darkAlphaEnd) {
        // The press animator scales the view through ObjectAnimator's scaleX, scaleY and alpha
        // properties, so the bitmap and the drawn shape shrink together about the view's pivot.
        isDowning = true;
        float scaleX, scaleY, alpha;
        scaleX = 1; scaleY = 1;
        alpha = selectAlpha(normalAlphaStart, darkAlphaStart);
        // Resumes from the release animation's current scale and alpha; its cancel fires its end
        // callback, which clears isUpping.
        if (mUpAnimator != null && mUpAnimator.isRunning()) {
            scaleX = (float) mUpAnimator.getAnimatedValue("scaleX");
            scaleY = (float) mUpAnimator.getAnimatedValue("scaleY");
            alpha = (float) mUpAnimator.getAnimatedValue("alpha");
            mUpAnimator.cancel();
        }
        // Shrinks from 1, or from the interrupted value, to the inherited press scale coefficient,
        // and moves alpha from the start to the end value that selectAlpha picks.
        PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", scaleX, getDownAnimatorScaleCoefficient());
        PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", scaleY, getDownAnimatorScaleCoefficient());
        PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat("alpha", alpha, selectAlpha(normalAlphaEnd, darkAlphaEnd));
        if (mDownAnimator == null) {
            // Created with this view as the target on first use; later calls only swap the
            // holders.
            mDownAnimator = ObjectAnimator.ofPropertyValuesHolder(MultiShadowView.this, scaleXHolder, scaleYHolder, alphaHolder);
            mDownAnimator.setInterpolator(mInterpolator);
            mDownAnimator.setDuration(150);
            mDownAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    isDowning = false;
                }
            });
        } else {
            mDownAnimator.setValues(scaleXHolder, scaleYHolder, alphaHolder);
        }
        return mDownAnimator;
    }

    // 抬起时恢复的动画
    private ObjectAnimator setUpAnimator(float normalAlphaStart, float normalAlphaEnd, float darkAlphaStart, float darkAlphaEnd) {
        isUpping = true;
        // Defaults assume the press animation has finished at the shrunk scale; a running press is
        // read and cancelled instead.
        float scaleX = getDownAnimatorScaleCoefficient();
        float scaleY = getDownAnimatorScaleCoefficient();
        float alpha = selectAlpha(normalAlphaStart, darkAlphaStart);

        if (mDownAnimator != null && mDownAnimator.isRunning()) {
            scaleX = (float) mDownAnimator.getAnimatedValue("scaleX");
            scaleY = (float) mDownAnimator.getAnimatedValue("scaleY");
            alpha = (float) mDownAnimator.getAnimatedValue("alpha");
            mDownAnimator.cancel();
        }
        // Returns both scales to 1 from wherever the press left them.
        PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", scaleX, 1f);
        PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", scaleY, 1f);
        PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat("alpha", alpha, selectAlpha(normalAlphaEnd, darkAlphaEnd));
        if (mUpAnimator == null) {
            mUpAnimator = ObjectAnimator.ofPropertyValuesHolder(MultiShadowView.this, scaleXHolder, scaleYHolder, alphaHolder);
            mUpAnimator.setInterpolator(mInterpolator);
            mUpAnimator.setDuration(150);
            mUpAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    isUpping = false;
                }
            });
        } else {
            mUpAnimator.setValues(scaleXHolder, scaleYHolder, alphaHolder);
        }
        return mUpAnimator;
    }

    @Override
    public boolean isInAnimation() {
        return inAnimation;
    }

    // 结束所有动画
    @Override
    public void endAnimator() {
        // end() jumps each running animator to its final values and runs its end callback, so
        // visibility, pointer state and flags are settled at once.
        if (mEnterAnimator != null && mEnterAnimator.isRunning()) {
            mEnterAnimator.end();
        }
        if (mExitAnimator != null && mExitAnimator.isRunning()) {
            mExitAnimator.end();
        }

    }

    // 结束回弹动画
    @Override
    public void endUpAnimator() {
        // Only the release animator can be finished here; the press animator is left as it is.
        if (mUpAnimator != null && mUpAnimator.isRunning()) {
            mUpAnimator.end();
        }
    }

    // 移除超时回调
    @Override
    public void removeCallback() {
        // The flag avoids a removeCallbacks call when nothing is pending and is cleared so the
        // next posting can set it again.
        if (hasWork) {
            HoverEffectLog.logDebug("remove callback");
            removeCallbacks(mCheckTimeout);
            hasWork = false;
        }
    }

    /**
     * Timeout action: it hides the highlight and restores the system pointer.
     */
    public class CheckTimeout implements Runnable {
        private CheckTimeout() {}

        @Override
        public void run() {
            HoverEffectLog.logDebug("run callback");
            // Cleared first so a later removeCallback() does nothing for a callback that has
            // already run.
            hasWork = false;
            setVisibility(INVISIBLE);
            // The pointer is restored on a later message, after the view has been hidden, the same
            // order used by pointer style 1 in the exit end callback.
            post(new Runnable() {
                @Override
                public void run() {
                    showSystemPointer();
                }
            });
        }
    }
}
