/*
 * Draws and animates a rounded highlight behind a hover target inside a parent ViewGroup; onDraw
 * paints a filled rounded rectangle sized by mCurrentShape and centred on the pivot. enter()
 * builds an inner shape from the hover region, lays the view out around the given point and runs
 * an animation that slides it onto the target's centre while morphing size, corner radius and
 * alpha. exit() runs the reverse toward a given point and hides the view when it ends. The
 * enter/exit pair and the press-down/release pair are each created once and reused; starting one
 * reads the running partner's current values and cancels it, so motion continues without a jump.
 * The enter and exit animations also drive the parent's pointer icon and, for pointer style 2, the
 * paint colour.
 */
package com.vivo.widget.hover.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.PointerIcon;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;

import com.baidu.ArrowIconHelper;
import com.baidu.VigourColorResources;
import com.baidu.HoverEffectLog;
import com.baidu.HoverShape;
import com.baidu.ReflectionHelper2;
import com.baidu.ShadowImageView;
import com.vivo.widget.hover.HoverEffect;

/**
 * The view is a helper view of HoverView, which have two function: one is
 * showing shadow when the hover view being long pressed, and another is
 * It helps HoverView to deal with animation when it exits or enters an sub
 * layout
 */
public class ShadowView extends ShadowImageView {
    public final String TAG = ShadowView.class.getSimpleName();
    public final Context mContext;
    public Paint mPaint;
    /**
     * Shared by all four animators, so press, release, enter and exit follow the same timing
     * curve.
     */
    public final PathInterpolator mInterpolator = new PathInterpolator(0.10f,
            0.17f, 0.29f, 1.0f);
    public ValueAnimator mEnterAnimator;
    public ValueAnimator mExitAnimator;
    public ObjectAnimator mDownAnimator;
    public ObjectAnimator mUpAnimator;
    /**
     * Resting shape set by init; exit morphs back to it and enter starts from it, except for
     * pointer styles 3 and 4.
     */
    public HoverShape mOuterShape;
    /**
     * Shape of the hover region, rebuilt on each enter call; enter morphs toward it.
     */
    public HoverShape mInnerShape;

    /**
     * Live shape read by onDraw and written by both update listeners and updateShape; final, so
     * the listeners created once always see the same object.
     */
    public final HoverShape mCurrentShape;
    /**
     * Centre of the drawn shape in the view's own coordinates, set by enter to half the region
     * size.
     */
    public int mPivotX;
    public int mPivotY;
    /**
     * Last animated exit position, so each exit frame can move the region by the difference from
     * the previous frame.
     */
    public int mLastX;
    public int mLastY;
    /**
     * True only until the first draw, which paints a circle instead of the rounded rectangle.
     */
    public boolean first = true;
    /**
     * True between an enter or exit animation's start and end callbacks; returned by
     * isInAnimation.
     */
    public boolean inAnimation = false;
    public final ViewGroup mParent;
    /**
     * The same Rect object the caller passed to enter; the update listener offsets it in place
     * each frame.
     */
    private Rect mEnterRegion;
    private Rect mExitRegion;

    public ShadowView(Context context, ViewGroup parent) {
        super(context);
        mContext = context;
        mOuterShape = new HoverShape();
        mInnerShape = new HoverShape();
        mCurrentShape = new HoverShape();
        mParent = parent;
        initPaint();
        ReflectionHelper2.setViewNightMode(this, 0);
    }

    private void initPaint() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setDither(true);
        mPaint.setStrokeWidth(5f);
        mPaint.setStyle(Paint.Style.FILL);
        // mBackgroundColor is a colour resource id, resolved against the current context.
        mPaint.setColor(mContext.getColor(mBackgroundColor));
    }

    public void initView(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    @Override
    public boolean isInAnimation() {
        return inAnimation;
    }
    @Override
    public void onDraw(Canvas canvas) {
        if (first) {
            // Circle of the outer radius with its centre at (r, r); with radius 12 it fills the 24
            // by 24 square at the view's top-left corner.
            canvas.drawCircle(mOuterShape.getRadius(), mOuterShape.getRadius(), mOuterShape.getRadius(), mPaint);
            first = false;
        } else {
            // Rectangle centred on the pivot; with pivot (40, 20) and a current shape of 60 by 30
            // it spans x 10 to 70 and y 5 to 35.
            canvas.drawRoundRect(mPivotX - mCurrentShape.getWidth() / 2f, mPivotY - mCurrentShape.getHeight()
                            / 2f, mPivotX + mCurrentShape.getWidth() / 2f, mPivotY + mCurrentShape.getHeight()
                            / 2f, mCurrentShape.getRadius(), mCurrentShape.getRadius(),
                    mPaint);
        }
    }

    public void setOuterShape(HoverShape shape) {
        mOuterShape = shape;
    }

    public void setInnerShape(HoverShape shape) {
        mInnerShape = shape;
    }

    @Override
    public void init(Rect base, int radius, Bitmap bitmap) {
        // The outer shape takes the base rectangle's size and the given corner radius, with a
        // fixed alpha.
        setOuterShape(new HoverShape(base.width(), base.height(), radius,
                0.5546577f));
        // Places the view exactly over the base rectangle, and its view alpha starts from the
        // outer shape's alpha.
        layout(base.left, base.top, base.right, base.bottom);
        setAlpha(mOuterShape.getAlpha());
    }

    @Override
    public void setPivot(int x, int y) {
        mPivotX = x;
        mPivotY = y;
    }

    @Override
    public void updateBackground() {
        // Re-resolves the paint colour; during enter and exit with pointer style 2 the update
        // listener overwrites it frame by frame.
        mPaint.setColor(mContext.getColor(mBackgroundColor));
    }

    @Override
    public void updateShape(int width, int height) {
        // Only the shape changes here; no invalidate is called, so the new size shows on the next
        // draw.
        mCurrentShape.setWidth(width);
        mCurrentShape.setHeight(height);
    }

    /**
     * Plays the press-down animation with the default alpha values.
     */

    @Override
    public void actionDown(int x, int y){
        // Uses the default alpha pairs held in the inherited fields; the returned animator is the
        // reused mDownAnimator.
        setDownAnimator(mNormalAlphaStart,mNormalAlphaEnd ,mDarkAlphaStart,mDarkAlphaEnd).start();
    }

    @Override
    public void actionDown(int x, int y, float normalAlphaStart,float normalAlphaEnd, float darkAlphaStart, float darkAlphaEnd) {
        // Same as the default overload but with caller-supplied alpha pairs for the normal and
        // dark cases.
        ObjectAnimator animator = setDownAnimator(normalAlphaStart ,normalAlphaEnd,darkAlphaStart,darkAlphaEnd);
        animator.start();
    }

    @Override
    public void actionUp(int x, int y){
        // Delegates to the full overload with the default alpha pairs.
        actionUp(x,y ,mNormalAlphaStart,mNormalAlphaEnd ,mDarkAlphaStart,mDarkAlphaEnd);
    }

    @Override
    public void actionUp(int x, int y , float normalAlphaStart,float normalAlphaEnd, float darkAlphaStart, float darkAlphaEnd) {
        ObjectAnimator animator = setUpAnimator(normalAlphaStart ,normalAlphaEnd,darkAlphaStart,darkAlphaEnd);
        animator.start();
    }

    /**
     * Builds the press-down animator, which shrinks the view and changes its
     * alpha, continuing from a running release animation if there is one.
     */
    private ObjectAnimator setDownAnimator(float normalStart ,float normalEnd ,float darkStart,float darkEnd) {
        final float startAlpha = normalStart;
        final float endAlpha = normalEnd;
        // Starting alpha is whichever value selectAlpha yields for the normal and dark start pair;
        // the end alpha is chosen the same way from the end pair.
        final float initAlpha = selectAlpha(startAlpha ,darkStart);
        float startScaleX = 1.0f;
        float startScaleY = 1.0f;
        float scaleX = 0.92f;
        float scaleY = 0.92f;
        float alpha = initAlpha;

        // If a release is still running, the press starts from its current scale and alpha instead
        // of full size; e.g. pressing again at scale 0.96 animates 0.96 to 0.92 over the full 150
        // ms. Values are read before cancel so they match the frame last shown.
        if (mUpAnimator != null && mUpAnimator.isRunning()) {
            startScaleX = (float) mUpAnimator.getAnimatedValue("scaleX");
            startScaleY = (float) mUpAnimator.getAnimatedValue("scaleY");
            alpha = (float) mUpAnimator.getAnimatedValue("alpha");
            mUpAnimator.cancel();
        }
        PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", startScaleX ,scaleX);
        PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", startScaleY, scaleY);
        PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat("alpha", alpha, selectAlpha(endAlpha ,darkEnd));

        // Interpolator and the 150 ms duration are set only when the animator is first created;
        // later calls just replace its value holders.
        if (mDownAnimator == null) {
            mDownAnimator = ObjectAnimator.ofPropertyValuesHolder(this,
                    scaleXHolder, scaleYHolder,
                    alphaHolder);
            mDownAnimator.setInterpolator(mInterpolator);
            mDownAnimator.setDuration(150);
        } else {
            mDownAnimator.setValues(scaleXHolder, scaleYHolder, alphaHolder);
        }
        return mDownAnimator;
    }

    /**
     * Builds the release animator, which scales the view back to full size,
     * continuing from a running press-down animation if there is one.
     */
    private ObjectAnimator setUpAnimator(float normalStart ,float normalEnd,float darkStart,float darkEnd) {
        // By default the release grows from the pressed scale 0.92 back to 1.0.
        float startScaleX = 0.92f;
        float startScaleY = 0.92f;
        float scaleX = 1.0f;
        float scaleY = 1.0f;
        final float startAlpha = normalStart;
        final float endAlpha = normalEnd;
        final float initAlpha = selectAlpha( startAlpha, darkStart);
        float alpha = initAlpha;

        // Mirrors the press case: a running press is sampled for its current scale and alpha, then
        // cancelled, so the release starts from where the press stopped.
        if (mDownAnimator != null && mDownAnimator.isRunning()) {
            startScaleX = (float) mDownAnimator.getAnimatedValue("scaleX");
            startScaleY = (float) mDownAnimator.getAnimatedValue("scaleY");
            alpha = (float) mDownAnimator.getAnimatedValue("alpha");
            mDownAnimator.cancel();
        }

        PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", startScaleX ,scaleX);
        PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", startScaleY, scaleY);
        PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat("alpha", alpha, selectAlpha(endAlpha ,darkEnd));

        // Created once like the press animator; later calls only swap the value holders.
        if (mUpAnimator == null) {
            mUpAnimator = ObjectAnimator.ofPropertyValuesHolder(this,
                    scaleXHolder, scaleYHolder,
                    alphaHolder);
            mUpAnimator.setInterpolator(mInterpolator);
            mUpAnimator.setDuration(150);
        } else {
            mUpAnimator.setValues(scaleXHolder, scaleYHolder, alphaHolder);
            }
        return mUpAnimator;
    }

    /**
     * Set the enter animator for main view
     */
    private ValueAnimator setEnterAnimator(int endX, int endY,
            final Rect hoverRegion, final Rect target) {
        HoverEffectLog.logInfo("setEnterAnimator");
        final float[] toHsv = new float[3];
        final float[] fromHsv = new float[3];
        final float[] currentHsv = new float[3];
        // Enter fades the colour from the dark background to the light one; exit uses the opposite
        // order.
        Color.colorToHSV(mContext.getColor(VigourColorResources.vigour_shadow_dark_background), fromHsv);
        Color.colorToHSV(mContext.getColor(VigourColorResources.vigour_shadow_light_background), toHsv);
        // The view was just laid out centred on (endX, endY) by enter, so that is the default
        // start position.
        int startX = endX;
        int startY = endY;
        int startWidth = mOuterShape.getWidth();
        int startHeight = mOuterShape.getHeight();
        int startRadius = mOuterShape.getRadius();
        float startAlpha = mOuterShape.getAlpha();
        // Pointer styles 3 and 4 start from the inner shape at alpha 0, so the highlight only
        // fades in instead of morphing from the outer shape.
        if (HoverEffect.mCurrentPointerStyle == 3
                || HoverEffect.mCurrentPointerStyle == 4) {
            startAlpha = 0.0f;
            startWidth = mInnerShape.getWidth();
            startHeight = mInnerShape.getHeight();
            startRadius = mInnerShape.getRadius();
        }
        // The arrow value runs from 9 down to 1 during enter and back from 1 to 9 during exit; the
        // update listener passes it to ArrowIconHelper for styles 3 and 4.
        int carret = 9;

        // If an exit is still running, enter continues from its current position, size, radius,
        // alpha and arrow value, then cancels it.
        if (mExitAnimator != null && mExitAnimator.isRunning()) {
            startX = (int) mExitAnimator.getAnimatedValue("positionX");
            startY = (int) mExitAnimator.getAnimatedValue("positionY");
            startWidth = (int) mExitAnimator.getAnimatedValue("width");
            startHeight = (int) mExitAnimator.getAnimatedValue("height");
            startRadius = (int) mExitAnimator.getAnimatedValue("radius");
            startAlpha = (float) mExitAnimator.getAnimatedValue("alpha");
            carret = (int) mExitAnimator.getAnimatedValue("arrow");
            mExitAnimator.cancel();
        }

        // The animation ends centred on the target rectangle with the inner shape's size, radius
        // and alpha.
        PropertyValuesHolder positionXHolder = PropertyValuesHolder.ofInt(
                "positionX", startX, target.centerX());
        PropertyValuesHolder positionYHolder = PropertyValuesHolder.ofInt(
                "positionY", startY, target.centerY());
        PropertyValuesHolder widthHolder = PropertyValuesHolder.ofInt("width",
                startWidth, mInnerShape.getWidth());
        PropertyValuesHolder heightHolder = PropertyValuesHolder.ofInt(
                "height", startHeight, mInnerShape.getHeight());
        PropertyValuesHolder radiusHolder = PropertyValuesHolder.ofInt(
                "radius", startRadius, mInnerShape.getRadius());
        PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat(
                "alpha", startAlpha, mInnerShape.getAlpha());

        PropertyValuesHolder colorHolder = PropertyValuesHolder.ofFloat("color",0.0f,1.0f);
        PropertyValuesHolder arrowHolder = PropertyValuesHolder.ofInt("arrow",carret,1);
        // Listeners are attached only when the animator is first created. Later calls reach the
        // update code through the new value holders set below and the current region field.
        mEnterRegion = hoverRegion;
        if (mEnterAnimator == null) {
            mEnterAnimator = new ValueAnimator();
            mEnterAnimator.setInterpolator(mInterpolator);
            mEnterAnimator.setDuration(150);
            mEnterAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Linear HSV blend by the interpolated fraction; e.g. hue 200 to 220 at
                    // fraction 0.5 gives 210.
                    if(HoverEffect.mCurrentPointerStyle == 2){
                        currentHsv[0] = fromHsv[0] +(toHsv[0] -fromHsv[0]) * animation.getAnimatedFraction();
                        currentHsv[1] = fromHsv[1] +(toHsv[1] -fromHsv[1]) * animation.getAnimatedFraction();
                        currentHsv[2] = fromHsv[2] +(toHsv[2] -fromHsv[2]) * animation.getAnimatedFraction();
                        mPaint.setColor(Color.HSVToColor(currentHsv));
                    }
                    if(HoverEffect.mCurrentPointerStyle == 3 || HoverEffect.mCurrentPointerStyle == 4){
                        // Reads the arrow value animated by the holders set for the current run.
                        int carret = (int) animation.getAnimatedValue("arrow");
                        ArrowIconHelper.setArrowPointerIcon(mContext ,mParent ,carret ,HoverEffect.mCurrentPointerStyle == 3);
                    }
                    int endX = (int) animation.getAnimatedValue("positionX");
                    int endY = (int) animation.getAnimatedValue("positionY");
                    int endWidth = (int) animation.getAnimatedValue("width");
                    int endHeight = (int) animation.getAnimatedValue("height");
                    int endRadius = (int) animation.getAnimatedValue("radius");
                    float endAlpha = (float) animation.getAnimatedValue("alpha");

                    // Recentres the region on the animated point: a region with left 60 and width
                    // 80 has centre 100, so an animated x of 130 gives dx 30 and moves left to 90.
                    int dx = endX - mEnterRegion.centerX();
                    int dy = endY - mEnterRegion.centerY();
                    mCurrentShape.setWidth(endWidth);
                    mCurrentShape.setHeight(endHeight);
                    mCurrentShape.setRadius(endRadius);
                    mCurrentShape.setAlpha(endAlpha);
                    mEnterRegion.offset(dx, dy);

                    // Moves the view to the shifted region, sets its view alpha from the shape,
                    // and redraws with the updated mCurrentShape.
                    layout(mEnterRegion.left, mEnterRegion.top, mEnterRegion.right, mEnterRegion.bottom);
                    ShadowView.this.setAlpha(mCurrentShape.getAlpha());
                    invalidate();
                }
            });

            mEnterAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Styles 1 and 2 hide the system pointer as soon as enter starts, while styles
                    // 3 and 4 keep showing the animated arrow icon and hide the pointer only at
                    // the end.
                    setVisibility(View.VISIBLE);
                        if(HoverEffect.mCurrentPointerStyle == 1 || HoverEffect.mCurrentPointerStyle == 2){
                            ReflectionHelper2.setInterceptPointerIcon(mParent,true);
                            mParent.setPointerIcon(PointerIcon.getSystemIcon(mContext,PointerIcon.TYPE_NULL));
                        }
                    inAnimation = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // cancel also calls this, so an exit that interrupts an enter triggers it
                    // before the exit's own start callback sets inAnimation back to true.
                    if (HoverEffect.mCurrentPointerStyle == 3 || HoverEffect.mCurrentPointerStyle == 4) {
                        ReflectionHelper2.setInterceptPointerIcon(mParent, true);
                        mParent.setPointerIcon(PointerIcon.getSystemIcon(mContext, PointerIcon.TYPE_NULL));
                    }
                    inAnimation = false;
                }
            });
        }
        mEnterAnimator.setValues(positionXHolder, positionYHolder,
                widthHolder, heightHolder, radiusHolder, alphaHolder,colorHolder,arrowHolder);
        return mEnterAnimator;
    }

    /**
     * Builds the exit animator, which moves the view to the given point and
     * morphs it back to the outer shape.
     */
    private ValueAnimator setExitAnimator(int endX, int endY, final Rect hoverRegion) {
        HoverEffectLog.logInfo("setExitAnimator");
        final float[] fromHsv = new float[3];
        final float[] toHsv = new float[3];
        final float[] currentHsv = new float[3];
        // Reverse colour direction of enter: from the light background to the dark one.
        Color.colorToHSV(mContext.getColor(VigourColorResources.vigour_shadow_light_background), fromHsv);
        Color.colorToHSV(mContext.getColor(VigourColorResources.vigour_shadow_dark_background), toHsv);
        // By default the exit starts at the hover region's centre with the inner shape.
        int startX = hoverRegion.centerX();
        int startY = hoverRegion.centerY();
        int startWidth = mInnerShape.getWidth();
        int startHeight = mInnerShape.getHeight();
        int startRadius = mInnerShape.getRadius();
        float startAlpha = mInnerShape.getAlpha();
        int carret = 1;
        // If an enter is still running, exit continues from its current values, including the
        // arrow value, then cancels it.
        if (mEnterAnimator != null && mEnterAnimator.isRunning()) {
            startX = (int) mEnterAnimator.getAnimatedValue("positionX");
            startY = (int) mEnterAnimator.getAnimatedValue("positionY");
            startWidth = (int) mEnterAnimator.getAnimatedValue("width");
            startHeight = (int) mEnterAnimator.getAnimatedValue("height");
            startRadius = (int) mEnterAnimator.getAnimatedValue("radius");
            startAlpha = (float) mEnterAnimator.getAnimatedValue("alpha");
            carret = (int) mEnterAnimator.getAnimatedValue("arrow");
            mEnterAnimator.cancel();
        }
        // Seeds the previous position with the start point, so the first frame, which reports the
        // start position, moves the region by zero.
        mLastX = startX;
        mLastY = startY;

        int endWidth = mOuterShape.getWidth();
        int endHeight = mOuterShape.getHeight();
        int endRadius = mOuterShape.getRadius();
        float endAlpha = mOuterShape.getAlpha();

        // Styles 3 and 4 keep the inner size and only fade to alpha 0, instead of morphing back to
        // the outer shape.
        if (HoverEffect.mCurrentPointerStyle == 3
                || HoverEffect.mCurrentPointerStyle == 4) {
            endWidth = mInnerShape.getWidth();
            endHeight = mInnerShape.getHeight();
            endRadius = mInnerShape.getRadius();
            endAlpha =0.0f;
        }
        PropertyValuesHolder positionXHolder = PropertyValuesHolder.ofInt("positionX", startX,endX);
        PropertyValuesHolder positionYHolder = PropertyValuesHolder.ofInt("positionY", startY, endY);
        PropertyValuesHolder widthHolder = PropertyValuesHolder.ofInt("width", startWidth, endWidth);
        PropertyValuesHolder heightHolder = PropertyValuesHolder.ofInt("height", startHeight, endHeight);
        PropertyValuesHolder radiusHolder = PropertyValuesHolder.ofInt("radius", startRadius, endRadius);
        PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat("alpha", startAlpha, endAlpha);
        PropertyValuesHolder colorHolder = PropertyValuesHolder.ofFloat("color",0.0f ,1.0f);
        PropertyValuesHolder arrowHolder = PropertyValuesHolder.ofInt("arrow" ,carret ,9);
        mExitRegion = hoverRegion;
        if (mExitAnimator == null) {
            mExitAnimator = new ValueAnimator();
            mExitAnimator.setInterpolator(mInterpolator);
            mExitAnimator.setDuration(150);
            mExitAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if(HoverEffect.mCurrentPointerStyle == 2){
                        currentHsv[0] = fromHsv[0] +(toHsv[0] -fromHsv[0]) * animation.getAnimatedFraction();
                        currentHsv[1] = fromHsv[1] +(toHsv[1] -fromHsv[1]) * animation.getAnimatedFraction();
                        currentHsv[2] = fromHsv[2] +(toHsv[2] -fromHsv[2]) * animation.getAnimatedFraction();
                        mPaint.setColor(Color.HSVToColor(currentHsv));
                    }
                    if(HoverEffect.mCurrentPointerStyle == 3 || HoverEffect.mCurrentPointerStyle == 4){
                        int carret = (int) animation.getAnimatedValue("arrow");
                        ArrowIconHelper.setArrowPointerIcon(mContext ,mParent ,carret ,HoverEffect.mCurrentPointerStyle == 3) ;
                    }
                    int endX = (int) animation.getAnimatedValue("positionX");
                    int endY = (int) animation.getAnimatedValue("positionY");
                    // Frame-to-frame delta; e.g. positions 100, 130, 160 move the region by 30 and
                    // then 30 again.
                    int dx = endX - mLastX;
                    int dy = endY - mLastY;
                    mLastX = endX;
                    mLastY = endY;
                    int endWidth = (int) animation.getAnimatedValue("width");
                    int endHeight = (int) animation.getAnimatedValue("height");
                    int endRadius = (int) animation.getAnimatedValue("radius");
                    float endAlpha = (float) animation.getAnimatedValue("alpha");
                    mCurrentShape.setWidth(endWidth);
                    mCurrentShape.setHeight(endHeight);
                    mCurrentShape.setRadius(endRadius);
                    mCurrentShape.setAlpha(endAlpha);
                    // Offsets the caller's hover Rect in place and lays the view out over it.
                    mExitRegion.offset(dx, dy);
                    layout(mExitRegion.left, mExitRegion.top, mExitRegion.right, mExitRegion.bottom);
                    setAlpha(mCurrentShape.getAlpha());
                    invalidate();
                }
            });
            mExitAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    inAnimation = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Runs on end(), and also on cancel, so when enter interrupts an exit this
                    // hides the view and restores the parent's arrow pointer first, and enter's
                    // start callback then makes the view visible again.
                    ReflectionHelper2.setInterceptPointerIcon(mParent,false);
                    mParent.setPointerIcon(PointerIcon.getSystemIcon(mContext,PointerIcon.TYPE_ARROW));
                    setVisibility(View.INVISIBLE);
                    inAnimation = false;
                }
            });

        }
        mExitAnimator.setValues(positionXHolder, positionYHolder,
                widthHolder, heightHolder, radiusHolder, alphaHolder,colorHolder,arrowHolder);
        return mExitAnimator;
    }

    @Override
    public void enter(int endX, int endY, int insetRadius, Rect hoverRegion, Rect target) {
        // Uses the default normal and dark start alphas for the inner shape.
        enter(endX, endY, insetRadius, hoverRegion, target, mNormalAlphaStart, mDarkAlphaStart);
    }

    @Override
    public void enter(int endX, int endY, int insetRadius, final Rect hoverRegion, final Rect target ,float alphaStart ,float darkStart) {
        // Resets the paint so a colour left by an earlier style 2 animation does not carry over.
        mPaint.setColor(mContext.getColor(mBackgroundColor));
        // Inner shape takes the hover region's size, the inset radius and the alpha chosen from
        // the given pair.
        setInnerShape(new HoverShape(hoverRegion.width(), hoverRegion.height(), insetRadius, selectAlpha(alphaStart ,darkStart)));
        // Centres the view on (endX, endY); e.g. a region of 80 by 40 at (200, 100) gives pivot
        // (40, 20) and bounds 160, 80, 240, 120.
        int halfWidth = hoverRegion.width() / 2;
        int halfHeight = hoverRegion.height() / 2;
        setPivot(halfWidth, halfHeight);
        layout(endX-halfWidth, endY-halfHeight, halfWidth + endX, halfHeight + endY);
        ValueAnimator animator = setEnterAnimator(endX, endY, hoverRegion ,target);
        animator.start();
    }

    /**
     * Ends any running enter or exit animation.
     */
    @Override
    public void endAnimator() {
        // end() jumps to the final values and fires the end callbacks, so an ended exit still
        // hides the view and restores the arrow pointer.
        if (mEnterAnimator != null && mEnterAnimator.isRunning()) {
            mEnterAnimator.end();
        }
        if (mExitAnimator != null && mExitAnimator.isRunning()) {
            mExitAnimator.end();
        }

    }

    /**
     * Resets the paint color and plays the exit animation toward the given point.
     */
    @Override
    public void exit(int endX, int endY, final Rect hoverRegion) {
        // Resets the paint before the exit animation, which may then blend the colour again for
        // style 2.
        mPaint.setColor(mContext.getColor(mBackgroundColor));
        ValueAnimator animator = setExitAnimator(endX, endY, hoverRegion);
        animator.start();
    }

}
