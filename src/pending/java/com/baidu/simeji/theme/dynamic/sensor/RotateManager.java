/*
 * Turns accelerometer readings into tilt callbacks for a dynamic theme background and ties the
 * sensor's lifetime to the screen state. startSensorService zeroes the shared mGravity filter,
 * registers a screen on/off receiver, and starts a SensorController with
 * SimejiSensorEventListener. That listener updates mGravity and forwards the tilt angles to
 * mListener. ScreenReceiver stops the sensor on screen off and restarts it on screen on, but only
 * when the current theme has a dynamic background and the input view is shown. stopSensorService
 * stops both the sensor and the receiver. setCurrentFrame and setPause take effect only when the
 * listener is a SimejiRotateListener.
 */
package com.baidu.simeji.theme.dynamic.sensor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.PowerManager;
import android.util.Log;

import com.baidu.InputServiceHolder;
import com.baidu.simeji.theme.ITheme;
import com.baidu.simeji.theme.ThemeManager;
import com.baidu.simeji.theme.feature.IDynamicFeature;
import com.baidu.simeji.util.DebugLog;
import com.baidu.PermissionRequest;

public class RotateManager {
    
    public final static String TAG = "RotateManager";
    
    public IntentFilter mScreenFilter;
    public ScreenReceiver mScreenReceiver;
    /**
     * Tracks whether the receiver is registered with the context, so it is never registered twice.
     * It also keeps unregisterReceiver from being called while unregistered, which Context rejects
     * with an IllegalArgumentException.
     */
    public boolean mIsReceiverStarted;

    public Context mContext;

    public interface OnRotateListener {
        void onRotate(float degreeX, float degreeY);
    }

    public SensorController mSensorController;
    public OnRotateListener mListener;
    /**
     * Low-pass filtered gravity vector (x, y, z) that SimejiSensorEventListener reads and writes
     * on every event. startSensorService resets it to zero.
     */
    public float[] mGravity = new float[3];

    /**
     * Created once and bound to this manager, so every start registers the same listener object.
     */
    public SensorEventListener mSensorEventListener = new SimejiSensorEventListener(this);

    public RotateManager(Context context) {
        mContext = context;
    }

    /**
     * Reports off only when a PowerManager exists and says the screen is not on. A missing manager
     * or an exception both count as on.
     */
    public static boolean isScreenOff(Context context) {
        boolean screenOff;
        try {
            PowerManager manager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (manager == null || manager.isScreenOn()) {
                screenOff = false;
            } else {
                screenOff = true;
            }
        } catch (Exception ex) {
            return false;
        }
        return screenOff;
    }

    private void registerReceiver() {
        if (!mIsReceiverStarted) {
            // The receiver and filter are built lazily once and reused for every later
            // registration.
            if (mScreenReceiver == null) {
                mScreenReceiver = new ScreenReceiver();
                mScreenFilter = new IntentFilter();
                mScreenFilter.addAction(Intent.ACTION_SCREEN_OFF);
                mScreenFilter.addAction(Intent.ACTION_SCREEN_ON);
            }
            mContext.registerReceiver(mScreenReceiver, mScreenFilter);

            mIsReceiverStarted = true;
        }
    }

    private void unregisterReceiver() {
        if (mIsReceiverStarted) {
            mContext.unregisterReceiver(mScreenReceiver);
            mIsReceiverStarted = false;
        }
    }

    public class ScreenReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            DebugLog.d(TAG, "onReceive action = " + action);
            if ((Intent.ACTION_SCREEN_OFF).equals(action)) {
                // Only the sensor stops; this receiver stays registered to restart it on screen on.
                if (mSensorController != null) {
                    mSensorController.stop();
                }
            } else if ((Intent.ACTION_SCREEN_ON).equals(action)) {
                // The screen-on path re-checks the theme and the input view, so the sensor does
                // not restart for a static theme or a hidden keyboard.
                ITheme theme = ThemeManager.getInstance().getCurrentTheme();
                if (theme != null && theme instanceof IDynamicFeature) {
                    IDynamicFeature feature = (IDynamicFeature)theme;

                    if (feature.isDynamicBackground()) {
                        InputServiceHolder inputServiceHolder = PermissionRequest.getInstance().checkInputService();

                        if (inputServiceHolder != null && inputServiceHolder.isInputViewShown()) {
                            startSensorService();
                        }
                    }
                }
            }
        }
    }

    public void setCurrentFrame(int frame) {
        if (mListener != null && mListener instanceof SimejiRotateListener) {
            ((SimejiRotateListener)mListener).setCurrentFrame(frame);
        }
    }

    public void setOnRotateListener(OnRotateListener listener) {
        mListener = listener;
    }

    public void setPause(boolean pause) {
        if (mListener != null  && mListener instanceof SimejiRotateListener) {
            ((SimejiRotateListener)mListener).setPause(pause);
        }
    }

    /**
     * 开启传感器服务
     */
    public void startSensorService() {
        // With the screen off, neither the receiver nor the sensor is set up; a later call must
        // start them.
        if(isScreenOff(mContext)) {
            Log.d(TAG, "screen off, donot start sensor service for shake");
            return;
        }
        registerReceiver();
        if (mSensorController == null) {
            mSensorController = new SensorController(mContext);
        }

        // Zeroing the filter means the first readings build up from zero instead of blending with
        // the previous session's gravity values.
        mGravity[0] = 0.0f;
        mGravity[1] = 0.0f;
        mGravity[2] = 0.0f;

        // SENSOR_DELAY_GAME lies within the delay range that SensorController.start accepts.
        mSensorController.start(Sensor.TYPE_ACCELEROMETER, SensorManager.SENSOR_DELAY_GAME, mSensorEventListener);
    }

    /**
     * 停止传感器服务
     */
    public void stopSensorService() {
        if (mSensorController != null) {
            mSensorController.stop();
        }
        // The receiver is dropped after the sensor stops, so screen-on broadcasts no longer
        // restart it.
        unregisterReceiver();
    }
    
}
