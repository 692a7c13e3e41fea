/*
 * Holds the hover-effect state for one Android View. At construction it snapshots the view's alpha
 * and translation, and it keeps the geometry (size, corner radius, inner, outer and hot-spot
 * rects) plus the coefficients for scale, alpha and follow motion. The setScale, setAlpha and
 * setTranslation methods write straight to the view. clearTarget cancels the stored down and up
 * animator sets, then restores the snapshot. Instances sort by their hot-spot rectangle.
 */
package com.vivo.widget.hover.view;

import android.animation.AnimatorSet;
import android.graphics.Rect;
import android.view.View;

import com.baidu.HoverEffectLog;
import com.vivo.widget.hover.base.Scene;

/**
 * The natural order comes only from hotSpot, so two instances with equal hot spots compare as 0
 * even when they wrap different views.
 */
public class TargetView implements Comparable<TargetView> {

    /**
     * Default for scaleCoefficient. It stays in effect unless the seven-argument Scene constructor
     * or setScaleCoefficient replaces it.
     */
    public static final float SCALE_COEFFICIENT = 1.08f;
    /**
     * Every constructor calls getAlpha and getTranslationX/Y on this view, so passing null throws
     * at construction.
     */
    public final View target;

    /**
     * View大小
     */
    public int width;
    public int height;

    /**
     * 圆角
     */
    public int radius;

    /**
     * 初始位移
     */
    public float originTranslationX;
    /**
     * The translation origins stay mutable through their setters, and clearTarget restores
     * whatever value was set last, not necessarily the value captured at construction.
     */
    public float originTranslationY;
    /**
     * Read from the view unless the caller passes a value to one of the two constructors that take
     * originAlpha; it is final, so clearTarget always returns alpha to this value.
     */
    public final float originAlpha;

    /**
     * 向下移动按压时定住的View大小
     */
    public final Rect innerRect = new Rect();

    /**
     * 向上移动没处理高亮的View大小
     */
    public final Rect outerRect = new Rect();

    /**
     * 热区
     */
    public final Rect hotSpot = new Rect();

    /**
     * 跟随运动的加速度系数
     */
    public float moveCoefficientX = 0.05f;
    /**
     * Defaults for the follow-motion coefficients. They are stored and exposed here only, with no
     * maths applied in this class.
     */
    public float moveCoefficientY = 0.05f;

    /**
     * 缩放系数
     */
    public float scaleCoefficient = SCALE_COEFFICIENT;

    /**
     * 透明度系数
     */
    public float alphaCoefficient = 0.3f;

    /**
     * view跟手参数
     */
    public float followParam1 = 1.5f;
    /**
     * Default follow parameters, kept alongside the move coefficients and read back through their
     * getters.
     */
    public float followParam2 = 1100f;

    /**
     * A plain flag that this class only stores and returns; nothing here sets it automatically.
     */
    public boolean down;

    /**
     * Kept so that clearTarget or a replacement set can cancel an animation still running on the
     * view.
     */
    public AnimatorSet downAnimatorSet;
    public AnimatorSet upAnimatorSet;

    /**
     * Stored and read through setForbidAnim and isForbidAnim only.
     */
    public boolean forbidExitAnim;

    // 普通模式下半透明按钮容器透明度起始值
    public float mNormalAlphaStart = -1f;
    // 普通模式下半透明按钮容器透明度结束值
    public float mNormalAlphaEnd = -1f;
    // 夜间模式下半透明按钮容器透明度起始值
    public float mDarkAlphaStart = -1f;
    // 夜间模式下半透明按钮容器透明度结束值
    public float mDarkAlphaEnd = -1f;
    /**
     * Only the three constructors that take a Scene set scene and parent; every other constructor
     * leaves both null.
     */
    public Scene scene;

    public View parent;

    /**
     * Leaves width, height and radius at 0 until their setters are called.
     */
    public TargetView(View target) {
        this.target = target;
        this.originAlpha = target.getAlpha();
        this.originTranslationX = target.getTranslationX();
        this.originTranslationY = target.getTranslationY();
    }

    public TargetView(View target, int width, int height, int radius) {
        this.target = target;
        this.width = width;
        this.height = height;
        this.radius = radius;
        this.originAlpha = target.getAlpha();
        this.originTranslationX = target.getTranslationX();
        this.originTranslationY = target.getTranslationY();
    }

    public TargetView(View target, int width, int height, int radius, Scene scene, View parent) {
        this.target = target;
        this.width = width;
        this.height = height;
        this.radius = radius;
        this.originAlpha = target.getAlpha();
        this.scene = scene;
        this.parent = parent;
        this.originTranslationX = target.getTranslationX();
        this.originTranslationY = target.getTranslationY();
    }

    /**
     * Same as the Scene constructor, but overrides the default scale coefficient, for example 1.1f
     * instead of 1.08f.
     */
    public TargetView(View target, int width, int height, int radius, Scene scene, View parent,
            float scaleCoefficient) {
        this.target = target;
        this.width = width;
        this.height = height;
        this.radius = radius;
        this.originAlpha = target.getAlpha();
        this.scene = scene;
        this.parent = parent;
        this.originTranslationX = target.getTranslationX();
        this.originTranslationY = target.getTranslationY();
        this.scaleCoefficient = scaleCoefficient;
    }

    /**
     * Takes originAlpha from the caller, so clearTarget can restore a value other than the view's
     * current alpha.
     */
    public TargetView(View target, int width, int height, int radius, float originAlpha) {
        this.target = target;
        this.width = width;
        this.height = height;
        this.radius = radius;
        this.originAlpha = originAlpha;
        this.originTranslationX = target.getTranslationX();
        this.originTranslationY = target.getTranslationY();
    }

    public TargetView(View target, int width, int height, int radius, float originAlpha,
            Scene scene, View parent) {
        this.target = target;
        this.width = width;
        this.height = height;
        this.radius = radius;
        this.originAlpha = originAlpha;
        this.scene = scene;
        this.parent = parent;
        this.originTranslationX = target.getTranslationX();
        this.originTranslationY = target.getTranslationY();
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getRadius() {
        return radius;
    }

    public View getTargetView() {
        return target;
    }

    public float getOriginTranslationX() {
        return originTranslationX;
    }

    public void setOriginTranslationY(float originTranslationY) {
        this.originTranslationY = originTranslationY;
    }

    public float getOriginTranslationY() {
        return originTranslationY;
    }

    public void setOriginTranslationX(float originTranslationX) {
        this.originTranslationX = originTranslationX;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    /**
     * The hot spot feeds compareTo, so changing it changes how this instance orders against
     * others.
     */
    public void setHotSpot(int left, int top, int right, int bottom) {
        hotSpot.set(left, top, right, bottom);
    }

    public void setOuterRect(int left, int top, int right, int bottom) {
        outerRect.set(left, top, right, bottom);
    }

    public void setInnerRect(int left, int top, int right, int bottom) {
        innerRect.set(left, top, right, bottom);
    }

    public void setScaleCoefficient(float scaleCoefficient) {
        this.scaleCoefficient = scaleCoefficient;
    }

    public float getScaleCoefficient() {
        return scaleCoefficient;
    }

    public void setAlphaCoefficient(float alphaCoefficient) {
        this.alphaCoefficient = alphaCoefficient;
    }

    public float getAlphaCoefficient() {
        return alphaCoefficient;
    }

    public void setMoveCoefficientX(float moveCoefficientX) {
        this.moveCoefficientX = moveCoefficientX;
    }

    public void setMoveCoefficientY(float moveCoefficientY) {
        this.moveCoefficientY = moveCoefficientY;
    }

    public float getMoveCoefficientX() {
        return moveCoefficientX;
    }

    public float getMoveCoefficientY() {
        return moveCoefficientY;
    }

    public float getOriginAlpha() {
        return originAlpha;
    }

    public float getFollowParam1() {
        return followParam1;
    }

    public void setFollowParam1(float followParam1) {
        this.followParam1 = followParam1;
    }

    public float getFollowParam2() {
        return followParam2;
    }

    public void setFollowParam2(float followParam2) {
        this.followParam2 = followParam2;
    }

    /**
     * Returns the live Rect rather than a copy, so a caller that edits it changes this object's
     * state directly.
     */
    public Rect getInnerRect() {
        return innerRect;
    }

    public Rect getOuterRect() {
        return outerRect;
    }

    public Rect getHotSpot() {
        return hotSpot;
    }

    /**
     * Applies the same factor to both axes, so the view scales uniformly about its pivot.
     */
    public void setScale(float scale) {
        View targetView = getTargetView();
        if (targetView != null) {
            targetView.setScaleX(scale);
            targetView.setScaleY(scale);
        }
    }

    public void setAlpha(float alpha) {
        View targetView = getTargetView();
        if (targetView != null) {
            targetView.setAlpha(alpha);
        }
    }

    public void setTranslationX(float translationX) {
        View targetView = getTargetView();
        if (targetView != null) {
            targetView.setTranslationX(translationX);
        }
    }

    public void setTranslationY(float translationY) {
        View targetView = getTargetView();
        if (targetView != null) {
            targetView.setTranslationY(translationY);
        }
    }

    /**
     * Restores alpha and both translations.
     */
    public void clearTarget() {
        clearTarget(true, true, true);
    }

    /**
     * The animations are stopped before any value is restored, because a running animator would
     * write over the restored value on its next frame. Each property is reset only when its flag
     * is true and the current value differs from the origin. For example, with originAlpha 1.0 and
     * a current alpha of 0.7, the change is logged and alpha goes back to 1.0. A false flag leaves
     * that property as the animation left it.
     */
    public void clearTarget(boolean checkAlpha, boolean checkTranslationX, boolean checkTranslationY) {
        View targetView = getTargetView();
        if (targetView != null) {
            targetView.clearAnimation();
            if (upAnimatorSet != null) {
                upAnimatorSet.cancel();
            }
            if (downAnimatorSet != null) {
                downAnimatorSet.cancel();
            }
            if (checkAlpha && (targetView.getAlpha() != originAlpha)) {
                HoverEffectLog.logInfo("clearTarget originAlpha : " + originAlpha + "，" + " getAlpha : " + targetView.getAlpha() + "，" + " target : " + targetView);
                targetView.setAlpha(originAlpha);
            }
            if (checkTranslationX && (targetView.getTranslationX() != originTranslationX)) {
                HoverEffectLog.logInfo("clearTarget originTranslationX : " + originTranslationX + "，" + " getTranslationX : " + targetView.getTranslationX() + "，" + " target : " + targetView);
                targetView.setTranslationX(originTranslationX);
            }
            if (checkTranslationY && (targetView.getTranslationY() != originTranslationY)) {
                HoverEffectLog.logInfo("clearTarget originTranslationY : " + originTranslationY + "，" + " getTranslationY : " + targetView.getTranslationY() + "，" + " target : " + targetView);
                targetView.setTranslationY(originTranslationY);
            }
        }
    }

    public boolean isDown() {
        return down;
    }

    public void setDown(boolean down) {
        this.down = down;
    }

    /**
     * Cancels the previous set when a different one replaces it, and also cancels the incoming
     * set, so the set is stored stopped and the caller must start it afterwards. Passing null
     * drops the reference without cancelling the old set.
     */
    public void setDownAnimatorSet(AnimatorSet downAnimatorSet) {
        if (downAnimatorSet != null) {
            if (this.downAnimatorSet != null && this.downAnimatorSet != downAnimatorSet) {
                this.downAnimatorSet.cancel();
            }
            downAnimatorSet.cancel();
        }
        this.downAnimatorSet = downAnimatorSet;
    }

    /**
     * Follows the same rules as setDownAnimatorSet: the old set is cancelled if it differs, the
     * new one is stored cancelled, and null clears the reference without cancelling anything.
     */
    public void setUpAnimatorSet(AnimatorSet upAnimatorSet) {
        if (upAnimatorSet != null) {
            if (this.upAnimatorSet != null && this.upAnimatorSet != upAnimatorSet) {
                this.upAnimatorSet.cancel();
            }
            upAnimatorSet.cancel();
        }
        this.upAnimatorSet = upAnimatorSet;
    }

    public void setForbidAnim(boolean forbid) {
        forbidExitAnim = forbid;
    }

    public boolean isForbidAnim() {
        return forbidExitAnim;
    }

    /**
     * Compares in the order left, right, top, then bottom, and the first difference decides the
     * result. For example, hot spots with left 10 and left 40 give -30, whatever their other edges
     * are.
     */
    @Override
    public int compareTo(TargetView view) {
        int ret = hotSpot.left - view.getHotSpot().left;
        if (ret != 0) {
            return ret;
        }
        ret = hotSpot.right - view.getHotSpot().right;
        if (ret != 0) {
            return ret;
        }
        ret = hotSpot.top - view.getHotSpot().top;
        if (ret != 0) {
            return ret;
        }
        return hotSpot.bottom - view.getHotSpot().bottom;
    }

    /**
     * Accepts each value only within (0, 1] and otherwise keeps the field's previous value, which
     * starts at -1. For example, (0.5, 0, 1.2, 1) sets normal start to 0.5 and dark end to 1,
     * while normal end and dark start stay unchanged.
     */
    public void setHoverViewAlpha(float normalAlphaStart, float normalAlphaEnd,
            float darkAlphaStart, float darkAlphaEnd) {
        if (normalAlphaStart > 0 && normalAlphaStart <= 1) {
            mNormalAlphaStart = normalAlphaStart;
        }
        if (normalAlphaEnd > 0 && normalAlphaEnd <= 1) {
            mNormalAlphaEnd = normalAlphaEnd;
        }
        if (darkAlphaStart > 0 && darkAlphaStart <= 1) {
            mDarkAlphaStart = darkAlphaStart;
        }
        if (darkAlphaEnd > 0 && darkAlphaEnd <= 1) {
            mDarkAlphaEnd = darkAlphaEnd;
        }
    }

    /**
     * Returns -1 when no accepted value has been set.
     */
    public float getNormalAlphaStart() {
        return mNormalAlphaStart;
    }

    public float getNormalAlphaEnd() {
        return mNormalAlphaEnd;
    }

    public float getDarkAlphaStart() {
        return mDarkAlphaStart;
    }

    public float getDarkAlphaEnd() {
        return mDarkAlphaEnd;
    }

    public Scene getScene() {
        return scene;
    }

    /**
     * Null unless the instance was built with one of the three Scene constructors.
     */
    public View getParent() {
        return parent;
    }

}
