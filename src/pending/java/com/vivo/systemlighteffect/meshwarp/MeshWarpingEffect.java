/*
 * Draws a bitmap warped by a triangle mesh whose vertex positions come from parsed mesh animation
 * data. MeshWarpingNode owns the shader, parser and grid. On each draw it fills the texture
 * coordinates with unwarped frame 0 at the node's size, fills the vertices with the frame at
 * animaValue, optionally blends them back toward the rest grid, and draws them with
 * Canvas.drawVertices. MeshWarpingEffect adds one such node that fills the surface and drives
 * animaValue through an InterpolatedAnimator that restart rebuilds. The frozen flag stops that
 * animator from moving the mesh.
 */
package com.vivo.systemlighteffect.meshwarp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RuntimeShader;
import android.graphics.Shader;
import android.os.SystemClock;

import com.baidu.FrameRenderer;
import com.baidu.InterpolatedAnimator;
import com.baidu.Logger;
import com.baidu.MeshGrid;
import com.baidu.MeshWarpingParser;
import com.baidu.RenderTree;
import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Mesh 变形效果
 */
public class MeshWarpingEffect extends FrameRenderer {

    public static class MeshWarpingNode extends RenderTree.RectNode {
        public float animaValue = 0;
        public float blendWeight = 0;
        public RuntimeShader warpShader;   //warp shader
        public BitmapShader inputShader;
        public MeshWarpingParser warpMesher;
        public MeshGrid meshGrid;
        public Bitmap bitmap;

        /**
         * Starting at -1 makes the first drawMesh see a size change, so it fills the texture
         * coordinates.
         */
        public int cachedWidth = -1;
        public int cachedHeight = -1;

        private static final boolean DRAW_VERTEX_POINTS = false;

        public MeshWarpingNode(Context context, Bitmap bitmap, Paint paint, byte[] meshData) {
            super(paint);
            AppMethodBeat.i(59280);
            long timestamp = System.currentTimeMillis();
            this.bitmap = bitmap;
            inputShader = new BitmapShader(this.bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            inputShader.setFilterMode(BitmapShader.FILTER_MODE_LINEAR);

            // The shader divides a node position by uResolution to get a normalized uv, then
            // multiplies by the bitmap size to get bitmap pixels. This stretches the whole bitmap
            // over the node.
            String shaderSource = "uniform shader uInputSrc;\n" +
                    "uniform vec2 uBitmapSizeSrc;\n" +
                    "uniform float uAnimaValue;\n" +
                    "uniform vec2 uResolution;\n" +
                    "vec4 textureSrc(float2 uv) {\n" +
                    "    return uInputSrc.eval(uv*uBitmapSizeSrc.xy).rgba;\n" +
                    "}\n\n" +
                    "half4 main(in float2 fragCoord) {\n" +
                    "    vec2 uv = fragCoord.xy / uResolution.xy;\n" +
                    "    vec4 color = textureSrc(uv);\n" +
                    "    return color;\n" +
                    "}";

            warpShader = new RuntimeShader(shaderSource);
            paint.setShader(warpShader);
            warpMesher = new MeshWarpingParser();
            // Mesh data is parsed once here. Its header supplies the grid's columns and rows, and
            // the source size that drawMesh scales from.
            warpMesher.init3(meshData);
            meshGrid = new MeshGrid(1080, 2400, warpMesher.getHeader().columns, warpMesher.getHeader().rows);
            Logger.info("MeshWarpingEffect", "MeshWarpingNode init duration = " + (System.currentTimeMillis() - timestamp));
            AppMethodBeat.o(59280);
        }

        @Override
        public void setSize(float w, float h) {
            AppMethodBeat.i(59283);

            super.setSize(w, h);
            AppMethodBeat.o(59283);
        }

        /**
         * Weight that drawMesh uses to pull warped vertices back toward the rest grid; 0 turns the
         * blend off.
         */
        public void setBlendWeight(float weight) {
            this.blendWeight = weight;
        }

        public void drawMesh(Canvas canvas) {
            AppMethodBeat.i(59342);
            // Uniforms are set on every draw because size and animaValue can change between
            // frames. uResolution must be the node size so the shader's uv lines up with the
            // texture coordinates, which are in node space.
            warpShader.setInputShader("uInputSrc", inputShader);
            warpShader.setFloatUniform("uBitmapSizeSrc", bitmap.getWidth(), bitmap.getHeight());
            warpShader.setFloatUniform("uAnimaValue", animaValue);
            warpShader.setFloatUniform("uResolution", width, height);
            long timestamp = System.currentTimeMillis();
            // Texture coordinates depend only on size, so they are rebuilt only when the integer
            // size changes. setScale must run first so that this fill and the per-frame vertex
            // fill both use the new scale. For example, a 1080 x 2400 source drawn at 540 x 1200
            // scales by 0.5 on both axes.
            if (cachedWidth != (int) width || cachedHeight != (int) height) {
                cachedWidth = (int) width;
                cachedHeight = (int) height;
                warpMesher.setScale(width / warpMesher.getHeader().sourceWidth, height / warpMesher.getHeader().sourceHeight);
                Logger.info("MeshWarpingEffect", "drawFrame(): size changed,  w=" + width + ",h=" + height
                        + ",dw=" + warpMesher.getHeader().sourceWidth + ",dh=" + warpMesher.getHeader().sourceHeight);
                warpMesher.getFrameData2(0, meshGrid.getTexCoords());
            }
            // Vertices are refilled on every draw. At animaValue 0 they equal the texture
            // coordinates, so the bitmap is drawn unwarped.
            warpMesher.getFrameData2(animaValue, meshGrid.getVertices());
            // The blend only applies strictly between 0 and 1, so the end frames are drawn
            // exactly. With blendWeight 0.25, a vertex at 100 whose rest position is 80 becomes 80
            // * 0.25 + 100 * 0.75 = 95. The loop indexes texCoord by the vertex array's length, so
            // both arrays must be the same size.
            if (blendWeight > 0 && animaValue > 0f && animaValue < 1f) {
                float[] texCoord = meshGrid.getTexCoords();
                float[] vertices = meshGrid.getVertices();
                for (int i = 0; i < meshGrid.getVertices().length; i++) {
                    vertices[i] = texCoord[i] * blendWeight + vertices[i] * (1f - blendWeight);
                }
            }
            long duration = System.currentTimeMillis() - timestamp;
            // Logs any data update slower than 1 ms as a warning.
            if (duration > 1) {
                Logger.info("MeshWarpingEffect", "drawFrame(): WARNING: update data duration = " + duration);
            }

            canvas.save();
            // drawVertices takes the count of floats, two per vertex, so the whole array length is
            // passed. Each vertex samples the shader at its texture coordinate, so moved vertices
            // drag the image with them.
            canvas.drawVertices(Canvas.VertexMode.TRIANGLES, meshGrid.getVertices().length, meshGrid.getVertices(), 0,
                    meshGrid.getTexCoords(), 0, null, 0,
                    meshGrid.getIndices(), 0, meshGrid.getIndices().length, paint);
            canvas.restore();

            if (DRAW_VERTEX_POINTS) {
            canvas.save();
            Paint pptr = new Paint();
            pptr.setColor(Color.argb(255, 0, 255, 0));
            pptr.setStyle(Paint.Style.FILL_AND_STROKE);
            pptr.setStrokeWidth(8);
            for (int i = 0; i < meshGrid.getVertices().length / 2; i++) {
                float px = meshGrid.getVertices()[i * 2];
                float py = meshGrid.getVertices()[i * 2 + 1];
                pptr.setColor(Color.argb(255, 0, 255, 0));
                canvas.drawPoint(px, py, pptr);
            }
            canvas.restore();
            }
            AppMethodBeat.o(59342);
        }

        public void setAnimaValue(float val) {
            animaValue = val;
        }

        @Override
        public void drawContent(Canvas canvas) {
            AppMethodBeat.i(59296);
            drawMesh(canvas);
            AppMethodBeat.o(59296);
        }
    }

    public MeshWarpingNode meshNode;
    public InterpolatedAnimator meshAnimation;
    public InterpolatedAnimator previousAnimation;
    /**
     * While true, the animator keeps running but its callback stops writing animaValue, leaving
     * the mesh at its last value. restart clears it.
     */
    public boolean frozen = false;

    public MeshWarpingEffect(Context context,
                             Bitmap bitmap,
                             int width,
                             int height,
                             byte[] meshData) {
        super(context);
        AppMethodBeat.i(47106);
        Paint paint = new Paint();
        // The node installs its RuntimeShader on this paint, so the node owns the paint from here
        // on.
        meshNode = new MeshWarpingEffect.MeshWarpingNode(context, bitmap, paint, meshData);
        meshNode.setPosition(0, 0);
        // Initial size from the arguments. The size listener replaces it with the surface size
        // once that is reported.
        meshNode.setSize(width, height);
        meshNode.setSizeChangeListener((w, h, ow, oh) -> {
            AppMethodBeat.i(47157);
            meshNode.setPosition(0, 0);
            meshNode.setSize(w, h);
            AppMethodBeat.o(47157);
        });
        addChild(meshNode);
        restart();
        AppMethodBeat.o(47106);
    }

    @Override
    public void restart() {
        AppMethodBeat.i(47124);
        // Stopping first keeps the old animators from writing animaValue while the state is reset
        // and they are swapped out.
        super.stop();
        frozen = false;
        // Returns the mesh to frame 0 with no blend, which is the unwarped image.
        meshNode.setAnimaValue(0);
        meshNode.setBlendWeight(0);
        if (previousAnimation != null) {
            super.removeAnimator(previousAnimation);
        }
        if (meshAnimation != null) {
            super.removeAnimator(meshAnimation);
        }
        // A fresh animator on each restart. The old one was removed above, so only one animator
        // drives the node.
        meshAnimation = new InterpolatedAnimator(
                100,
                5000,
                (value) -> {
                    AppMethodBeat.i(47153);
                    if (!frozen) {
                        meshNode.setAnimaValue(value);
                    }
                    AppMethodBeat.o(47153);
                });
        super.addAnimator(meshAnimation);
        SystemClock.elapsedRealtime();
        // Runs last, after the new animator is registered.
        super.restart();
        AppMethodBeat.o(47124);
    }

}
