/*
 * Gives a sprite node a random integer start rotation from min inclusive to max exclusive, or
 * exactly min when both bounds are equal.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Random;

public class RangeRandomizer implements NodeInitializer {
    public int min;
    public int max;

    public RangeRandomizer(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override // com.baidu.NodeInitializer
    public void initialize(SpriteNode spriteNode, Random random) {
        AppMethodBeat.i(64206);
        int value = this.min;
        int upper = this.max;
        // Equal bounds skip nextInt, which rejects a zero bound; min 10 and max 20 give 10 plus
        // 0..9, so 10..19, while max below min makes nextInt throw.
        if (value != upper) {
            value = this.min + random.nextInt(upper - value);
        }
        spriteNode.startRotation = value;
        AppMethodBeat.o(64206);
    }

    @Override // com.baidu.NodeInitializer
    public void reset() {
    }
}
