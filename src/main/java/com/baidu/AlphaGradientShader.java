/*
 * Wraps an AGSL runtime shader whose output brightens toward larger y, scaled by an alpha uniform.
 */
package com.baidu;

import android.graphics.RuntimeShader;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class AlphaGradientShader extends RuntimeShader {
  /**
   * Every channel is y³ × 0.25 × uAlpha; at y = 2 and uAlpha = 1 that gives 2.
   */
  private static final String SHADER_SOURCE = """
      uniform float uAlpha;
      half4 main(float2 fragCoord) {
          return half4(1.) * pow(fragCoord.y, 3.) * 0.25 * uAlpha;
      }
      """;

  public AlphaGradientShader() {
    super(SHADER_SOURCE);
  }

  public void setAlpha(float alpha) {
    AppMethodBeat.i(61623);
    setFloatUniform("uAlpha", alpha);
    AppMethodBeat.o(61623);
  }
}
