/*
 * Deprecated pass-throughs that read a VelocityTracker's X or Y velocity for the pointer id given
 * as the second argument.
 */
package com.baidu;

import android.view.VelocityTracker;

@Deprecated
public final class VelocityUtil {
    @Deprecated
    public static float getXVelocityAt(VelocityTracker recognizerVelocityTracker, int i) {
        return recognizerVelocityTracker.getXVelocity(i);
    }

    @Deprecated
    public static float getYVelocityAt(VelocityTracker recognizerVelocityTracker, int i) {
        return recognizerVelocityTracker.getYVelocity(i);
    }
}
