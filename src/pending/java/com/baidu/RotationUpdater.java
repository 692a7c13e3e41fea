/*
 * Sets a sprite's rotation from its rotate curve at time n, and leaves sprites without a curve
 * unchanged.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class RotationUpdater implements SpriteUpdater
{
    @Override
    public void update(final SpriteNode spriteNode, final long n) {
        AppMethodBeat.i(125490);
        final RotateCurve rotateCurve = spriteNode.rotateCurve;
        if (rotateCurve != null) {
            // The int cast drops any fraction toward zero, so 45.9 becomes 45 and -2.7 becomes -2.
            spriteNode.rotation = (int)rotateCurve.valueAt(n);
        }
        AppMethodBeat.o(125490);
    }
}
