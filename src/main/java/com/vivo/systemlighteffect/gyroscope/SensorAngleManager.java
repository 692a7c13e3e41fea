/*
 * Drives one shared gyroscope angle calculator on behalf of many registered callbacks. Registering
 * the first callback starts the calculator on a private handler thread and arms a 60 s timeout
 * that forces a stable pass and then clears everything. Each attitude sample re-arms a 2 s stable
 * runnable on the main handler and feeds a per-callback SensorData in mDataMap, seeded from the
 * shared baseline mInitData. The stable pass compares each callback's data with that baseline and
 * lets the callback drop it. Removing the last callback stops the calculator and lifts the
 * GPU-frequency hints cached per ViewRootImpl.
 */
package com.vivo.systemlighteffect.gyroscope;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;

import androidx.annotation.Keep;

import com.baidu.Logger17;
import com.baidu.ReflectUtils2;
import com.baidu.TraceReflector;
import com.vivo.systemlighteffect.gyroscope.bean.SensorConfig;
import com.vivo.systemlighteffect.gyroscope.bean.SensorData;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 陀螺仪传感器获取角度数值的逻辑管理类, 内部维护单例
 */
@Keep
public final class SensorAngleManager {
	public static final String TAG = "SensorAngleManager";

	/**
	 * 内部类，用于注册角度变化监听
	 */
	public interface SensorAngleCallback {
		/**
		 * 角度粗略发生变化时进行回调
		 *
		 * @param data 角度跟随传感器变化发生改变
		 */
		void onAngleUpdate(SensorData data);

		/**
		 * 角度稳定发生变化时进行回调
		 *
		 * @param data 稳定发生变化的角度
		 * @return true: 清除该回调缓存的角度数据; false: 不处理，默认返回 false
		 */
		default boolean onAngleStable2(SensorData data) {
			// Returning false keeps the callback's data, so it goes on accumulating from the same
			// baseline.
			return false;
		}

		/**
		 * 反注册时，若角度相对初始角度的变化超过阈值则调用
		 */
		default void onReset() {
		}
	}

	/**
	 * volatile is what makes the unlocked first null check in getInstance see a fully built
	 * instance.
	 */
	public static volatile SensorAngleManager sInstance;
	/**
	 * 传感器配置变量
	 */
	public final SensorConfig mSensorConfig = new SensorConfig();

	/**
	 * 传感器陀螺仪角度计算类
	 */
	public SensorAngleCalculator mCalculator;

	/**
	 * 当前传感器采集数据解析的回调集合
	 */
	public final List<SensorAngleCallback> mCallbackList = new CopyOnWriteArrayList<>();

	/**
	 * 当前传感器采集数据解析的回调，Data数据集合
	 */
	public final Map<SensorAngleCallback, SensorData> mDataMap = new ConcurrentHashMap<>();

	/**
	 * 传感器陀螺仪计算器，锁对象
	 */
	public final Object mLock = new Object();
	/**
	 * Stable and timeout runnables run on the main looper, so posts to this handler run in the
	 * order they were made.
	 */
	public final Handler mHandler = new Handler(Looper.getMainLooper());
	/**
	 * Calculator start and stop are posted here, so they run one after another on one background
	 * thread and never on the caller's thread.
	 */
	public final Handler mThreadHandler;
	/**
	 * Read from the context at each start; when false, attitude samples are logged and otherwise
	 * ignored.
	 */
	public boolean mUiRefresh = true;

	/*
	 * ViewRootImpl 与其当前是否已设置低频 GPU 的缓存
	 */
	public WeakHashMap<Object, Boolean> mViewRootImplRefMap;

	/**
	 * Created lazily and reused; it is removed and reposted rather than recreated so that only one
	 * stable pass is pending.
	 */
	public Runnable mStableRunnable = null;
	public Runnable mTimeoutRunnable = null;
	/**
	 * Shared baseline sample. It is cleared on start, stop and each stable pass, and the next
	 * sample becomes the new baseline.
	 */
	public SensorData mInitData = null;
	public SensorData mCacheData = null;
	public float mCacheAngle = 0;

	public SensorAngleManager() {
		initSensorConfig();
		// Each instance starts its own thread, named with its hash code.
		HandlerThread thread = new HandlerThread("SensorAngle-" + hashCode());
		thread.start();
		mThreadHandler = thread.getThreadHandler();
	}

	/**
	 * 获取实例
	 */
	public static SensorAngleManager getInstance() {
		// Double-checked locking: the lock is taken only while no instance exists yet.
		if (sInstance == null) {
			synchronized (SensorAngleManager.class) {
				if (sInstance == null) {
					sInstance = new SensorAngleManager();
				}
			}
		}
		return sInstance;
	}

	private void initSensorConfig() {
		//默认延迟为 SensorManager.SENSOR_DELAY_GAME，默认类型为 66629，默认模式为1，
		// 默认角度为3，默认轴为0，默认UI帧率为30，默认最大转速为100
		this.setSensorConfig(1, 66629, 1,
				3, 0, 30, 100);
	}

	private String logInfo() {
		return "callbackList.size=" + mCallbackList.size() + ", hashCode=" + hashCode();
	}

	/**
	 * With a baseline, the result is true when any single axis moved more than 3.0 from it, e.g.
	 * roll 10 against a baseline roll of 6 gives 4 > 3, so true. The threshold is fixed and does
	 * not read mSensorConfig.
	 */
	private boolean isChangedAngle(SensorData data, SensorData initData, String caller) {
		if (data == null) {
			Logger17.d(TAG, caller + " isChangedAngle: data is null, " + logInfo());
			return false;
		}

		final boolean isDirExceed;
		// Without a baseline, the decision is left to the data object's own isChangedAngle.
		if (initData == null) {
			isDirExceed = data.isChangedAngle();
			Logger17.d(TAG, caller + " isChangedAngle=" + isDirExceed + ", " + logInfo());
		} else {
			long escapedTime = data.getTimestamp() - initData.getTimestamp();
			// Dividing by 1000000 treats the timestamps as nanoseconds; the value is only logged.
			int escapedMs = (int) (escapedTime / 1000000);
			float changeRoll = Math.abs(data.getRoll() - initData.getRoll());
			float changePitch = Math.abs(data.getPitch() - initData.getPitch());
			float changeYaw = Math.abs(data.getYaw() - initData.getYaw());
			isDirExceed = (changeRoll > 3.0f || changePitch > 3.0f || changeYaw > 3.0f);

			Logger17.d(TAG, caller + " isChangedAngle=" + isDirExceed + ", escapedMs=" + escapedMs +
					", changeRoll=" + changeRoll + ", changePitch=" + changePitch +
					", changeYaw=" + changeYaw + ", " + logInfo());
		}
		return isDirExceed;
	}

	/**
	 * 设置传感器开启参数
	 */
	public void setSensorConfig(int sensorDelay, int sensorType, int sensorMode,
	                            int sensorAngle, int sensorAxis, int sensorUiFps) {
		// The -1 fails the ">= 0" check, so this overload leaves maxRotateRate unchanged.
		setSensorConfig(sensorDelay, sensorType, sensorMode,
				sensorAngle, sensorAxis, sensorUiFps, -1);
	}

	/**
	 * 设置传感器开启参数，参数小于 0 时不修改对应配置
	 *
	 * @param sensorDelay   传感器延迟
	 * @param sensorType    传感器类型
	 * @param sensorMode    传感器模式
	 * @param sensorAngle   旋转角度级别
	 * @param sensorAxis    有效轴向
	 * @param sensorUiFps   UI刷新帧率
	 * @param maxRotateRate 最大转速
	 */
	public void setSensorConfig(int sensorDelay,
	                            int sensorType,
	                            int sensorMode,
	                            int sensorAngle,
	                            int sensorAxis,
	                            int sensorUiFps,
	                            int maxRotateRate) {
		// Each negative argument leaves its setting unchanged, yet the raw values, negatives
		// included, are all logged.
		if (sensorDelay >= 0) {
			this.mSensorConfig.setSensorDelay(sensorDelay);
		}if (sensorType >= 0) {
			this.mSensorConfig.setSensorType(sensorType);
		}if (sensorMode >= 0) {
			this.mSensorConfig.setSensorMode(sensorMode);
		}if (sensorAngle >= 0) {
			this.mSensorConfig.setSensorAngle(sensorAngle);
		}if (sensorAxis >= 0) {
			this.mSensorConfig.setSensorAxis(sensorAxis);
		}if (sensorUiFps >= 0) {
			this.mSensorConfig.setSensorUiFps(sensorUiFps);
		}if (maxRotateRate >= 0) {
			this.mSensorConfig.setMaxRotateRate(maxRotateRate);
		}
		Logger17.d(TAG, "setSensorConfig(): delay=" + sensorDelay + ", type=" + sensorType
				+ ", mode=" + sensorMode + ", angle=" + sensorAngle + ", axis=" + sensorAxis
				+ ", fps=" + sensorUiFps + ", maxRotateRate=" + maxRotateRate);
	}

	private void startCalculator(Context context, SensorConfig sensorConfig, String astro) {
		// A disabled sensor returns before the timeout is armed, so nothing will clear the
		// callbacks later.
		if (SensorAngleUtils.isSensorDisable(context)) {
			Logger17.i(TAG, "startCalculator(): from " + astro + ", return by sensor disabled!");
			return;
		}
		this.mUiRefresh = SensorAngleUtils.getSensorUiRefresh(context);
		Logger17.i(TAG, "startCalculator(): mUiRefresh=" + mUiRefresh + ", mCalculator=" + mCalculator);
		// Clearing the baseline and the cache makes the first sample after start seed fresh data.
		this.mInitData = null;
		this.mCacheData = null;

		mThreadHandler.post(() -> {
			synchronized (mLock) {
				// The calculator and its listener are created once and then reused until
				// stopCalculator nulls the field.
				if (mCalculator == null) {
					mCalculator = new SensorAngleCalculator();
					mCalculator.setListener(createAttitudeListener());
				}
				try {
					// A failing start is only logged; the timeout below is armed regardless.
					mCalculator.start(context, sensorConfig);
				} catch (Throwable e) {
					Logger17.e(TAG, "startCalculator(): ", e);
				}
			}
		});

		// Each start cancels any pending timeout and reposts it, so the 60 s count restarts from
		// the latest start.
		synchronized (this) {
			if (mTimeoutRunnable != null) {
				mHandler.removeCallbacks(mTimeoutRunnable);
			} else {
				mTimeoutRunnable = () -> {
					Logger17.i(TAG, "startCalculator(): timeout");
					resetStableAngle();
					// clearAllCallback is posted after the stable runnable that resetStableAngle
					// just queued on the same handler, so callbacks get their stable pass before
					// the list is emptied.
					mHandler.post(() -> clearAllCallback(null));
				};
			}
			mHandler.postDelayed(mTimeoutRunnable, 60_000L);
		}
	}

	private AttitudeListener createAttitudeListener() {
		return new AttitudeListener() {
			@Keep
			@Override
			public void onAttitudeUpdate(float[] euler, float[] quaternion,
			                             long timestamp, int shakeState) {
				float roll = euler[0];
				float pitch = euler[1];
				float yaw = euler[2];
				Logger17.d(TAG, "onAttitudeUpdate(): shakeState=" + shakeState +
						", euler=" + Arrays.toString(euler) +
						", quaternion=" + Arrays.toString(quaternion) +
						", timestamp=" + timestamp + ", initData=" + mInitData);
				if (!mUiRefresh) {
					return;
				}

				// Debounce: each sample cancels the pending stable pass and reposts it, so it
				// fires only 2000 ms after the last sample.
				Runnable runnable = mStableRunnable;
				if (runnable != null) {
					mHandler.removeCallbacks(runnable);
				} else {
					runnable = createStableRunnable();
					mStableRunnable = runnable;
				}

				// 剧烈晃动时立即触发稳定回调
				if (shakeState == 3) {
					mHandler.post(runnable);
					Logger17.i(TAG, "onAttitudeUpdate(): return by violent shake");
					return;
				}
				mHandler.postDelayed(runnable, 2000);

				TraceReflector.traceBegin("SensorAngleUpdate");
				for (final SensorAngleCallback callback : mCallbackList) {
					try {
						// The first sample a callback sees copies the shared baseline, so every
						// callback that joins during one motion measures from the same origin.
						SensorData data = mDataMap.computeIfAbsent(callback, o -> {
							SensorData datum = SensorAngleManager.this.mInitData;
							if (datum == null) {
								datum = new SensorData(pitch, roll, yaw, quaternion, timestamp);
								SensorAngleManager.this.mInitData = datum;
							}
							return new SensorData(datum.getRoll(), datum.getPitch(), datum.getYaw(),
									datum.getQuaternion(), datum.getTimestamp());
						});
						// Deltas are taken against the callback's previous sample before the new
						// values are stored.
						updateSensorData(data, pitch, roll, yaw, quaternion, timestamp);
						callback.onAngleUpdate(data);
					} catch (Exception e) {
						Logger17.e(TAG, "onAttitudeUpdate(): ", e);
					}

				}
				TraceReflector.traceEnd();
			}
		};
	}

	private Runnable createStableRunnable() {
		return () -> {
			Logger17.d(TAG, "StableRunnable onAngleStable, " + logInfo());
			// The baseline is captured and cleared before the loop, so samples arriving afterwards
			// start a new baseline.
			final SensorData initData = mInitData;
			mInitData = null;
			mCacheData = null;
			TraceReflector.traceBegin("SensorAngleStable");
			for (final SensorAngleCallback callback : SensorAngleManager.this.mCallbackList) {
				try {
					final SensorData data = mDataMap.get(callback);
					// Data is removed only when the angle changed and the callback returns true;
					// the callback's next sample then reseeds from the new baseline.
					if (isChangedAngle(data, initData, "StableRunnable")
							&& callback.onAngleStable2(data)) {
						mDataMap.remove(callback);
					}
				} catch (Exception e) {
					Logger17.e(TAG, "StableRunnable onAngleStable(): ", e);
				}
			}
			TraceReflector.traceEnd();
		};
	}

	/**
	 * 停止SensorAngleCalculator
	 *
	 * @param astro 停止来源
	 */
	private void stopCalculator(String astro) {
		Logger17.i(TAG, "stopCalculator(): from " + astro + ", mCalculator=" + mCalculator);
		this.mInitData = null;
		this.mCacheData = null;

		// The field is nulled in finally even if stop throws, so the next start builds a new
		// calculator.
		mThreadHandler.post(() -> {
			synchronized (mLock) {
				if (mCalculator != null) {
					try {
						mCalculator.stop();
					} catch (Throwable e) {
						Logger17.e(TAG, "stopCalculator(): ", e);
					} finally {
						mCalculator = null;
					}
				}
			}
		});

		synchronized (this) {
			// Only the pending timeout is cancelled; the runnable object is kept for reuse by the
			// next start.
			if (mTimeoutRunnable != null) {
				mHandler.removeCallbacks(mTimeoutRunnable);
			}
		}
	}

	/**
	 * Each delta is the new value minus the stored one, e.g. a stored roll of 5 and a new roll of
	 * 7 give a deltaRoll of 2, and then 7 is stored.
	 */
	private void updateSensorData(SensorData data, float roll, float pitch, float yaw,
	                              float[] quaternion, long timestamp) {
		data.setDeltaRoll(roll - data.getRoll());
		data.setDeltaPitch(pitch - data.getPitch());
		data.setDeltaYaw(yaw - data.getYaw());
		data.setRoll(roll);
		data.setPitch(pitch);
		data.setYaw(yaw);
		data.setTimestamp(timestamp);
		data.setQuaternion(quaternion);
	}

	private void updateDebugSensorConfig(Context context) {
		try {
			// All the getters run before the call, so an exception from any of them leaves the
			// whole config untouched.
			this.setSensorConfig(SensorAngleUtils.getSensorDelay(context),
					SensorAngleUtils.getSensorType(context),
					SensorAngleUtils.getSensorMode(context),
					SensorAngleUtils.getSensorAngle(context),
					SensorAngleUtils.getSensorAxis(context),
					SensorAngleUtils.getSensorUiFps(context),
					100);
		} catch (Exception e) {
			Logger17.e(TAG, "updateDebugSensorConfig(): ", e);
		}
	}

	/**
	 * 注册陀螺仪变化监听
	 *
	 * @param context             应用上下文
	 * @param sensorAngleCallback 传感器回调
	 */
	public void registerCallback(Context context, SensorAngleCallback sensorAngleCallback) {
		Context appContext = SensorAngleUtils.getAppLicationContext(context);
		if (appContext == null || sensorAngleCallback == null) {
			Logger17.w(TAG, "registerCallback(): invalid data, context=" + context +
					", appContext=" + appContext + ", callback=" + sensorAngleCallback +
					", " + logInfo());
			return;
		}

		// The calculator starts only when the list is empty, that is, for the first registration.
		if (mCallbackList.isEmpty()) {
			if (SensorAngleUtils.debugSensor(appContext)) {
				updateDebugSensorConfig(appContext);
			}
			startCalculator(appContext, mSensorConfig, "registerCallback");
		}

		// Registering the same callback again is ignored.
		if (mCallbackList.contains(sensorAngleCallback)) {
			return;
		}

		Logger17.d(TAG, "registerCallback(): context=" + context +
				", appContext=" + appContext + ", callback=" + sensorAngleCallback +
				", " + logInfo());
		mCallbackList.add(sensorAngleCallback);
	}

	/**
	 * 反注册传感器陀螺仪监听
	 *
	 * @param context             应用上下文
	 * @param sensorAngleCallback 传感器回调
	 */
	public void unregisterCallback(Context context, SensorAngleCallback sensorAngleCallback) {
		if (sensorAngleCallback == null) {
			return;
		}
		// Any stored data is removed even for a callback that was not registered.
		final boolean isSaved = mCallbackList.remove(sensorAngleCallback);
		final SensorData data = mDataMap.remove(sensorAngleCallback);
		if (!isSaved) {
			if (SensorAngleUtils.logDebug) {
				Logger17.d(TAG, "unregisterCallback(): result false");
			}
			return;
		}

		// onReset fires when this callback's data moved more than the threshold from the current
		// baseline.
		if (isChangedAngle(data, mInitData, "unregisterCallback")) {
			TraceReflector.traceBegin("SensorAngleReset-unregister");
			sensorAngleCallback.onReset();
			TraceReflector.traceEnd();
		}

		Logger17.d(TAG, "unregisterCallback(): context=" + context +
				", callback=" + sensorAngleCallback + ", " + logInfo());
		// Once the last callback is gone, hints are lifted, the calculator is stopped and no
		// stable pass stays pending.
		if (mCallbackList.isEmpty()) {
			resetViewRootImplSuppressedGpuFreq();
			stopCalculator("unregisterCallback");
			Runnable runnable = mStableRunnable;
			if (runnable != null) {
				mHandler.removeCallbacks(runnable);
				mStableRunnable = null;
			}
		}
	}

	/**
	 * 立即触发角度稳定处理，并清除初始角度数据
	 */
	public void resetStableAngle() {
		Logger17.d(TAG, "resetStableAngle(): " + logInfo());
		Runnable runnable = mStableRunnable;
		if (runnable != null) {
			mHandler.removeCallbacks(runnable);
		} else {
			runnable = createStableRunnable();
			mStableRunnable = runnable;
		}
		// The pass runs asynchronously on the main looper, after whatever is already queued there.
		mHandler.post(runnable);
	}

	/**
	 * 清除所有的回调，并停止传感器计算
	 *
	 * @param context 应用上下文
	 */
	public void clearAllCallback(Context context) {
		Logger17.i(TAG, "clearAllCallback(): context=" + context + ", " + logInfo());

		// Removed callbacks get no onReset here, and the context is only logged.
		mCallbackList.clear();
		mDataMap.clear();
		resetViewRootImplSuppressedGpuFreq();
		stopCalculator("clearAllCallback");
		if (mStableRunnable != null) {
			mHandler.removeCallbacks(mStableRunnable);
			mStableRunnable = null;
		}
	}

	/**
	 * 为挂载到window的视图设置GPU HINT
	 *
	 * @param view       挂载到window的视图
	 * @param suppressed 用户材质是否使用低频GPU
	 */
	public void setMaterialSuppressedGpuFreq(View view, boolean suppressed) {
		setMaterialSuppressedGpuFreq(view, suppressed, false);
	}

	/**
	 * Every cached ViewRootImpl is set back to unsuppressed with a duration of 0, and the map is
	 * dropped so the next hint builds a new one.
	 */
	private void resetViewRootImplSuppressedGpuFreq() {
		synchronized (this) {
			if (mViewRootImplRefMap != null) {
				Logger17.d(TAG, "resetViewRootImplSuppressedGpuFreq(): " + mViewRootImplRefMap.size());
				for (Object key : mViewRootImplRefMap.keySet()) {
					SensorAngleUtils.setMaterialSuppressedGpuFreq(key, false, 0);
				}
				mViewRootImplRefMap.clear();
				mViewRootImplRefMap = null;
			} else {
				Logger17.d(TAG, "resetViewRootImplSuppressedGpuFreq(): null");
			}
		}
	}

	/**
	 * 为挂载到window的视图设置GPU HINT
	 *
	 * @param view          挂载到window的视图
	 * @param suppressed    用户材质是否使用低频GPU
	 * @param checkCallback 检查是否存在callback
	 */
	public void setMaterialSuppressedGpuFreq(View view, boolean suppressed, boolean checkCallback) {
		if (view == null) {
			Logger17.i(TAG, "setMaterialSuppressedGpuFreq(): view is null");
			return;
		}

		synchronized (this) {
			// With checkCallback set, a request to lift suppression is ignored while any callback
			// is still registered.
			if (checkCallback && !suppressed && !mCallbackList.isEmpty()) {
				if (SensorAngleUtils.logDebug) {
					Logger17.d(TAG, "setMaterialSuppressedGpuFreq(): checkCallback return");
				}
				return;
			}

			Object viewRootImpl;

			try {
				// If the direct call throws, the same method is looked up by reflection.
				viewRootImpl = view.getViewRootImpl();
			} catch (Throwable e) {
				// 直接调用失败时通过反射获取
				viewRootImpl = ReflectUtils2.invokeMethod(view, "getViewRootImpl", null, null);
			}

			if (viewRootImpl == null) {
				Logger17.i(TAG, "setMaterialSuppressedGpuFreq(): viewRootImpl is null");
				return;
			}

			if (mViewRootImplRefMap == null) {
				// Weak keys let a ViewRootImpl that is no longer referenced elsewhere drop out of
				// the cache.
				mViewRootImplRefMap = new WeakHashMap<>();
			}
			// A suppression hint is sent with 60000; lifting it sends 0.
			int duration = (suppressed ? 60_000 : 0);
			if (mViewRootImplRefMap.containsKey(viewRootImpl)) {
				boolean cacheSuppressed = mViewRootImplRefMap.get(viewRootImpl);
				if (SensorAngleUtils.logDebug) {
					Logger17.d(TAG, "setMaterialSuppressedGpuFreq(): cache suppressed=" + cacheSuppressed + ", suppress=" + suppressed);
				}
				// The hint is forwarded only when the requested state differs from the cached one,
				// so repeated identical requests do nothing.
				if (cacheSuppressed != suppressed) {
					SensorAngleUtils.setMaterialSuppressedGpuFreq(viewRootImpl, suppressed, duration);
					mViewRootImplRefMap.put(viewRootImpl, suppressed);
				}
			} else {
				if (SensorAngleUtils.logDebug) {
					Logger17.d(TAG, "setMaterialSuppressedGpuFreq(): suppress=" + suppressed);
				}
				SensorAngleUtils.setMaterialSuppressedGpuFreq(viewRootImpl, suppressed, duration);
				mViewRootImplRefMap.put(viewRootImpl, suppressed);
			}
		}
	}

	/**
	 * 获取极速响应陀螺仪传感器数据的角度（等同于当前渲染帧角度）
	 *
	 * @param data 传入sensor data
	 */
	public float getRotateAngleCache(SensorData data) {
		if (data == null) {
			if (SensorAngleUtils.logDebug) {
				Logger17.d(TAG, "getCacheAngleData(): data is null");
			}
			return 0;
		}

		// With zero or one callback, no shared cache is needed and the data's own angle is
		// returned.
		if (mCallbackList.size() <= 1) {
			return data.getRotateAngle();
		}

		SensorData cacheData = mCacheData;
		// When the same sample is passed again, e.g. by a second callback in one frame, the cached
		// angle is reused.
		if (data.equals(cacheData)) {
			if (SensorAngleUtils.logDebug) {
				Logger17.d(TAG, "getCacheAngleData(): " + mCacheAngle);
			}
			return mCacheAngle;
		} else if (cacheData == null) {
			// 首次进入时, 以初始数据创建缓存
			mCacheAngle = 0.0f;
			SensorData initData = mInitData;
			if (initData == null) {
				// Before any baseline exists, nothing is cached and the data's own angle is
				// returned.
				return data.getRotateAngle();
			}
			cacheData = new SensorData(
					initData.getRoll(),
					initData.getPitch(),
					initData.getYaw(),
					initData.getQuaternion(),
					initData.getTimestamp());
		}
		// An existing cache object is updated in place; a new one starts from a copy of the
		// baseline.
		updateSensorData(cacheData, data.getRoll(), data.getPitch(), data.getYaw(),
				data.getQuaternion(), data.getTimestamp());
		mCacheAngle = cacheData.getRotateAngle();
		mCacheData = cacheData;
		return mCacheAngle;
	}
}
