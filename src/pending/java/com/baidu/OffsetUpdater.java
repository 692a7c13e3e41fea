/*
 * Sets a sprite's y to its bounds' top plus the translateY curve value at the offset times the
 * bounds' height; sprites without a curve are left unchanged.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class OffsetUpdater implements SpriteUpdater {

    @Override
    public void updatePosition(SpriteNode sprite, long offset) {
        AppMethodBeat.i(107550);
        if (sprite.translateYCurve != null) {
            float deltaY = sprite.translateYCurve.valueAt(offset);
            sprite.y = sprite.bounds.top + deltaY * sprite.bounds.height();
        }
        AppMethodBeat.o(107550);
    }
}
