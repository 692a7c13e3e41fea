/*
 * Watches the device's motion sensors for the lifetime of a LifecycleOwner and invokes a callback
 * when a shake or twist crosses a threshold chosen by a sensitivity level. The public start
 * methods pass through startMonitor, which first tears down the monitor tracked in observerRef and
 * then builds a ShakeListener plus a lifecycle observer. That observer registers sensors on
 * resume, unregisters them on pause, and on destroy also detaches itself. In single mode, any axis
 * past the threshold fires the callback. In double mode, a swing past the threshold must be
 * followed within two seconds by an opposite-signed swing above half the threshold on the same
 * axis.
 */
package com.baidu.input.ad.impl.utils

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.baidu.AdRuntimeConfig
import com.baidu.AppConfig3
import com.baidu.input.ad.impl.AdLog
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 震动检测工具类。
 * 触发机制:
 *      扭一扭：三轴中任1轴向上的扭动值大于检测阈值才会触发
 *      摇一摇：三轴中任1个轴向上的加速度值达到检测阈值才会触发
 */
object AdShakeUtil {
    /**
     * The system service is resolved from the application context on first use and then reused by
     * every later call.
     */
    private fun getSensorManager(): SensorManager = sensorManager.value
    private val sensorManager = lazy { AppConfig3.getImeApp().getSystemService(Context.SENSOR_SERVICE) as SensorManager }

    /**
     * Checks only for a raw accelerometer, although registerShakeListener prefers the linear
     * acceleration sensor when one exists.
     */
    fun hasAccelerometer() = getSensorManager()?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null
    fun hasGyroscope() = getSensorManager()?.getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null

    /**
     * Receives each formatted log line; log returns before any formatting while this is null.
     */
    var logCallback: ((logStr: String) -> Unit)? = null

    /**
     * 3-轴传感器 监听摇（线性检测） 动   TYPE_LINEAR_ACCELERATION：类型加速度计传感器。除去重力的干扰，只记录用户施加在设备上的力
     * 3-轴传感器 监听摇动   TYPE_ACCELEROMETER：类型加速度计传感器。测量设备运动中在三个正交轴上的加速度。
     * 监听扭动   TYPE_GYROSCOPE：类型陀螺仪传感器。测量设备绕三个物理轴（x ，y 和z）的旋转速率
     *
     * lifecycleOwner:监听者所在页面
     * shakeLevel:敏感度，等级1到5
     * useThreshold 是否开启双向检测，默认不启用
     * listener:回调
     */
    fun startShakeMonitor(
        lifecycleOwner: LifecycleOwner,
        shakeLevel: Int? = null,
        useThreshold: Boolean = false,
        listener: () -> Unit
    ) = startMonitor(lifecycleOwner, shakeLevel, ShakeListener.DETECT_ACCELEROMETER, useThreshold, listener)

    /**
     * Same as startShakeMonitor, but it listens to the gyroscope; a null level falls back to
     * SHAKE_LEVEL_MIDDLE.
     */
    fun startGyroMonitor(
        lifecycleOwner: LifecycleOwner,
        shakeLevel: Int? = null,
        useThreshold: Boolean = false,
        listener: () -> Unit
    ) = startMonitor(lifecycleOwner, shakeLevel, ShakeListener.DETECT_GYROSCOPE, useThreshold, listener)

    /**
     * Tracks only the most recent monitor, so starting a new one ends the previous one. The weak
     * reference keeps the singleton from holding the observer, or the owner and listener it
     * captures, alive.
     */
    private var observerRef: WeakReference<LifecycleEventObserver>? = null
    private fun startMonitor(
        lifecycleOwner: LifecycleOwner,
        shakeLevel: Int?,
        detectSensor: Int,
        useThreshold: Boolean,
        listener: () -> Unit
    ) {
        // Ends the earlier monitor: its own onDestroy unregisters its listener and removes it from
        // the owner it captured, which can differ from this owner.
        stopMonitor(lifecycleOwner)
        val shakeListener =
            ShakeListener(
                shakeLevel ?: ShakeListener.SHAKE_LEVEL_MIDDLE,
                useThreshold,
                listener
            )
        // Each call gets its own observer that captures detectSensor, shakeListener and
        // lifecycleOwner from this invocation.
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> onResume()
                    Lifecycle.Event.ON_PAUSE -> onPause()
                    Lifecycle.Event.ON_DESTROY -> onDestroy()
                    else -> {}
                }
            }

            private fun onResume() {
                // The same ShakeListener serves both sensors; onSensorChanged tells them apart by
                // the sensor type of each event.
                when (detectSensor) {
                    ShakeListener.DETECT_ALL -> {
                        registerShakeListener(shakeListener)
                        registerGyroListener(shakeListener)
                    }
                    ShakeListener.DETECT_ACCELEROMETER -> registerShakeListener(shakeListener)
                    ShakeListener.DETECT_GYROSCOPE -> registerGyroListener(shakeListener)
                }
            }

            private fun onPause() {
                getSensorManager().unregisterListener(shakeListener)
            }

            // Also reached through stopMonitor, which calls onStateChanged directly with
            // ON_DESTROY.
            private fun onDestroy() {
                getSensorManager().unregisterListener(shakeListener)
                lifecycleOwner.lifecycle.removeObserver(this)
            }
        }
        // Lifecycle replays events up to the owner's current state, so an already resumed owner
        // gets onResume at once and its sensors register immediately.
        lifecycleOwner.lifecycle.addObserver(observer)
        observerRef = WeakReference<LifecycleEventObserver>(observer)
    }

    /**
     * Does nothing when no monitor was started or the observer has been collected; the observer
     * ignores the owner argument.
     */
    fun stopMonitor(lifecycleOwner: LifecycleOwner) {
        observerRef?.get()?.onStateChanged(lifecycleOwner, Lifecycle.Event.ON_DESTROY)
    }

    private fun registerShakeListener(listener: SensorEventListener) {
        // Prefers linear acceleration, which excludes gravity, and falls back to the raw
        // accelerometer. With neither sensor present, nothing is registered and no error is
        // raised.
        val sensor3 = getSensorManager()?.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION)
            ?: getSensorManager()?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        ?: return
        getSensorManager()?.registerListener(listener, sensor3, SensorManager.SENSOR_DELAY_NORMAL)
    }

    private fun registerGyroListener(listener: SensorEventListener) {
        // Without a gyroscope, the call silently registers nothing.
        getSensorManager()?.getDefaultSensor(Sensor.TYPE_GYROSCOPE)?.also {
            getSensorManager()?.registerListener(listener, it, SensorManager.SENSOR_DELAY_NORMAL)
        } ?: return
    }

    /**
     * Holds per-monitor state for double detection, so each monitor's swing history is separate.
     */
    class ShakeListener(
        private val shakeLevel: Int,
        private val useThreshold: Boolean,
        private val callBack: (() -> Unit)?
    ) : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent?) {
            // Events with fewer than three values are dropped, which keeps the indexing below in
            // range.
            if (event?.sensor == null || event.values?.size!!< 3) return
            val xAxis = event.values[0]
            val yAxis = event.values[1]
            val zAxis = event.values[2]
            if (event.sensor.type == Sensor.TYPE_GYROSCOPE) {
                if (useThreshold) {
                    // A level outside one to five falls back to the middle threshold; for example,
                    // level 7 gives 3.0.
                    val shakeSpeed = TWIST_THRESHOLD_MAP[shakeLevel] ?: TWIST_THRESHOLD_MAP[SHAKE_LEVEL_MIDDLE]!!
                    detectDoubleShake(shakeSpeed, xAxis, yAxis, zAxis)
                } else {
                    detectTwist(xAxis, yAxis, zAxis)
                }
            } else if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                if (useThreshold) {
                    val shakeSpeed = SHAKE_THRESHOLD_MAP[shakeLevel] ?: SHAKE_THRESHOLD_MAP[SHAKE_LEVEL_MIDDLE]!!
                    detectDoubleShake(shakeSpeed, xAxis, yAxis, zAxis - 9.8f)//由于重力的存在TYPE_ACCELEROMETER始终会测出z轴有9.8向下的力
                } else {
                    // A device lying flat at rest reads about 9.8 on z, which becomes about 0
                    // here.
                    detectShake(xAxis, yAxis, zAxis - 9.8f)
                }
            } else if (event.sensor.type == Sensor.TYPE_LINEAR_ACCELERATION) {
                if (useThreshold) {
                    val shakeSpeed = SHAKE_THRESHOLD_MAP[shakeLevel] ?: SHAKE_THRESHOLD_MAP[SHAKE_LEVEL_MIDDLE]!!
                    detectDoubleShake(shakeSpeed, xAxis, yAxis, zAxis)
                } else {
                    detectLinearShake(xAxis, yAxis, zAxis)
                }
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

        //检测扭动
        private fun detectTwist(xAxis: Float, yAxis: Float, zAxis: Float) {
            val shakeSpeed = TWIST_THRESHOLD_MAP[shakeLevel] ?: TWIST_THRESHOLD_MAP[SHAKE_LEVEL_MIDDLE]!!
            // Uses a strict comparison, unlike the shake checks. At the middle level, a reading of
            // exactly 3.0 does not fire, while 3.1 does.
            if (abs(xAxis) > shakeSpeed || abs(yAxis) > shakeSpeed || abs(zAxis) > shakeSpeed) {
                // There is no debounce, so sustained motion fires the callback on every event past
                // the threshold.
                callBack?.invoke()
                log("扭-触发", shakeSpeed, xAxis, yAxis, zAxis)
            }
        }

        //检测摇动
        private fun detectShake(xAxis: Float, yAxis: Float, zAxis: Float) {
            val shakeSpeed = SHAKE_THRESHOLD_MAP[shakeLevel] ?: SHAKE_THRESHOLD_MAP[SHAKE_LEVEL_MIDDLE]!!
            if (abs(xAxis) >= shakeSpeed || abs(yAxis) >= shakeSpeed || abs(zAxis) >= shakeSpeed) {
                callBack?.invoke()
                log("摇-触发", shakeSpeed, xAxis, yAxis, zAxis)
            }
        }

        //检测 线性 摇动
        private fun detectLinearShake(xAxis: Float, yAxis: Float, zAxis: Float) {
            val shakeSpeed = SHAKE_THRESHOLD_MAP[shakeLevel] ?: SHAKE_THRESHOLD_MAP[SHAKE_LEVEL_MIDDLE]!!

            if (abs(xAxis) >= shakeSpeed || abs(yAxis) >= shakeSpeed || abs(zAxis) >= shakeSpeed) {
                callBack?.invoke()
                log("摇线-触发", shakeSpeed, xAxis, yAxis, zAxis)
            }
        }


        /**
         * Writes happen only to the copy made in the reset branch, so the shared zeros array
         * itself stays all zero.
         */
        private var lastValues: FloatArray = zeros
        /**
         * Zero means no first swing is pending; the current time minus zero far exceeds the
         * interval, so the first event takes the reset branch.
         */
        private var lastMoveTime :Long = 0L
        // 在间隔时间内某一轴向出现反向且超过半个阈值的值时触发
        private fun detectDoubleShake(shakeSpeed: Float, xAxis: Float, yAxis: Float, zAxis: Float) {
            // Example at the middle accelerometer level (threshold 10): x=12 is stored, then x=-6
            // within 2000 ms fires because 12*-6<0 and 6>5. A second swing of -4 keeps the wait
            // going until the interval lapses.
            if (System.currentTimeMillis() - lastMoveTime < DOUBLE_SHAKE_INTERVAL) {
                val double = shakeSpeed / 2
                if ((lastValues[0] * xAxis < 0 && abs(xAxis) > double) || (lastValues[1] * yAxis < 0 && abs(yAxis) > double)  || (lastValues[2] * zAxis < 0 && abs(zAxis) > double)) {
                    log("双向-触发:${System.currentTimeMillis() - lastMoveTime}", shakeSpeed, xAxis, yAxis, zAxis)
                    // Clearing the state makes the next gesture start again with a fresh first
                    // swing.
                    lastMoveTime = 0L
                    lastValues = zeros
                    callBack?.invoke()
                }
            } else {
                // Every axis past the full threshold is recorded. If none qualifies, lastMoveTime
                // stays zero and the next event resets again.
                lastMoveTime = 0L
                lastValues = zeros.copyOf()

                if (abs(xAxis) > shakeSpeed) {
                    lastValues[0] = xAxis
                    lastMoveTime = System.currentTimeMillis()
                }
                if (abs(yAxis) > shakeSpeed) {
                    lastValues[1] = yAxis
                    lastMoveTime = System.currentTimeMillis()
                }
                if (abs(zAxis) > shakeSpeed) {
                    lastValues[2] = zAxis
                    lastMoveTime = System.currentTimeMillis()
                }
                if (lastMoveTime > 0L) log("双向1", shakeSpeed, xAxis, yAxis, zAxis)
            }
        }


        companion object {
            private val zeros = floatArrayOf(0f, 0f, 0f)

            fun log(type: String, shakeSpeed: Float, xAxis: Float, yAxis: Float, zAxis: Float) {
                // Skips both AdLog and the callback while ads are blocked.
                if (AdRuntimeConfig.INSTANCE.isAdBlocked() || logCallback == null) return

                // The output holds a minutes:seconds.milliseconds stamp, the threshold to one
                // decimal place and each axis to two.
                val logStr = String.format(
                    "%s %s：阈值%.1f，速度%.2f;%.2f;%.2f",
                    SimpleDateFormat("m:ss.SSS", Locale.CHINA).format(Calendar.getInstance().time),
                    type,
                    shakeSpeed,
                    xAxis,
                    yAxis,
                    zAxis
                )
                AdLog.log("ShakeUtil", logStr)
                logCallback?.invoke(logStr)
            }


            /**
             * Choose which sensors onResume registers.
             */
            const val DETECT_ALL = 0
            const val DETECT_ACCELEROMETER = 1
            const val DETECT_GYROSCOPE = 2

            /**
             * A lower level number maps to a higher threshold, so level 1 needs the strongest
             * motion: 7.0 for a twist or 15.0 for a shake, against 2.0 and 6.0 at level 5.
             */
            const val SHAKE_LEVEL_HIGHEST = 1
            const val SHAKE_LEVEL_HIGH = 2
            const val SHAKE_LEVEL_MIDDLE = 3
            const val SHAKE_LEVEL_LOW = 4
            const val SHAKE_LEVEL_LOWEST = 5

            /**
             * Measured from the most recent first-swing reading to the opposite swing.
             */
            private const val DOUBLE_SHAKE_INTERVAL = 2000L  //双向检测间隔时间

            //扭一扭 陀螺仪 阈值
            private val TWIST_THRESHOLD_MAP = mapOf<Int, Float>(
                SHAKE_LEVEL_HIGHEST to 7.0f,
                SHAKE_LEVEL_HIGH to 5.0f,
                SHAKE_LEVEL_MIDDLE to 3.0f,
                SHAKE_LEVEL_LOW to 2.5f,
                SHAKE_LEVEL_LOWEST to 2f
            )

            //摇一摇 3轴加速度计 阈值
            private val SHAKE_THRESHOLD_MAP = mapOf<Int, Float>(
                SHAKE_LEVEL_HIGHEST to 15.0f,
                SHAKE_LEVEL_HIGH to 12.0f,
                SHAKE_LEVEL_MIDDLE to 10.0f,
                SHAKE_LEVEL_LOW to 8.0f,
                SHAKE_LEVEL_LOWEST to 6.0f,
            )
        }
    }
}
