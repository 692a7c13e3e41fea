/*
 * Registers one SensorEventListener with the system SensorManager for the default sensor of a
 * requested type, and later unregisters it. A non-null mSensorManager is the marker that a
 * registration is live. start checks the delay and listener, calls stop when a manager is still
 * held, and then registers. stop unregisters and clears the manager, so calling it twice does
 * nothing the second time. isSupportAccelerometerSensor is a standalone check that needs no
 * instance.
 */
package com.baidu.simeji.theme.dynamic.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.baidu.simeji.util.DebugLog;

public class SensorController {

    public final static String TAG = "SensorController";

    public Context mContext;
    public SensorManager mSensorManager;
    public SensorEventListener mSensorEventListener = null;

    public SensorController(Context context) {
        mContext = context;
    }

    /**
     * Returns true only when the sensor service exists and has a default accelerometer. A missing
     * service, a missing sensor, or any exception during the lookup all count as unsupported.
     */
    public static boolean isSupportAccelerometerSensor(Context context) {
        try {
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            if (sensorManager == null) {
                return false;
            }

            if (sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null) {
                return false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        return true;
    }
    
    public boolean start(int sensorType, int spaceTime, SensorEventListener listener) {
        // Only the named delay constants from SENSOR_DELAY_FASTEST (0) to SENSOR_DELAY_NORMAL (3)
        // pass. For example, SENSOR_DELAY_GAME (1) is accepted, while a raw microsecond period
        // such as 20000 returns false.
        if (spaceTime < SensorManager.SENSOR_DELAY_FASTEST || spaceTime > SensorManager.SENSOR_DELAY_NORMAL) {
            return false;
        }
        if(listener == null) {
            return false;
        }
        mSensorEventListener = listener;

        if (mSensorManager != null) {
            stop();
        }

        mSensorManager = (SensorManager)mContext.getSystemService(Context.SENSOR_SERVICE);
        if (mSensorManager == null) {
            return false;
        }

        Sensor sensor = mSensorManager.getDefaultSensor(sensorType);
        if (sensor == null) {
            return false;
        }

        try {
            mSensorManager.registerListener(mSensorEventListener, sensor, spaceTime);
            DebugLog.d(TAG, " start sensor OK");
        }
        catch (Throwable e) {
            DebugLog.e(TAG, "registerListener ACCELEROMETER error", e);
            // Clearing the manager here marks the registration as not live, so a later stop skips
            // unregistering.
            mSensorManager = null;
            return false;
        }
        return true;
    }

    public void stop() {
        if (mSensorManager != null) {
            try {
                mSensorManager.unregisterListener(mSensorEventListener);
                DebugLog.d(TAG, " stop sensor OK");
            }
            catch (Throwable e) {
                DebugLog.e(TAG, "stop error", e);
            }
            // Nulled even when unregistering threw, so the controller always ends up in the
            // stopped state.
            mSensorManager = null;
        }
    }
    
}
