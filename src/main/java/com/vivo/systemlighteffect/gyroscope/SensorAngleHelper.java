/*
 * Keeps an angle callback registered with SensorAngleManager only while one chosen view is
 * attached, shown and inside a visible window, and switches blur-update suppression on and off to
 * match. enableSensor stores the view weakly with its callback and adds an attach listener. Once
 * the view is attached, it also adds layout and window-visibility listeners, and each of these
 * decides again between registerSensorAngleManager and unregisterSensorAngleManager.
 * mRegisterState makes that pair idempotent, so repeated layout passes register once. Registering
 * suppresses the blur view's material updates and unregistering lifts that, both through
 * updateMaterialUpdateSuppressed.
 */
package com.vivo.systemlighteffect.gyroscope;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.ViewTreeObserver.OnWindowVisibilityChangeListener;

import androidx.annotation.Keep;

import com.baidu.ReflectUtils2;
import com.baidu.Logger17;

import java.lang.ref.WeakReference;

/**
 * 陀螺仪视图旋转角度控制类
 */
@Keep
public final class SensorAngleHelper {


    public static final String TAG = "SensorAngleHelper";


    /**
     * Callback handed to SensorAngleManager; each enableSensor(true) replaces it and disabling
     * clears it.
     */
    public SensorAngleManager.SensorAngleCallback mCallback;
    /**
     * View引用
     */
    public WeakReference<View> mViewRef;
    /**
     * 是否使能陀螺仪
     */
    public boolean mEnableSensor = false;
    /**
     * 是否控制模糊背景的更新抑制
     */
    public boolean mSuppressedBlurFlag = false;
    /**
     * 模糊背景更新抑制状态
     */
    public boolean mSuppressedBlurState = false;

    /**
     * 是否注册陀螺仪监听
     */
    public boolean mRegisterState = false;
    /**
     * 是否在View进入屏幕内注册陀螺仪监听
     */
    public boolean mAttachRegister = false;
    /**
     * View布局改变监听器
     */
    public ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = null;
    /**
     * 主窗口可见变化监听
     */
    public ViewTreeObserver.OnWindowVisibilityChangeListener mOnWindowVisibilityChangeListener = null;


    public SensorAngleHelper() {
    }


    /**
     * 添加View依附窗口监听器
     */
    private void addAttachListener(View view) {
        if (view == null) {
            return;
        }
        // mAttachListener is one shared instance, so removeAttachListener can take it off by
        // identity; enableSensor removes it before adding it so a view never holds it twice.
        view.addOnAttachStateChangeListener(mAttachListener);
    }

    /**
     * 添加View监听器（布局改变、主窗口可见性）
     */
    private void addViewListeners(View view) {
        // Adding or removing listeners on a ViewTreeObserver that is no longer alive throws
        // IllegalStateException, so a dead observer is skipped.
        if (view == null || !view.getViewTreeObserver().isAlive()) {
            return;
        }
        // The listeners are created lazily and kept in fields so removeViewListeners can remove
        // the exact same objects; it nulls them, so the next add builds new ones.
        OnGlobalLayoutListener onGlobalLayoutListener = mOnGlobalLayoutListener;
        if (onGlobalLayoutListener == null) {
            onGlobalLayoutListener = createOnGlobalLayoutListener();
            mOnGlobalLayoutListener = onGlobalLayoutListener;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);

        OnWindowVisibilityChangeListener onWindowVisibilityChangeListener = mOnWindowVisibilityChangeListener;
        if (onWindowVisibilityChangeListener == null) {
            onWindowVisibilityChangeListener = createOnWindowVisibilityChangeListener();
            mOnWindowVisibilityChangeListener = onWindowVisibilityChangeListener;
        }
        view.getViewTreeObserver().addOnWindowVisibilityChangeListener(onWindowVisibilityChangeListener);
    }

    /**
     * 创建View布局改变监听器
     */
    @Keep
    private OnGlobalLayoutListener createOnGlobalLayoutListener() {
        return new OnGlobalLayoutListener() {

            @Keep
            @Override
            public void onGlobalLayout() {
                // The weak reference is read on every pass, so a collected or cleared view gives
                // null, counts as not visible and leads to unregistering.
                View view = getRefValue(mViewRef);
                boolean viewVisible = isViewVisible(view);
                if (SensorAngleUtils.logDebug) {
                    Logger17.d(TAG, "OnGlobalLayoutChange: enableSensor=" + mEnableSensor
                            + ", viewVisible=" + viewVisible
                            + ", " + view);
                }

                if (mEnableSensor && viewVisible) {
                    // A layout pass can fire many times, but registration happens only on the
                    // first call while mRegisterState is false.
                    registerSensorAngleManager(view, mCallback);
                } else {
                    unregisterSensorAngleManager(view, mCallback);
                }
            }
        };
    }

    /**
     * 创建主窗口可见变化监听器
     */
    @Keep
    private OnWindowVisibilityChangeListener createOnWindowVisibilityChangeListener() {
        return new OnWindowVisibilityChangeListener() {

            @Keep
            @Override
            public void onWindowVisibilityChanged(int visibility) {
                View view = getRefValue(mViewRef);
                // Only VISIBLE counts, so both INVISIBLE and GONE windows unregister the callback.
                boolean windowVisible = (visibility == View.VISIBLE);
                boolean viewVisible = isViewVisible(view);
                if (SensorAngleUtils.logDebug) {
                    Logger17.d(TAG, "OnWindowVisibilityChange: enableSensor=" + mEnableSensor
                            + ", windowVisible=" + windowVisible
                            + ", viewVisible=" + viewVisible
                            + ", " + view);
                }

                if (mEnableSensor && windowVisible && viewVisible) {
                    registerSensorAngleManager(view, mCallback);
                } else {
                    unregisterSensorAngleManager(view, mCallback);
                }
            }
        };
    }

    /**
     * 获取弱引用值
     */
    @SuppressWarnings("unchecked")
    private <T> T getRefValue(WeakReference<T> weakReference) {
        return weakReference != null ? weakReference.get() : null;
    }

    /**
     * 判断View是否可见
     */
    private boolean isViewVisible(View view) {
        return view != null && view.isShown();
    }

    /**
     * 注册陀螺仪角度监听
     */
    private void registerSensorAngleManager(View view, SensorAngleManager.SensorAngleCallback callback) {
        // view is non-null here because every caller first checks isViewVisible or has already
        // rejected a null view.
        if (!mRegisterState) {
            SensorAngleManager.getInstance().registerCallback(view.getContext(), callback);
            // Registering turns suppression on and keeps any pending GPU-frequency state
            // (removeIfAttached false).
            updateMaterialUpdateSuppressed(true, false);
        }
        mRegisterState = true;
    }

    /**
     * 移除View依附窗口监听器
     */
    private void removeAttachListener(View view) {
        if (view == null) {
            return;
        }
        view.removeOnAttachStateChangeListener(mAttachListener);
    }

    /**
     * 移除View监听器（布局改变、主窗口可见性）
     */
    private void removeViewListeners(View view) {
        if (view == null || !view.getViewTreeObserver().isAlive()) {
            return;
        }
        if (mOnGlobalLayoutListener != null) {
            // The field is nulled after removal so a later addViewListeners creates a new
            // listener.
            view.getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
            mOnGlobalLayoutListener = null;
        }
        if (mOnWindowVisibilityChangeListener != null) {
            view.getViewTreeObserver().removeOnWindowVisibilityChangeListener(mOnWindowVisibilityChangeListener);
            mOnWindowVisibilityChangeListener = null;
        }
    }

    /**
     * 设置模糊背景停止更新MATERIAL图像
     */
    private boolean setMaterialUpdateSuppressed(View view, boolean changed) {
        // Does nothing unless the last enableSensor call asked for blur control.
        if (!mSuppressedBlurFlag) {
            return false;
        }

        if (view == null) {
            return false;
        }

        // findViewWithTag matches this view or any descendant whose tag equals "blurView".
        View blurView = view.findViewWithTag("blurView");
        if (blurView != null) {
            Logger17.d(TAG, "setMaterialUpdateSuppressed(): " + changed + ", blurView=" + blurView);
            //反射调用setMaterialUpdateSuppressed()
            ReflectUtils2.invokeMethod(blurView, "setMaterialUpdateSuppressed",
                    new Class[]{boolean.class}, new Object[]{changed});
            // Invalidating redraws the blur view after the flag change; returning true tells
            // updateMaterialUpdateSuppressed that the change really took effect.
            blurView.invalidate();
            return true;
        }
        return false;
    }

    /**
     * 反注册陀螺仪角度监听
     */
    private void unregisterSensorAngleManager(View view, SensorAngleManager.SensorAngleCallback callback) {
        if (mRegisterState) {
            // The view can be null when the weak reference was already cleared, and a null context
            // is then passed on.
            Context context = (view != null) ? view.getContext() : null;
            SensorAngleManager.getInstance().unregisterCallback(context, callback);
            // Unregistering lifts suppression and passes removeIfAttached true to the
            // GPU-frequency call.
            updateMaterialUpdateSuppressed(false, true);
        }
        mRegisterState = false;
    }


    /**
     * 使能陀螺仪
     */
    @Keep
    public void enableSensor(View view, SensorAngleManager.SensorAngleCallback callback, boolean enable, boolean blurControlling) {
        this.mEnableSensor = enable;
        if ((mSuppressedBlurFlag && !blurControlling) || !enable) {
            SensorAngleManager.getInstance().setMaterialSuppressedGpuFreq(view, false);
            setMaterialUpdateSuppressed(view, false);
            mSuppressedBlurState = false;
        }
        mSuppressedBlurFlag = blurControlling;
        if (enable) {
            // mEnableSensor has already been set true at this point even if the method returns
            // early.
            if (view == null || view.getContext() == null) {
                Logger17.e(TAG, "enableSensor(): view or context is null, view=" + view);
                return;
            }
            View oldView = getRefValue(mViewRef);
            // When a different view is passed, the listeners move off the old view.
            if (oldView != null && oldView != view) {
                removeAttachListener(oldView);
                removeViewListeners(oldView);
            }
            mViewRef = new WeakReference<>(view);
            mCallback = callback;
            removeAttachListener(view);
            addAttachListener(view);
            // If the view is attached, the tree listeners are installed now. If not,
            // mAttachRegister defers that work to onViewAttachedToWindow.
            if (view.isAttachedToWindow()) {
                mAttachRegister = false;
                removeViewListeners(view);
                addViewListeners(view);
                if (isViewVisible(view)) {
                    // Clearing the flag forces registerSensorAngleManager to register, even if the
                    // flag was left true by an earlier call.
                    mRegisterState = false;
                    registerSensorAngleManager(view, mCallback);
                }
            } else {
                mAttachRegister = true;
            }
        } else {
            // Setting the flag forces unregisterSensorAngleManager to call unregister and lift
            // suppression, whatever the earlier state was.
            mRegisterState = true;
            unregisterSensorAngleManager(view, callback);
            removeAttachListener(view);
            removeViewListeners(view);
            mViewRef = null;
            mCallback = null;
        }
    }

    /**
     * 更新模糊背景
     */
    @Keep
    public void updateMaterialUpdateSuppressed(boolean suppressed, boolean removeIfAttached) {
        View view = getRefValue(mViewRef);
        // The GPU-frequency call follows blur control alone; the blur-view call below runs only
        // when the requested state differs from the recorded one.
        if (mSuppressedBlurFlag) {
            SensorAngleManager.getInstance().setMaterialSuppressedGpuFreq(view, suppressed, removeIfAttached);
        }
        // The state is recorded only if a blur view was found and toggled, so a call that finds no
        // blur view is retried later. For example, state false with suppressed true and no blur
        // view leaves the state false.
        if (mSuppressedBlurState != suppressed && setMaterialUpdateSuppressed(view, suppressed)) {
            mSuppressedBlurState = suppressed;
        }
    }


    /**
     * View依附窗口监听器
     */
    @Keep
    public final View.OnAttachStateChangeListener mAttachListener = new View.OnAttachStateChangeListener() {

        @Keep
        @Override
        public void onViewAttachedToWindow(View v) {
            Logger17.d(TAG, "onViewAttachedToWindow(): enableSensor=" + mEnableSensor
                    + ", attachRegister=" + mAttachRegister
                    + ", " + v);

            // Acts only on a registration that enableSensor deferred; clearing mAttachRegister
            // stops a repeat.
            if (mEnableSensor && mAttachRegister) {
                mAttachRegister = false;
                removeViewListeners(v);
                addViewListeners(v);
                if (isViewVisible(v)) {
                    // This clears the flag for the same reason as in enableSensor, forcing a real
                    // registration.
                    mRegisterState = false;
                    registerSensorAngleManager(v, mCallback);
                }
            }
        }


        @Keep
        @Override
        public void onViewDetachedFromWindow(View v) {
            if (mEnableSensor) {
                Logger17.d(TAG, "onViewDetachedFromWindow(): unregisterCallback, " + v);
                unregisterSensorAngleManager(v, mCallback);
            }
            // mEnableSensor stays true, but the view reference and all listeners are gone, so only
            // another enableSensor call brings the view back.
            mViewRef = null;
            removeAttachListener(v);
            removeViewListeners(v);
        }
    };


}
