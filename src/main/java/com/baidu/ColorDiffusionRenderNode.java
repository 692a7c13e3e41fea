/*
 * Renders a color-diffusion effect into its own framebuffer by combining a blurred color texture
 * from a BallColorPlateRenderer with the output of a child RippleRenderNode. The constructor loads
 * the fragment shader and installs the pass, and installing the pass also creates and attaches the
 * ripple child. onDrawFrameBegin lazily builds the uniform block and quad and records the matrix
 * stack; onDrawFrameEnd then draws the quad into the fbo. The ripple setters keep a local copy and
 * forward the value to the child when it exists.
 */
package com.baidu;

import com.baidu.GlWrapper;

import android.opengl.GLES32;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ColorDiffusionRenderNode extends RenderNode2 {
    public Object source;
    /**
     * Matrix stack from the latest onDrawFrameBegin. onDrawFrameEnd reads its result matrix as the
     * MVP, so Begin must run first.
     */
    public MatrixStack renderParams;

    public RippleRenderNode renderNode;
    /**
     * Output target, created on the first onDrawFrameEnd that reaches drawing and recreated when
     * the node size changes; null until then.
     */
    public FrameBuffer fbo = null;
    /**
     * Source of the blurred color table; while it is null, onDrawFrameEnd draws nothing.
     */
    public BallColorPlateRenderer stage;
    public boolean highPrecision = false;

    public float rippleSize = 0f;
    public float rippleEdge = 0f;
    public float rippleAlpha = 0f;

    public ColorDiffusionRenderNode(Object source, int width, int height, boolean highPrecision) {
        AppMethodBeat.i(74010);
        // These fields must be assigned before setNode below, because the setNode override builds
        // the ripple child from source, width, height and highPrecision.
        this.source = source;
        this.width = width;
        this.height = height;
        this.highPrecision = highPrecision;
        String fragText = FileUtils6.readText(new HostInfo(source, ShaderIds.recognition_color_diffusion_effect));
        // The inline vertex shader transforms each vertex by MVP and passes the texture coordinate
        // through unchanged; onDrawFrameEnd sets both samplers' textures on every frame that
        // draws.
        setNode(new TreeNode(1, "colorDiffusion", this.width, this.height,
                "#version 320 es\nlayout (location = 0) in vec4 aPosition;\nlayout (location = 1) in vec2 aTexCoord;\nuniform mat4 MVP;\nout vec2 vTexCoord;\nvoid main()\n{\n   gl_Position = MVP * aPosition;\n   vTexCoord = vec2(aTexCoord.x, aTexCoord.y);\n}\n",
                fragText, new TreeNode.Attribute2[]{
                new TreeNode.Attribute2("uColorTable", "fbo", new GlTexture(0)),
                new TreeNode.Attribute2("uRippleTexture", "fbo", new GlTexture(0))
        }));
        AppMethodBeat.o(74010);
    }

    @Override
    public void setNode(TreeNode pass) {
        AppMethodBeat.i(74016);
        super.setNode(pass);
        renderNode = new RippleRenderNode(source, (int) width, (int) height, highPrecision);
        addChild(renderNode);
        AppMethodBeat.o(74016);
    }

    @Override
    public void onDrawFrameBegin(MatrixStack renderParams) {
        AppMethodBeat.i(74034);
        Logger.log("ColorDiffusionRenderNode", "the ripple params for the color diffusion effect " +
                "are [ripple size: " + rippleSize + "] [ripple edge: " + rippleEdge + "] " +
                "[ripple alpha: " + rippleAlpha + "] ...");

        // The uniform block and quad are built only on the first frame, so any method that touches
        // uniformBlock, such as setSize, needs at least one onDrawFrameBegin before it.
        if (needsInit) {
            uniformBlock = new UniformBlock(new ShaderSource(node.text, node.description));
            uniformBlock.setUniforms(node.attributes);
            this.quad = new GlQuad(width, height);
            needsInit = false;
        }

        this.renderParams = renderParams;

        // After setSize the quad no longer matches width and height, so it is released and rebuilt
        // here before drawing.
        if (this.quad.getWidth() != width || this.quad.getHeight() != height) {
            this.quad.release();
            this.quad = new GlQuad(width, height);
        }

        GlWrapper.viewport(0, 0, (int) width, (int) height);
        AppMethodBeat.o(74034);
    }

    @Override
    public void onDrawFrameEnd() {
        AppMethodBeat.i(74056);
        // Each missing input (the stage, its blur target, or that target's texture) ends the frame
        // without binding or drawing anything, which leaves the fbo as it was.
        if (stage == null) {
            AppMethodBeat.o(74056);
            return;
        }
        FrameBuffer blurBuffer = stage.getBlurTarget();
        if (blurBuffer == null) {
            AppMethodBeat.o(74056);
            return;
        }
        GlTexture blurTexture = blurBuffer.getTexture();
        if (blurTexture == null) {
            AppMethodBeat.o(74056);
            return;
        }

        // 全局fbo绑定，用于恢复
        int lastFbo = GlWrapper.getFramebufferBinding();

        // 如果fbo已经不存在了，重新初始化一次
        if (fbo == null) {
            fbo = new FrameBuffer((int) width, (int) height);
        } else if (fbo.getWidth() != (int) width || fbo.getHeight() != (int) height) {
            // 如果size发生变化，重新创建fbo
            fbo.release();
            fbo = new FrameBuffer((int) width, (int) height);
        }

        GlWrapper.viewport(0, 0, (int) width, (int) height);
        GlWrapper.bindFramebuffer(GLES32.GL_FRAMEBUFFER, fbo.getFramebufferId());
        {
            // uColorTable samples the stage's blur texture and uRippleTexture samples the ripple
            // child's framebuffer texture.
            uniformBlock.setTexture("uColorTable", blurTexture);
            uniformBlock.setTexture("uRippleTexture", renderNode.getFramebuffer().getTexture());
            uniformBlock.setMvp(renderParams.getResultMatrix());
            uniformBlock.useAndApply();

            quad.drawElements();
        }
        // Restoring the saved binding lets whatever was rendering before this pass continue into
        // its own target.
        GlWrapper.bindFramebuffer(GLES32.GL_FRAMEBUFFER, lastFbo);
        AppMethodBeat.o(74056);
    }

    @Override
    public void release() {
        AppMethodBeat.i(74065);
        super.release();

        if (fbo != null) {
            fbo.release();
        }
        AppMethodBeat.o(74065);
    }

    /**
     * Forwarded to the child's setBlur; unlike the other ripple setters, this one keeps no local
     * copy.
     */
    public void setRippleCenter(float x, float y) {
        AppMethodBeat.i(74071);
        if (renderNode != null) {
            renderNode.setBlur(x, y);
        }
        AppMethodBeat.o(74071);
    }

    public void setRippleAlpha(float alpha) {
        AppMethodBeat.i(74078);
        // Within this class the stored value is read only by the log line in onDrawFrameBegin.
        rippleAlpha = alpha;

        if (renderNode != null) {
            renderNode.setAlpha(alpha);
        }
        AppMethodBeat.o(74078);
    }

    public void setRippleEdge(float edge) {
        AppMethodBeat.i(74094);
        rippleEdge = edge;

        if (renderNode != null) {
            renderNode.setRippleEdgeRatio(edge);
        }
        AppMethodBeat.o(74094);
    }

    public FrameBuffer getFbo() {
        return fbo;
    }

    public void setRippleSize(float size) {
        AppMethodBeat.i(74101);
        rippleSize = size;

        if (renderNode != null) {
            renderNode.setRippleSize(size);
        }
        AppMethodBeat.o(74101);
    }

    /**
     * iResolution and the child's size are updated at once. The quad and fbo are rebuilt lazily on
     * the next frame, once their sizes no longer match.
     */
    public void setSize(int width, int height) {
        AppMethodBeat.i(74121);
        this.width = width;
        this.height = height;

        uniformBlock.setVec2("iResolution", this.width, this.height);

        if (renderNode != null) {
            renderNode.setNodeSize(width, height);
        }
        AppMethodBeat.o(74121);
    }

    public void setStage(BallColorPlateRenderer stage) {
        this.stage = stage;
    }

    public void setHighPrecision(boolean precision) {
        AppMethodBeat.i(74110);
        this.highPrecision = precision;

        if (renderNode != null) {
            renderNode.setHighRes(highPrecision);
        }
        AppMethodBeat.o(74110);
    }
}
