/*
 * Holds a 2D transform, made of translation, scale, tilt and rotation, that the apply methods fill
 * by sampling interpolators at one progress value f. Each apply method writes only the fields
 * whose interpolator is non-null, so a null interpolator leaves the previous value in place.
 * mapPoint moves a point by the translation and by scale times the point's centred coordinates. It
 * then adds a tilt-weighted offset rotated by rotationDegrees.
 */
package com.baidu;

import android.view.animation.Interpolator;

public class ViewTransform {
    public float rotationDegrees;
    public float scaleX;
    public float scaleY;
    public float tiltAmount;
    public float translateX;
    public float translateY;

    /**
     * Zeroes translation, scale and tilt but keeps rotationDegrees. With tilt 0 the rotated offset
     * is 0, so mapPoint then leaves the point unchanged.
     */
    public void reset() {
        this.translateX = 0.0f;
        this.translateY = 0.0f;
        this.scaleX = 0.0f;
        this.scaleY = 0.0f;
        this.tiltAmount = 0.0f;
    }

    public void applyTranslation(Interpolator interpolator, Interpolator interpolator2, float f) {
        if (interpolator != null) {
            this.translateX = interpolator.valueAt(f);
        }
        if (interpolator2 != null) {
            this.translateY = interpolator2.valueAt(f);
        }
    }

    /**
     * Fills tilt and rotation from one interpolator: its value becomes the tilt and its rotationAt
     * becomes the angle. applyTilt sets the tilt alone.
     */
    public void applyRotation(Interpolator interpolator, float f) {
        if (interpolator != null) {
            this.tiltAmount = interpolator.valueAt(f);
            this.rotationDegrees = interpolator.rotationAt(f);
        }
    }

    public void applyTranslationDelta(ScalarInterpolator scalarInterpolator, ScalarInterpolator scalarInterpolator2, float f) {
        if (scalarInterpolator != null) {
            this.translateX = scalarInterpolator.valueAt(f);
        }
        if (scalarInterpolator2 != null) {
            this.translateY = scalarInterpolator2.valueAt(f);
        }
    }

    public void applyScale(Interpolator interpolator, Interpolator interpolator2, float f) {
        if (interpolator != null) {
            this.scaleX = interpolator.valueAt(f);
        }
        if (interpolator2 != null) {
            this.scaleY = interpolator2.valueAt(f);
        }
    }

    public void applyTilt(ScalarInterpolator scalarInterpolator, float f) {
        if (scalarInterpolator != null) {
            this.tiltAmount = scalarInterpolator.valueAt(f);
        }
    }

    public void applyScaleDelta(ScalarInterpolator scalarInterpolator, ScalarInterpolator scalarInterpolator2, float f) {
        if (scalarInterpolator != null) {
            this.scaleX = scalarInterpolator.valueAt(f);
        }
        if (scalarInterpolator2 != null) {
            this.scaleY = scalarInterpolator2.valueAt(f);
        }
    }

    /**
     * Maps fractions f and f2 from 0..1 to -1..1, so 0.75 becomes 0.5 and 0 becomes -1. It then
     * adds translation, plus scale times those values, to fArr in place, so fArr needs at least
     * two entries.
     */
    public void mapPoint(float f, float f2, int i, int i2, float[] fArr) {
        float f3 = fArr[0];
        float f4 = fArr[1];
        f = (f - 0.5f) * 2.0f;
        f2 = (f2 - 0.5f) * 2.0f;
        f3 = f3 + this.translateX;
        f4 += this.translateY;
        f3 += this.scaleX * f;
        f4 += this.scaleY * f2;
        float radians = (float) Math.toRadians((double) this.rotationDegrees);
        float radians2 = (float) Math.toRadians((double) this.tiltAmount);
        // Both angles are in degrees, and tiltAmount in radians weights an offset built from i and
        // i2 and rotated by rotationDegrees. With rotation 0, tilt 90 (about 1.571 radians), i =
        // 10 and f = 1, x gains -i2 times f2's mapped value times 1.571, and y gains 10 times 1
        // times 1.571, about 15.7.
        f3 = f3 + ((float) ((((double) (-i * f)) * Math.sin((double) radians)) - (Math.cos((double) radians) * ((double) (i2 * f2))))) * radians2;
        f4 += radians2 * ((float) ((((double) (i * f)) * Math.cos((double) radians)) - (((double) (i2 * f2)) * Math.sin((double) radians))));
        fArr[0] = f3;
        fArr[1] = f4;
    }
}
