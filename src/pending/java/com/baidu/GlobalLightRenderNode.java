/*
 * Composes a full-screen GL light effect from a wave, a bottom white wave, a colour table and
 * particles, drawing their textures through one shader quad. The children are built from the
 * shared host. The wave starts detached and is attached later by addWaveNode. Setters such as
 * setProgress and onSizeChanged fan values out to the children and skip any that are absent. draw
 * must run before render, because draw builds the uniform block and quad and stores the transform
 * that render reads.
 */
package com.baidu;

import android.view.animation.PathInterpolator;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class GlobalLightRenderNode extends GlRenderNode {
    /**
     * Created in init but attached as a child only by addWaveNode.
     */
    public WaveRenderNode waveNode;
    public BallColorPlateRenderer colorTableNode;

    public GlobalLightBottomWaveEffect whiteWaveNode;

    public ParticleRenderNode particleNode;

    public MatrixStack drawListener;

    /**
     * Gates the binding of the wave texture in render.
     */
    public boolean waveAttached = false;


    public int tableWidth;
    public int tableHeight;

    /**
     * Last value passed to setProgress, reused when the wave is prepared or started.
     */
    public float progress;
    public Object host;

    /**
     * Keeps startWave from restarting the wave until removeWaveNode clears it.
     */
    public boolean waveStarted = false;

    /**
     * Starts at 101, the value given to the colour table in init, so setColorIndex(101) does
     * nothing until another index has been set.
     */
    public int colorIndex = 101;
    public GlobalLightRenderNode(Object host, TreeNode treeNode) {
        super();
        AppMethodBeat.i(47341);
        // host is stored before init because every child renderer is constructed with it.
        this.host = host;
        init(treeNode);
        AppMethodBeat.o(47341);
    }

    @Override
    public void init(TreeNode treeNode) {
        AppMethodBeat.i(47356);
        super.init(treeNode);
        // Children are sized from the width and height present after super.init, and are added in
        // the order white wave, colour table, particles.
        waveNode = new WaveRenderNode(this.host, (int) width, (int) height);

        whiteWaveNode = new GlobalLightBottomWaveEffect(this.host, (int) width, (int) height);
        addChild(whiteWaveNode);
        colorTableNode = new BallColorPlateRenderer(this.host, (int) width, (int) height, 101);
        addChild(colorTableNode);
        particleNode = new ParticleRenderNode(this.host, (int) width, (int) height);
        addChild(particleNode);
        new PlainHolder();
        AppMethodBeat.o(47356);
    }


    @Override
    public void draw(MatrixStack transform) {
        AppMethodBeat.i(47377);
        // When needsRebuild is set, the shader uniforms are rebuilt from the tree node's text,
        // description and attributes, along with a fresh quad at the current size.
        if (needsRebuild) {
            uniformBlock = new UniformBlock(new ShaderSource(treeNode.text, treeNode.description));
            uniformBlock.setUniforms(treeNode.attributes);
            quad = new GlQuad(width, height);
            needsRebuild = false;
        }

        // The transform is kept so that render can use its result matrix as the MVP.
        drawListener = transform;

        // If the size has changed since the quad was made, the old quad is released and a new one
        // is built at the new width and height.
        if (quad.getWidth() != width || quad.getHeight() != height) {
            quad.release();
            quad = new GlQuad(width, height);
        }

        GlWrapper.viewport(0, 0, (int) width, (int) height);
        AppMethodBeat.o(47377);
    }

    @Override
    public void render() {
        AppMethodBeat.i(47384);
        // Capability 3042 is enabled only around this draw and switched off after it.
        GlWrapper.enable(3042);
        GlWrapper.blendFunc(blendSrc, blendDst);

        // Only the wave texture is optional; the other three children come from init and are bound
        // every frame.
        if (waveAttached) {
            uniformBlock.setTexture("waveTexture", waveNode.getFrameBuffer().getTextureId());
        }
        uniformBlock.setTexture("whiteWaveTexture", whiteWaveNode.getWaveFrameBuffer().getTextureId());
        uniformBlock.setTexture("colorTable", colorTableNode.getBlurTarget().getTextureId());
        uniformBlock.setTexture("particleTexture", particleNode.getFrameBuffer().getTextureId());
        uniformBlock.setMvp(drawListener.getResultMatrix());
        uniformBlock.useAndApply();
        quad.drawElements();
        GlWrapper.disable(3042);
        AppMethodBeat.o(47384);
    }

    public void setHighlighted(boolean b) {
        AppMethodBeat.i(47399);
        // The node's own quad and each child's quad switch together, and absent children are
        // skipped.
        applyHighlight(b, quad);
        if (waveNode != null) {
            applyHighlight(b, waveNode.getQuad());
        }

        if (whiteWaveNode != null) {
            applyHighlight(b, whiteWaveNode.getQuad());
        }

        if (colorTableNode != null) {
            applyHighlight(b, colorTableNode.getQuad());
        }

        if (particleNode != null) {
            applyHighlight(b, particleNode.getQuad());
        }
        AppMethodBeat.o(47399);
    }

    public void updateWhiteWave(float progress) {
        AppMethodBeat.i(47557);
        if (whiteWaveNode != null) {
            // Progress is eased first. Progress 0 gives amplitude 0 and a single-wave amplitude of
            // 0.08; 0.5 gives 0.5 and 0.085; 1 gives 1 and 0.09. The width stays at 0.0092.
            whiteWaveNode.setAmplitudes(interpolator.getInterpolation(progress));
            whiteWaveNode.setSingleWaveAmplitudeAndWidth(
                    0.08f + 0.01f * interpolator.getInterpolation(progress), 0.0092f);
        }
        AppMethodBeat.o(47557);
    }

    /**
     * Cubic ease curve with control points (0.33, 0) and (0.67, 1), mapping 0 to 0 and 1 to 1.
     */
    public PathInterpolator interpolator = new PathInterpolator(0.33f, 0.0f, 0.67f, 1.0f);

    public void onProgressChanged(float t) {
    }

    public void setBrightness(float brightness) {
        AppMethodBeat.i(47417);
        // uniformBlock exists only after the first draw, so this setter and setHdrSupport need
        // draw to have run.
        uniformBlock.setFloat("uBrightness", brightness);
        AppMethodBeat.o(47417);
    }

    public static void applyHighlight(boolean b, GlQuad glQuad) {
        AppMethodBeat.i(47410);
        if (glQuad == null) {
            AppMethodBeat.o(47410);
            return;
        }
        // isDirty is read as the current highlight state, and nothing changes when it already
        // matches the request.
        if (glQuad.isDirty() == b) {
            AppMethodBeat.o(47410);
            return;
        }

        if (b) {
            // Highlighting restricts the quad to a fixed UV region, and clearing rebuilds the full
            // quad.
            glQuad.setUvRegion(0.3f, 0.0f, 0.3f, 0.4f);
        } else {
            glQuad.buildQuad();
        }
        AppMethodBeat.o(47410);
    }

    public void setHdrSupport(boolean isSupportHdr) {
        AppMethodBeat.i(47414);
        // The boolean reaches the shader as a float: 1.0 when supported, 0.0 otherwise.
        uniformBlock.setFloat("isSupportHdr", isSupportHdr ? 1.0f : 0.0f);
        AppMethodBeat.o(47414);
    }

    public void addWaveNode() {
        AppMethodBeat.i(47425);
        RenderLog.info("GlobalLightForInnerRenderNode", "addWaveRenderNode");
        if (waveNode != null) {
            addChild(waveNode);
            // The wave is prepared with the last stored progress, so it joins at the current
            // state.
            waveNode.prepare(progress);
            waveAttached = true;
        }
        AppMethodBeat.o(47425);
    }

    public boolean isWaveAdded() {
        return waveAttached;
    }

    public void removeWaveNode() {
        AppMethodBeat.i(47432);
        RenderLog.info("GlobalLightForInnerRenderNode", "removeWaveRenderNode");
        if (waveNode != null) {
            removeChild(waveNode);
            // Both flags are cleared so that a later addWaveNode and startWave begin the wave
            // again.
            waveStarted = false;
            waveAttached = false;
        }
        AppMethodBeat.o(47432);
    }

    public void resetParticles() {
        AppMethodBeat.i(47440);
        if (particleNode != null) {
            particleNode.reset();
        }
        AppMethodBeat.o(47440);
    }

    public void startWave() {
        AppMethodBeat.i(47447);
        if (waveNode != null && !waveStarted) {
            waveNode.start(progress);
            waveStarted = true;
        }
        AppMethodBeat.o(47447);
    }

    public void setProgress(float progress) {
        AppMethodBeat.i(47391);
        // Stored first so later wave preparation uses it, then fanned out as wave progress, white
        // wave time, colour table alpha and particle progress.
        this.progress = progress;

        if (waveNode != null) {
            waveNode.setProgress(progress);
        }

        if (whiteWaveNode != null) {
            whiteWaveNode.setTime(progress);
        }

        if (colorTableNode != null) {
            colorTableNode.setAlpha(progress);
        }

        if (particleNode != null) {
            particleNode.setProgress(progress);
        }
        AppMethodBeat.o(47391);
    }

    public void applyOffset(float offset) {
        AppMethodBeat.i(47483);
        if (waveNode != null) {
            // The raise heights are fixed at 0 for the wave and -0.12 for the white wave. Only the
            // particles use the argument, halved, so 40 becomes 20.
            waveNode.setRaiseHeight(-0.0f);
        }
        if (whiteWaveNode != null) {
            whiteWaveNode.setRaiseHeight(-0.12f);
        }

        if (particleNode != null) {
            particleNode.setOffset(offset / 2.0f);
        }
        AppMethodBeat.o(47483);
    }

    public void setParticleSpeed(float speed) {
        AppMethodBeat.i(47532);
        if (particleNode != null) {
            particleNode.setSpeed(speed);
        }
        AppMethodBeat.o(47532);
    }

    public void setParticleAlpha(float alpha) {
        AppMethodBeat.i(47538);
        if (particleNode != null) {
            particleNode.setAlpha(alpha);
        }
        AppMethodBeat.o(47538);
    }

    public void setParticleVisible(boolean visible) {
        AppMethodBeat.i(47542);
        if (particleNode != null) {
            particleNode.setVisible(visible);
        }
        AppMethodBeat.o(47542);
    }


    public void onSizeChanged(int width, int height, int deviation, int tableWidth, int tableHeight) {
        AppMethodBeat.i(47474);
        this.width = width;
        this.height = height;
        this.tableWidth = tableWidth;
        this.tableHeight = tableHeight;
        if (waveNode != null && whiteWaveNode != null) {
            int myWidth = width;
            int myHeight = height;
            int minSize = Math.min(width, height);
            // the wave textures are capped at 720 on the shorter side
            if (minSize > 720) {
                // Example: at 1080 by 2340 the scale is 720/1080, so both wave nodes get 720 by
                // 1560, while the particles keep the full size.
                float scale = 720 / (float) minSize;
                myWidth = (int) (this.width * scale);
                myHeight = (int) (this.height * scale);
            }
            waveNode.updateScreenSize(myWidth, myHeight, 0, tableWidth, tableHeight);
            whiteWaveNode.updateScreenSize(myWidth, myHeight, 0, tableWidth, tableHeight);
        }

        if (colorTableNode != null) {
            int viewport = Math.min(this.tableWidth, this.tableHeight);
            colorTableNode.setViewSize(this.tableWidth, this.tableHeight);
            // The colour table position is a constant, and setting it needs the uniform block that
            // draw builds.
            uniformBlock.setVec4("colorTablePosition", 0f, 0.6f, 1f, 0.4f);
        }

        if (particleNode != null) {
            particleNode.setSize(width, height, 0);
        }
        AppMethodBeat.o(47474);
    }

    public void setWaveParams(float maxAlphaPosition, float maxAlphaLine, float waveWidth, float waveWidthAngle, float waveHeight,
                              float waveSpeed,
                              float waveStartLine,
                              float moveDistance,
                              float curveHeightRatio, float alphaPosition) {

        AppMethodBeat.i(47511);
        if (waveNode != null) {
            waveNode.updateWaveParams(maxAlphaPosition, maxAlphaLine, waveWidth,
                    waveWidthAngle, waveHeight, waveSpeed, waveStartLine, moveDistance, curveHeightRatio, alphaPosition);
        }
        AppMethodBeat.o(47511);
    }

    public void setWaveSize(float width, float height) {
        AppMethodBeat.i(47548);
        if (waveNode != null) {
            // The wave is widened by a factor of 1.2, so a width of 500 is passed on as 600.
            waveNode.setWaveSize(width * 1.2f, height);
        }
        AppMethodBeat.o(47548);
    }

    public void setWhiteWaveParams(
            float moveSpeed,
            float maxAlphaPosition,
            float maxAlphaLine,
            float waveWidthAngle,
            float waveHeight,
            float curveHeightRatio,
            float alphaPosition,
            float edgeAlpha,
            float lastWaveProportion,
            float lastWaveAmplitudes
    ) {
        AppMethodBeat.i(47520);
        if (whiteWaveNode != null) {
            whiteWaveNode.updateWaveParams(moveSpeed, maxAlphaPosition, maxAlphaLine,
                    (float) (Math.PI - waveWidthAngle), waveHeight, curveHeightRatio, alphaPosition, edgeAlpha,
                    lastWaveProportion, lastWaveAmplitudes);
        }
        AppMethodBeat.o(47520);
    }

    public void setColorIndex(int index, boolean isVisible) {
        AppMethodBeat.i(47495);
        // A repeated index is ignored even when the visibility differs, and only a changed index
        // is recorded.
        if (colorTableNode != null && index != colorIndex) {
            colorTableNode.setBallVisible(index, isVisible);
            colorIndex = index;
        }
        AppMethodBeat.o(47495);
    }
}
