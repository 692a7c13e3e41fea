/*
 * Renders an animated wave at reduced resolution and blurs it. The constructor builds a shader
 * node from an inline vertex shader and a fragment shader read from resources, plus a
 * GaussBlurRenderNode child. Each frame, onDrawFrameBegin draws the wave quad into an offscreen
 * FrameBuffer sized at the surface divided by scaleFactor, restores the caller's framebuffer and
 * viewport, and hands the texture to the blur child; getWaveFrameBuffer exposes the blur output.
 * The setters write uniforms through uniformBlock, which onDrawFrameBegin creates on the pass
 * where needsInit is set.
 */
package com.baidu;

import com.baidu.GlWrapper;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class GlobalLightBottomWaveEffect extends RenderNode2 {
    /**
     * Divisor for the offscreen pass and the blur scale; at 3, a 1080x2400 surface draws into a
     * 360x800 buffer.
     */
    public float scaleFactor;
    public FrameBuffer frameBuffer;
    public GaussBlurRenderNode waveFilter;
    public MatrixStack projectionMatrix;
    /**
     * Read once, in the constructor, as the blur radius.
     */
    public float amplitude;
    /**
     * Holds the caller's viewport from getViewport until the restore at the end of
     * onDrawFrameBegin.
     */
    public int[] savedViewport;
    public int screenDegree;

    public float raiseHeight;

    public GlobalLightBottomWaveEffect(Object context, int surfaceWidth, int surfaceHeight) {
        AppMethodBeat.i(65746);
        frameBuffer = null;
        waveFilter = null;
        savedViewport = new int[4];
        scaleFactor = 3.0F;
        amplitude = 6.0F;
        screenDegree = 0;
        raiseHeight = 0.0F;
        projectionMatrix = new MatrixStack();
        String particleFragShader = FileUtils6.readText(
            new HostInfo(context, ShaderIds.global_light_bottom_wave_effect));
        // These uniform defaults reach uniformBlock in onDrawFrameBegin when needsInit is set; the
        // vertex shader flips the texture's y coordinate.
        TreeNode node = new TreeNode(
            1,
            "wave",
            surfaceWidth,
            surfaceHeight,
            "#version 320 es\nlayout (location = 0) in vec4 aPosition;\nlayout (location = 1) "
                + "in vec2 aTexCoord;\nuniform mat4 MVP;\nout vec2 vTexCoord;\nvoid main()\n{\n   "
                + "gl_Position = MVP * aPosition;\n   vTexCoord = vec2(aTexCoord.x, 1.0 - "
                + "aTexCoord.y);\n}\n",
            particleFragShader,
            new TreeNode.Attribute2[]{new TreeNode.Attribute2(
                "time",
                "float",
                0.0F), new TreeNode.Attribute2("iResolution", "vec2", new float[]{
                surfaceWidth,
                surfaceHeight}), new TreeNode.Attribute2("uScreenSize", "vec2", new float[]{
                surfaceWidth,
                surfaceHeight}), new TreeNode.Attribute2("amplitudes", "vec3", new float[]{
                0.0F,
                0.0F,
                0.0F}), new TreeNode.Attribute2(
                "screenDegree",
                "float",
                0.0F), new TreeNode.Attribute2("uRaiseHeight", "float", 0.0F), new TreeNode.Attribute2(
                "singleWaveAmplitudeAndWidth",
                "vec2",
                new float[]{0.03F, 0.0046F}), new TreeNode.Attribute2("waveNumber", "vec3", new float[]{
                1.0F,
                2.0F,
                2.0F})}
        );
        setNode(node);
        waveFilter = new GaussBlurRenderNode(context, surfaceWidth, surfaceHeight);
        addChild(waveFilter);
        // The blur radius and scale are fixed here from amplitude and scaleFactor.
        waveFilter.setBlurRadius(amplitude);
        waveFilter.setScale(scaleFactor);
        AppMethodBeat.o(65746);
    }

    /**
     * The surface size feeds iResolution and the blur child, while the screen size goes to
     * uScreenSize separately. The projection scales by width/1080 and height/2400: a 540x1200
     * surface gives 0.5 for both, so the bounds become -270..270 and -600..600.
     */
    public void updateScreenSize(int surfaceWidth, int surfaceHeight, int screenDegree, int screenWidth, int screenHeight) {
        AppMethodBeat.i(65821);
        width = surfaceWidth;
        height = surfaceHeight;
        this.screenDegree = screenDegree;
        uniformBlock.setVec2("iResolution", width, height);
        uniformBlock.setFloat("screenDegree", (float) this.screenDegree);
        uniformBlock.setVec2("uScreenSize", screenWidth, screenHeight);
        if (waveFilter != null) {
            waveFilter.onResize(surfaceWidth, surfaceHeight);
        }
        float scaleY = height / 2400.0F;
        float scaleX = width / 1080.0F;
        projectionMatrix.setRotationMatrix(0.0F, 0.0F, 10.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F);
        projectionMatrix.setScaleMatrix(scaleX * -540.0F, scaleX * 540.0F, scaleY * -1200.0F, scaleY * 1200.0F, 1.0F, 1000.0F);
        AppMethodBeat.o(65821);
    }

    @Override
    public void onDrawFrameBegin(MatrixStack screenMatrix) {
        AppMethodBeat.i(65780);
        // First pass: builds the shader from the node's text and description and applies its
        // default uniforms.
        if (needsInit) {
            uniformBlock = new UniformBlock(new ShaderSource(node.text, node.description));
            uniformBlock.setUniforms(node.attributes);
            quad = new GlQuad(width / scaleFactor, height / scaleFactor);
            needsInit = false;
        }
        if (quad.getWidth() != width || quad.getHeight() != height) {
            quad.release();
            quad = new GlQuad(width, height);
        }
        // Saved so that the offscreen pass can rebind whatever framebuffer the caller had.
        int prevBuffer = GlWrapper.getFramebufferBinding();
        // The offscreen buffer follows the surface size divided by scaleFactor and truncated to
        // int. It is rebuilt whenever that size changes, for example after updateScreenSize.
        if (frameBuffer == null) {
            frameBuffer = new FrameBuffer((int) (width / scaleFactor), (int) (height / scaleFactor));
        } else if (frameBuffer.getWidth() != (int) (width / scaleFactor) || frameBuffer.getHeight() != (int) (height / scaleFactor)) {
            frameBuffer.release();
            frameBuffer = new FrameBuffer((int) (width / scaleFactor), (int) (height / scaleFactor));
        }
        GlWrapper.getViewport(savedViewport);
        // Draw at the reduced size so that the wave fills the whole offscreen buffer.
        GlWrapper.viewport(0, 0, (int) (width / scaleFactor), (int) (height / scaleFactor));
        GlWrapper.bindFramebuffer('\u8d40', frameBuffer.getFramebufferId());
        uniformBlock.setMvp(projectionMatrix.getResultMatrix());
        uniformBlock.useAndApply();
        quad.drawElements();
        GlWrapper.bindFramebuffer('\u8d40', prevBuffer);
        // The blur child reads this frame's wave when the tree draws it, right after this pass.
        waveFilter.setInputTexture(frameBuffer.getTexture());
        GlWrapper.viewport(savedViewport[0], savedViewport[1], savedViewport[2], savedViewport[3]);
        AppMethodBeat.o(65780);
    }

    public FrameBuffer getWaveFrameBuffer() {
        AppMethodBeat.i(65784);
        FrameBuffer buffer = waveFilter.getOutputBuffer();
        AppMethodBeat.o(65784);
        return buffer;
    }

    @Override
    public void release() {
        AppMethodBeat.i(65787);
        super.release();
        // frameBuffer stays null until the first frame, hence the check.
        if (frameBuffer != null) {
            frameBuffer.release();
        }
        AppMethodBeat.o(65787);
    }

    public void setTime(float time) {
        AppMethodBeat.i(65792);
        // Time is divided by 1500 and wrapped at 20π so the float uniform stays small. For
        // example, time 100000 gives 66.67, which wraps to about 3.83.
        float wrappedTime = (float) (time / 1500.0F % 62.83185307179586);
        uniformBlock.setFloat("time", wrappedTime);
        AppMethodBeat.o(65792);
    }

    public void setAmplitudes(float amp) {
        AppMethodBeat.i(65862);
        // All three components get the same value; updateWaveParams can set them separately.
        uniformBlock.setVec3("amplitudes", amp, amp, amp);
        AppMethodBeat.o(65862);
    }

    public void setSingleWaveAmplitudeAndWidth(float amplitude, float width) {
        AppMethodBeat.i(65857);
        uniformBlock.setVec2("singleWaveAmplitudeAndWidth", amplitude, width);
        AppMethodBeat.o(65857);
    }

    public void setRaiseHeight(float raiseHeight) {
        AppMethodBeat.i(65830);
        this.raiseHeight = raiseHeight;
        uniformBlock.setFloat("uRaiseHeight", this.raiseHeight);
        AppMethodBeat.o(65830);
    }

    /**
     * Turns three angles into the positions uniform; each component stays 0 unless its effect time
     * is nonzero. Y and Z divide by π/2 - baseAngle, with Y measured from π and negated below
     * -π/2. X is (angleX - π/2) / baseAngle, halved, then pushed out to ±0.4 when nearer the
     * center: baseAngle 1 and angleX 1.8 give 0.115, which is raised to 0.4.
     */
    public void updateWaveParams(
        float baseAngle, float angleY, float angleZ, float angleX, float effectTimeY, float effectTimeZ, float effectTimeX,
        float amplitudeY, float amplitudeZ, float amplitudeX
    ) {
        AppMethodBeat.i(65852);
        float positionX = 0.0F;
        float positionY;
        float positionZ;
        if (effectTimeY != 0.0F) {
            if (angleY < -1.5707963267948966) {
                positionY = -((float) ((angleY + 3.141592653589793) / (1.5707963267948966 - (double) baseAngle)));
            } else {
                positionY = (float) ((3.141592653589793 - (double) angleY) / (1.5707963267948966 - (double) baseAngle));
            }
        } else {
            positionY = 0.0F;
        }

        if (effectTimeZ != 0.0F) {
            positionZ = (float) ((double) angleZ / (1.5707963267948966 - (double) baseAngle));
        } else {
            positionZ = 0.0F;
        }

        if (effectTimeX != 0.0F) {
            positionX = (float) ((angleX - 1.5707963267948966) / (double) baseAngle) * 0.5F;
            // keep the horizontal position at least 0.4 away from the center
            if ((double) positionX > -0.4 && (double) positionX < 0.4) {
                if (positionX > 0.0F) {
                    positionX = 0.4F;
                } else {
                    positionX = -0.4F;
                }
            }
        }

        // positions and effectTime are not among the constructor's uniform defaults, so they are
        // first set here.
        uniformBlock.setVec3("positions", positionX, positionY, positionZ);
        uniformBlock.setVec3("effectTime", effectTimeX, effectTimeY, effectTimeZ);
        uniformBlock.setVec3("amplitudes", amplitudeX, amplitudeY, amplitudeZ);
        AppMethodBeat.o(65852);
    }
}
