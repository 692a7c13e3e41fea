/*
 * Corner size that reports one fixed value for every rectangle, with equality and hashing based
 * only on that value. Two providers built with the same float compare equal and hash alike, so
 * they can be used as interchangeable map keys.
 */
package com.baidu;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class ConstantFloatProvider implements CornerSize {
    public final float value;

    public ConstantFloatProvider(float f) {
        this.value = f;
    }

    @Override
    public float getCornerSize(RectF rectF) {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConstantFloatProvider)) {
            return false;
        }
        if (this.value != ((ConstantFloatProvider) obj).value) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the boxed value through Arrays.hashCode, which stays consistent with equals
        // because both look only at the value.
        return Arrays.hashCode(new Object[]{Float.valueOf(this.value)});
    }
}
