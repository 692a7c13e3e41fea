package com.baidu;

import com.baidu.PointHolder.Point2;

/**
 * One frame of a tracked face: the measures taken from its landmarks and the model parameters
 * made from them (head angles, body turn, mouth and eye openness, brow). The parameters can be
 * smoothed over the two frames before with {@link #computeDelta}.
 */
public class PoseState {
    /** Head turn, nod and tilt in degrees, as measured. */
    public float yawDegrees;
    public float pitchDegrees;
    public float rollDegrees;
    /** Mouth height over mouth width. */
    public float mouthRatio;
    /** Openness of the first and the second eye, 0 (shut) to 1 (open). */
    public float eyeOpen;
    public float eyeOpen2;
    /** Distance between the two reference landmarks (19 and 27), and its horizontal part. */
    public float distance;
    public float xDistance;
    /** Model zoom made from the face size. */
    public float zoom;
    /** Slope of the lips against the mouth corners, 0 to 1. */
    public float slope;
    /** Depth and vertical offset of the head. */
    public float depth;
    public float offsetY;
    /** Area spanned by the mouth corners and lips. */
    public float areaRatio;
    /** The reference landmark the measures were taken at. */
    public final Point2 anchor = new Point2();

    public float angleX;
    public float angleY;
    public float angleZ;
    public float yaw;
    public float pitch;
    public float roll;
    public float mouthOpen;
    public float eyeOpenLeft;
    public float eyeOpenRight;
    public float browRaise;

    public PoseState() {
    }

    /**
     * Takes one frame's measures. The head angles become angleX/Y/Z, and yaw, pitch and roll the
     * same angles as fractions of 90 degrees (the body follows the head); the mouth ratio gives
     * mouthOpen, the two eye values the eyes, and the lip slope the brow.
     */
    public PoseState(float yawDegrees, float pitchDegrees, float rollDegrees, float mouthRatio,
                     float eyeOpen, float eyeOpen2, float distance, float xDistance, float zoom,
                     float slope, float depth, float offsetY, float areaRatio, Point2 anchor) {
        this.yawDegrees = yawDegrees;
        this.pitchDegrees = pitchDegrees;
        this.rollDegrees = rollDegrees;
        this.mouthRatio = mouthRatio;
        this.eyeOpen = eyeOpen;
        this.eyeOpen2 = eyeOpen2;
        this.distance = distance;
        this.xDistance = xDistance;
        this.zoom = zoom;
        this.slope = slope;
        this.depth = depth;
        this.offsetY = offsetY;
        this.areaRatio = areaRatio;
        this.anchor.copyFrom(anchor);

        angleX = yawDegrees;
        angleY = pitchDegrees;
        angleZ = rollDegrees;
        yaw = yawDegrees / 90.0f;
        pitch = pitchDegrees / 90.0f;
        roll = rollDegrees / 90.0f;
        mouthOpen = mouthRatio;
        eyeOpenLeft = eyeOpen;
        eyeOpenRight = eyeOpen2;
        browRaise = slope;
    }

    /** Copies every measure and parameter of state; a null state changes nothing. */
    public void copyFrom(PoseState state) {
        if (state == null) {
            return;
        }
        yawDegrees = state.yawDegrees;
        pitchDegrees = state.pitchDegrees;
        rollDegrees = state.rollDegrees;
        mouthRatio = state.mouthRatio;
        eyeOpen = state.eyeOpen;
        eyeOpen2 = state.eyeOpen2;
        distance = state.distance;
        xDistance = state.xDistance;
        zoom = state.zoom;
        slope = state.slope;
        depth = state.depth;
        offsetY = state.offsetY;
        areaRatio = state.areaRatio;
        anchor.copyFrom(state.anchor);
        angleX = state.angleX;
        angleY = state.angleY;
        angleZ = state.angleZ;
        yaw = state.yaw;
        pitch = state.pitch;
        roll = state.roll;
        mouthOpen = state.mouthOpen;
        eyeOpenLeft = state.eyeOpenLeft;
        eyeOpenRight = state.eyeOpenRight;
        browRaise = state.browRaise;
    }

    /**
     * Smooths the parameters against the frames before: each becomes the mean of its value here,
     * in last and in prev (only those that are not null), so single-frame jitter is damped.
     */
    public void computeDelta(PoseState last, PoseState prev) {
        PoseState[] history = {last, prev};
        int n = 1;
        float ax = angleX, ay = angleY, az = angleZ, y = yaw, p = pitch, r = roll;
        float mo = mouthOpen, el = eyeOpenLeft, er = eyeOpenRight, br = browRaise;
        for (PoseState s : history) {
            if (s == null) {
                continue;
            }
            n++;
            ax += s.angleX;
            ay += s.angleY;
            az += s.angleZ;
            y += s.yaw;
            p += s.pitch;
            r += s.roll;
            mo += s.mouthOpen;
            el += s.eyeOpenLeft;
            er += s.eyeOpenRight;
            br += s.browRaise;
        }
        angleX = ax / n;
        angleY = ay / n;
        angleZ = az / n;
        yaw = y / n;
        pitch = p / n;
        roll = r / n;
        mouthOpen = mo / n;
        eyeOpenLeft = el / n;
        eyeOpenRight = er / n;
        browRaise = br / n;
    }

    /** Distance between the two reference landmarks. */
    public float getDistance() {
        return distance;
    }

    public float getAngleX() {
        return angleX;
    }

    public void setAngleX(float angleX) {
        this.angleX = angleX;
    }

    public float getAngleY() {
        return angleY;
    }

    public void setAngleY(float angleY) {
        this.angleY = angleY;
    }

    public float getAngleZ() {
        return angleZ;
    }

    public void setAngleZ(float angleZ) {
        this.angleZ = angleZ;
    }

    public float getYaw() {
        return yaw;
    }

    public void setYaw(float yaw) {
        this.yaw = yaw;
    }

    public float getPitch() {
        return pitch;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public float getRoll() {
        return roll;
    }

    public void setRoll(float roll) {
        this.roll = roll;
    }

    public float getMouthOpen() {
        return mouthOpen;
    }

    public void setMouthOpen(float mouthOpen) {
        this.mouthOpen = mouthOpen;
    }

    public float getEyeOpenLeft() {
        return eyeOpenLeft;
    }

    public void setEyeOpenLeft(float eyeOpenLeft) {
        this.eyeOpenLeft = eyeOpenLeft;
    }

    public float getEyeOpenRight() {
        return eyeOpenRight;
    }

    public void setEyeOpenRight(float eyeOpenRight) {
        this.eyeOpenRight = eyeOpenRight;
    }

    public float getBrowRaise() {
        return browRaise;
    }

    public void setBrowRaise(float browRaise) {
        this.browRaise = browRaise;
    }
}
