package com.baidu;

/**
 * The light's rising wave: the wave shader drawn into an offscreen buffer shrunk by scaleFactor,
 * then blurred; getRenderTarget exposes the blurred texture. The values set before the first frame
 * are kept and written to the shader on each frame. Its clock is the parent's: the light's time in
 * milliseconds, handed on each frame through setBrightness.
 */
public class WaveRenderNode extends RenderNode2 {
    public float scaleFactor = 3.0F;
    public FrameBuffer frameBuffer;
    public GaussBlurRenderNode waveFilter;
    public MatrixStack projectionMatrix = new MatrixStack();
    public int[] savedViewport = new int[4];
    public int screenDegree;
    public float screenWidth;
    public float screenHeight;
    public float time;
    public int waveType;
    public float raiseHeight;
    public float waveWidth;
    public float waveHeight;
    /** The ten wave parameters, in setWaveParams order. */
    public float[] waveParams = new float[10];
    /** The light's time when the wave started to move. */
    public float startTime;
    public boolean started;

    public WaveRenderNode(Object context, int surfaceWidth, int surfaceHeight) {
        screenWidth = surfaceWidth;
        screenHeight = surfaceHeight;
        waveWidth = surfaceWidth;
        waveHeight = surfaceHeight;
        String waveFragShader = FileUtils6.readText(new HostInfo(context, ShaderIds.global_light_wave_effect_gl));
        setNode(new TreeNode(
            1,
            "wave",
            surfaceWidth,
            surfaceHeight,
            "#version 320 es\nlayout (location = 0) in vec4 aPosition;\nlayout (location = 1) "
                + "in vec2 aTexCoord;\nuniform mat4 MVP;\nout vec2 vTexCoord;\nvoid main()\n{\n   "
                + "gl_Position = MVP * aPosition;\n   vTexCoord = vec2(aTexCoord.x, 1.0 - "
                + "aTexCoord.y);\n}\n",
            waveFragShader,
            new TreeNode.Attribute2[]{
                new TreeNode.Attribute2("time", "float", 0.0F),
                new TreeNode.Attribute2("iResolution", "vec2", new float[]{surfaceWidth, surfaceHeight}),
                new TreeNode.Attribute2("uScreenSize", "vec2", new float[]{surfaceWidth, surfaceHeight}),
                new TreeNode.Attribute2("uWaveSize", "vec2", new float[]{surfaceWidth, surfaceHeight}),
                new TreeNode.Attribute2("screenDegree", "float", 0.0F),
                new TreeNode.Attribute2("uRaiseHeight", "float", 0.0F),
                new TreeNode.Attribute2("waveType", "int", 0),
                new TreeNode.Attribute2("maxAlpha", "vec2", new float[]{0.0F, 0.0F}),
                new TreeNode.Attribute2("waveShape", "vec3", new float[]{0.0F, 0.0F, 0.0F}),
                new TreeNode.Attribute2("waveMove", "vec3", new float[]{0.0F, 0.0F, 0.0F}),
                new TreeNode.Attribute2("curveHeightRatio", "float", 0.0F),
                new TreeNode.Attribute2("alphaPosition", "float", 0.0F)}));
        waveFilter = new GaussBlurRenderNode(context, surfaceWidth, surfaceHeight);
        addChild(waveFilter);
        waveFilter.setBlurRadius(6.0F);
        waveFilter.setScale(scaleFactor);
    }

    /** The wave's own size, the screen's and its turn; the projection keeps a 1080x2400 frame. */
    public void updateLayout(int surfaceWidth, int surfaceHeight, int screenDegree, int screenWidth, int screenHeight) {
        width = surfaceWidth;
        height = surfaceHeight;
        this.screenDegree = screenDegree;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        if (waveFilter != null) {
            waveFilter.onResize(surfaceWidth, surfaceHeight);
        }
        float scaleY = height / 2400.0F;
        float scaleX = width / 1080.0F;
        projectionMatrix.setRotationMatrix(0.0F, 0.0F, 10.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F);
        projectionMatrix.setScaleMatrix(scaleX * -540.0F, scaleX * 540.0F, scaleY * -1200.0F, scaleY * 1200.0F, 1.0F, 1000.0F);
    }

    public void setWaveParams(float maxAlphaPosition, float maxAlphaLine, float waveWidth, float waveWidthAngle,
                              float waveHeight, float waveSpeed, float waveStartLine, float moveDistance,
                              float curveHeightRatio, float alphaPosition) {
        waveParams = new float[]{maxAlphaPosition, maxAlphaLine, waveWidth, waveWidthAngle, waveHeight,
            waveSpeed, waveStartLine, moveDistance, curveHeightRatio, alphaPosition};
    }

    public void setWaveSize(float width, float height) {
        waveWidth = width;
        waveHeight = height;
    }

    public void setWaveType(int waveType) {
        this.waveType = waveType;
    }

    public void setRaiseHeight(float raiseHeight) {
        this.raiseHeight = raiseHeight;
    }

    public void setBrightness(float time) {
        this.time = time;
    }

    /** Joined to its parent at the light's time: the wave stands at its start. */
    public void attach(float time) {
        this.time = time;
        startTime = time;
        started = false;
    }

    /** From the light's time given on, the wave moves. */
    public void startAnimation(float time) {
        startTime = time;
        started = true;
    }

    /** The blurred wave, which the parent samples. */
    public FrameBuffer getRenderTarget() {
        return waveFilter.getOutputBuffer();
    }

    @Override
    public void onDrawFrameBegin(MatrixStack screenMatrix) {
        if (needsInit) {
            uniformBlock = new UniformBlock(new ShaderSource(node.text, node.description));
            uniformBlock.setUniforms(node.attributes);
            quad = new GlQuad(width, height);
            needsInit = false;
        }
        if (quad.getWidth() != width || quad.getHeight() != height) {
            quad.release();
            quad = new GlQuad(width, height);
        }
        int bufferWidth = (int) (width / scaleFactor);
        int bufferHeight = (int) (height / scaleFactor);
        if (frameBuffer == null) {
            frameBuffer = new FrameBuffer(bufferWidth, bufferHeight);
        } else if (frameBuffer.getWidth() != bufferWidth || frameBuffer.getHeight() != bufferHeight) {
            frameBuffer.release();
            frameBuffer = new FrameBuffer(bufferWidth, bufferHeight);
        }
        uniformBlock.setFloat("time", started ? (time - startTime) / 1000.0F : 0.0F);
        uniformBlock.setVec2("iResolution", width, height);
        uniformBlock.setVec2("uScreenSize", screenWidth, screenHeight);
        uniformBlock.setVec2("uWaveSize", waveWidth, waveHeight);
        uniformBlock.setFloat("screenDegree", screenDegree);
        uniformBlock.setFloat("uRaiseHeight", raiseHeight);
        uniformBlock.setInt("waveType", waveType);
        uniformBlock.setVec2("maxAlpha", waveParams[0], waveParams[1]);
        uniformBlock.setVec3("waveShape", waveParams[2], waveParams[3], waveParams[4]);
        uniformBlock.setVec3("waveMove", waveParams[5], waveParams[6], waveParams[7]);
        uniformBlock.setFloat("curveHeightRatio", waveParams[8]);
        uniformBlock.setFloat("alphaPosition", waveParams[9]);

        int prevBuffer = GlWrapper.getFramebufferBinding();
        GlWrapper.getViewport(savedViewport);
        GlWrapper.viewport(0, 0, bufferWidth, bufferHeight);
        GlWrapper.bindFramebuffer('\u8d40', frameBuffer.getFramebufferId());
        uniformBlock.setMvp(projectionMatrix.getResultMatrix());
        uniformBlock.useAndApply();
        quad.drawElements();
        GlWrapper.bindFramebuffer('\u8d40', prevBuffer);
        waveFilter.setInputTexture(frameBuffer.getTexture());
        GlWrapper.viewport(savedViewport[0], savedViewport[1], savedViewport[2], savedViewport[3]);
    }

    @Override
    public void release() {
        super.release();
        if (frameBuffer != null) {
            frameBuffer.release();
            frameBuffer = null;
        }
    }
}
