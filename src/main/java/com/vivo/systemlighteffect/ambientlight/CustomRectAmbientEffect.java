/*
 * Builds a 400 by 200 rounded-rectangle ambient light, filled by a runtime gradient shader and
 * softened by a blur mask, and adds it as the only child this class adds to the inherited scene.
 * The constructor sets up the paint, attaches the shader from createShader, then adds the shape.
 * draw only wraps the inherited drawing in a trace section.
 */
package com.vivo.systemlighteffect.ambientlight;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RuntimeShader;
import android.os.Trace;

import com.baidu.AnimationScheduler;
import com.baidu.FileUtils6;
import com.baidu.GeometryUtils;
import com.baidu.HdrUtils;
import com.baidu.RenderTree.RoundRectNode;
import com.baidu.ShaderIds;

public class CustomRectAmbientEffect extends AnimationScheduler {
    public float width = 400;
    public float height = 200;
    public RoundRectNode shape;
    public RuntimeShader shader;

    public CustomRectAmbientEffect(Context context) {
        super(context);

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        shape = new RoundRectNode(paint);
        shape.setSize(width, height);
        // Both corner radii are width / 3, about 133.3 for the default 400 width.
        shape.setRadii(width / 3,width / 3);
        shape.setPosition(0, 0);
        shader = createShader(5.0f, FileUtils6.readRawText(this.context, ShaderIds.color_gradient_alpha));
        shader.setIntUniform("direction", 0);
        shader.setFloatUniform("size", width, height);
        shader.setFloatUniform("uAlpha", 0.0f);
        BlurMaskFilter filter = new BlurMaskFilter(50, BlurMaskFilter.Blur.NORMAL)  ;
        // The mask's radius of 50 softens the edge on top of the blurRadius uniform of 100 that
        // createShader sets.
        paint.setMaskFilter(filter);
        HdrUtils.setPaintHdrInfo(paint, true, 1.2f);
        paint.setShader(shader);
        addChild(shape);
    }

    public final RuntimeShader createShader(float blur, String shaderSource) {
        RuntimeShader shader = new RuntimeShader(shaderSource);
        // Only lengths 2 through 5 get color and step uniforms. This fixed list has length 2, so
        // colors2 gets eight flattened floats, red at alpha 0.8 and then 0.2, with stops 0 and 1.
        float[][] colors = new float[][]{new float[]{1.0f, 0.0f, 0.0f, 0.8f},new float[]{1.0f, 0.0f, 0.0f, 0.2f}};
        shader.setIntUniform("colorCount", colors.length);
        // The shader declares separate uniforms for each supported color count
        if (colors.length == 2) {
            shader.setFloatUniform("colors2", GeometryUtils.flatten2D(colors));
            shader.setFloatUniform("steps2", new float[] {0.0f, 1.0f});
        } else if (colors.length == 3) {
            shader.setFloatUniform("colors3", GeometryUtils.flatten2D(colors));
            shader.setFloatUniform("steps3", new float[] {0.0f, 0.5f, 1.0f});
        } else if (colors.length == 4) {
            shader.setFloatUniform("colors4", GeometryUtils.flatten2D(colors));
            shader.setFloatUniform("steps4", new float[] {0.0f, 0.3f, 0.6f, 1.0f});
        } else if (colors.length == 5) {
            shader.setFloatUniform("colors5", GeometryUtils.flatten2D(colors));
            shader.setFloatUniform("steps5", new float[] {0.0f, 0.2f, 0.4f, 0.6f, 1.0f});
        }
        shader.setFloatUniform("blurRadius", 100f);

        return shader;
    }
    @Override
    public void draw(Canvas canvas) {
        // Every beginSection must be matched by an endSection on the same thread, so the inherited
        // draw is timed under this section name.
        Trace.beginSection("CustomRectAmbientEffect.draw");
        super.draw(canvas);
        Trace.endSection();
    }
}
