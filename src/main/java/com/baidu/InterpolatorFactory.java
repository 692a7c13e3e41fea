/*
 * Builds a cubic Bezier timing interpolator from two control points, choosing the implementation
 * by platform level.
 */
package com.baidu;

import android.os.Build;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/**
 * Interpolator的工厂类
 */
public final class InterpolatorFactory {

    /**
     * 根据系统版本，创建相应的Interpolator
     */
    public static Interpolator createInterpolator(float controllerPoint1x, float controllerPoint1y,
                                                  float controllerPoint2x, float controllerPoint2y) {
        // API 21 and newer use the platform PathInterpolator, whose curve runs from (0,0) to
        // (1,1); older devices get PathProgressInterpolator with the same four arguments.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return new PathInterpolator(controllerPoint1x, controllerPoint1y, controllerPoint2x, controllerPoint2y);
        } else {
            return new PathProgressInterpolator(controllerPoint1x, controllerPoint1y,
                                    controllerPoint2x, controllerPoint2y);
        }
    }
}
