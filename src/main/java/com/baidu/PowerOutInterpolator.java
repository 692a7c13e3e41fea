/*
 * Eases out by returning scale·(1 − (1 − t)^4.5), so it rises fast and flattens near the end; for
 * example t = 0.5 gives about 0.956 when scale is 1.
 */
package com.baidu;

import android.view.animation.Interpolator;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class PowerOutInterpolator implements Interpolator {
 public float scale = 1f;

 @Override
 public float getInterpolation(float input) {
  AppMethodBeat.i(46763);
  float f = 1.0f - input;
  float i = 1.0f - ((float) Math.pow((double) f, (double) 4.5f));
  float result = i * scale;
  AppMethodBeat.o(46763);
  return result;
 }
}
