/*
 * Draws a bitmap through a mesh-warping child node, then paints a runtime-shader fill over it
 * inside one offscreen layer. The constructor builds the warping node from the bitmap and from
 * mesh data read from assets, then compiles the shader. The first draw registers two animators:
 * one feeds the shader time and the other the warp amount. Every draw refreshes the resolution and
 * start point before filling the rounded bounds.
 */
package com.vivo.systemlighteffect.globallight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.RuntimeShader;

import com.baidu.HostInfo;
import com.baidu.FileUtils6;
import com.baidu.FrameRenderer;
import com.baidu.InterpolatedAnimator;
import com.baidu.ShaderIds;
import com.vivo.systemlighteffect.meshwarp.MeshWarpingEffect;

/**
 * @Description: 基于Canvas的全系统光效
 */
public class GlobalLightWithWarpingCanvasEffect extends FrameRenderer {

    public MeshWarpingEffect.MeshWarpingNode meshWarping;
    public RectF bounds;
    public int width;
    public int height;
    public Paint paint;
    public RuntimeShader shader;

    public GlobalLightWithWarpingCanvasEffect(Context context, Bitmap bmp, int w, int h) {
        super(context);
        width = w;
        height = h;
        Paint bmpPaint = new Paint();
        meshWarping = new MeshWarpingEffect.MeshWarpingNode(context, bmp, bmpPaint, FileUtils6.readAssetBytes(new HostInfo(context, 1, "sample/mesh_data_18x40_37_c2_le.bin")));
        meshWarping.setPosition(0, 0);
        meshWarping.setSize(w, h);
        // Keeps the warping node at the origin and resizes it to each size it reports, so the warp
        // covers the new area.
        meshWarping.setOnSizeChangedListener((offsetWidth, offsetHeight, x, y) -> {
            meshWarping.setPosition(0, 0);
            meshWarping.setSize(offsetWidth, offsetHeight);
        });
        addChild(meshWarping);
        paint = new Paint();
        String shaderCode = FileUtils6.readRawText(context, ShaderIds.global_light_with_warping_effect);
        shader = new RuntimeShader(shaderCode.trim());
        paint.setShader(shader);
    }

    public boolean initialized = false;

    @Override
    public void draw(Canvas canvas) {
        // super.draw runs inside the layer, so the warped bitmap and the shader fill end up in the
        // same layer before restore.
        canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, 31);
        super.draw(canvas);
        if (!initialized) {
            initialized = true;
            initAnimation();
        }
        if (bounds == null) {
            bounds = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
        }

        // update uniforms
        shader.setFloatUniform("iResolution", width, height);
        // Only resolution and start point are set on each frame; time is set from the animator
        // callback instead.
        shader.setFloatUniform("startPoint", 1.0f, 0.33f);

        paint.setShader(shader);
        canvas.drawRoundRect(bounds, 100f, 100f, paint);
        canvas.restore();
    }

    public void initAnimation() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        InterpolatedAnimator animator = new InterpolatedAnimator(0, 1660, fraction -> {
            // Unlike the other global light effect, time here receives the raw fraction without
            // scaling.
            shader.setFloatUniform("time", fraction);
        });
        addAnimator(animator);

        // Both bounds are 134 above the first animator's, so the two animators cover the same span
        // of 1660 (1794 − 134).
        InterpolatedAnimator animator2 = new InterpolatedAnimator(134, 1794, fraction -> {
            meshWarping.setAnimaValue(fraction);
        });
        addAnimator(animator2);
    }
}
