/*
 * Asset-backed shader for the loading diffusion effect; its only added control is a packed color
 * uniform.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DiffusionColorShader extends AssetShader {
   public DiffusionColorShader(Context context) {
      super(context, ShaderIds.loading_diffusion_shader);
   }

   public void setColor(int color) {
      AppMethodBeat.i(75478);
      // Unpacks an ARGB int into RGBA floats from 0 to 1, so 0x80FF0000 gives 1, 0, 0 and about
      // 0.502.
      this.setFloatUniform("uColor", (float)(color >> 16 & 255) / 255.0F, (float)(color >> 8 & 255) / 255.0F, (float)(color & 255) / 255.0F, (float)(color >> 24 & 255) / 255.0F);

      AppMethodBeat.o(75478);
   }
}
