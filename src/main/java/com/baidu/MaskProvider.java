/*
 * Renders a ripple-shaped mask with a fragment shader into a downsampled framebuffer and feeds
 * that texture into blurEffect, a blur child node whose output is exposed through getFbo. Callers
 * tune the effect through setRipple2Param, setRippleSize, setRippleEdge, setAlpha and setNodeSize,
 * which mostly store values; onDrawFrameBegin reads them each frame and pushes them as shader
 * uniforms. Shader state and the quad are built lazily on the first frame, and the framebuffer is
 * rebuilt whenever the scaled size changes.
 */
package com.baidu;

import com.baidu.GlWrapper;

import android.opengl.GLES20;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class MaskProvider extends RenderNode2 {
    public MatrixStack renderFrame;
    public float alpha = 0.47f;
    public float blurRadius = 20.0f;

    public FrameBuffer fbo = null;
    public GaussBlurRenderNode blurEffect = null;
    /**
     * Divisor applied to width and height for the mask framebuffer and passed to the blur as its
     * scale; 8 turns a 1080x2400 surface into a 135x300 buffer.
     */
    public float downsample = 8.0f;

    public float mRippleEdge = 0.0f;
    public float mStartX = 540.0f;
    public float mStartY = 1200.0f;
    /**
     * Recomputed by setRippleSize and setNodeSize as the distance from the start point to the
     * farthest surface corner; mRippleSize is multiplied by it at draw time.
     */
    public float mRippleSizeMax = 1200.0f;
    public float mRippleSize = 0.0f;
    public boolean mIsWide = false;

    /**
     * Read as six vec3 entries of three floats each and uploaded as the waves uniform array every
     * frame.
     */
    public float[] mWaves = {
            0.0f,1.0f,0.3f,
            1.0f,0.5f,0.3f,
            2.1415f,0.6f,0.2f,
            3.1415f,0.8f,0.2f,
            4.7120f,1.2f,0.4f,
            6.2830f,0.9f,0.1f
    };
    public float mWaveHeight = 100.0f;

    public MaskProvider(
            Object context,
            final int surfaceWidth,
            final int surfaceHeight,
            boolean isWide
    ) {
        AppMethodBeat.i(67787);
        width = surfaceWidth;
        height = surfaceHeight;
        mIsWide = isWide;
        // Fragment shader source comes from a resource file; the vertex shader below is inline and
        // only transforms positions by MVP and passes texture coordinates through.
        String frag = FileUtils6.readText(new HostInfo(context, ShaderIds.recognition_ripple2_effect));
        TreeNode tree = new TreeNode(
                1,"ripple",surfaceWidth,surfaceHeight,
                "#version 320 es\nlayout (location = 0) in vec4 aPosition;\nlayout (location = 1) in vec2 aTexCoord;\nuniform mat4 MVP;\nout vec2 vTexCoord;\nvoid main()\n{\n   gl_Position = MVP * aPosition;\n   vTexCoord = vec2(aTexCoord.x, aTexCoord.y);\n}\n",
                frag,
                new TreeNode.Attribute2[]{new TreeNode.Attribute2("uProgress", "float", Float.valueOf(0.0f))}
        );
        setNode(tree);

        // The blur takes this node's mask texture as input each frame; its radius and scale start
        // from the field defaults 20 and 8.
        blurEffect = new GaussBlurRenderNode(context,surfaceWidth,surfaceHeight);
        addChild(blurEffect);
        blurEffect.setBlurRadius(blurRadius);
        blurEffect.setScale(downsample);
        AppMethodBeat.o(67787);
    }

    public void setRipple2Param(final float size, final float alpha, final float blurRadius) {
        AppMethodBeat.i(67850);
        Logger.log("Ripple2RenderNode", "setRippld2Param size=" + size + ",maskAlpha:" +alpha + ",blurRadius:" + blurRadius);
        setRippleSize(size);
        setAlpha(alpha);
        this.blurRadius = blurRadius;
        if (null != blurEffect) {
            blurEffect.setBlurRadius(this.blurRadius);
        }
        AppMethodBeat.o(67850);
    }

    @Override
    public void onDrawFrameBegin(MatrixStack frame) {
        AppMethodBeat.i(67825);
        TraceReflector.traceBegin("RippleRenderNode#onDrawFrameBegin fbo:" + blurEffect.getOutputBuffer() + ", mAlpha:" + alpha);
        final int nScaledW = (int)(width/downsample);
        final int nScaledH = (int)(height/downsample);

        // First-frame setup builds the uniform block from the node's shader sources and
        // attributes, plus a full-size quad; needsInit keeps it from running again.
        if (needsInit) {
            uniformBlock = new UniformBlock(new ShaderSource(node.text, node.description));
            uniformBlock.setUniforms(node.attributes);
            quad = new GlQuad(width, height);
            needsInit = false;
        }

        renderFrame = frame;
        // Rebuilds the quad when width or height changed since it was made, for example after
        // setNodeSize.
        if (quad.getWidth()!= width|| quad.getHeight()!= height) {
            quad.release();
            quad = new GlQuad(width, height);
        }

        // Holds the framebuffer bound before this pass so it can be rebound after drawing into
        // fbo.
        int unusedFramebuffer = GlWrapper.getFramebufferBinding();
        if (null == fbo) {
            fbo = new FrameBuffer(nScaledW, nScaledH);
        } else {
            if (fbo.getWidth()!=nScaledW || fbo.getHeight()!=nScaledH) {
                fbo.release();
                fbo = new FrameBuffer(nScaledW, nScaledH);
            }
        }
        // The viewport must match the downsampled fbo, otherwise the draw would cover only part of
        // it or be clipped.
        GlWrapper.viewport(0, 0, nScaledW, nScaledH);
        GlWrapper.bindFramebuffer(GLES20.GL_FRAMEBUFFER, fbo.getFramebufferId());
        uniformBlock.setMvp(renderFrame.getResultMatrix());
        // Y is mirrored within the surface height: with height 2400 a start y of 400 becomes 2000,
        // matching GL's bottom-up window coordinates.
        uniformBlock.setVec2("uStartPos", mStartX, height - mStartY);

        uniformBlock.setVec2("iResolution", width, height);
        uniformBlock.setFloat("uAlpha", alpha);
        // Edge width is scaled by the short side against 1080, or 2160 when mIsWide is set: edge
        // 10 on a 1080x2400 surface gives 10, or 5 when wide.
        float nRealRippleEdge = mIsWide ? (mRippleEdge*Math.min(width,height))/2160 : (mRippleEdge*Math.min(width,height))/1080;
        // mRippleSize is a fraction of the maximum; 0.5 with a maximum of about 1315.9 gives a
        // radius of about 657.9.
        float nRealRippleSize = mRippleSize * mRippleSizeMax;
        uniformBlock.setFloat("uRippleSize", nRealRippleSize);
        uniformBlock.setFloat("uRippleEdge", nRealRippleEdge);

        uniformBlock.setArray("waves", "vec3v", mWaves);
        uniformBlock.setFloat("waveHeight", mWaveHeight);

        uniformBlock.useAndApply();
        quad.drawElements();
        // Rebinds the earlier framebuffer before handing fbo's texture to the blur, so draws after
        // this one go to the previous target instead of the mask buffer.
        GlWrapper.bindFramebuffer(GLES20.GL_FRAMEBUFFER, unusedFramebuffer);
        blurEffect.setInputTexture(fbo.getTexture());

        int glError = GLES20.glGetError();
        Logger.log("Ripple2RenderNode", "onDrawFrameBegin: glGetError:" + glError + ",in:"
                + (nRealRippleSize - mRippleEdge/2) +
                ",out:" + (nRealRippleSize + mRippleEdge/2)
                + ",mRippleSizeMax:" + mRippleSizeMax
                + ",mRippleEdge:" + mRippleEdge
                + ",mRippleSize:" + mRippleSize
                + ", uRippleSize:" + nRealRippleSize
                + ",nScaledW:" + nScaledW
                + ",nScaledH:" + nScaledH);
        TraceReflector.traceEnd();
        AppMethodBeat.o(67825);
    }

    @Override
    public void release() {
        AppMethodBeat.i(67830);
        super.release();
        if (fbo != null) {
            fbo.release();
        }
        AppMethodBeat.o(67830);
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void setRippleEdge(float edge) { mRippleEdge = edge; }

    /**
     * Returns the blur node's output buffer, not the unblurred fbo field this node renders into.
     */
    public FrameBuffer getFbo() {
        AppMethodBeat.i(67827);
        FrameBuffer outputBuffer = blurEffect.getOutputBuffer();
        AppMethodBeat.o(67827);
        return outputBuffer;
    }

    /**
     * Stores the fraction and recomputes the maximum from the current start point and size: start
     * (540, 1200) on 1080x2400 gives sqrt(540²+1200²) ≈ 1315.9. Changes to mStartX or mStartY
     * reach the maximum only after this or setNodeSize runs.
     */
    public void setRippleSize(float _size) {
        AppMethodBeat.i(67845);
        mRippleSize = _size;
        // mRippleSizeMax是对角线的距离
        float a = Math.max(mStartX, width - mStartX);
        float b = Math.max(mStartY, height - mStartY);
        mRippleSizeMax = (float) Math.sqrt(Math.pow(a,2) + Math.pow(b,2));
        AppMethodBeat.o(67845);
    }

    /**
     * Updates the size, recomputes the maximum radius as setRippleSize does, pushes iResolution at
     * once and resizes the blur; it uses uniformBlock, which onDrawFrameBegin builds on the first
     * frame. Quad and fbo are rebuilt on the next draw when their sizes no longer match.
     */
    public void setNodeSize(int w, int h) {
        AppMethodBeat.i(67863);
        Logger.log("Ripple2RenderNode", "[setNodeSize] width = " + w + ", height=" + h);
        width = w; height = h;
        // mRippleSizeMax是对角线的距离
        float a = Math.max(mStartX, width - mStartX);
        float b = Math.max(mStartY, height - mStartY);
        mRippleSizeMax = (float) Math.sqrt(Math.pow(a,2) + Math.pow(b,2));
        // uniformBlock 需要重新设置
        uniformBlock.setVec2("iResolution", width, height);
        if (null != blurEffect) {
            blurEffect.onResize(w, h);
        }
        AppMethodBeat.o(67863);
    }

    /**
     * Selects the 2160 divisor for the ripple edge from the next frame on.
     */
    public void setHighRes(boolean isWide) {
        mIsWide = isWide;
    }
}
