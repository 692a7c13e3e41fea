/*
 * Plans a one-dimensional motion from a start point toward an end point and returns position and
 * velocity for a given time. startMotion flips the problem so that distance is positive and then
 * configure picks one of three piecewise profiles, storing segment durations, speeds and the
 * distances reached at each boundary. positionAt and velocityAt walk those segments in order;
 * getInterpolation adds the origin and records the input that currentVelocity and isFinished later
 * evaluate.
 */
package com.baidu;

public class MotionProfile implements MotionCurve {
    public boolean reversed = false;
    /**
     * Position where motion starts; getInterpolation measures from here, subtracting the planned
     * distance when reversed.
     */
    public float origin;

    public float startVelocity;
    public float peakVelocity;
    public float endVelocity;
    public float accelDistance;
    public float decelStartDistance;
    public float totalDistance;
    public float currentInput;
    // 1: decelerate only, 2: two segments, 3: accelerate, cruise at max velocity, decelerate
    public int phase;

    public float accelTime;
    public float cruiseTime;
    public float decelTime;

    /**
     * Piecewise by segment: the first lasts accelTime with velocity changing linearly from
     * startVelocity to peakVelocity, the second lasts cruiseTime and goes linearly from
     * peakVelocity to endVelocity, and the third lasts decelTime, falling from endVelocity to 0.
     * Each piece returns the distance at the previous boundary plus the integral of that linear
     * velocity.
     */
    public final float positionAt(float time) {
        if (time <= this.accelTime) {
            return this.startVelocity * time + ((((this.peakVelocity - this.startVelocity) * time) * time) / (this.accelTime * 2.0f));
        } else if (this.phase == 1) {
            // Phase 1 has only the first segment, so after it the position stays at the full
            // distance.
            return this.accelDistance;
        } else {
            float elapsed = time - this.accelTime;
            if (elapsed < this.cruiseTime) {
                // In phase 3 endVelocity equals peakVelocity, so the quadratic term vanishes and
                // this segment moves at constant speed.
                return ((this.accelDistance + (this.peakVelocity * elapsed)) + ((((this.endVelocity - this.peakVelocity) * elapsed) * elapsed) / (this.cruiseTime * 2.0f)));
            } else if (this.phase == 2) {
                return this.decelStartDistance;
            } else {
                elapsed -= this.cruiseTime;
                if (elapsed <= this.decelTime) {
                    return ((this.decelStartDistance + (this.endVelocity * elapsed)) - (((this.endVelocity * elapsed) * elapsed) / (this.decelTime * 2.0f)));
                }
                return this.totalDistance;
            }
        }
    }

    /**
     * Derivative of positionAt, segment for segment; any time past the last segment yields 0.
     */
    public float velocityAt(float time) {
        if (time <= this.accelTime) {
            return this.startVelocity + (((this.peakVelocity - this.startVelocity) * time) / this.accelTime);
        } else if (this.phase == 1) {
            return 0.0f;
        } else {
            float elapsed = time - this.accelTime;
            if (elapsed < this.cruiseTime) {
                return this.peakVelocity + (((this.endVelocity - this.peakVelocity) * elapsed) / this.cruiseTime);
            } else if (this.phase == 2) {
                return 0.0f;
            } else {
                elapsed -= this.cruiseTime;
                if (elapsed < this.decelTime) {
                    return (this.endVelocity - ((this.endVelocity * elapsed) / this.decelTime));
                }
                return 0.0f;
            }
        }
    }

    @Override
    public float getInterpolation(float input) {
        float position = positionAt(input);
        // Kept so currentVelocity and isFinished can evaluate the same time later.
        this.currentInput = input;
        if (this.reversed) {
            return this.origin - position;
        }
        return position + this.origin;
    }

    @Override
    public boolean isFinished() {
        // Finished when the signed velocity is below 1e-5 and the position at the last input is
        // within 1e-5 of totalDistance.
        return currentVelocity() < 1.0E-5f && Math.abs(this.totalDistance - positionAt(this.currentInput)) < 1.0E-5f;
    }

    /**
     * Arguments are passed to configure in a different order: velocity, distance, acceleration,
     * maxVelocity, timeLimit. When moving backward the velocity is negated so that motion toward
     * the end point is positive.
     */
    public void startMotion(float start, float end, float velocity, float timeLimit, float acceleration, float maxVelocity) {
        this.origin = start;
        this.reversed = start > end;
        if (this.reversed) {
            configure(-velocity, start - end, acceleration, maxVelocity, timeLimit);
        } else {
            configure(velocity, end - start, acceleration, maxVelocity, timeLimit);
        }
    }

    @Override
    public float currentVelocity() {
        return this.reversed ? -velocityAt(this.currentInput) : velocityAt(this.currentInput);
    }

    public final void configure(float velocity, float distance, float acceleration, float maxVelocity, float timeLimit) {
        if (velocity == 0.0f) {
            // A zero start velocity is replaced by a tiny positive one, keeping the divisions by
            // velocity below finite and the positive branch in use.
            velocity = 1.0E-4f;
        }
        this.startVelocity = velocity;
        // stopTime and stopDistance are the time and distance to brake from the start velocity to
        // rest at the given acceleration.
        float stopTime = velocity / acceleration;
        float stopDistance = stopTime * velocity / 2.0f;
        float peak;
        float accelPart;
        float decelPart;
        if (velocity < 0.0f) {
            // Moving away from the target first: the peak solves accelerating from the start
            // velocity, then braking to rest exactly at the distance, which gives peak squared
            // equal to acceleration times distance plus velocity squared over 2.
            peak = (float) Math.sqrt((distance - -velocity / acceleration * velocity / 2.0f) * acceleration);
            if (peak < maxVelocity) {
                this.phase = 2;
                this.startVelocity = velocity;
                this.peakVelocity = peak;
                this.endVelocity = 0.0f;
                this.accelTime = (peak - velocity) / acceleration;
                this.cruiseTime = peak / acceleration;
                this.accelDistance = (velocity + peak) * this.accelTime * 0.5f;
                this.decelStartDistance = distance;
                this.totalDistance = distance;
                return;
            }
            this.phase = 3;
            this.startVelocity = velocity;
            this.peakVelocity = maxVelocity;
            this.endVelocity = maxVelocity;
            this.accelTime = (maxVelocity - velocity) / acceleration;
            this.decelTime = maxVelocity / acceleration;
            accelPart = ((velocity + maxVelocity) * this.accelTime) * 0.5f;
            decelPart = (0.5f * maxVelocity) * this.decelTime;
            // The remaining distance after speeding up and braking is covered at maxVelocity.
            this.cruiseTime = (distance - accelPart) - decelPart;
            this.cruiseTime /= maxVelocity;
            this.accelDistance = accelPart;
            this.decelStartDistance = distance - decelPart;
            this.totalDistance = distance;
            return;
        }
        // Too fast to stop in time: for velocity 10, acceleration 2 and distance 20, stopDistance
        // is 25, so phase 1 brakes uniformly over accelTime 4, a harder rate of 2.5.
        if (stopDistance >= distance) {
            this.phase = 1;
            this.startVelocity = velocity;
            this.peakVelocity = 0.0f;
            this.accelDistance = distance;
            this.accelTime = (2.0f * distance) / velocity;
            this.totalDistance = distance;
            return;
        }
        float coastDistance = distance - stopDistance;
        float coastTime = coastDistance / velocity;
        // Coasting at the start speed and then braking is chosen only if it ends before timeLimit:
        // with velocity 10, acceleration 2 and distance 45, coasting takes 2 and braking 5, so a
        // limit of 8 selects it.
        if (coastTime + stopTime < timeLimit) {
            this.phase = 2;
            this.startVelocity = velocity;
            this.peakVelocity = velocity;
            this.endVelocity = 0.0f;
            this.accelDistance = coastDistance;
            this.decelStartDistance = distance;
            this.accelTime = coastTime;
            this.cruiseTime = stopTime;
            this.totalDistance = distance;
            return;
        }
        // Otherwise the motion speeds up first; for the same numbers the peak is the square root
        // of 140, about 11.83, which stays below a maxVelocity of 20 and gives phase 2.
        peak = (float) Math.sqrt(acceleration * distance + velocity * velocity / 2.0f);
        this.accelTime = (peak - velocity) / acceleration;
        this.cruiseTime = peak / acceleration;
        if (peak < maxVelocity) {
            this.phase = 2;
            this.startVelocity = velocity;
            this.peakVelocity = peak;
            this.endVelocity = 0.0f;
            this.accelDistance = (velocity + peak) * this.accelTime * 0.5f;
            this.decelStartDistance = distance;
            this.totalDistance = distance;
            return;
        }
        // With maxVelocity 11 instead, accelTime is 0.5, decelTime 5.5, accelPart 5.25 and
        // decelPart 30.25, leaving 9.5 to cruise over about 0.86.
        this.phase = 3;
        this.startVelocity = velocity;
        this.peakVelocity = maxVelocity;
        this.endVelocity = maxVelocity;
        this.accelTime = (maxVelocity - velocity) / acceleration;
        this.decelTime = maxVelocity / acceleration;
        accelPart = ((velocity + maxVelocity) * this.accelTime) * 0.5f;
        decelPart = (0.5f * maxVelocity) * this.decelTime;
        this.cruiseTime = (distance - accelPart) - decelPart;
        this.cruiseTime /= maxVelocity;
        this.accelDistance = accelPart;
        this.decelStartDistance = distance - decelPart;
        this.totalDistance = distance;
    }
}
