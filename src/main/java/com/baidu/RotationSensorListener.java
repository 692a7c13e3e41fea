/*
 * Sensor listener that also registers, unregisters and destroys itself and exposes a rotation
 * matrix as a float array.
 */
package com.baidu;

import android.hardware.SensorEventListener;

public interface RotationSensorListener extends SensorEventListener {

    void destroy();

    void register();

    void unregister();

    float[] getRotationMatrix();
}
