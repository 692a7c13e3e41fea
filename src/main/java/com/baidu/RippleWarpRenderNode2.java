/*
 * Draws a full-size quad through a ripple-warp fragment shader into its own framebuffer, then
 * feeds that framebuffer's texture to a child Gaussian blur pass whose output is exposed as the
 * warp result. GL objects are built lazily in onDrawFrameBegin and not in the constructor. On each
 * draw the quad and framebuffer are rebuilt if the size has changed, and the shader gets
 * resolution, start position, warp start distance, a density-scaled amplitude and optional mask
 * and color textures taken from other nodes. resize and the setters only store values, which take
 * effect on the next draw, and the caller's framebuffer binding is restored afterwards.
 */
package com.baidu;

import static android.opengl.GLES20.GL_FRAMEBUFFER;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class RippleWarpRenderNode2 extends RenderNode2 {
    public final GaussBlurRenderNode warpPass;
    public MaskProvider maskSource;
    public float startX;
    public float startY;
    public float warpStartDistance;
    public FrameBuffer renderTarget = null;
    public float warpAmplitude = 6f;
    public RippleWarpRenderNode colorSource;
    public final float density;

    public RippleWarpRenderNode2(Object context, int width, int height) {
        AppMethodBeat.i(39814);
        this.width = width;
        this.height = height;
        // The fragment shader comes from a resource read through FileUtils6, while the vertex
        // shader is inline: it transforms the position by MVP and passes the texture coordinate
        // through unchanged.
        String sourceStr = FileUtils6.readText(new HostInfo(context, ShaderIds.recognition_ripple_warp_effect));
        // Starting uniform values: both samplers use GlTexture(0), startPosition and warpAmplitude
        // are zero, and resolution is the constructor size. All of them are overwritten on each
        // draw, except textures whose source has none.
        setNode(new TreeNode(
                1,
                "ripple_warp",
                width,
                height,
                """
                #version 320 es
                layout (location = 0) in vec4 aPosition;
                layout (location = 1) in vec2 aTexCoord;
                uniform mat4 MVP;
                out vec2 vTexCoord;
                void main()
                {
                   gl_Position = MVP * aPosition;
                   vTexCoord = vec2(aTexCoord.x, aTexCoord.y);
                }
                """,
                sourceStr,
                new TreeNode.Attribute2[]{
                        new TreeNode.Attribute2("wrapRippleMask", "fbo", new GlTexture(0)),
                        new TreeNode.Attribute2("colorDistort", "fbo", new GlTexture(0)),
                        new TreeNode.Attribute2("startPosition", "vec2", new float[]{0, 0}),
                        new TreeNode.Attribute2("resolution", "vec2", new float[]{width, height}),
                        new TreeNode.Attribute2("warpAmplitude", "vec2", new float[]{0, 0}),
                }));
        // The blur child reads renderTarget's texture, and getWarpOutput and isWarpReady report on
        // its output buffer.
        warpPass = new GaussBlurRenderNode(context, width, height);
        warpPass.setBlurRadius(7f);
        warpPass.setScale(4f);
        addChild(warpPass);
        // The context must really be an Android Context or this cast throws. Density converts
        // warpAmplitude into pixels in applyWarpAmplitude.
        density = ((Context) context).getResources().getDisplayMetrics().density;
        AppMethodBeat.o(39814);
    }

    public void setMaskSource(MaskProvider maskSource) {
        this.maskSource = maskSource;
    }

    public void resize(float resizeX, float resizeY) {
        AppMethodBeat.i(39831);
        if(warpPass!=null){
            // The blur pass is resized before the early return, so it receives the size on every
            // call, with the floats truncated to int.
            warpPass.onResize((int)resizeX, (int)resizeY);
        }
        if (resizeX == width && resizeY == height) {
            AppMethodBeat.o(39831);
            return;
        }
        // Only the fields change here; the quad and renderTarget are replaced in the next
        // onDrawFrameBegin when their size no longer matches.
        width = resizeX;
        height = resizeY;
        AppMethodBeat.o(39831);
    }

    @Override
    public void release() {
        AppMethodBeat.i(39863);
        super.release();
        // renderTarget stays null until the first draw, so releasing before any draw frees only
        // the superclass resources.
        if(renderTarget != null){
            renderTarget.release();
        }
        AppMethodBeat.o(39863);
    }

    public void setWarpStartDistance(float limit) {
        this.warpStartDistance = limit;
    }

    public void setWarpAmplitude(float amplitude) {
        // The stored value reaches the shader only on the next draw, through applyWarpAmplitude.
        if (this.warpAmplitude == amplitude) {
            return;
        }
        warpAmplitude = amplitude;
    }


    public FrameBuffer getWarpOutput() {
        AppMethodBeat.i(39859);
        FrameBuffer  tmp = warpPass.getOutputBuffer();
        AppMethodBeat.o(39859);
        return tmp;
    }

    public FrameBuffer getRenderTarget(){
        return renderTarget;
    }

    public boolean isWarpReady() {
        return warpPass.getOutputBuffer() != null;
    }

    public final void applyWarpAmplitude(){
        AppMethodBeat.i(39838);
        Float[] x = new Float[2];
        // The amplitude is scaled by density, then divided by the size to get a fraction. For
        // example, amplitude 6 and density 3 with a 1080x1920 size give 18/1080 ≈ 0.0167 and
        // 18/1920 = 0.009375.
        x[0] = warpAmplitude*density/width;
        x[1] = warpAmplitude*density/height;
        uniformBlock.setValues("warpAmplitude", x);
        AppMethodBeat.o(39838);
    }

    public void setColorSource(RippleWarpRenderNode colorSource){
        this.colorSource = colorSource;
    }

    @Override
    public void onDrawFrameBegin(MatrixStack parentMatrix) {
        AppMethodBeat.i(39856);
        TraceReflector.traceBegin("RippleWarpRenderNode#onDrawFrameBegin");

        // The shader uniformBlock and quad are created on the first draw, where the GL calls are made,
        // not in the constructor.
        if (needsInit) {
            this.uniformBlock = new UniformBlock(new ShaderSource(this.node.text, this.node.description));
            this.uniformBlock.setUniforms(this.node.attributes);
            this.quad = new GlQuad(width, height);
            needsInit = false;
        }

        // This is where a size change from resize is picked up for the quad.
        if (this.quad.getWidth() != width || this.quad.getHeight() != height) {
            this.quad.release();
            this.quad = new GlQuad(width, height);
        }

        if (renderTarget == null) {
            renderTarget = new FrameBuffer((int)width, (int)height);
        }else{
            // The comparison uses int-truncated sizes, so a width of 1080.6 matches a 1080-wide
            // buffer and causes no rebuild.
            if(renderTarget.getWidth() != (int)width || renderTarget.getHeight() != (int)height){
                renderTarget.release();
                renderTarget = new FrameBuffer((int)width, (int)height);
            }
        }

        if(warpPass!=null){
            // The blur input is set again every frame because renderTarget may have been replaced
            // just above.
            warpPass.setInputTexture(renderTarget.getTexture());
        }

        GlWrapper.viewport(0, 0, (int) width, (int) height);
        // The current binding is saved so the rebind after drawing leaves the caller's render
        // target active.
        int lastFboId = GlWrapper.getFramebufferBinding();
        GlWrapper.bindFramebuffer(GL_FRAMEBUFFER, renderTarget.getFramebufferId());

        uniformBlock.setValues("resolution", new Float[]{width, height});
        uniformBlock.setFloat("warpStartDistance", warpStartDistance);
        applyWarpAmplitude();
        uniformBlock.setValues("startPosition", new Float[]{startX, startY});
        uniformBlock.setMvp(parentMatrix.getResultMatrix());

        // When the color or mask source has no texture yet, that sampler is not updated this
        // frame.
        if (colorSource != null && colorSource.getRenderTarget() != null && colorSource.getRenderTarget().getTexture()!=null) {
            uniformBlock.setTexture("colorDistort", colorSource.getRenderTarget().getTexture());
        }
        if (maskSource != null && maskSource.getFbo() != null && maskSource.getFbo().getTexture() != null) {
            uniformBlock.setTexture("wrapRippleMask", maskSource.getFbo().getTexture());
        }

        // Uniforms must be applied before the quad is drawn into renderTarget.
        uniformBlock.useAndApply();
        quad.drawElements();
        GlWrapper.bindFramebuffer(GL_FRAMEBUFFER, lastFboId);
        TraceReflector.traceEnd();
        AppMethodBeat.o(39856);
    }
}
