/*
 * Frame-driven progress timer with a rate limit. start posts a Choreographer callback that, on
 * each accepted frame, reports the elapsed share of mDuration to the listener and posts itself
 * again. This continues until the share reaches 1 or stop or cancel removes the callback. A frame
 * that arrives sooner than 80% of the frame interval after the last reported update is skipped.
 */
package com.vivo.systemlighteffect.gyroscope;

import android.os.SystemClock;
import android.view.Choreographer;

import androidx.annotation.Keep;

import com.baidu.Logger17;

@Keep
public class SensorAngleAnimator {

    public static final String TAG = "SensorAngleAnimator";
    public static final int DEFAULT_FPS = 30;
    public long mStartTime;
    public int mFps = DEFAULT_FPS;
    /**
     * Derived from the default rate: 1000 / 30 truncates to 33 ms, and setFps keeps the rate and
     * the interval in step.
     */
    public int mFrameIntervalMs = (int) (1000f / mFps);
    public int mDuration = 100;
    public boolean mIsRunning = false;
    public float mCurrentFraction = 0f;
    public long mLastUpdateTimeMs;

    public interface OnUpdateListener {
        void onUpdate(long frameTimeNs, float fraction);
    }

    public OnUpdateListener mUpdateListener;

    public void cancel() {
        stop();
        mCurrentFraction = 0f;
        mLastUpdateTimeMs = 0;
    }

    public float getCurrentFraction() {
        return mCurrentFraction;
    }

    public long getDuration() {
        return mDuration;
    }

    public int getFps() {
        return mFps;
    }

    public boolean isRunning() {
        return mIsRunning;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void setFps(int fps) {
        mFps = fps;
        // Zero fps sets the interval to Integer.MAX_VALUE instead of dividing by zero, which makes
        // the skip threshold huge.
        mFrameIntervalMs = fps == 0 ? Integer.MAX_VALUE : (1000 / fps);
    }

    public void setOnUpdateListener(OnUpdateListener callback) {
        mUpdateListener = callback;
    }

    public void start() {
        if (mIsRunning) {
            return;
        }
        mStartTime = SystemClock.uptimeMillis();
        mIsRunning = true;
        mCurrentFraction = 0f;
        // Removing first leaves at most one registration, even if a callback was still pending.
        Choreographer.getInstance().removeFrameCallback(frameCallback);
        Choreographer.getInstance().postFrameCallback(frameCallback);
        if (SensorAngleUtils.logDebug) {
            Logger17.d(TAG, "start(): fps=" + mFps + ", duration=" + mDuration + ", frameIntervalMs=" + mFrameIntervalMs);
        }
    }

    public void stop() {
        mIsRunning = false;
        Choreographer.getInstance().removeFrameCallback(frameCallback);
    }

    public final Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
        @Override public void doFrame(long frameTimeNs) {
            if (!mIsRunning) {
                return;
            }
            long currentTimeMs = frameTimeNs / 1000000;
            long deltaMs = currentTimeMs - mLastUpdateTimeMs;
            if (SensorAngleUtils.logDebug) {
                Logger17.d(TAG, "doFrame(): currentTimeMs=" + currentTimeMs + ", lastUpdateTime=" + mLastUpdateTimeMs + ", elapsedMs=" + deltaMs + ", frameInterval=" + mFrameIntervalMs + ", frameTimeNanos=" + frameTimeNs);
            }
            // At 30 fps the threshold is 0.8 × 33 = 26.4 ms. With frames 16.7 ms apart, the frame
            // right after an update is skipped and the next one, about 33 ms after the update, is
            // taken.
            if (deltaMs < 0.8 * mFrameIntervalMs) { // 太快了，忽略
                Choreographer.getInstance().postFrameCallback(this);
                return;
            }

            long elapsedTimeMs = currentTimeMs - mStartTime;
            // A zero duration, or one that has run out, reports exactly 1 once and then stops,
            // which also keeps the division below from running with a zero divisor.
            if (elapsedTimeMs >= mDuration) {
                mCurrentFraction = 1f;
                if (mUpdateListener != null) {
                    // The last update time advances only when a listener is set, so without one
                    // the skip check keeps measuring from the older value.
                    mLastUpdateTimeMs = currentTimeMs;
                    mUpdateListener.onUpdate(frameTimeNs, mCurrentFraction);
                }
                stop();
                return;
            }
            mCurrentFraction = (float) elapsedTimeMs / mDuration;
            if (mUpdateListener != null) {
                mLastUpdateTimeMs = currentTimeMs;
                mUpdateListener.onUpdate(frameTimeNs, mCurrentFraction);
            }
            Choreographer.getInstance().postFrameCallback(this);
        }
    };
}
