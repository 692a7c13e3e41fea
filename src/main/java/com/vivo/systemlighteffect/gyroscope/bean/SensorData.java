/*
 * Holds one orientation sample: roll, pitch and yaw, a quaternion and a timestamp, plus the
 * initial angles captured at construction and per-axis deltas. getRotateAngle folds these into one
 * rotation angle. That method is stateful: it sorts pitch into a dead zone and compares it with
 * lastDeadZone from the previous call. On a zone change it rewrites the deadDiffRoll and
 * deadDiffYaw offsets, so results depend on the order and history of calls. equals and hashCode
 * cover the angles, deltas, initial angles, quaternion and timestamp, but not lastDeadZone or the
 * offsets.
 */
package com.vivo.systemlighteffect.gyroscope.bean;

import androidx.annotation.Keep;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.Logger17;
import com.vivo.systemlighteffect.gyroscope.SensorAngleUtils;

import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

@Keep
public class SensorData {

    public float roll = 0.0F;
    public float pitch = 0.0F;
    public float yaw = 0.0F;
    public long timestamp = 0L;
    public float deltaRoll = 0.0F;
    public float deltaPitch = 0.0F;
    public float deltaYaw = 0.0F;
    public float initRoll = 0.0F;
    public float initPitch = 0.0F;
    public float initYaw = 0.0F;
    /**
     * Fixed four-slot array: setQuaternion copies into it and getQuaternion returns a clone, so
     * callers never hold this array itself.
     */
    public final float[] quaternion = new float[4];
    /**
     * Zone seen by the previous getRotateAngle call, or by the constructor before the first call.
     */
    public int lastDeadZone = 0;
    /**
     * getDeadZone maps pitch below -60 to DEAD_ZONE_TOP and pitch above 60 to DEAD_ZONE_BTM.
     */
    public static final int DEAD_ZONE_NOR = 0;
    public static final int DEAD_ZONE_TOP = 1;
    public static final int DEAD_ZONE_BTM = 2;
    /**
     * Both offsets start at 0 and are written only inside getRotateAngle, when the dead zone
     * changes.
     */
    public float deadDiffRoll;
    public float deadDiffYaw;

    public SensorData(float roll, float pitch, float yaw, float[] quaternion, long timestamp) {
        AppMethodBeat.i(64087);
        this.roll = roll;
        this.pitch = pitch;
        this.yaw = yaw;
        this.deltaRoll = 0.0F;
        this.deltaPitch = 0.0F;
        this.deltaYaw = 0.0F;
        // The first reading becomes the reference pose, so getRotateAngle measures rotation
        // relative to construction time.
        this.initRoll = roll;
        this.initPitch = pitch;
        this.initYaw = yaw;
        // Needs a non-null array of at least four elements, otherwise System.arraycopy throws.
        this.setQuaternion(quaternion);
        this.timestamp = timestamp;
        // Seeding lastDeadZone from the starting pitch means a first call made in the same zone
        // takes no transition branch.
        this.lastDeadZone = getDeadZone(pitch);
        AppMethodBeat.o(64087);
    }

    private String formatEuler(float first, float second, float third) {
        AppMethodBeat.i(64195);
        // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale is.
        String result = String.format(Locale.ENGLISH, "[%.2f, %.2f, %.2f]", first, second, third);
        AppMethodBeat.o(64195);
        return result;
    }

    private String formatQuaternion() {
        AppMethodBeat.i(64191);
        String result = String.format(Locale.ENGLISH, "[%.7f, %.7f, %.7f, %.7f]", this.quaternion[0], this.quaternion[1], this.quaternion[2], this.quaternion[3]);
        AppMethodBeat.o(64191);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        AppMethodBeat.i(64172);
        boolean isSensorData = other instanceof SensorData;
        boolean result = false;
        boolean same;
        if (isSensorData) {
            SensorData data = (SensorData)other;
            // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, unlike ==.
            if (data.timestamp != this.timestamp || Float.compare(data.roll, this.roll) != 0 || Float.compare(data.pitch, this.pitch) != 0 || Float.compare(data.yaw, this.yaw) != 0 || Float.compare(data.deltaRoll, this.deltaRoll) != 0 || Float.compare(data.deltaPitch, this.deltaPitch) != 0 || Float.compare(data.deltaYaw, this.deltaYaw) != 0 || Float.compare(data.initRoll, this.initRoll) != 0 || Float.compare(data.initPitch, this.initPitch) != 0 || Float.compare(data.initYaw, this.initYaw) != 0 || !Arrays.equals(data.quaternion, this.quaternion)) {
                same = false;
            } else {
                same = true;
            }

            result = same;
        }

        AppMethodBeat.o(64172);
        return result;
    }

    // Pitch beyond +/-60 degrees puts the device into a dead zone
    private int getDeadZone(float pitch) {
        // Exactly ±60 stays normal; for example, pitch -75 gives 1 and pitch 61 gives 2.
        byte zone;
        if (pitch < -60.0F) {
            zone = 1;
        } else if (pitch > 60.0F) {
            zone = 2;
        } else {
            zone = 0;
        }

        return zone;
    }

    public float getDeltaPitch() {
        return this.deltaPitch;
    }

    public float getDeltaRoll() {
        return this.deltaRoll;
    }

    public float getDeltaYaw() {
        return this.deltaYaw;
    }

    public float getInitPitch() {
        return this.initPitch;
    }

    public float getInitRoll() {
        return this.initRoll;
    }

    public float getInitYaw() {
        return this.initYaw;
    }

    public float getPitch() {
        return this.pitch;
    }

    public float[] getQuaternion() {
        AppMethodBeat.i(64248);
        float[] copy = this.quaternion.clone();
        AppMethodBeat.o(64248);
        return copy;
    }

    public float getRoll() {
        return this.roll;
    }

    public float getRotateAngle() {
        AppMethodBeat.i(64137);
        float diffRoll;
        float diffYaw;
        float rollChange;
        float yawChange;
        float pitchChange;
        // The zone is taken from the current pitch and then compared with lastDeadZone to detect a
        // transition.
        int deadZone = getDeadZone(this.pitch);
        float rotateRoll;
        float rotateYaw;
        if (deadZone == DEAD_ZONE_TOP) {
            // In the top zone, roll and yaw are combined as one sum measured against the initial
            // sum.
            rotateRoll = -SensorAngleUtils.convertRotateAngle(this.roll + this.yaw - (this.initRoll + this.initYaw));
            // On entry from the normal zone, deadDiffRoll becomes the gap between the top-style
            // and normal-style roll, and deadDiffYaw is frozen at the current normal yaw change.
            // Entering straight from the bottom zone leaves both offsets unchanged.
            if (this.lastDeadZone == DEAD_ZONE_NOR) {
                float newRotateYaw = -SensorAngleUtils.normalizeAngle180(this.yaw - this.initYaw) - this.deadDiffYaw;
                float newRotateRoll = -SensorAngleUtils.convertRotateAngle(this.roll - this.initRoll) - this.deadDiffRoll;
                this.deadDiffRoll = SensorAngleUtils.normalizeAngle180(rotateRoll - newRotateRoll);
                this.deadDiffYaw = newRotateYaw;
            }
            rotateRoll -= this.deadDiffRoll;
            // While in the top zone, the yaw contribution is the constant deadDiffYaw.
            diffYaw = this.deadDiffYaw;
        } else if (deadZone == DEAD_ZONE_BTM) {
            // On entry from the normal zone, the current roll and yaw rotation, including the
            // deltas, is frozen into the offsets.
            if (this.lastDeadZone == DEAD_ZONE_NOR) {
                rotateYaw = -SensorAngleUtils.normalizeAngle180(this.yaw + this.deltaYaw - this.initYaw) - this.deadDiffYaw;
                rotateRoll = -SensorAngleUtils.convertRotateAngle(this.roll + this.deltaRoll - this.initRoll) - this.deadDiffRoll;
                this.deadDiffRoll = SensorAngleUtils.normalizeAngle180(rotateRoll);
                this.deadDiffYaw = SensorAngleUtils.normalizeAngle180(rotateYaw);
            }
            // Inside the bottom zone both contributions are constants, so only the pitch change
            // moves the result.
            rotateRoll = this.deadDiffRoll;
            diffYaw = this.deadDiffYaw;
        } else {
            rollChange = -SensorAngleUtils.convertRotateAngle(this.roll - this.initRoll);
            yawChange = -SensorAngleUtils.normalizeAngle180(this.yaw - this.initYaw);
            // Leaving the top zone re-bases the offsets. The new deadDiffRoll is rollChange minus
            // the last top-style roll (rotateYaw here briefly holds that roll), so rollChange -
            // deadDiffRoll gives back that value, and yaw likewise gives back the old deadDiffYaw,
            // up to normalizeAngle180 wrapping.
            if (this.lastDeadZone == DEAD_ZONE_TOP) {
                rotateYaw = -SensorAngleUtils.convertRotateAngle(this.roll + this.yaw - (this.initRoll + this.initYaw));
                diffRoll = rollChange - (rotateYaw - this.deadDiffRoll);
                rotateYaw = yawChange - this.deadDiffYaw;
                this.deadDiffRoll = SensorAngleUtils.normalizeAngle180(diffRoll);
                this.deadDiffYaw = SensorAngleUtils.normalizeAngle180(rotateYaw);
            } else if (this.lastDeadZone == DEAD_ZONE_BTM) {
                // Leaving the bottom zone works the same way: the new offset is the change minus
                // the old offset, so the next subtraction returns the frozen bottom value. For
                // example, rollChange 30 with old offset 10 gives offset 20 and roll 10.
                this.deadDiffRoll = SensorAngleUtils.normalizeAngle180(rollChange - this.deadDiffRoll);
                this.deadDiffYaw = SensorAngleUtils.normalizeAngle180(yawChange - this.deadDiffYaw);
            }
            rotateRoll = rollChange - this.deadDiffRoll;
            diffYaw = yawChange - this.deadDiffYaw;
        }
        pitchChange = SensorAngleUtils.convertRotateAngle(this.pitch - this.initPitch);
        // Combines the parts as (pitchChange + roll) * 1.5 + yaw; for example, pitch 10, roll 4
        // and yaw 2 give 23 before normalizeAngle.
        rotateYaw = SensorAngleUtils.normalizeAngle((pitchChange + rotateRoll) * 1.5F + diffYaw);
        String zoneName = "DEAD_NOR";
        // Updated only after the angle is computed, so the next call compares against this call's
        // zone.
        this.lastDeadZone = deadZone;
        if (SensorAngleUtils.logDebug) {
            if (deadZone == 2) {
                zoneName = "DEAD_BTM";
            } else if (deadZone == 1) {
                zoneName = "DEAD_TOP";
            }

            StringBuilder sb = new StringBuilder();
            sb.append("getRotateAngle():");
            sb.append(zoneName);
            // The log line also embeds this object's full toString output.
            Logger17.debug("SensorAngleData", String.format(Locale.ENGLISH, "%s, Angle=%.1f, Change[Pitch=%.2f, Roll=%.2f, Yaw=%.2f], Diff=[Roll:%.2f, Yaw:%.2f], %s", sb.toString(), rotateYaw, pitchChange, rotateRoll, diffYaw, this.deadDiffRoll, this.deadDiffYaw, this));
        }

        AppMethodBeat.o(64137);
        return rotateYaw;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public float getYaw() {
        return this.yaw;
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(64159);
        // Uses the same fields as equals, and Arrays.hashCode matches the Arrays.equals used there
        // for the quaternion.
        int hash = Objects.hash(new Object[]{this.timestamp, this.roll, this.pitch, this.yaw, this.deltaRoll, this.deltaPitch, this.deltaYaw, this.initRoll, this.initPitch, this.initYaw, Arrays.hashCode(this.quaternion)});
        AppMethodBeat.o(64159);
        return hash;
    }

    public boolean isChangedAngle() {
        boolean changed;
        // NaN != 0 is true, so a NaN delta counts as changed, while -0.0F counts as unchanged.
        if (this.deltaRoll != 0.0F || this.deltaPitch != 0.0F || this.deltaYaw != 0.0F) {
            changed = true;
        } else {
            changed = false;
        }

        return changed;
    }

    public void setDeltaPitch(float deltaPitch) {
        this.deltaPitch = deltaPitch;
    }

    public void setDeltaRoll(float deltaRoll) {
        this.deltaRoll = deltaRoll;
    }

    public void setDeltaYaw(float deltaYaw) {
        this.deltaYaw = deltaYaw;
    }

    public void setInitPitch(float initPitch) {
        this.initPitch = initPitch;
    }

    public void setInitRoll(float initRoll) {
        this.initRoll = initRoll;
    }

    public void setInitYaw(float initYaw) {
        this.initYaw = initYaw;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public void setQuaternion(float[] quaternion) {
        AppMethodBeat.i(64252);
        // Copies only the first four elements; longer arrays are accepted and their extra values
        // ignored.
        System.arraycopy(quaternion, 0, this.quaternion, 0, 4);
        AppMethodBeat.o(64252);
    }

    public void setRoll(float roll) {
        this.roll = roll;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setYaw(float yaw) {
        this.yaw = yaw;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(64186);
        // Angles print in pitch, roll, yaw order, which differs from the field order.
        String result = "SensorData{angle=" + this.formatEuler(this.pitch, this.roll, this.yaw) + ", deltaAngle=" + this.formatEuler(this.deltaPitch, this.deltaRoll, this.deltaYaw) + ", initAngle=" + this.formatEuler(this.initPitch, this.initRoll, this.initYaw) + ", quaternion=" + this.formatQuaternion() + ", timestamp=" + this.timestamp + "}";
        AppMethodBeat.o(64186);
        return result;
    }
}
