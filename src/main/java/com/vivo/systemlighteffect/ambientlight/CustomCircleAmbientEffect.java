/*
 * Builds a single circle node of radius 400 whose paint is a runtime shader compiled from a
 * raw-resource source. createGradientShader sets the colour uniforms from a fixed three-colour
 * table packed by flattenColors. The constructor then overwrites the size uniform and sets
 * direction and alpha.
 */
package com.vivo.systemlighteffect.ambientlight;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.RuntimeShader;

import com.baidu.FrameRenderer;
import com.baidu.FileUtils6;
import com.baidu.RenderTree;
import com.baidu.ShaderIds;
import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * A circle of radius 400 filled by a runtime shader read from ShaderIds.color_gradient_alpha.
 * Every uniform name set here must exist in that shader, or RuntimeShader throws
 * IllegalArgumentException.
 */
public class CustomCircleAmbientEffect extends FrameRenderer {
    public RuntimeShader gradientShader;
    public RenderTree.CircleNode ambientDrawer;
    public Paint fillPaint = new Paint();
    public float circleSize = 400f;

    public CustomCircleAmbientEffect(Context context) {
        super(context);
        AppMethodBeat.i(73754);
        // 设置填充样式
        fillPaint.setStyle(Paint.Style.FILL);
        // The circle draws with this local paint, which receives the shader below.
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        ambientDrawer = new RenderTree.CircleNode(paint);
        ambientDrawer.setRadius(circleSize);
        ambientDrawer.setPosition(0f ,0f);

        gradientShader = createGradientShader(5f, FileUtils6.readRawText(context, ShaderIds.color_gradient_alpha));
        gradientShader.setIntUniform("direction", 4);
        // This overwrites the 5, 5 size that createGradientShader set, so the shader sees 400,
        // 400.
        gradientShader.setFloatUniform("size", circleSize, circleSize);
        gradientShader.setFloatUniform("uAlpha", 0f);

        paint.setShader(gradientShader);
        addChild(ambientDrawer);

        AppMethodBeat.o(73754);
    }

    public final RuntimeShader createGradientShader(float size,String str) {
        AppMethodBeat.i(73805);
        RuntimeShader mShader = new RuntimeShader(str);
        mShader.setFloatUniform("size", size, size);
        float[][] colors = new float[][]{
                new float[]{1.0f, 0.0f, 0.0f, 1.0f},
                new float[]{1.0f, 1.0f, 0.0f, 1.0f},
                new float[]{0.0f, 1.0f, 0.0f, 0.5f}
        };
        // Only the branch matching colors.length runs. With the fixed table, colorCount is 3 and
        // only colors3 and steps3 are set: 12 floats [1,0,0,1, 1,1,0,1, 0,1,0,0.5] with stops 0,
        // 0.5, 1.
        mShader.setIntUniform("colorCount", colors.length);
        if (colors.length == 2){
            mShader.setFloatUniform("colors2", flattenColors(colors));
            mShader.setFloatUniform("steps2", new float[]{0f,1f});
        }else if(colors.length == 3){
            mShader.setFloatUniform("colors3", flattenColors(colors));
            mShader.setFloatUniform("steps3", new float[]{0f,0.5f, 1f});
        }else if(colors.length == 4){
            mShader.setFloatUniform("colors4", flattenColors(colors));
            mShader.setFloatUniform("steps4", new float[]{0f,0.3f,0.6f, 1f});
        }else if(colors.length == 5){
            mShader.setFloatUniform("colors5", flattenColors(colors));
            mShader.setFloatUniform("steps5", new float[]{0f,0.2f,0.4f,0.6f, 1f});
        }
        // 添加其他必要的uniform
        mShader.setFloatUniform("blurRadius", 100f);
        AppMethodBeat.o(73805);
        return mShader;
    }

    /**
     * Packs rows back to back into an array sized row count times the first row's length. A longer
     * row makes arraycopy throw, and an empty outer array throws at colors[0]. Three RGBA rows
     * give 12 floats, with row i starting at index 4i.
     */
    public final float[] flattenColors(float[][] colors) {
        AppMethodBeat.i(73816);
        float[] flatColors = new float[colors.length * colors[0].length];
        int index = 0;
        for (float[] color : colors) {
            System.arraycopy(color, 0, flatColors, index, color.length);
            index += color.length;
        }
        AppMethodBeat.o(73816);
        return flatColors;
    }
}
