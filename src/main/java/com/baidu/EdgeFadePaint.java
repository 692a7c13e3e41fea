/*
 * Paints a rectangle node through a diffusion color shader with DST_IN blending, so the drawn
 * shape masks what is already on the canvas by the shader's alpha. The constructor wires the
 * shader into the paint, and alpha starts at 0.
 */
package com.baidu;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.Paint;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class EdgeFadePaint
  extends RenderTree.RectNode
{
  public final DiffusionColorShader shader;
  public int alpha;
  
  public EdgeFadePaint(Context context)
  {
    super(new Paint());
    AppMethodBeat.i(67380);
    this.alpha = 0;
    this.shader = new DiffusionColorShader(context);
    this.shader.setColor(-16777216);
    this.paint.setShader(this.shader);
    // DST_IN keeps the existing destination pixels scaled by the source alpha; Paint.setBlendMode
    // needs API 29 or later.
    this.paint.setBlendMode(BlendMode.DST_IN);
    AppMethodBeat.o(67380);
  }
  
  public void applyEffect(Vector2 vector)
  {
    AppMethodBeat.i(67387);
    vector.getValue();
    throw null;
  }
  
  public int getAlpha()
  {
    return this.alpha;
  }
  
  public static class Vector2
  {
    public float getValue()
    {
      throw null;
    }
    
    public Vector2 set(float first, float second)
    {
      throw null;
    }
  }
}
