/*
 * Derives an animated value from the distance between two points. The distance is smoothed with
 * the previous distance, then mapped through an exponential curve scaled by baseValue. The result
 * is then limited in its relative change from baseValue and in its deviation from referenceValue.
 * The short overload supplies default curve and limit parameters.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class EasingMath {
  public static double computeAnimatedValue(double startX, double startY, double endX, double endY, double changePerDistance, double maxChange, double maxDeviation, double minDistance, double valueAtMin, double maxDistance, double valueAtMax, double baseValue, double referenceValue, double lastDistance) {
    AppMethodBeat.i(52524);
    // Smoothed distance between the two points
    double distance = Math.hypot(endX - startX, endY - startY) * 0.3D + lastDistance * 0.7D;
    double maxRelativeChange;
    // The allowed relative change grows with distance up to maxChange; with the defaults 0.05 and
    // 0.5, a distance of 20 already reaches the 0.5 cap.
    if (changePerDistance * distance > maxChange) {
      maxRelativeChange = maxChange;
    } else {
      maxRelativeChange = changePerDistance * distance;
    } 
    // Exponential curve through (minDistance, valueAtMin) and (maxDistance, valueAtMax)
    double rate = Math.log(valueAtMin / valueAtMax) / (maxDistance - minDistance);
    // Equals valueAtMin * exp(-rate * (distance - minDistance)) * baseValue; with the defaults, a
    // distance of 60 gives about 0.50 * baseValue, inside the 0.5 change limit.
    double value = Math.exp(-rate * distance + (Math.log(valueAtMin) + rate * minDistance)) * baseValue;
    double change = value - baseValue;
    if (Math.abs(change) / baseValue > maxRelativeChange) {
      value = baseValue * (maxRelativeChange * (change > 0.0D ? 1.0D : -1.0D) + 1.0D);
    }
    double deviation = value - referenceValue;
    if (Math.abs(deviation) / referenceValue > maxDeviation) {
      value = ((deviation > 0.0D ? 1.0D : -1.0D) * maxDeviation + 1.0D) * referenceValue;
    }
    AppMethodBeat.o(52524);
    return value;
  }
  
  public static double computeAnimatedValue(double startX, double startY, double endX, double endY, double baseValue, double referenceValue, double lastDistance) {
    AppMethodBeat.i(52527);
    // Defaults: the curve runs from 1.0 at distance 1 to 0.25 at distance 120, the change per
    // distance is 0.05, and the change and deviation limits are both 0.5.
    double value = computeAnimatedValue(startX, startY, endX, endY, 0.05D, 0.5D, 0.5D, 1.0D, 1.0D, 120.0D, 0.25D, baseValue, referenceValue, lastDistance);
    AppMethodBeat.o(52527);
    return value;
  }
}
