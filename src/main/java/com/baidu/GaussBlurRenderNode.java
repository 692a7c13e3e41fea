/*
 * Blurs an input texture with a separable Gaussian: a horizontal pass into one framebuffer, then a
 * vertical pass that reads it into a second, and, with an edge offset enabled, a crop pass into a
 * third. setBlurRadius precomputes the weights and merged offsets as uniform arrays. setBlurOffset
 * and onResize keep the expanded size and camera in step with width and height. onDrawFrameBegin
 * runs the passes and restores the caller's framebuffer and viewport, and getOutputBuffer names
 * the buffer holding the result.
 */
package com.baidu;

import com.baidu.GlWrapper;

import android.opengl.GLES31;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Arrays;

public class GaussBlurRenderNode extends RenderNode2 {
    private static final String VERTEX_SHADER = "#version 320 es\n" +
            "layout (location = 0) in vec4 aPosition;\n" +
            "layout (location = 1) in vec2 aTexCoord;\n" +
            "uniform mat4 MVP;\n" +
            "out vec2 vTexCoord;\n" +
            "void main()\n" +
            "{\n" +
            "   gl_Position = MVP * aPosition;\n" +
            "   vTexCoord = vec2(aTexCoord.x, 1.0 - aTexCoord.y);\n" +
            "}\n";

    /**
     * Both passes render at the same size, and the horizontal result is the vertical pass's input,
     * so these must be distinct buffers.
     */
    public FrameBuffer horizontalBuffer = null;
    public FrameBuffer verticalBuffer = null;

    /**
     * Holds the crop result, sized to the unexpanded area; allocated only while the offset is
     * enabled and positive.
     */
    public FrameBuffer extraBuffer = null;

    /**
     * Source for the horizontal pass; while it is null, the texture uniform keeps whatever was
     * last set on it.
     */
    public GlTexture inputTexture = null;

    public int[] viewport = new int[4];

    /**
     * Downscale divisor for every buffer: scale 2 on a 1080 by 2400 node gives 540 by 1200 blur
     * buffers.
     */
    public float scale = 1.0f;

    public MatrixStack camera = new MatrixStack();

    /**
     * With offsetEnabled true and blurOffset positive, the blur covers an area grown by blurOffset
     * on each side; expandedWidth and expandedHeight hold that size and are refreshed by
     * setBlurOffset and onResize.
     */
    public float blurOffset = 0.0f;
    public boolean offsetEnabled = false;
    public float expandedWidth = 0;
    public float expandedHeight = 0;

    /**
     * Crop-pass shader, built lazily; cleared when the main program is rebuilt and on release.
     */
    public UniformBlock cropProgram = null;

    /**
     * Declares the uniforms with defaults; offset and weight hold 100 floats each, matching the
     * arrays setBlurRadius uploads, and the fragment shader is read through the given context.
     */
    public GaussBlurRenderNode(Object context, int w, int h) {
        super();

        AppMethodBeat.i(49117);

        final String frag = FileUtils6.readText(new HostInfo(context, ShaderIds.gauss_blur_frag));

        setNode(new TreeNode(1, "gauss_blur", w, h,
                VERTEX_SHADER,
                frag,
                new TreeNode.Attribute2[]{
                        new TreeNode.Attribute2("radius","float", 0.0f),
                        new TreeNode.Attribute2("direction","float", 0.0f),
                        new TreeNode.Attribute2("iResolution", "vec2", new float[]{w, h}),
                        new TreeNode.Attribute2("offset", "floatv", new float[100]),
                        new TreeNode.Attribute2("weight", "floatv", new float[100]),
                        new TreeNode.Attribute2("inputTexture", "fbo", new GlTexture(0)),
                })
        );

        AppMethodBeat.o(49117);
    }

    /**
     * Reallocates the blur buffers only when their size changes, releasing the old ones first. The
     * crop buffer follows the same rule only while the offset is active; turning the offset off
     * leaves an existing crop buffer in place.
     */
    public final void resizeBuffers(int blurW, int blurH,
                                    int croppedW, int croppedH) {
        AppMethodBeat.i(49191);
        //blur buffers - same size for H and V passes
        if (horizontalBuffer == null ||
                horizontalBuffer.getWidth() != blurW || horizontalBuffer.getHeight() != blurH) {
            if (horizontalBuffer != null) {
                horizontalBuffer.release();
            }
            if (verticalBuffer != null) {
                verticalBuffer.release();
            }
            horizontalBuffer = new FrameBuffer(blurW, blurH);
            verticalBuffer = new FrameBuffer(blurW, blurH);
        }

        //extra buffer - for crop step, only if offset > 0
        if (offsetEnabled && blurOffset > 0) {
            if (extraBuffer == null ||
                    extraBuffer.getWidth() != croppedW || extraBuffer.getHeight() != croppedH) {
                if (extraBuffer != null) {
                    extraBuffer.release();
                }
                extraBuffer = new FrameBuffer(croppedW, croppedH);
            }
        }
        AppMethodBeat.o(49191);
    }

    @Override public void onDrawFrameBegin(MatrixStack matrixStack) {

        AppMethodBeat.i(49158);
        // On the first draw after needsInit, builds the program and quad from the node and drops
        // any cached crop program so renderCropped recreates it.
        if (needsInit) {
            uniformBlock = new UniformBlock(new ShaderSource(node.text, node.description));
            uniformBlock.setUniforms(node.attributes);
            quad = new GlQuad(width, height);

            if (cropProgram != null) {
                cropProgram.release();
                cropProgram = null;
            }

            needsInit = false;
        }

        if (quad.getWidth() != width || quad.getHeight() != height) {
            quad.release();
            quad = new GlQuad(width, height);
        }

        int lastFramebuffer = GlWrapper.getFramebufferBinding();
        int operateScreenW;
        int operateScreenH;

        // Example: width 1080, height 2400, blurOffset 20 and scale 2 give a 560 by 1220 blur area
        // and a 540 by 1200 crop target.
        if (offsetEnabled && blurOffset > 0.0f) {
            operateScreenW = (int) (expandedWidth / scale);
            operateScreenH = (int) (expandedHeight / scale);
        } else {
            operateScreenW = (int) (width / scale);
            operateScreenH = (int) (height / scale);
        }

        int originW = (int) (width / scale);
        int originH = (int) (height / scale);

        resizeBuffers(operateScreenW, operateScreenH, originW, originH);

        // Pass horizontal (direction=0)
        GlWrapper.bindFramebuffer(GLES31.GL_FRAMEBUFFER, horizontalBuffer.getFramebufferId());
        {
            // The viewport is read after the framebuffer bind but before it is changed; the
            // vertical pass reuses this viewport and resolution.
            GlWrapper.getViewport(viewport);
            GlWrapper.viewport(0, 0, operateScreenW, operateScreenH);
            uniformBlock.setVec2("iResolution", operateScreenW, operateScreenH);
            uniformBlock.setFloat("direction", 0.0f);
            if (inputTexture != null)
                uniformBlock.setTexture("inputTexture", inputTexture);
            uniformBlock.setMvp(camera.getResultMatrix());
            uniformBlock.useAndApply();
            quad.drawElements();
        }

        // Pass vertical
        GlWrapper.bindFramebuffer(GLES31.GL_FRAMEBUFFER, verticalBuffer.getFramebufferId());
        {
            uniformBlock.setFloat("direction", 1.0f);
            // Bind the result of the first pass.
            uniformBlock.setTexture("inputTexture", horizontalBuffer.getTexture());
            uniformBlock.setMvp(camera.getResultMatrix());
            uniformBlock.useAndApply();
            quad.drawElements();
        }

        if (offsetEnabled && blurOffset > 0.0f) {
            renderCropped(originW, originH);
        }

        GlWrapper.bindFramebuffer(GLES31.GL_FRAMEBUFFER, lastFramebuffer);
        GlWrapper.viewport(viewport[0], viewport[1], viewport[2], viewport[3]);
        AppMethodBeat.o(49158);
    }

    public void setSrgbConversion(boolean enable) {
        AppMethodBeat.i(49275);
        uniformBlock.setInt("enableSrgbConversion", enable? 1 : 0);
        AppMethodBeat.o(49275);
    }

    /**
     * Releases superclass resources, then each buffer and the crop program, nulling the fields so
     * a later draw rebuilds them.
     */
    @Override
    public void release() {
        AppMethodBeat.i(49234);
        super.release();

        if (horizontalBuffer != null) {
            horizontalBuffer.release();
            horizontalBuffer = null;
        }

        if (verticalBuffer != null) {
            verticalBuffer.release();
            verticalBuffer = null;
        }

        if (extraBuffer != null) {
            extraBuffer.release();
            extraBuffer = null;
        }

        if (cropProgram != null) {
            cropProgram.release();
            cropProgram = null;
        }

        AppMethodBeat.o(49234);
    }

    /**
     * Builds a Gaussian kernel, folds adjacent taps into pairs to cut the sample count, and
     * uploads tap count, offsets and weights. Truncation splits 2.5 into intRadius 2 and residual
     * 0.5, and the residual only scales the outermost tap.
     */
    public void setBlurRadius(float radius) {
        AppMethodBeat.i(49271);
        Logger17.log("GaussBlurRenderNode", "[setBlurRadius]radius=" + radius);

        int intRadius = (int) radius;
        float residual = radius - intRadius;// add residual's contribution in the next step

        // Sized like the 100-float uniforms; intRadius must stay below 100 because index intRadius
        // is written.
        float[] mWeightsGauss = new float[100];
        float[] mOffsetsGauss = new float[100];

        // sigma is 0.4 of the radius: for radius 2.5, sigma is 1, so the tap at distance 1 weighs
        // exp(-0.5), about 0.61 of the center, before normalizing.
        float sigma = radius * 0.4f;
        // 2.5066283 = sqrt(2 * PI)
        float normalizeFactor = 1.0f / (2.5066283f * sigma);
        float coefficient = 1.0f / (2.0f * sigma * sigma);
        float sumWeight = 0;
        for (int i = 0; i < intRadius; ++i) {
            mWeightsGauss[i] = normalizeFactor * (float) Math.exp(-i * i * coefficient);
            sumWeight += i != 0 ? 2 * mWeightsGauss[i] : mWeightsGauss[i];
        }
        // A radius of 0 skips the Gaussian terms, which are infinite when sigma is 0, and uses a
        // lone center weight of 1.0; side taps count twice in the sum since the kernel is
        // mirrored.
        mWeightsGauss[intRadius] = radius > 0.0f ? normalizeFactor * (float) Math.exp(-intRadius * intRadius * coefficient) * residual : 1.0f;
        sumWeight += intRadius != 0 ? 2 * mWeightsGauss[intRadius] : mWeightsGauss[intRadius];
        // Afterwards the center plus the doubled side weights sum to 1; radius 2.5 gives about
        // 0.426, 0.258 and 0.029.
        float normalizeFactor2 = 1 / sumWeight; // normalize
        for (int i = 0; i <= intRadius; ++i) mWeightsGauss[i] *= normalizeFactor2;
        // Pairs are packed in place: the write to index i reads indices 2i-1 and 2i, never below
        // i, so nothing is overwritten before it is read. A merged offset is the weighted mean of
        // the two tap positions.
        int newRadius = intRadius / 2;
        mOffsetsGauss[0] = 0.0f;
        // Odd example, radius 3.5: taps 1 and 2 merge into index 1 at an offset between 1 and 2,
        // tap 3 moves to index 2, and three taps are sent.
        if (intRadius % 2 == 1) {
            // radius is odd: taps are merged in pairs, the outermost one stays single
            for (int i = 1; i <= newRadius; ++i) {
                float pairWeight = mWeightsGauss[(i << 1) - 1] + mWeightsGauss[i << 1];
                mOffsetsGauss[i] = ((float) ((i << 1) - 1) * mWeightsGauss[(i << 1) - 1] +
                        (float) (i << 1) * mWeightsGauss[i << 1]) / pairWeight;
                mWeightsGauss[i] = pairWeight;
            }
            newRadius += 1;
            mWeightsGauss[newRadius] = mWeightsGauss[intRadius];
            mOffsetsGauss[newRadius] = (float)intRadius;
        } else {
            // radius is even: taps are merged in pairs, the two outermost ones stay single
            int i;
            // Even example, radius 4: taps 1 and 2 merge into index 1, and taps 3 and 4 are copied
            // unmerged to indices 2 and 3, giving four taps. For radius 2.5 the loop does not run.
            for (i = 1; i <= newRadius - 1; ++i) {
                float pairWeight = mWeightsGauss[(i << 1) - 1] + mWeightsGauss[i << 1];
                mOffsetsGauss[i] = ((float) ((i << 1) - 1) * mWeightsGauss[(i << 1) - 1] +
                        (float) (i << 1) * mWeightsGauss[i << 1]) / pairWeight;
                mWeightsGauss[i] = pairWeight;
            }
            mWeightsGauss[i] = mWeightsGauss[(i << 1) - 1];
            mOffsetsGauss[i] = (float)((i << 1) - 1);
            mWeightsGauss[i+1] = mWeightsGauss[intRadius];
            mOffsetsGauss[i+1] = (float)intRadius;
            newRadius += 1;
        }
        // The tap count includes the center, indices 0 through newRadius.
        int neededRadiusGaussBlurGPU = newRadius+1;
        Logger17.log("GaussBlurRenderNode", "[setBlurRadius]mRadiusUsedGPU=" + neededRadiusGaussBlurGPU + ", mOffsetsGauss=" + Arrays.toString(mOffsetsGauss) + ", mWeightsGauss=" + Arrays.toString(mWeightsGauss));

        uniformBlock.setFloat("radius", (float)neededRadiusGaussBlurGPU);
        uniformBlock.setArray("offset", "floatv", mOffsetsGauss);
        uniformBlock.setArray("weight", "floatv", mWeightsGauss);

        AppMethodBeat.o(49271);
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    /**
     * Returns the crop result when the offset is active and its buffer exists, else the vertical
     * output, which is null before the first draw.
     */
    public FrameBuffer getOutputBuffer() {
        if (offsetEnabled && blurOffset > 0.0f && extraBuffer != null) {
            return extraBuffer;
        }
        return verticalBuffer;
    }

    /**
     * Samples the centered, original-size region out of the expanded blur result; it needs
     * extraBuffer and verticalBuffer allocated, as onDrawFrameBegin ensures before calling it.
     */
    public final void renderCropped(int originW, int originH) {
        AppMethodBeat.i(49210);
        GlWrapper.bindFramebuffer(GLES31.GL_FRAMEBUFFER, extraBuffer.getFramebufferId());
        GlWrapper.viewport(0, 0, originW, originH);

        // Unlike the main vertex shader, this one passes texture coordinates through without
        // flipping y.
        if (cropProgram == null) {
            final String vs = "#version 320 es\n" +
                    "layout (location = 0) in vec4 aPosition;\n" +
                    "layout (location = 1) in vec2 aTexCoord;\n" +
                    "uniform mat4 MVP;\n" +
                    "out vec2 vTexCoord;\n" +
                    "void main()\n" +
                    "{\n" +
                    "   gl_Position = MVP * aPosition;\n" +
                    "   vTexCoord = aTexCoord;\n" +
                    "}\n";
            final String fs = "#version 320 es\n" +
                    "precision highp float;\n" +
                    "in vec2 vTexCoord;\n" +
                    "uniform sampler2D inputTexture;\n" +
                    "uniform vec2 cropOffset;\n" +
                    "uniform vec2 cropScale;\n" +
                    "out vec4 fragColor;\n" +
                    "void main() {\n" +
                    "    vec2 sampleCoord = cropOffset + vTexCoord * cropScale;\n" +
                    "    fragColor = texture(inputTexture, sampleCoord);\n" +
                    "}";
            cropProgram = new UniformBlock(new ShaderSource(vs, fs));
        }

        // Values are in texture units of the expanded buffer: with blurOffset 20, scale 2 and a
        // 560-wide buffer, the x offset is 10/560 (about 0.018) and the x scale 540/560 (about
        // 0.964), trimming 10 pixels from each side.
        float cropOffsetX = (blurOffset / scale) / verticalBuffer.getWidth();
        float cropOffsetY = (blurOffset / scale) / verticalBuffer.getHeight();

        float cropScaleX = (float) originW / verticalBuffer.getWidth();
        float cropScaleY = (float) originH / verticalBuffer.getHeight();

        cropProgram.setTexture("inputTexture", verticalBuffer.getTexture());
        cropProgram.setVec2("cropOffset", cropOffsetX, cropOffsetY);
        cropProgram.setVec2("cropScale", cropScaleX, cropScaleY);
        cropProgram.setMvp(camera.getResultMatrix());
        cropProgram.useAndApply();

        quad.drawElements();

        AppMethodBeat.o(49210);
    }

    public void setInputTexture(GlTexture texture) {
        inputTexture = texture;
    }

    /**
     * Recomputes the expanded size from the current width and height plus the offset on both
     * sides, so width 1080 with offset 20 gives 1120; buffers follow on the next draw.
     */
    public void setBlurOffset(boolean enabled, float offset) {
        AppMethodBeat.i(49246);
        Logger17.log("GaussBlurRenderNode", "[setBlurOffset] enable=" + enabled + ", offset=" + offset);
        offsetEnabled = enabled;
        blurOffset = offset;
        if (offsetEnabled && offset > 0) {
            expandedWidth = width + offset * 2;
            expandedHeight = height + offset * 2;
        } else {
            expandedWidth = width;
            expandedHeight = height;
        }
        AppMethodBeat.o(49246);
    }

    public void setOptimizeBanding(boolean optimize) {
        AppMethodBeat.i(49273);
        uniformBlock.setFloat("optimizeBanding", optimize ? 1.0f : 0.0f);
        AppMethodBeat.o(49273);
    }

    /**
     * Updates size, resolution uniform and expanded size the same way setBlurOffset does, then
     * resets the camera.
     */
    public void onResize(int newWidth, int newHeight) {
        AppMethodBeat.i(49276);
        width = newWidth;
        height = newHeight;
        uniformBlock.setVec2("iResolution", width, height);
        if (offsetEnabled && blurOffset > 0) {
            expandedWidth = width + blurOffset * 2;
            expandedHeight = height + blurOffset * 2;
        } else {
            expandedWidth = width;
            expandedHeight = height;
        }
        // The 2400 and 1080 factors cancel, so the camera bounds are plus or minus half the width
        // and half the height (±540 and ±1200 for 1080 by 2400), with depth 1 to 1000.
        float aspectRatioUsed = (height / 2400.0f);
        float aspectRatioUsed_float = (width / 1080.0f);
        camera.setRotationMatrix(0, 0, 10, 0, 0, 0, 0, 1, 0);
        camera.setScaleMatrix(
                -aspectRatioUsed_float * 1080 / 2, aspectRatioUsed_float * 1080 / 2,
                -aspectRatioUsed * 2400 / 2, aspectRatioUsed * 2400/ 2,
                1, 1000

        );
        AppMethodBeat.o(49276);
    }

}
