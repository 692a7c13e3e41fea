/*
 * Low-pass filters accelerometer readings into RotateManager.mGravity and reports the resulting
 * tilt angles to the manager's listener on every sensor event.
 */
package com.baidu.simeji.theme.dynamic.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public class SimejiSensorEventListener implements SensorEventListener {

    public final RotateManager rotateManager;

    public SimejiSensorEventListener(RotateManager rotateManager) {
        this.rotateManager = rotateManager;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Each reading contributes 20% of the new value. Starting from zero, a steady 9.8
            // reading gives 1.96 after one event and 3.53 after two.
            float alpha = 0.8f;

            rotateManager.mGravity[0] = alpha * rotateManager.mGravity[0] + (1 - alpha) * event.values[0];
            rotateManager.mGravity[1] = alpha * rotateManager.mGravity[1] + (1 - alpha) * event.values[1];
            rotateManager.mGravity[2] = alpha * rotateManager.mGravity[2] + (1 - alpha) * event.values[2];
        }

        // Angles are the arctangent of x/z and y/z in degrees, so they lie between -90 and 90.
        // Lying flat (x=0) gives 0 for degreeX.
        double degreeX = Math.toDegrees(Math.atan(rotateManager.mGravity[0] / rotateManager.mGravity[2]));
        double degreeY = Math.toDegrees(Math.atan(rotateManager.mGravity[1] / rotateManager.mGravity[2]));

        if (rotateManager.mListener != null) {
            rotateManager.mListener.onRotate((float) degreeX, (float) degreeY);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }
}
