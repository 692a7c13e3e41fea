/*
 * Callback for attitude samples: rotation matrix, Euler angles, timestamp and status.
 */
package com.vivo.systemlighteffect.gyroscope;

import androidx.annotation.Keep;

/**
 * 姿态数据监听
 */
@Keep
public interface AttitudeListener {

    @Keep
    void onAttitudeUpdate(float[] rotationMat, float[] eulerAngles, long timestamps, int status);

}
