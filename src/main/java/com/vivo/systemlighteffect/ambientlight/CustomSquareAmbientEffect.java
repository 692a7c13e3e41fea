/*
 * Builds a 200 by 30 rounded bar filled by a runtime gradient shader and places it inside a blur
 * node, which becomes the scene's child. setBounds resizes only the blur node, so the bar keeps
 * its fixed size.
 */
package com.vivo.systemlighteffect.ambientlight;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.RuntimeShader;

import com.baidu.AnimationScheduler;
import com.baidu.FileUtils6;
import com.baidu.RenderTree.BlurNode;
import com.baidu.RenderTree.RoundRectNode;
import com.baidu.ShaderIds;

public class CustomSquareAmbientEffect extends AnimationScheduler {
    public float width = 200;
    public float height = 30;
    public RoundRectNode shape;
    public RuntimeShader shader;
    public BlurNode light;
    public CustomSquareAmbientEffect(Context context) {
        super(context);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        shape = new RoundRectNode(paint);
        shape.setSize(width, height);
        // Radii of width / 4 give 50 for the default 200 width.
        shape.setRadii(width / 4,width / 4);
        shape.setPosition(0, 0);
        shader = createShader(5.0f, FileUtils6.readRawText(this.context, ShaderIds.square_gradient));
        shader.setFloatUniform("size", width, height);
        paint.setShader(shader);

        // The shape goes under the blur node rather than straight into the scene, so it sits below
        // that node in the tree.
        light = new BlurNode(2f, 69f);
        addChild(light);
        light.addChild(shape);
    }


    public final RuntimeShader createShader(float blur, String shaderSource) {
        RuntimeShader shader = new RuntimeShader(shaderSource);
        shader.setFloatUniform("innerColor", 1f, 1f, 1f, 0.8f);
        shader.setFloatUniform("outerColor", 1f, 1f, 1f, 0.1f);
        shader.setFloatUniform("blend", 1f);
        return shader;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Bounds of (10, 20, 310, 120) make the blur node 300 by 100.
        light.setSize(right - left, bottom - top);
    }
}
