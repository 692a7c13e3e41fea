/*
 * Supplies the fixed value 2.0 to anything reading a FloatSource.
 */
package com.baidu;

public final class DoubleScaleProvider implements FloatSource {
    @Override
    public float getFloatValue() {
        return 2.0f;
    }
}
