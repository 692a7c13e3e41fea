/*
 * Moves a 2-D point toward a target written into the public mTargetX and mTargetY fields, one step
 * per update call, and getX and getY read the position back. The first update only records the
 * cached clock. Each later call turns elapsed time into an acceleration limit, steers the velocity
 * toward a fixed speed aimed at the target, and caps the speed so that it shrinks near the target.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SmoothScroller {
    public float mTargetX = 0;
    public float mTargetY = 0;
    public float mPosX = 0;
    public float mPosY = 0;
    public float mVelX = 0;
    public float mVelY = 0;
    public long mLastTime = 0;

    public float getX() {
        return mPosX;
    }

    public float getY() {
        return mPosY;
    }

    public void update() {
        AppMethodBeat.i(100234);
        if (mLastTime == 0) {
            mLastTime = TimeUtils.getCachedTime();
            AppMethodBeat.o(100234);
            return;
        }
        long currentTime = TimeUtils.getCachedTime();

        // elapsed time measured in frames of 30 per second
        float velocity = (currentTime - mLastTime) * 30.0F / 1000.0F;
        mLastTime = currentTime;

        float velRatio = 0.17777778F;
        // For 33 ms elapsed, velocity is 0.99 and maxAcc is about 0.039.
        float maxAcc = velocity * velRatio / 4.5F;

        float offsetX = mTargetX - mPosX;
        float offsetY = mTargetY - mPosY;
        if (offsetX == 0 && offsetY == 0) {
            AppMethodBeat.o(100234);
            return;
        }
        float slow_offset = (float) Math.sqrt(offsetX * offsetX + offsetY * offsetY);
        float accX = velRatio * offsetX / slow_offset - mVelX;
        float accY = velRatio * offsetY / slow_offset - mVelY;
        float accFactor = (float) Math.sqrt(accX * accX + accY * accY);
        if (accFactor < -maxAcc || accFactor > maxAcc) {
            accFactor = maxAcc / accFactor;
            accX *= accFactor;
            accY *= accFactor;
        }

        mVelX += accX;
        mVelY += accY;
        // max_speed is the positive root of v² + a·v = 2·a·d for maxAcc a and distance d; with a =
        // 0.0395 and d = 0.1 it gives about 0.071.
        float max_speed = (float) Math.sqrt(maxAcc * maxAcc + 16 * maxAcc * slow_offset - 8 * maxAcc * slow_offset) - maxAcc;
        max_speed /= 2;
        float curSpeed = (float) Math.sqrt(mVelX * mVelX + mVelY * mVelY);
        if (curSpeed > max_speed) {
            mVelX *= (max_speed / curSpeed);
            mVelY *= (max_speed / curSpeed);
        }
        mPosX += mVelX;
        mPosY += mVelY;
        AppMethodBeat.o(100234);
    }
}
