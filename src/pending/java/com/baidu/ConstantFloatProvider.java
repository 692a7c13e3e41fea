package com.baidu;

import android.graphics.RectF;

import java.util.Arrays;

public final class ConstantFloatProvider implements SizeCalculator {
    public final float value;

    public ConstantFloatProvider(float f) {
        this.value = f;
    }

    @Override
    public float getFloat(RectF rectF) {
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
        return Arrays.hashCode(new Object[]{Float.valueOf(this.value)});
    }
}
