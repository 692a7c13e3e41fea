/*
 * Sets each SpriteNode's scaleVelocity to a uniformly random value between minValue and maxValue
 * drawn from the caller's Random. reset does nothing, because the initializer keeps no state
 * between calls.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Random;

public class RandomRangeInitializer2 implements NodeInitializer {
    public float maxValue;
    public float minValue;

    @Override
    public void reset() {
    }

    public RandomRangeInitializer2(float minValue, float maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public void initialize(SpriteNode item, Random random) {
        AppMethodBeat.i(94975);
        // Example: min 0.5, max 1.5 and nextFloat 0.25 give 0.5 + 0.25 * 1.0 = 0.75. If min
        // exceeds max, the same formula yields values between max and min.
        item.scaleVelocity = this.minValue + (random.nextFloat() * (this.maxValue - this.minValue));
        AppMethodBeat.o(94975);
    }
}
