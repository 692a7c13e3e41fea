/*
 * Builds a composite particle effect from three child render nodes and draws their render-target
 * textures through one quad with a shared uniform block. init creates the wave, color-plate and
 * wave-effect children at the node's size. The color plate and wave effect are added as children
 * at once, while the wave node joins only through attachWaveNode. onDrawFrameBegin lazily builds
 * the shader uniforms and quad. onDrawFrameEnd binds the children's textures and draws with
 * blending on. Most setters pass their value to whichever children are non-null.
 */
package com.baidu;

import com.baidu.GlWrapper;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ParticleRenderer extends RenderNode2 {
    /**
     * Starts at 101, the same state the color plate is built with, so setBallState ignores calls
     * that repeat the current state.
     */
    public int ballState;
    public Object renderContext;
    public WaveRenderNode waveNode;
    public BallColorPlateRenderer colorPlateRenderer;
    public WaveEffect waveEffect;
    /**
     * Set by attachWaveNode and cleared by detachWaveNode; it decides whether waveTexture is bound
     * when drawing.
     */
    public boolean hdrEnabled = false;
    public float brightness;
    /**
     * Lets startWaveAnimation start the wave once; detachWaveNode resets it.
     */
    public boolean layerPending = false;
    /**
     * Its result matrix becomes the MVP uniform at the end of each frame.
     */
    public MatrixStack uniformSet = new MatrixStack();

    public ParticleRenderer(Object obj, TreeNode treeNode) {
        AppMethodBeat.i(58617);
        this.ballState = 101;
        this.renderContext = obj;
        init(treeNode);
        AppMethodBeat.o(58617);
    }

    @Override // com.baidu.RenderNode2
    public void init(TreeNode treeNode) {
        AppMethodBeat.i(58622);
        super.init(treeNode);
        this.waveNode = new WaveRenderNode(this.renderContext, (int) this.width, (int) this.height);
        this.colorPlateRenderer = new BallColorPlateRenderer(this.renderContext, (int) this.width, (int) this.height, 101);
        addChild(this.colorPlateRenderer);
        this.waveEffect = new WaveEffect(this.renderContext, (int) this.width, (int) this.height);
        addChild(this.waveEffect);
        new PlainHolder();
        AppMethodBeat.o(58622);
    }

    @Override // com.baidu.RenderNode2
    public void onDrawFrameBegin(MatrixStack matrixStack) {
        AppMethodBeat.i(58635);
        if (this.needsInit) {
            this.uniformBlock = new UniformBlock(new ShaderSource(this.node.text, this.node.description));
            this.uniformBlock.setUniforms(this.node.attributes);
            this.quad = new GlQuad(this.width, this.height);
            this.needsInit = false;
        }
        if (this.quad.getWidth() != this.width || this.quad.getHeight() != this.height) {
            this.quad.release();
            this.quad = new GlQuad(this.width, this.height);
        }
        GlWrapper.viewport(0, 0, (int) this.width, (int) this.height);
        AppMethodBeat.o(58635);
    }

    @Override // com.baidu.RenderNode2
    public void onDrawFrameEnd() {
        AppMethodBeat.i(58643);
        GlWrapper.viewport(0, 0, (int) this.width, (int) this.height);
        // 3042 is GL_BLEND
        GlWrapper.enable(3042);
        // Blending is enabled only around this quad's draw and disabled again after it.
        GlWrapper.blendFunc(this.blendSrc, this.blendDst);
        // waveTexture is bound only while the wave node is attached.
        if (this.hdrEnabled) {
            this.uniformBlock.setTexture("waveTexture", this.waveNode.getRenderTarget().getTexture());
        }
        this.uniformBlock.setTexture("colorTable", this.colorPlateRenderer.getBlurTarget().getTexture());
        this.uniformBlock.setTexture("particleTexture", this.waveEffect.getRenderTarget().getTexture());
        this.uniformBlock.setMvp(this.uniformSet.getResultMatrix());
        this.uniformBlock.useAndApply();
        this.quad.drawElements();
        GlWrapper.disable(3042);
        AppMethodBeat.o(58643);
    }

    public void setUniformSet(MatrixStack matrixStack) {
        this.uniformSet = matrixStack;
    }

    public void setUniformBrightness(float f) {
        AppMethodBeat.i(58686);
        this.uniformBlock.setFloat("uBrightness", f);
        AppMethodBeat.o(58686);
    }

    public void setParticleBrightness(float alpha) {
        AppMethodBeat.i(58769);
        WaveEffect waveEffect = this.waveEffect;
        if (waveEffect != null) {
            waveEffect.setIntensity(alpha);
        }
        AppMethodBeat.o(58769);
    }

    /**
     * The wave node starts from the last brightness passed to setBrightness.
     */
    public void attachWaveNode() {
        AppMethodBeat.i(58693);
        WaveRenderNode waveRenderNode = this.waveNode;
        if (waveRenderNode != null) {
            addChild(waveRenderNode);
            this.waveNode.attach(this.brightness);
            this.hdrEnabled = true;
        }
        AppMethodBeat.o(58693);
    }

    public boolean isHdrEnabled() {
        return this.hdrEnabled;
    }

    /**
     * One factor is sent out as wave brightness, plate alpha and effect phase. It is also stored
     * for attachWaveNode and startWaveAnimation.
     */
    public void setBrightness(float factor) {
        AppMethodBeat.i(58651);
        this.brightness = factor;
        WaveRenderNode waveRenderNode = this.waveNode;
        if (waveRenderNode != null) {
            waveRenderNode.setBrightness(factor);
        }
        BallColorPlateRenderer ballColorPlateRenderer = this.colorPlateRenderer;
        if (ballColorPlateRenderer != null) {
            ballColorPlateRenderer.setAlpha(factor);
        }
        WaveEffect waveEffect = this.waveEffect;
        if (waveEffect != null) {
            waveEffect.setPhase(factor);
        }
        AppMethodBeat.o(58651);
    }

    public void releaseParticles() {
        AppMethodBeat.i(58711);
        WaveEffect waveEffect = this.waveEffect;
        if (waveEffect != null) {
            waveEffect.releaseWaveQuads();
        }
        AppMethodBeat.o(58711);
    }

    /**
     * Does nothing while layerPending is set, so repeated calls start the animation once per
     * attach cycle.
     */
    public void startWaveAnimation() {
        AppMethodBeat.i(58726);
        WaveRenderNode waveRenderNode = this.waveNode;
        if (waveRenderNode != null && !this.layerPending) {
            waveRenderNode.startAnimation(this.brightness);
            this.layerPending = true;
        }
        AppMethodBeat.o(58726);
    }

    public void setFlipped(boolean flipped) {
        AppMethodBeat.i(58670);
        // Before the first frame, quad may still be null, and applyFlip skips null quads.
        applyFlip(flipped, this.quad);
        WaveRenderNode waveRenderNode = this.waveNode;
        if (waveRenderNode != null) {
            applyFlip(flipped, waveRenderNode.getQuad());
        }
        BallColorPlateRenderer ballColorPlateRenderer = this.colorPlateRenderer;
        if (ballColorPlateRenderer != null) {
            applyFlip(flipped, ballColorPlateRenderer.getQuad());
        }
        WaveEffect waveEffect = this.waveEffect;
        if (waveEffect != null) {
            applyFlip(flipped, waveEffect.getQuad());
        }
        AppMethodBeat.o(58670);
    }

    public void setParticleAlpha(float alpha) {
        AppMethodBeat.i(58774);
        WaveEffect waveEffect = this.waveEffect;
        if (waveEffect != null) {
            waveEffect.setAmplitude(alpha);
        }
        AppMethodBeat.o(58774);
    }

    public void setParticleSize(float time) {
        AppMethodBeat.i(58717);
        WaveEffect waveEffect = this.waveEffect;
        if (waveEffect != null) {
            waveEffect.updateTime(time);
        }
        AppMethodBeat.o(58717);
    }

    /**
     * Only stores the size; the quad is rebuilt at the next onDrawFrameBegin.
     */
    public void setSize(int width, int i) {
        this.width = width;
        this.height = i;
    }

    /**
     * Also clears layerPending, so a later startWaveAnimation can run again.
     */
    public void detachWaveNode() {
        AppMethodBeat.i(58701);
        WaveRenderNode waveRenderNode = this.waveNode;
        if (waveRenderNode != null) {
            removeChild(waveRenderNode);
            this.layerPending = false;
            this.hdrEnabled = false;
        }
        AppMethodBeat.o(58701);
    }

    public static void applyFlip(boolean z, GlQuad glQuad) {
        AppMethodBeat.i(58677);
        if (glQuad == null) {
            AppMethodBeat.o(58677);
            return;
        }
        // Nothing is done when the quad's isDirty already equals z. Otherwise, z true sets a UV
        // region whose second value is 0.3 on tablets and 0.1 elsewhere, and z false rebuilds the
        // default quad.
        if (glQuad.isDirty() == z) {
            AppMethodBeat.o(58677);
            return;
        }
        if (z) {
            glQuad.setUvRegion(0.2f, ScreenUtils.isTabletDevice() ? 0.3f : 0.1f, 0.2f, 0.3f);
        } else {
            glQuad.buildQuad();
        }
        AppMethodBeat.o(58677);
    }

    public void setHdrSupport(boolean yes) {
        AppMethodBeat.i(58680);
        this.uniformBlock.setFloat("isSupportHdr", yes ? 1.0f : 0.0f);
        AppMethodBeat.o(58680);
    }

    public void setWaveType(int i) {
        AppMethodBeat.i(58766);
        WaveRenderNode waveRenderNode = this.waveNode;
        if (waveRenderNode != null) {
            waveRenderNode.setWaveType(i);
        }
        AppMethodBeat.o(58766);
    }

    public void setParticleVisible(boolean visible) {
        AppMethodBeat.i(58779);
        WaveEffect waveEffect = this.waveEffect;
        if (waveEffect != null) {
            waveEffect.setFlip(visible);
        }
        AppMethodBeat.o(58779);
    }

    public void updateLayout(int i, int width, int i2, int i3, int i4) {
        float f;
        AppMethodBeat.i(58735);
        WaveRenderNode waveRenderNode = this.waveNode;
        if (waveRenderNode != null) {
            waveRenderNode.updateLayout(i, width, i2, i3, i4);
        }
        if (this.colorPlateRenderer != null) {
            // The divisor f is 0.8 for effect type 1 (0.625 on tablets), 0.5 for type 2, and 1.0
            // otherwise.
            if (DeviceFeatureInfo.getInstance().isSystemEffectType1()) {
                float f2 = 0.8f;
                if (ScreenUtils.isTabletDevice()) {
                    f2 = 0.625f;
                }
                f = f2;
            } else {
                f = DeviceFeatureInfo.getInstance().isSystemEffectType2() ? 0.5f : 1.0f;
            }
            // Scale the color plate against a 1600px reference size
            float max = Math.max(i3, i4) / (f * 1600.0f);
            // Example: with i3 1080, i4 2400 and f 1.0, max is 2400/1600 = 1.5, so i 100 and width
            // 200 give a view size of (150, 300). With f 0.8, max is 1.875.
            this.colorPlateRenderer.setViewSize((int) (i * max), (int) (width * max));
        }
        WaveEffect waveEffect = this.waveEffect;
        if (waveEffect != null) {
            waveEffect.onSizeChanged(i, width, i2);
        }
        AppMethodBeat.o(58735);
    }

    public void setBallState(int i, boolean z) {
        AppMethodBeat.i(58743);
        BallColorPlateRenderer ballColorPlateRenderer = this.colorPlateRenderer;
        // The change is skipped, and ballState kept, when the state is unchanged or there is no
        // plate.
        if (ballColorPlateRenderer != null && i != this.ballState) {
            ballColorPlateRenderer.setBallVisible(i, z);
            this.ballState = i;
        }
        AppMethodBeat.o(58743);
    }

    /**
     * Passes all ten values to the wave node in the same order.
     */
    public void setWaveParams(float r, float g, float b, float scale, float alpha, float angle, float rotation, float strength, float i4, float blurAmount) {
        AppMethodBeat.i(58756);
        WaveRenderNode waveRenderNode = this.waveNode;
        if (waveRenderNode != null) {
            waveRenderNode.setWaveParams(r, g, b, scale, alpha, angle, rotation, strength, i4, blurAmount);
        }
        AppMethodBeat.o(58756);
    }
}
