/*
 * Gives a sprite node a random rotation velocity between min and max, drawn from the Random the
 * caller supplies; reset does nothing because no state is kept.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Random;

public class RandomRangeInitializer implements NodeInitializer {
    public float max;
    public float min;

    public RandomRangeInitializer(float min, float max) {
        this.min = min;
        this.max = max;
    }

    @Override // com.baidu.NodeInitializer
    public void initialize(SpriteNode spriteNode, Random random) {
        AppMethodBeat.i(125262);
        float nextFloat = random.nextFloat();
        float max = this.max;
        float min = this.min;
        // nextFloat lies in [0, 1), so the result lies in [min, max); with min -10, max 10 and a
        // draw of 0.25, the velocity is 0.25 * 20 - 10 = -5.
        spriteNode.rotationVelocity = (nextFloat * (max - min)) + min;
        AppMethodBeat.o(125262);
    }

    @Override // com.baidu.NodeInitializer
    public void reset() {
    }
}
