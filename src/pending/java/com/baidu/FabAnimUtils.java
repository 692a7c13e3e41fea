/*
 * Runs the press and release animations of a floating action button. Each direction uses one
 * lazily created ValueAnimator that carries named float values for scale, blur material and
 * shadow. Its update listener scales the button about its centre, then pushes colour and sharpness
 * into the shared GradientConfig and the shadow values into the button. The two directions hand
 * off to each other: starting one cancels the other if it is running and begins from its current
 * scale, so quick taps do not make the scale jump. The listener is rebound on every call, so the
 * animators always drive the button passed in last.
 */
package com.baidu;

import android.animation.ArgbEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import com.torviria.widget.button.fab.VFabButton;

import java.util.Arrays;
import java.util.List;

/**
 * Fab动画工具类
 */
public class FabAnimUtils {

    /**
     * 按下和松手时动画
     */
    public ValueAnimator pressAnimator;
    public ValueAnimator releaseAnimator;

    /**
     * 按下后的scaleX
     */
    public float pressScaleX = 0.90f;
    /**
     * 按下后的scaleY
     */
    public float pressScaleY = 0.90f;

    /**
     * 按下时动画插值
     */
    public final Interpolator pressInterpolator = new PathInterpolator(0.25f, 0.45f, 0.30f, 1f);

    /**
     * 松开时动画插值
     */
    public final Interpolator releaseInterpolator = new PathInterpolator(0.25f, 0.45f, 0.30f, 1f);

    /**
     * 颜色插值
     */
    public ArgbEvaluator argbEvaluator;

    /**
     * One evaluator is created here and reused for every frame of both animations.
     */
    public FabAnimUtils() {
        argbEvaluator = new ArgbEvaluator();
    }

    /**
     * 按下动画
     *
     * @param fab 作用域
     * @see FabAnimUtils#release(VFabButton)
     */
    public void press(final VFabButton fab) {
        // A null button makes press do nothing.
        if (fab == null) return;
        // The update listener is replaced on every call so it always drives the fab passed in.
        if (pressAnimator == null) {
            // The animator is built once and reused; duration 200 ms. Its values are replaced on
            // every press.
            pressAnimator = new ValueAnimator();
            pressAnimator.setDuration(200L);
            pressAnimator.setInterpolator(pressInterpolator);
        }
        pressAnimator.removeAllUpdateListeners();
        pressAnimator.addUpdateListener(animation -> {
            //以fab中心点作为缩放中心
            fab.setPivotX(fab.getWidth() >> 1);
            fab.setPivotY(fab.getHeight() >> 1);
            float scaleXAnimator = (float) animation.getAnimatedValue("scaleX");
            float scaleYAnimator = (float) animation.getAnimatedValue("scaleY");
            fab.setScaleX(scaleXAnimator);
            fab.setScaleY(scaleYAnimator);
            applyBlurMaterial(fab, animation, true);
            applyShadow(fab, animation, scaleXAnimator);
            fab.invalidate();
        });
        float startScaleX = 1;
        float startScaleY = 1;
        if (releaseAnimator != null && releaseAnimator.isRunning()) {//正在执行releaseAnimation，取消，并取当前的值作为起始值
            // The current values are read before cancel, so a release caught at scale 0.95 makes
            // the press run 0.95 to 0.90 instead of restarting at 1.
            startScaleX = (float) releaseAnimator.getAnimatedValue("scaleX");
            startScaleY = (float) releaseAnimator.getAnimatedValue("scaleY");
            releaseAnimator.cancel();
        }
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", startScaleX, pressScaleX);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", startScaleY, pressScaleY);
        // The holder names are the keys read back with getAnimatedValue in the listener and the
        // apply methods. A key missing from setValues would return null, and the float cast would
        // then throw.
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alphaAnimator", 0.1f, 0.15f);
        PropertyValuesHolder blur = PropertyValuesHolder.ofFloat("blurAnimator", 0.04f, 0.03f);
        //按下动画取固定起始值
        PropertyValuesHolder mLimitX = PropertyValuesHolder.ofFloat("mLimitX", 1, 1);
        PropertyValuesHolder mLimitY = PropertyValuesHolder.ofFloat("mLimitY", 8, 5);
        PropertyValuesHolder mRadiusBlur = PropertyValuesHolder.ofFloat("mRadiusBlur", 15, 12);
        PropertyValuesHolder mRadiusProportional = PropertyValuesHolder.ofFloat("mRadiusProportional", 0.7f, 0.82f);
        // The colour offset runs 0 to 1 in both directions; the colour direction comes from the
        // isPressAnim flag passed to applyBlurMaterial.
        PropertyValuesHolder mArgbEvaluatorOffset = PropertyValuesHolder.ofFloat("mArgbEvaluatorOffset", 0, 1);

        pressAnimator.setValues(scaleX, scaleY, alpha, blur, mLimitX, mLimitY, mRadiusBlur, mRadiusProportional, mArgbEvaluatorOffset);
        pressAnimator.start();
    }

    /**
     * 松开动画
     *
     * @param fab 作用域
     * @see FabAnimUtils#press(VFabButton)
     */
    public void release(final VFabButton fab) {
        if (releaseAnimator == null) {
            // Built once and reused with a 250 ms duration, so release runs slightly longer than
            // press.
            releaseAnimator = new ValueAnimator();
            releaseAnimator.setDuration(250L);
            releaseAnimator.setInterpolator(releaseInterpolator);
        }
        releaseAnimator.removeAllUpdateListeners();
        releaseAnimator.addUpdateListener(animation -> {
            //以fab中心点作为缩放中心
            fab.setPivotX(fab.getWidth() >> 1);
            fab.setPivotY(fab.getHeight() >> 1);
            float scaleXAnimator = (float) animation.getAnimatedValue("scaleX");
            float scaleYAnimator = (float) animation.getAnimatedValue("scaleY");
            fab.setScaleX(scaleXAnimator);
            fab.setScaleY(scaleYAnimator);
            applyBlurMaterial(fab, animation, false);
            applyShadow(fab, animation, scaleXAnimator);
            fab.invalidate();
        });
        // With no press running, release starts from the full pressed scale; a press stopped at
        // 0.93 makes release run 0.93 to 1.
        float startScaleX = pressScaleX;
        float startScaleY = pressScaleY;
        if (pressAnimator != null && pressAnimator.isRunning()) {//如果正在执行pressAnimation，取消，当前值作为起始值
            startScaleX = (float) pressAnimator.getAnimatedValue("scaleX");
            startScaleY = (float) pressAnimator.getAnimatedValue("scaleY");
            pressAnimator.cancel();
        }
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", startScaleX, 1f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", startScaleY, 1f);

        // Alpha, blur and the shadow values run in the reverse direction of the press animation,
        // so a full press then release returns them to their starting values.
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alphaAnimator", 0.15f, 0.1f);
        PropertyValuesHolder blur = PropertyValuesHolder.ofFloat("blurAnimator", 0.03f, 0.04f);

        //松开动画取固定起始值
        PropertyValuesHolder mLimitX = PropertyValuesHolder.ofFloat("mLimitX", 1, 1);
        PropertyValuesHolder mLimitY = PropertyValuesHolder.ofFloat("mLimitY", 5, 8);
        PropertyValuesHolder mRadiusBlur = PropertyValuesHolder.ofFloat("mRadiusBlur", 12, 15);
        PropertyValuesHolder mRadiusProportional = PropertyValuesHolder.ofFloat("mRadiusProportional", 0.82f, 0.7f);
        PropertyValuesHolder mArgbEvaluatorOffset = PropertyValuesHolder.ofFloat("mArgbEvaluatorOffset", 0, 1);

        releaseAnimator.setValues(scaleX, scaleY,alpha,blur, mLimitX, mLimitY, mRadiusBlur, mRadiusProportional, mArgbEvaluatorOffset);
        releaseAnimator.start();
    }

    /**
     * 根据动画当前值设置fab投影
     *
     * @param fab Fab按钮
     * @param animation 当前执行的动画
     * @param scaleX fab投影缩放值
     */
    public final void applyShadow(VFabButton fab, ValueAnimator animation, float scaleX) {
        // The four shadow values are read from the current frame and passed together with the
        // scale, so the shadow shrinks and grows with the button.
        float mLimitX = (float) animation.getAnimatedValue("mLimitX");
        float mLimitY = (float) animation.getAnimatedValue("mLimitY");
        float mRadiusBlur = (float) animation.getAnimatedValue("mRadiusBlur");
        float mRadiusProportional = (float) animation.getAnimatedValue("mRadiusProportional");
        if (TorviRiaLog.isDebug) {
            TorviRiaLog.logDebug("VFabAnimUtils","mLimitX:"+mLimitX+"---mLimitY:"+mLimitY+"---mRadiusBlur:"+mRadiusBlur+"---mRadiusProportional:"+mRadiusProportional+"-----scaleX:"+scaleX);
        }
        fab.setFabShadow(mRadiusProportional,mRadiusBlur,mLimitX,mLimitY,scaleX);
    }

    /**
     * 根据动画当前值更新模糊材质的颜色和锐度
     */
    public final void applyBlurMaterial(VFabButton fab,ValueAnimator animation,boolean isPressAnim){
        // Without a helper the whole material update is skipped, so only scale and shadow change.
        if (fab.getAbsFabButtonHelper() != null) {
            List<IndexedScale> stopList = GradientConfig.getInstance().stopList;
            float alphaAnimator = (float) animation.getAnimatedValue("alphaAnimator");
            float blurAnimator = (float) animation.getAnimatedValue("blurAnimator");
            float mArgbEvaluatorOffset = (float) animation.getAnimatedValue("mArgbEvaluatorOffset");
            //颜色渐变变化
            int colorAnimator;
            if (isPressAnim){
                // A press fades the colour from white to black over the offset, and a release
                // fades it from black to white.
                colorAnimator = (int) argbEvaluator.evaluate(mArgbEvaluatorOffset,0xFFFFFFFF,0xFF000000);
            }else {
                colorAnimator = (int) argbEvaluator.evaluate(mArgbEvaluatorOffset,0xFF000000,0xFFFFFFFF);
            }
            if (TorviRiaLog.isDebug) {
                TorviRiaLog.logDebug("VFabAnimUtils","colorAnimator:"+Integer.toHexString(colorAnimator));
                TorviRiaLog.logDebug("VFabAnimUtils","int[]:"+ Arrays.toString(splitColorChannels(colorAnimator))+"---blurAnimator"+blurAnimator+"----mArgbEvaluatorOffset"+mArgbEvaluatorOffset+"----alphaAnimator"+alphaAnimator);
            }
            // Entry 4 of the shared stop list and the global sharpness are overwritten in place,
            // so the list must hold at least five entries, and every button that reads
            // GradientConfig sees these values.
            stopList.get(4).setValues(splitColorChannels(colorAnimator));
            GradientConfig.getInstance().sharpness = blurAnimator;
            fab.setFabBlurMaterial();
        }
    }
    /**
     * 将颜色的RGB通道分解为独立的整数数组
     */
    public int[] splitColorChannels(int color) {
        // Alpha is dropped; for example 0xFF336699 gives {51, 102, 153}.
        int r = (color >> 16) & 0xFF; // 红色通道
        int g = (color >> 8) & 0xFF;  // 绿色通道
        int b = color & 0xFF;         // 蓝色通道

        return new int[]{r, g, b};     // 返回r, g, b通道的数组
    }
}
