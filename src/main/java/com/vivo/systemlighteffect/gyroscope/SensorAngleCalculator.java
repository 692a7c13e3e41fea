/*
 * Converts Android rotation data into Euler angles in degrees and passes them, with a quaternion
 * and a shake state, to an AttitudeListener, optionally smoothing between samples. start() picks
 * either the standard rotation vector sensor or the custom type 66629, computes a sampling period,
 * builds a SensorAngleAnimator and registers on the main handler; stop() unregisters and drops the
 * animator. Each event becomes a [w, x, y, z] quaternion in processRotationVector or
 * processBorderEffectData. update() then either emits it at once or animates from the last shown
 * quaternion, every emitted frame ending in processInterpolatedQuaternion. The quaternion,
 * timestamp and shake-state fields carry state between these steps, and the resetData() call in
 * start() makes the next event count as the first.
 */
package com.vivo.systemlighteffect.gyroscope;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

import androidx.annotation.Keep;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.Logger17;
import com.vivo.systemlighteffect.gyroscope.bean.SensorConfig;

import java.util.Arrays;

/**
 * 系统灯效——陀螺仪数据角度计算器
 */
@Keep
public class SensorAngleCalculator implements SensorEventListener {

    /**
     * 角度浮动阈值
     */
    public final static float ANGLE_THRESHOLD = 0.001f;
    /**
     * 默认的陀螺仪传感器类型——旋转向量(11)
     */
    public static final int DEFAULT_SENSOR_TYPE = Sensor.TYPE_ROTATION_VECTOR;

    /**
     * 对于陀螺仪等旋转向量进行归一化的最小长度
     */
    public static final float MIN_NORMALIZATION_LENGTH = 0.0001f;

    public static final String TAG = "SensorAngleCalculator";

    /**
     * 传感器管理器
     */
    public SensorManager mSensorManager;
    /**
     * 传感器
     */
    public Sensor mSensor;
    /**
     * 传感器配置
     */
    public SensorConfig mSensorConfig;
    /**
     * 传感器监听器
     */
    public AttitudeListener mListener;

    /**
     * 传感器的时间戳
     */
    public long mTimestamp;
    /**
     * 插值的时间戳
     */
    public long mInterpolatedTimestamp;
    /**
     * 上一次的四元数
     */
    public final float[] mQuaternion;
    /**
     * 欧拉角
     */
    public final float[] mEuler;
    /**
     * 当前四元数，与上一次的四元数可能有一定差异，做动画使用
     */
    public final float[] mCurrentQuat = new float[4];
    /**
     * 动画的上一次四元数
     */
    public final float[] mFromQuat = new float[4];

    /**
     * 动画的下一次四元数
     */
    public final float[] mToQuat = new float[4];

    /**
     * 旋转矩阵
     */
    public final float[] mRotationMatrix;

    /**
     * 四元数转vec(x, y, z, w)
     */
    public final float[] mRv;
    /**
     * 传感器数据动画器
     */
    public SensorAngleAnimator mFrameRateAnimator;
    /**
     * Shake state of the latest event: processRotationVector always sets 0, the custom sensor can
     * report others; 1 and 2 suppress listener callbacks, 3 stops any animation and jumps straight
     * to the new quaternion.
     */
    public int mShakeState = 0;

    /**
     * All working arrays are allocated once and reused on every event; mRotationMatrix has 9
     * entries because a 3x3 matrix is what getRotationMatrixFromVector fills and getOrientation
     * reads.
     */
    public SensorAngleCalculator() {
        AppMethodBeat.i(47853);
        mEuler = new float[3];
        mQuaternion = new float[4];
        mRotationMatrix = new float[9];
        mRv = new float[4];
        AppMethodBeat.o(47853);
    }

    /**
     * 求两个四元数之间的夹角
     *
     * @param lastQuaternion lastQuaternion
     * @param quaternion quaternion
     * @return 角度值
     */
    private float angleBetweenQuaternions(float[] lastQuaternion, float[] quaternion) {
        AppMethodBeat.i(48194);
        // Taking the absolute dot product treats q and -q as the same rotation, and clamping to 1
        // keeps acos from returning NaN when rounding pushes a unit dot product just above 1.
        // Example: identical unit quaternions give d = 1 and an angle of 0 rad; the result is in
        // radians and the caller converts it to degrees.
        float d = lastQuaternion[0] * quaternion[0] + lastQuaternion[1] * quaternion[1]
                + lastQuaternion[2] * quaternion[2] + lastQuaternion[3] * quaternion[3];
        d = Math.abs(d);
        d = Math.min(d, 1.0f);
        AppMethodBeat.o(48194);
        return (float) (2.0 * Math.acos(d));
    }

    /**
     *
     * @param quaternion 四元数
     * @param angles 角度数组，依次是绕z轴，绕x轴，绕y轴
     */
    private void getAngleFromQuaternion(float[] quaternion, float[] angles) {
        AppMethodBeat.i(48212);
        // The [w, x, y, z] quaternion is reordered into the scratch vector mRv, so this method
        // reuses mRv and mRotationMatrix and overwrites them on every call.
        getVectorFromQuaternion(mRv, quaternion);
        getAngleFromVector(mRv, angles);
        AppMethodBeat.o(48212);
    }

    /**
     * 通过陀螺仪旋转向量获取夹角
     *
     * @param rv 陀螺仪旋转向量
     * @param angles 角度数组，依次是绕z轴，绕x轴，绕y轴
     */
    private void getAngleFromVector(float[] rv, float[] angles) {
        AppMethodBeat.i(48219);
        // getOrientation writes radians in the order azimuth (about -z), pitch (about x), roll
        // (about y); processInterpolatedQuaternion relies on that order when it picks out indices
        // 0 to 2.
        SensorManager.getRotationMatrixFromVector(mRotationMatrix, rv);
        SensorManager.getOrientation(mRotationMatrix, angles);
        AppMethodBeat.o(48219);
    }

    /**
     * 获取四元数
     *
     * @param q        输出四元数
     * @param rotation 旋转向量
     */
    private void getQuaternionFromVector(float[] q, float[] rotation) {
        AppMethodBeat.i(48208);
        // The output q is laid out [w, x, y, z], with w first, which is the layout every other
        // quaternion method here expects.
        SensorManager.getQuaternionFromVector(q, rotation);
        AppMethodBeat.o(48208);
    }

    /**
     * 获取四元数的旋转向量格式
     * 四元数 q(w, x, y, z)
     * 陀螺仪旋转向量 rv(x*sin, y*sin, z*sin, cos)
     *
     * @param rv vec：[x, y, z, w]
     * @param q q：[w, x, y, z]
     */
    private void getVectorFromQuaternion(float[] rv, float[] q) {
        rv[0] = q[1];
        rv[1] = q[2];
        rv[2] = q[3];
        rv[3] = q[0];
    }

    /**
     * 四元数取负数
     *
     * @param q 四元数
     * @return 取负后的四元数
     */
    private float[] negateQuaternion(float[] q) {
        q[0] = -q[0];
        q[1] = -q[1];
        q[2] = -q[2];
        q[3] = -q[3];
        return q;
    }

    /**
     * 归一化四元数，长度过小时重置为单位四元数
     *
     * @param q 四元数
     * @return 规整后的四元数
     */
    private float[] normalizeQuaternion(float[] q) {
        AppMethodBeat.i(48171);
        // Normalizes in place and returns the same array. A length at or below 0.0001, such as the
        // all-zero array, becomes the identity [1, 0, 0, 0]; for example [2, 0, 0, 0] becomes [1,
        // 0, 0, 0] through the division branch.
        float length = (float) Math.sqrt(q[0] * q[0] + q[1] * q[1] + q[2] * q[2] + q[3] * q[3]);
        if (length > MIN_NORMALIZATION_LENGTH) {
            q[0] /= length;
            q[1] /= length;
            q[2] /= length;
            q[3] /= length;
        } else {
            q[0] = 1.0f;
            q[3] = 0.0f;
            q[2] = 0.0f;
            q[1] = 0.0f;
        }
        AppMethodBeat.o(48171);
        return q;
    }

    /**
     * 优化的四元数插值
     *
     * @param from 起始四元数
     * @param to 目标四元数
     * @param pct 插值系数 [0, 1]
     * @return 插值后的四元数
     */
    private float[] optimizedQuatSlerp(float[] from, float[] to, float pct) {
        AppMethodBeat.i(48139);
        // 简单的边界判断
        if (pct <= ANGLE_THRESHOLD) {
            float[] copyFrom = Arrays.copyOf(from, 4);
            AppMethodBeat.o(48139);
            return copyFrom;
        }

        float[] copyTo = Arrays.copyOf(to, 4);
        float dot = from[0] * copyTo[0] + from[1] * copyTo[1] + from[2] * copyTo[2] + from[3] * copyTo[3];
        // A negative dot means the target lies in the opposite hemisphere, so the copy is negated
        // to take the shorter arc; the pct >= 0.999 check comes after this so the returned end
        // value is the hemisphere-adjusted one.
        if (dot < 0.0) {
            dot = -dot;
            copyTo = negateQuaternion(copyTo);
        }
        if (pct >= 0.999f) {
            AppMethodBeat.o(48139);
            return copyTo;
        }
        // Above 0.9999 the start is kept for every pct below 0.999, and between 0.995 and 0.9999
        // normalized linear interpolation is used; both keep the slerp below away from sinTheta
        // near zero, because dot <= 0.9999 gives theta of at least about 0.014 rad.
        if (dot > 0.9999f) {
            float[] copyFrom = Arrays.copyOf(from, 4);
            AppMethodBeat.o(48139);
            return copyFrom;
        }
        if (dot > 0.995f) {
            float[] q = quatNlerp(from, copyTo, pct);
            AppMethodBeat.o(48139);
            return q;
        }
        // dot 已为非负值，直接用 acos 求夹角后做球面插值
        float theta = (float) Math.acos(dot);
        // Standard slerp weights. Example: dot = 0 and pct = 0.5 give theta = π/2, sinTheta = 1
        // and both weights sin(π/4) ≈ 0.707, so the result is already unit length.
        float sinTheta = (float) Math.sin(theta);
        float weightA = (float) (Math.sin((1.0f - pct) * theta) / sinTheta);
        float weightB = (float) (Math.sin(pct * theta) / sinTheta);
        float[] resultQuat = new float[]{
                from[0] * weightA + copyTo[0] * weightB,
                from[1] * weightA + copyTo[1] * weightB,
                from[2] * weightA + copyTo[2] * weightB,
                from[3] * weightA + copyTo[3] * weightB
        };
        AppMethodBeat.o(48139);
        return resultQuat;
    }

    /**
     * 处理磁贴数据
     */
    private void processBorderEffectData(SensorEvent event) {
        AppMethodBeat.i(47999);
        // 获取四元素
        System.arraycopy(event.values, 0, mQuaternion, 0, 4);

        if (mSensor != null && mSensor.getVersion() >= 2) {
            // version >= 2 时 values[7] 为 shakeState
            mShakeState = event.values.length > 7 ? (int) event.values[7] : 0;
        } else {
            mShakeState = 0;
        }

        long last = mTimestamp;
        // mTimestamp is 0 only before the first event after resetData. That first event is emitted
        // here and mCurrentQuat is set, so the update() call further down finds mCurrentQuat equal
        // to the quaternion and returns without animating.
        if (last == 0) {
            // 首次数据无参考时间戳，直接更新
            System.arraycopy(mQuaternion, 0, mCurrentQuat, 0, 4);
            processInterpolatedQuaternion(mQuaternion, event.timestamp);
        }
        // Event timestamps are in nanoseconds, so escaped * 1e-6 in the logs is the gap in
        // milliseconds.
        long escaped = event.timestamp - mTimestamp;
        mTimestamp = event.timestamp;
        if (SensorAngleUtils.logDebug) {
            Logger17.debug(TAG, "processBorderEffectData(): shakeState=" + mShakeState
                    + ", timestamp=" + mTimestamp
                    + ", escaped=" + (escaped * 1e-6f)
                    + ", " + Arrays.toString(event.values));
        }

        if (mShakeState == 3 && last != 0) {
            // shakeState 为 3 时停止动画，直接更新到当前四元数
            if (mFrameRateAnimator != null && mFrameRateAnimator.isRunning()) {
                mFrameRateAnimator.stop();
            }
            System.arraycopy(mQuaternion, 0, mCurrentQuat, 0, 4);
            processInterpolatedQuaternion(mQuaternion, event.timestamp);
        } else {
            update(event, mQuaternion);
        }
        AppMethodBeat.o(47999);
    }

    /**
     * 处理经过插值计算的四元素
     *
     * @param quaternion quaternion
     * @param timestamp timestamp
     */
    private void processInterpolatedQuaternion(float[] quaternion, long timestamp) {
        AppMethodBeat.i(48037);
        // mInterpolatedTimestamp advances only when a frame is actually emitted, so after a run of
        // suppressed states the logged escaped covers the whole gap.
        long escaped = timestamp - mInterpolatedTimestamp;
        // shakeState 为 1 或 2 时不回调姿态
        if (mShakeState == 1 || mShakeState == 2) {
            if (SensorAngleUtils.logDebug) {
                Logger17.debug(TAG, "processInterpolatedQuaternion(): return, shakeState=" + mShakeState
                        + ", timestamp=" + timestamp
                        + ", escaped=" + (escaped * 1e-6f)
                        + ", quat=" + Arrays.toString(quaternion));
            }
            AppMethodBeat.o(48037);
            return;
        }
        mInterpolatedTimestamp = timestamp;
        float[] angle = new float[3];
        // Order change: getOrientation yields [yaw, pitch, roll] in radians, while mEuler is
        // filled as [pitch, roll, yaw] in degrees, with roll negated.
        getAngleFromQuaternion(quaternion, angle);
        // 得到旋转后航向角、俯仰角、横滚角，横滚角取反
        float yaw = (float) Math.toDegrees(angle[0]);
        float pitch = (float) Math.toDegrees(angle[1]);
        float roll = -(float) Math.toDegrees(angle[2]);
        if (SensorAngleUtils.logDebug) {
            Logger17.debug(TAG, "processInterpolatedQuaternion(): shakeState=" + mShakeState
                    + ", pitch=" + pitch
                    + ", roll=" + roll
                    + ", yaw=" + yaw
                    + ", timestamp=" + timestamp
                    + ", escaped=" + (escaped * 1e-6f)
                    + ", quat=" + Arrays.toString(quaternion));
        }
        // The same mEuler array goes to the listener on every call and is overwritten by the next
        // frame; the quaternion passed along may be mCurrentQuat or mQuaternion, which also change
        // later.
        mEuler[0] = pitch;
        mEuler[1] = roll;
        // sensorAxis 为 1 时忽略 yaw 角度
        mEuler[2] = (mSensorConfig != null && mSensorConfig.getSensorAxis() == 1) ? 0f : yaw;

        if (mListener != null) {
            mListener.onAttitudeUpdate(mEuler, quaternion, timestamp, mShakeState);
        }
        AppMethodBeat.o(48037);
    }

    /**
     * 陀螺仪旋转矩阵处理
     *
     * @param event event
     */
    private void processRotationVector(SensorEvent event) {
        AppMethodBeat.i(47961);
        // A fresh array is used because mQuaternion still holds the last accepted quaternion,
        // which the sensorMode 1 filter compares against.
        float[] q = new float[4];
        // 1. 旋转向量转四元数
        getQuaternionFromVector(q, event.values);
        // 2. 四元数归一化
        normalizeQuaternion(q);
        // This sensor type carries no shake state, so the 0 written here keeps
        // processInterpolatedQuaternion from suppressing callbacks left over from the custom
        // sensor.
        mShakeState = 0;
        if (mTimestamp == 0) {
            System.arraycopy(q, 0, mCurrentQuat, 0, 4);
            processInterpolatedQuaternion(q, event.timestamp);
        }
        long escaped = event.timestamp - mTimestamp;
        mTimestamp = event.timestamp;
        // 3. sensorMode 为 1 时按变化幅度过滤
        if (mSensorConfig != null && mSensorConfig.getSensorMode() == 1) {
            // The comparison is against the last accepted quaternion, not the previous sample, so
            // slow drift adds up. With a threshold of 2 degrees and 1 degree steps, the third step
            // (3 > 2) is the first accepted. Right after resetData mQuaternion is all zeros, which
            // gives d = 0 and 180 degrees, so the first event passes unless the threshold is 180
            // or more.
            float angle = (float) Math.toDegrees(angleBetweenQuaternions(q, mQuaternion));
            if (SensorAngleUtils.logDebug) {
                Logger17.debug(TAG, "processRotationVector(): quat = " + Arrays.toString(q)
                        + ", quaternion = " + Arrays.toString(mQuaternion)
                        + ", quatAngle = " + angle
                        + ", timeSpan=" + event.timestamp
                        + ", escaped=" + (escaped * 1e-6f));
            }
            if (angle > mSensorConfig.getSensorAngle()) {
                System.arraycopy(q, 0, mQuaternion, 0, 4);
                update(event, mQuaternion);
            }
        } else {
            if (SensorAngleUtils.logDebug) {
                Logger17.debug(TAG, "processRotationVector(): quaternion = " + Arrays.toString(mQuaternion)
                        + ", timeSpan=" + event.timestamp
                        + ", escaped=" + (escaped * 1e-6f));
            }
            System.arraycopy(q, 0, mQuaternion, 0, 4);
            update(event, mQuaternion);
        }
        AppMethodBeat.o(47961);
    }

    /**
     * 四元数线性插值，线性插值和球面插值在数据密集时结果近似
     *
     * @param qa q, starting quaternion
     * @param qb q, ending quaternion
     * @param t interpolation factor 0.0..1.0
     * @return q, resulting interpolated quaternion
     */
    private float[] quatNlerp(float[] qa, float[] qb, float t) {
        AppMethodBeat.i(48154);
        // The component-wise blend is shorter than unit length between endpoints, hence the
        // renormalization; a zero-length result falls back to the identity.
        float[] q = new float[]{
                qa[0] + (qb[0] - qa[0]) * t,
                qa[1] + (qb[1] - qa[1]) * t,
                qa[2] + (qb[2] - qa[2]) * t,
                qa[3] + (qb[3] - qa[3]) * t
        };
        // 线性插值结果需要重新归一化
        q = normalizeQuaternion(q);
        AppMethodBeat.o(48154);
        return q;
    }

    /**
     * 重置数据
     */
    private void resetData() {
        AppMethodBeat.i(48045);
        // With mTimestamp at 0 the next event takes the first-event path in both processors, and
        // zeroing mQuaternion makes the sensorMode 1 filter accept that event.
        mTimestamp = 0;
        Arrays.fill(mEuler, 0f);
        Arrays.fill(mQuaternion, 0f);
        AppMethodBeat.o(48045);
    }

    /**
     * 更新四元数插值使用的动画，依据fps的值更新动画是否生效，fps为0时直接更新状态
     *
     * @param event event
     * @param quat 当前计算出来的四元数
     */
    private void update(SensorEvent event, float[] quat) {
        AppMethodBeat.i(48106);
        // Equality is exact, element by element, against the last emitted or animated quaternion;
        // an identical sample produces no callback at all.
        if (Arrays.equals(mCurrentQuat, quat)) {
            Logger17.debug(TAG, "update(): return by equals quat=" + Arrays.toString(quat));
            AppMethodBeat.o(48106);
            return;
        }
        // Starting from mCurrentQuat, the value most recently shown and possibly mid-animation,
        // lets a new sample continue from where the previous animation stopped instead of jumping
        // back to the old target.
        System.arraycopy(mCurrentQuat, 0, mFromQuat, 0, 4);
        System.arraycopy(quat, 0, mToQuat, 0, 4);
        normalizeQuaternion(mFromQuat);
        normalizeQuaternion(mToQuat);
        if (mFrameRateAnimator != null && mFrameRateAnimator.getFps() != 0) {
            if (mFrameRateAnimator.isRunning()) {
                mFrameRateAnimator.stop();
            }
            // The listener reads mFromQuat and mToQuat when each frame fires, so the next update()
            // that rewrites them also stops the running animation first; each frame stores its
            // slerp result in mCurrentQuat before emitting it.
            mFrameRateAnimator.setOnUpdateListener((timestamp, pct) -> {
                AppMethodBeat.i(48228);
                float[] q = optimizedQuatSlerp(mFromQuat, mToQuat, pct);
                System.arraycopy(q, 0, mCurrentQuat, 0, 4);
                processInterpolatedQuaternion(mCurrentQuat, timestamp);
                AppMethodBeat.o(48228);
            });
            mFrameRateAnimator.start();
        } else {
            processInterpolatedQuaternion(quat, event.timestamp);
        }
        AppMethodBeat.o(48106);
    }

    /**
     * 根据延时计算动画执行时间
     *
     * @param delayUs 传感器角度更新延时
     * @return 动画的duration，最大200ms
     */
    public int getAnimDuration(int delayUs) {
        AppMethodBeat.i(48075);
        // Integer division happens before scaling. Example: 60000 us gives 60 * 1.5 = 90 ms, 20000
        // gives 30 ms, 0 gives 0, and 200000 gives 300, capped to 200 ms.
        int duration = Math.min((int) ((delayUs / 1000) * 1.5f), 200);
        AppMethodBeat.o(48075);
        return duration;
    }


    @Override
    public void onSensorChanged(SensorEvent event) {
        AppMethodBeat.i(48058);
        // Only the rotation vector and the custom type 66629 are handled; events from any other
        // sensor are ignored.
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ROTATION_VECTOR:
                processRotationVector(event);
                break;
            // 磁贴自定义传感器类型
            case 66629:
                processBorderEffectData(event);
                break;
            default:
                break;
        }
        AppMethodBeat.o(48058);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * 设置监听器
     *
     * @param listener listener
     */
    public void setListener(AttitudeListener listener) {
        mListener = listener;
    }

    /**
     * 开始注册传感器，根据传入的配置重设参数，并监听陀螺仪传感器的数据
     *
     * @param context context
     * @param config 视差配置
     */
    public void start(Context context, SensorConfig config) {
        AppMethodBeat.i(47909);
        // The config is read with no null check, so config must not be null.
        mSensorConfig = config;
        if (mSensorManager == null) {
            mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        }

        // The animation duration is taken from this first delay value, before the custom-sensor
        // branch below replaces delayUs.
        int delayUs = getDelayUs(config.getSensorDelay());
        mFrameRateAnimator = new SensorAngleAnimator();
        mFrameRateAnimator.setFps(config.getSensorUiFps());
        mFrameRateAnimator.setDuration(getAnimDuration(delayUs));

        // Unregistering before resetData and re-registering afterwards means a repeated start()
        // leaves one registration, and the next event is treated as the first.
        mSensorManager.unregisterListener(this);
        resetData();
        int type = getSensorType(config.getSensorType());
        mSensor = mSensorManager.getDefaultSensor(type);
        // For the custom type, delayUs is rebuilt from several terms and passed to
        // registerListener as the sampling period. Example: sensor delay 2 gives 60000;
        // ceilDiv(60000, 20000) = 3, so 30000; sensorAngle 5 gives 5000; on version 2 or later a
        // maxRotateRate of 25 gives ceilDiv(25, 10) * 100000 = 300000; the total is 335000. The
        // angle term is capped at 9, so it stays below 10000.
        if (type == 66629) {
            if (mSensor != null) {
                int degree = Math.min(mSensorConfig.getSensorAngle(), 9);
                int angle = degree * 1000;
                int expansionTerm = 10;
                int maxWaitTime = ceilDiv(delayUs, 20000) % expansionTerm;
                // 单位当前为：微秒
                maxWaitTime *= 10000;
                if (mSensor.getVersion() >= 2) {
                    // version >= 2 时按最大旋转速率增加延时
                    int height = mSensorConfig.getMaxRotateRate();
                    height = height > 0 ? ceilDiv(height, 10) * 100000 : 0;
                    delayUs = height + maxWaitTime + angle;
                } else {
                    delayUs = maxWaitTime + angle;
                }
            } else {
                Logger17.error(TAG, "start(): not support SENSOR_TYPE_BORDER_EFFECT, change to default type: "
                        + DEFAULT_SENSOR_TYPE);
                // In this fallback delayUs keeps the value from getDelayUs, since the branch above
                // that rebuilds it does not run.
                mSensor = mSensorManager.getDefaultSensor(DEFAULT_SENSOR_TYPE);
            }
        }
        if (mSensor == null) {
            Logger17.error(TAG, "start(): device not support sensor! " + config + ", hashCode=" + hashCode());
        } else {
            long current = System.currentTimeMillis();
            // Registering with the main handler means onSensorChanged, and therefore all field
            // updates, run on the main thread.
            mSensorManager.registerListener(this, mSensor, delayUs, Handler.getMain());
            Logger17.info(TAG, "start(): " + config
                    + ", delayUs=" + delayUs
                    + ", version=" + mSensor.getVersion()
                    + ", escaped=" + (System.currentTimeMillis() - current) + "ms"
                    + ", hashCode=" + hashCode());
        }
        AppMethodBeat.o(47909);
    }

    /**
     * 停止传感器监听，暂停渲染动画，释放资源
     */
    public void stop() {
        AppMethodBeat.i(47925);
        long current = System.currentTimeMillis();
        if (mSensorManager != null) {
            // Nulling the animator makes later events emit directly through update(), since fps is
            // checked only on a non-null animator. Recorded data is not cleared here; start() does
            // that.
            mSensorManager.unregisterListener(this);
        }

        if (mFrameRateAnimator != null) {
            mFrameRateAnimator.cancel();
            mFrameRateAnimator = null;
        }
        Logger17.info(TAG, "stop(): escaped=" + (System.currentTimeMillis() - current) + "ms"
                + ", hashCode=" + hashCode());
        AppMethodBeat.o(47925);
    }

    /**
     * 将延时档位转换为微秒
     *
     * @param delay 传感器回调延时
     * @return 返回对应的延时，单位us
     */
    public int getDelayUs(int delay) {
        // Levels 0 to 3 map to fixed periods in microseconds; any other value, such as 5000, is
        // returned unchanged and used directly as microseconds.
        switch (delay) {
            case 0:
                return 0;
            case 1:
                return 20000;
            case 2:
                return 60000;
            case 3:
                return 200000;
            default:
                return delay;
        }

    }

    /**
     * 获取支持的传感器的类型，不支持的类型使用磁贴自定义的传感器类型
     *
     * @param type type
     * @return 传感器的类型
     */
    public int getSensorType(int type) {
        // Any value other than the two supported types, including 0, selects 66629; start() falls
        // back to the rotation vector only if that sensor is missing.
        if (type == Sensor.TYPE_ROTATION_VECTOR || type == 66629) {
            return type;
        } else {
            return 66629;
        }
    }


    /**
     * Quotient rounded up (as Math.ceilDiv of Java 18), e.g. ceilDiv(25, 10) = 3.
     */
    private static int ceilDiv(int x, int y) {
        // Negating before and after floorDiv rounds toward positive infinity for either sign; for
        // example ceilDiv(-25, 10) = -floorDiv(25, 10) = -2.
        return -Math.floorDiv(-x, y);
    }
}
