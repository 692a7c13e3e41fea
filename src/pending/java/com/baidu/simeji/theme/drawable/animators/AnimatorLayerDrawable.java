/*
 * Draws one bitmap many times at once, each copy moved by its own AnimatorProxy whose setters are
 * driven by animators built from AnimatorParams. generateNewAnimatorProxy creates a batch of
 * proxies, starts their AnimatorSets and adds them to mAnimatorProxies. A timer animator per proxy
 * removes it when its longest animator ends. The drawable serves as the proxies' Callback and
 * passes their redraw requests to its own callback. mTimeAnimator then either builds another batch
 * after reGenerate ms or reports the end to mEndListener, and release stops everything.
 */
package com.baidu.simeji.theme.drawable.animators;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.baidu.simeji.common.util.AnimatorUtils;
import com.baidu.simeji.common.util.DeviceUtils;
import com.baidu.simeji.common.util.ResourcesUtils;
import com.baidu.simeji.inputview.keyboard.AnimatorParams;

import java.util.ArrayList;
import java.util.List;

public class AnimatorLayerDrawable extends Drawable implements Drawable.Callback {
    public AnimatorEndListener mEndListener;
    public AnimatorParams mAnimatorParams;
    public final Bitmap mBitmap;
    public final List<AnimatorProxy> mAnimatorProxies = new ArrayList<>();
    public ValueAnimator mTimeAnimator;
    /**
     * Set once by release and never cleared; it blocks later adds, removals and regeneration.
     */
    public boolean mReleased;

    public AnimatorLayerDrawable(Context context, AnimatorParams params) {
        this.mAnimatorParams = params;
        int resId = ResourcesUtils.getResourceId(context, "drawable", mAnimatorParams.image);
        // A resource id of 0 means the name was not found, so the bitmap stays null and the first
        // draw releases and reports the end.
        if (resId != 0) {
            mBitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        } else {
            mBitmap = null;
        }
    }

    public AnimatorLayerDrawable(Bitmap bitmap, AnimatorParams params) {
        this.mAnimatorParams = params;
        this.mBitmap = bitmap;
    }

    @Override
    public void draw(Canvas canvas) {
        // A missing or recycled bitmap ends the animation here, on every draw call that sees it.
        if (mBitmap == null || mBitmap.isRecycled()) {
            release();
            onAnimatorEnd();
            return;
        }
        // Locked against addAnimatorProxy and removeAnimatorProxy, which change the list while
        // animators run.
        synchronized (this) {
            for (AnimatorProxy proxy : mAnimatorProxies) {
                proxy.draw(canvas, mBitmap);
            }
        }
    }

    @Override
    public void setAlpha(int i) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
        scheduleSelf(runnable, when);
    }

    @Override
    public void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        unscheduleSelf(runnable);
    }

    private void addAnimatorProxy(AnimatorProxy proxy) {
        if (mReleased) return;
        synchronized (this) {
            mAnimatorProxies.add(proxy);
        }
    }

    private void removeAnimatorProxy(AnimatorProxy proxy) {
        // After release the list is already cleared, so removals stop here.
        if (mReleased) return;
        // Cancelling the whole set stops any of this proxy's animators still running. A second
        // call for the same proxy finds no animator and no list entry, so it does nothing.
        proxy.cancelAnimator();
        synchronized (this) {
            mAnimatorProxies.remove(proxy);
        }
    }

    public void generateNewAnimatorProxy() {
        if (mBitmap == null || mBitmap.isRecycled()) return;
        AnimatorUtils.enableValueAnimatorDurationScale();
        // Low-end devices take the minimum of each ranged value; others take getValue.
        int totalDuration = DeviceUtils.isLowDevice() ? ((Integer) mAnimatorParams.duration.getMinValue()).intValue() : ((Integer) mAnimatorParams.duration.getValue()).intValue();
        int reGenerate = mAnimatorParams.reGenerate;
        int count = DeviceUtils.isLowDevice() ? ((Integer) mAnimatorParams.count.getMinValue()).intValue() : ((Integer) mAnimatorParams.count.getValue()).intValue();
        for (int i = 0; i < count; i++) {
            AnimatorProxy proxy = new AnimatorProxy(this, mBitmap);
            AnimatorSet animatorSet = new AnimatorSet();
            int animatorSize = mAnimatorParams.animators.size();
            List<Animator> animators = new ArrayList<>();
            int maxDuration = totalDuration;
            for (int j = 0; j < animatorSize; j++) {
                AnimatorParams.AnimatorsBean bean = mAnimatorParams.animators.get(j);
                ObjectAnimator objectAnimator = null;
                // Types other than float and int add no animator. The target is null here and is
                // set on the whole set later, so each name must match a proxy setter that takes
                // that type, such as rotate with float or x with int.
                switch (bean.type) {
                    case "float":
                        objectAnimator = ObjectAnimator.ofFloat(null, bean.name,
                                ((Float) bean.from.getValue()).floatValue(),
                                ((Float) bean.to.getValue()).floatValue());
                        break;
                    case "int":
                        objectAnimator = ObjectAnimator.ofInt(null, bean.name,
                                ((Integer) bean.from.getValue()).intValue(),
                                ((Integer) bean.to.getValue()).intValue());
                        break;
                    default:
                        break;
                }
                if (objectAnimator != null) {
                    int duration = DeviceUtils.isLowDevice() ?
                            ((Integer) bean.duration.getMinValue()).intValue() : ((Integer) bean.duration.getValue()).intValue();
                    int delay = ((Integer) bean.delay.getValue()).intValue();
                    // A zero duration fills the rest of the total after the delay: a total of 3000
                    // and a delay of 500 give 2500.
                    if (duration == 0) {
                        duration = totalDuration - delay;
                    }
                    int repeatCount = ((Integer) bean.repeatCount.getValue()).intValue();
                    // Longest end time of any animator, including repeats: delay 500, duration
                    // 1000 and repeatCount 2 give 3500, which beats a total of 3000.
                    maxDuration = Math.max(maxDuration, delay + duration * (repeatCount + 1));
                    objectAnimator.setDuration(duration);
                    objectAnimator.setStartDelay(delay);
                    objectAnimator.setRepeatCount(repeatCount);
                    objectAnimator.setInterpolator(bean.interpolator);
                    animators.add(objectAnimator);
                }
            }
            // maxDuration starts at totalDuration, so it is 0 only when that value and every
            // animator's span are 0; such a proxy is neither started nor added.
            if (maxDuration != 0) {
                // removes the proxy once the longest animator has finished
                ValueAnimator timeAnimator = ValueAnimator.ofInt(0, 1);
                // Android delivers onAnimationEnd after onAnimationCancel as well, so a cancel
                // leads to two removals, and the second one does nothing.
                timeAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        removeAnimatorProxy(proxy);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        removeAnimatorProxy(proxy);
                    }
                });
                timeAnimator.setDuration(maxDuration);
                animators.add(timeAnimator);
                animatorSet.playTogether(animators);
                animatorSet.setTarget(proxy);
                animatorSet.setStartDelay(((Integer) this.mAnimatorParams.delay.getValue()).intValue());
                animatorSet.start();
                // Stored so that release and removeAnimatorProxy can cancel the set.
                proxy.setAnimator(animatorSet);
                addAnimatorProxy(proxy);
            }
        }
        // Cancels the previous timer before a new one replaces it.
        if (mTimeAnimator != null) {
            mTimeAnimator.cancel();
        }
        // With reGenerate above 0, a new batch starts every reGenerate ms until release. Existing
        // proxies are not removed, so batches can overlap.
        if (reGenerate > 0) {
            mTimeAnimator = ValueAnimator.ofInt(0, 1);
            mTimeAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (!mReleased) {
                        generateNewAnimatorProxy();
                    }
                }
            });
            mTimeAnimator.setDuration(reGenerate);
            mTimeAnimator.start();
        } else {
            // Otherwise the end is reported once after totalDuration, whether or not longer proxy
            // animators are still running.
            mTimeAnimator = ValueAnimator.ofInt(0, 1);
            mTimeAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    onAnimatorEnd();
                }
            });
            mTimeAnimator.setDuration(totalDuration);
            mTimeAnimator.start();
        }
    }

    private void onAnimatorEnd() {
        if (mEndListener != null) {
            mEndListener.onAnimatorEnd(this);
        }
    }

    public void release() {
        // Set before cancelling because cancel also fires onAnimationEnd. The flag then stops the
        // regeneration listener from building a new batch and stops removeAnimatorProxy from
        // editing the list during the loop below.
        mReleased = true;
        synchronized (this) {
            for (AnimatorProxy item : mAnimatorProxies) {
                item.cancelAnimator();
            }
            mAnimatorProxies.clear();
        }
        if (mTimeAnimator != null) {
            mTimeAnimator.cancel();
            mTimeAnimator = null;
        }
    }

    public void setOnAnimatorEndListener(AnimatorEndListener listener) {
        mEndListener = listener;
    }
}
