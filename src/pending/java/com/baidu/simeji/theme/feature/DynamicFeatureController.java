package com.baidu.simeji.theme.feature;

import android.graphics.drawable.Drawable;

import com.baidu.AppState;
import com.baidu.InputServiceHolder;
import com.baidu.simeji.ISimejiObserver;
import com.baidu.simeji.SimejiSubscriber;
import com.baidu.simeji.common.util.SimpleThrottle;
import com.baidu.simeji.theme.ITheme;
import com.baidu.simeji.theme.ThemeManager;
import com.baidu.simeji.theme.dynamic.DynamicDrawable;
import com.baidu.simeji.theme.dynamic.sensor.RotateManager;
import com.baidu.simeji.theme.dynamic.sensor.SimejiRotateListener;
import com.baidu.simeji.util.DebugLog;
import com.baidu.PermissionRequest;

/**
 * Drives a theme's dynamic background. While the input view is in use, it runs a RotateManager
 * whose SimejiRotateListener seeks the DynamicDrawable's frames from device tilt. prepare
 * subscribes to KEY_START and KEY_FINISH and starts immediately if the input view is already
 * shown. Those events are posted to the UI handler, which either starts and seeks to the middle
 * frame or stops. pause and resume freeze or unfreeze both the drawable and the listener. The
 * static pauseOrResumeDynamic applies this to the current theme, delaying the resume by one
 * second. release unsubscribes, stops, and releases the drawable.
 */
public class DynamicFeatureController implements IFeatureController, ISimejiObserver {

    public static final String TAG = "DynamicFeatureController";

    public IDynamicFeature mFeature;
    /**
     * Created lazily on the first start and kept across stop/start cycles. Its listener stays
     * bound to the drawable and frame count present at creation.
     */
    public RotateManager mRotateManager;

    public DynamicFeatureController(IDynamicFeature feature) {
        mFeature = feature;
    }

    @Override
    public void prepare() {
        DebugLog.d(TAG, "prepare");

        if (mFeature.isDynamicBackground()) {
            SimejiSubscriber.getInstance().addObserver(this, ISimejiObserver.EventType.KEY_START);
            SimejiSubscriber.getInstance().addObserver(this, ISimejiObserver.EventType.KEY_FINISH);

            //when current is dynamic theme and input view is shown, the start the dynamic.
            InputServiceHolder inputServiceHolder = PermissionRequest.getInstance().checkInputService();

            if (inputServiceHolder != null && inputServiceHolder.isInputViewShown()) {
                start();
            }
        }
    }

    @Override
    public void pause() {
        pauseOrResume(true);
    }

    @Override
    public void resume() {
        pauseOrResume(false);
    }

    @Override
    public void release() {
        DebugLog.d(TAG, "release");

        // Mirrors the check in prepare, so observers are removed under the same condition they
        // were added.
        if (mFeature.isDynamicBackground()) {
            SimejiSubscriber.getInstance().removeObserver(this, ISimejiObserver.EventType.KEY_START);
            SimejiSubscriber.getInstance().removeObserver(this, ISimejiObserver.EventType.KEY_FINISH);

            // Sensor callbacks are stopped before the drawable is released, so the listener stops
            // seeking frames on it.
            stop();

            Drawable drawable = mFeature.getDynamicBackground();
            if (drawable != null && drawable instanceof DynamicDrawable) {
                ((DynamicDrawable) drawable).release();
            }
        }
    }

    private void start() {
        DebugLog.d(TAG, "start");

        Drawable drawable = mFeature.getDynamicBackground();

        if (drawable != null && drawable instanceof DynamicDrawable) {
            //init drawable and rotateManager
            DynamicDrawable dynamicDrawable = (DynamicDrawable)drawable;

            if (mRotateManager == null) {
                mRotateManager = new RotateManager(AppState.getContext());
                mRotateManager.setOnRotateListener(new SimejiRotateListener(dynamicDrawable, dynamicDrawable.getCountOfFrame()));
            }

            // Starts stepping from the middle frame, the same centre the listener computes. For
            // example, 30 frames gives frame 15.
            mRotateManager.setCurrentFrame(dynamicDrawable.getCountOfFrame() / 2);
            mRotateManager.startSensorService();
        }
    }

    private void stop() {
        DebugLog.d(TAG, "stop");

        if (mRotateManager != null) {
            mRotateManager.stopSensorService();
        }

        Drawable drawable = mFeature.getDynamicBackground();

        if (drawable != null && drawable instanceof DynamicDrawable) {
            ((DynamicDrawable)drawable).stop();
        }
    }

    private void pauseOrResume(boolean pause) {
        DebugLog.d(TAG, "pauseOrResume pause: " + pause);

        Drawable drawable = mFeature.getDynamicBackground();
        if (drawable != null && drawable instanceof DynamicDrawable) {

            DynamicDrawable dynamicDrawable = (DynamicDrawable)drawable;
            dynamicDrawable.setPause(pause);

            if (mRotateManager != null) {
                mRotateManager.setPause(pause);
                // After pausing or resuming, the listener's frame is synced to the drawable's
                // actual last position, so the next steps continue from the frame on screen.
                mRotateManager.setCurrentFrame(dynamicDrawable.mLastPosition);
            }
        }
    }

    @Override
    public void onDispose(EventType eventType) {
        DebugLog.d(TAG, "onDispose: " + eventType);

        // Event types other than KEY_START and KEY_FINISH are ignored.
        if (eventType == ISimejiObserver.EventType.KEY_START) {
            adjustDynamic(true);
        } else if (eventType == ISimejiObserver.EventType.KEY_FINISH) {
            adjustDynamic(false);
        }
    }

    //To prevent from lauching too much runnable, one second is interval.
    public static Runnable sResumeDynamicRunnable = new Runnable() {
        @Override
        public void run() {
            // Looks up the current theme when it runs rather than holding a controller. It
            // therefore resumes whichever dynamic theme is current when the delay ends, and does
            // nothing if the theme is no longer dynamic.
            ITheme theme = ThemeManager.getInstance().getCurrentTheme();
            if (theme == null || !(theme instanceof IDynamicFeature)) {
                return;
            }

            IDynamicFeature feature = (IDynamicFeature)theme;

            if (!feature.isDynamicBackground()) {
                return;
            }

            feature.getDynamicFeatureController().resume();
        }
    };

    public static void pauseOrResumeDynamic(boolean pause) {
        ITheme theme = ThemeManager.getInstance().getCurrentTheme();
        if (theme == null || !(theme instanceof IDynamicFeature)) {
            return;
        }

        IDynamicFeature feature = (IDynamicFeature)theme;

        if (!feature.isDynamicBackground()) {
            return;
        }

        // Pausing cancels any pending delayed resume, so a resume queued earlier cannot undo this
        // pause.
        if (pause) {
            SimpleThrottle.cancelEvent(sResumeDynamicRunnable);
            feature.getDynamicFeatureController().pause();
        } else {
            SimpleThrottle.onEvent(sResumeDynamicRunnable, 1000L);
        }
    }

    /**
     *
     * @param startInput true for the KEY_START event, false for the KEY_FINISH event
     */
    private void adjustDynamic(boolean startInput) {
        // start and stop run on the handler from SimpleThrottle.getUiHandler, and
        // isDynamicBackground is re-checked when the task runs rather than when the event arrived.
        SimpleThrottle.getUiHandler().post(new Runnable() {
            @Override
            public void run() {
                if (mFeature.isDynamicBackground()) {
                    if (startInput) {
                        // After start resets the listener to the middle frame, the drawable is
                        // also moved to its middle frame so both agree.
                        start();
                        Drawable drawable = mFeature.getDynamicBackground();

                        if (drawable instanceof DynamicDrawable) {
                            ((DynamicDrawable)drawable).seekToMiddleFrame();
                        }
                    } else {
                        stop();
                    }
                }
            }
        });
    }
}
