/*
 * Tracks device orientation from the rotation vector sensor and keeps the latest reading as a
 * quaternion that other threads can fetch. The constructor acquires the sensor and starts a
 * private HandlerThread, so sensor callbacks run off the caller's thread. register and unregister
 * attach and detach this listener, and destroy releases the thread. onSensorChanged writes the
 * shared values array and getRotationMatrix reads it, both under the class lock.
 */
package com.baidu;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class RotationSensor implements RotationSensorListener {
    public SensorManager sensorManager;
    public Sensor sensor;//sensor: used to detect motion rotation vector
    public Context context;
    /**
     * Starts as all zeros, which is what callers see before the first sensor event.
     */
    public float[] values = new float[4];//the values of  rotationSensor
    public HandlerThread handlerThread;
    /**
     * Guards register and unregister so repeated calls neither add nor remove the listener twice.
     */
    public boolean registered = false;
    public Handler handler;

    public RotationSensor(Context c) {
        AppMethodBeat.i(110773);
        context = c;
        init();
        AppMethodBeat.o(110773);
    }
    /**get rotation quaternion (x, y, z, w)**/
    @Override
    public float[] getRotationMatrix() {
        synchronized (com.baidu.RotationSensor.class) {
            // The shared array itself is returned, not a copy, so its contents change as later
            // events arrive.
            return values;
        }
    }

    @Override
    public void register() {
        AppMethodBeat.i(110781);
        // Skipped when the device has no rotation vector sensor or init returned early without a
        // SensorManager.
        if (!registered && sensor != null && handler != null) {
            sensorManager.registerListener(this, sensor,
                    SensorManager.SENSOR_DELAY_GAME, handler);
            registered = true;
        }
        AppMethodBeat.o(110781);
    }

    @Override
    public void unregister() {
        AppMethodBeat.i(110778);
        if (registered && sensor != null) {
            sensorManager.unregisterListener(this, sensor);
            registered = false;
        }
        AppMethodBeat.o(110778);
    }

    /**
     * init rotation sensor
     */
    public final void init() {
        AppMethodBeat.i(110787);
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            AppMethodBeat.o(110787);
            return;
        }
        // Can be null on devices without this sensor type.
        sensor = sensorManager.getDefaultSensor(
                Sensor.TYPE_ROTATION_VECTOR);
        handlerThread = new HandlerThread("devicesensor");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        AppMethodBeat.o(110787);
    }

    @Override
    public void destroy() {
        AppMethodBeat.i(110810);
        if (sensorManager != null && registered)
            sensorManager.unregisterListener(this);
        handler.removeCallbacksAndMessages(null);
        handlerThread.quit();
        AppMethodBeat.o(110810);
    }
    /**
     * onSensorChanged
     * @see android.hardware.SensorEventListener#onSensorChanged(android.hardware.SensorEvent)
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        AppMethodBeat.i(110801);
        Sensor sensor = event.sensor;
        if (sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
            float[] array = new float[4];
            SensorManager.getQuaternionFromVector(array, event.values);
            // quaternion comes as (w, x, y, z); stored as (x, y, z, w)
            synchronized (com.baidu.RotationSensor.class) {
                // For example, the identity rotation arrives as (1, 0, 0, 0) and is stored as (0,
                // 0, 0, 1).
                values[0] = array[1];
                values[1] = array[2];
                values[2] = array[3];
                values[3] = array[0];
            }
        }
        AppMethodBeat.o(110801);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
