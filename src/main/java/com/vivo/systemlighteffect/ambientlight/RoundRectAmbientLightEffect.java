/*
 * Builds one rounded-rectangle render node with corner radius 50. Its paint fills the node with a
 * white linear gradient from alpha 127 to 13 and softens it with a normal blur mask of radius 100.
 * Every value is read only in the constructor, so changing a field later does not alter the paint.
 */
package com.vivo.systemlighteffect.ambientlight;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import com.baidu.AnimationScheduler;
import com.baidu.HdrUtils;
import com.baidu.RenderTree;

public class RoundRectAmbientLightEffect extends AnimationScheduler {
    public Paint paint;
    public RenderTree.RoundRectNode shape;
    public float blurRadius;  // 模糊半径
    public float gradientWidth;    // 渐变终点 x
    public float gradientHeight;   // 渐变终点 y
    public int startColor;
    public int endColor;
    public int startAlpha;
    public int endAlpha;
    public float cornerRadius;
    public float shadowBlur;
    public Shader gradientShader;

    public RoundRectAmbientLightEffect(Context context) {
        super(context);
        startColor = Color.parseColor("#ffffff");
        endColor = Color.parseColor("#ffffff");
        startAlpha = 127;
        endAlpha = 13;
        // Each colour keeps its RGB and takes a separate alpha: 127 of 255 is about half opacity,
        // and 13 is about 5%.
        int[] colors = {
            Color.argb(startAlpha, Color.red(startColor), Color.green(startColor), Color.blue(startColor)),
            Color.argb(endAlpha, Color.red(endColor), Color.green(endColor), Color.blue(endColor))};
        blurRadius = 100.f;
        cornerRadius = 50.f;
        paint = new Paint();    // 创建画笔
        shadowBlur = 8.f;
        shape = new RenderTree.RoundRectNode(paint);
        shape.setRadii(cornerRadius, cornerRadius);
        shape.setVisible(true);

        // 创建线性渐变 Shader
        gradientShader = new LinearGradient(
            0f, 0f, gradientWidth, gradientHeight, // 渐变起点和终点
            colors, null,                        // 颜色
            Shader.TileMode.CLAMP                // 平铺模式
        );

        // shadowBlur is passed along with the gradient shader before the shader is set on the
        // paint.
        HdrUtils.setShaderHdrInfo(gradientShader, true, shadowBlur);
        paint.setShader(gradientShader);

        paint.setAntiAlias(true);
        BlurMaskFilter blur = new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL);
        paint.setMaskFilter(blur);

        addChild(shape);
    }

}
