/*
 * Wraps the shader that AssetShader loads for ShaderIds.arc_mask. Each setter writes one or two
 * floats into a named uniform, so the values take effect on whatever draw uses this shader next.
 * setSector turns a degree range into a unit direction plus a half-width.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ArcMaskShader extends AssetShader
{
	public ArcMaskShader(Context context)
	{
		super(context, ShaderIds.arc_mask);
	}
	
	public void setAlpha(float v)
	{
		AppMethodBeat.i(65676);
		setFloatUniform("uAlpha", v);
		AppMethodBeat.o(65676);
	}
	
	public void setRadius(float radius)
	{
		AppMethodBeat.i(65697);
		setFloatUniform("uRadius", radius);
		AppMethodBeat.o(65697);
	}
	
	public void setSize(float size)
	{
		AppMethodBeat.i(65691);
		setFloatUniform("uSize", size);
		AppMethodBeat.o(65691);
	}
	
	public void setSector(int start, int end, boolean negative)
	{
		AppMethodBeat.i(65688);
		// Takes the middle of the range in degrees and converts it to radians. For example, start
		// 0 and end 90 give 45°, a direction of (0.707, -0.707) and uHalfAngle 45. With negative
		// set, the direction becomes (-0.707, -0.707).
		double angleRad = (float)Math.toRadians((start + end) / 2.0f);
		float dir = negative ? -(float)Math.cos(angleRad) : (float)Math.cos(angleRad);
		setFloatUniform("uDir", dir, (float)-Math.sin(angleRad));
		setFloatUniform("uHalfAngle", (end - start) / 2.0f);
		AppMethodBeat.o(65688);
	}
	
	public void setCenter(float x, float y)
	{
		AppMethodBeat.i(65694);
		setFloatUniform("uCenter", x, y);
		AppMethodBeat.o(65694);
	}
}
