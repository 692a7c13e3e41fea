/*
 * Draws an expanding ripple over a blurred background in two GL passes. Each frame,
 * onDrawFrameBegin renders the ripple shader into its own framebuffer, sized to the node and
 * rebuilt on resize, then hands that texture to the child Gaussian blur node. getFramebuffer
 * returns the blur node's output. The setters only store values; they reach the shader on the next
 * frame. The exception is setNodeSize, which sets iResolution at once and resizes the blur child.
 * maxRadius is recomputed from width, height, startX and startYOffset whenever the size or ripple
 * size changes.
 */
package com.baidu;

import com.baidu.GlWrapper;

import static android.opengl.GLES20.GL_FRAMEBUFFER;

public class RippleRenderNode extends RenderNode2 {

    public FrameBuffer framebuffer = null;
    public GaussBlurRenderNode backgroundNode = null;

    public float blurSpread = 8f;
    public float blurRadius = 20f;
    public float alpha = 0.47f;
    public float rippleEdgeRatio = 0;
    public float startX = 540f;
    public float startYOffset = 1200f;
    public float maxRadius = 1200f;
    public float rippleSize = 0;
    public boolean highRes = false;

    public MatrixStack input;

    /**
     * The vertex shader applies the MVP matrix and passes the texture coordinate through
     * unchanged. The blur child gets the initial radius 20 and spread 8.
     */
    public RippleRenderNode(Object context, int width, int height, boolean isHighRes) {
        super();
        this.width = width;
        this.height = height;
        this.highRes = isHighRes;

        // The fragment shader comes from a resource. Its uniformBlock are set through the "ripple"
        // node's attribute list plus the values set in render().
        String fragment = FileUtils6.readText(new HostInfo(context, ShaderIds.recognition_ripple_effect));

        setNode(new TreeNode(1, "ripple", width, height,
                "#version 320 es\n" +
                        "layout (location = 0) in vec4 aPosition;\n" +
                        "layout (location = 1) in vec2 aTexCoord;\n" +
                        "uniform mat4 MVP;\n" +
                        "out vec2 vTexCoord;\n" +
                        "void main()\n" +
                        "{\n" +
                        "   gl_Position = MVP * aPosition;\n" +
                        "   vTexCoord = vec2(aTexCoord.x, aTexCoord.y);\n" +
                        "}\n",
                fragment, new TreeNode.Attribute2[]{new TreeNode.Attribute2("uProgress", Float.TYPE.getSimpleName(), 0f)}
        ));

        backgroundNode = new GaussBlurRenderNode(context, width, height);
        addChild(backgroundNode);
        backgroundNode.setBlurRadius(blurRadius);
        backgroundNode.setScale(blurSpread);
    }

    public void setNodeSize(int width, int height) {
        Logger17.log("RipplesRenderNode", "[setNodeSize] width = " + width + ", height=" + height);
        this.width = width;
        this.height = height;

        // Distance from the ripple start to the farthest corner. With width 1080 and height 2400:
        // max(540, 540)=540 and max(1200, 1200)=1200, so sqrt(540² + 1200²) ≈ 1315.9.
        maxRadius = (float) Math.sqrt(
                Math.pow(Math.max(startX, this.width - startX), 2) + Math.pow(Math.max(startYOffset, this.height - startYOffset), 2));
        uniformBlock.setVec2("iResolution", width, height);

        if (backgroundNode != null) {
            backgroundNode.onResize(width, height);
        }
    }

    /**
     * Eighteen floats, sent to the shader as six vec3 entries of the "waves" array.
     */
    public float[] waves = new float[] {
            0, 1, 0.3f,
            1, 0.5f, 0.3f,
            2.1415f, 0.6f, 0.2f,
            3.1415f, 0.8f, 0.2f,
            4.712f, 1.2f, 0.4f,
            6.283f, 0.9f, 0.1f
    };

    public float waveHeight = 100;

    /**
     * The uniform block and quad are built on the first frame, not in the constructor, so this
     * method must run before any uniform is set.
     */
    @Override
    public void onDrawFrameBegin(MatrixStack matrixStack) {
        if (needsInit) {
            uniformBlock = new UniformBlock(new ShaderSource(node.text, node.description));
            uniformBlock.setUniforms(node.attributes);

            quad = new GlQuad(width, height);
            needsInit = false;
        }
        input = matrixStack;
        if (quad.getWidth() != width || quad.getHeight() != height) {
            quad.release();
            quad = new GlQuad(width, height);
        }

        // The current framebuffer binding is saved and restored after drawing, so the caller's
        // render target stays bound for later nodes.
        int activeFramebuffer = GlWrapper.getFramebufferBinding();
        if (framebuffer == null) {
            framebuffer = new FrameBuffer((int) width, (int) height);
        } else {
            if (framebuffer.getWidth() != (int) width || framebuffer.getHeight() != (int) height) {
                framebuffer.release();
                framebuffer = new FrameBuffer((int) width, (int) height);
            }
        }
        GlWrapper.viewport(0, 0, (int) width, (int) height);
        GlWrapper.bindFramebuffer(GL_FRAMEBUFFER, framebuffer.getFramebufferId());

        uniformBlock.setMvp(matrixStack.getResultMatrix());
        uniformBlock.setVec2("uStartPos", startX, height - startYOffset);
        uniformBlock.setFloat("uAlpha", alpha);
        // Scales the edge width with the short side of the node: ratio 10 at min side 1080 gives
        // 10, or 5 when highRes, which divides by 2160 instead.
        float ratio = highRes ? rippleEdgeRatio * Math.min(width, height) / 2160 : rippleEdgeRatio * Math.min(width, height) / 1080;
        // rippleSize is a fraction of maxRadius; 0.5 with maxRadius 1315.9 gives about 658.
        uniformBlock.setFloat("uRippleSize", rippleSize * maxRadius);
        uniformBlock.setFloat("uRippleEdge", ratio);
        uniformBlock.setArray("waves", "vec3v", waves);
        uniformBlock.setFloat("waveHeight", waveHeight);
        uniformBlock.useAndApply();

        quad.drawElements();
        GlWrapper.bindFramebuffer(GL_FRAMEBUFFER, activeFramebuffer);

        // The blur child reads this frame's ripple texture, so the ripple must be drawn before the
        // child renders.
        backgroundNode.setInputTexture(framebuffer.getTexture());
    }

    /**
     * Frees the framebuffer created in onDrawFrameBegin; it may still be null if no frame was ever
     * drawn.
     */
    @Override
    public void release() {
        super.release();
        if (framebuffer != null) {
            framebuffer.release();
        }
    }

    /**
     * Negative alpha is clamped to 0.
     */
    public void setAlpha(float alpha) {
        this.alpha = Math.max(alpha, 0);
        Logger17.log("RipplesRenderNode", "[setAlpha] alpha = " + this.alpha);
    }

    public void setRippleEdgeRatio(float value) {
        this.rippleEdgeRatio = value;
    }

    /**
     * Returns the blurred output, not the ripple framebuffer itself.
     */
    public FrameBuffer getFramebuffer() {
        return backgroundNode.getOutputBuffer();
    }

    public void setRippleSize(float value) {
        rippleSize = value;
        maxRadius = (float) Math.sqrt(
                Math.pow(Math.max(startX, this.width - startX), 2) + Math.pow(Math.max(startYOffset, this.height - startYOffset), 2));
    }

    public void setBlur(float blurRadius, float blurSpread) {
        this.blurRadius = blurRadius;
        this.blurSpread = blurSpread;
        if (backgroundNode != null) {
            backgroundNode.setBlurRadius(this.blurRadius);
            backgroundNode.setScale(this.blurSpread);
        }
    }

    public void setHighRes(boolean isHighRes) {
        this.highRes = isHighRes;
    }
}
