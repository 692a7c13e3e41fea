/*
 * Drives a multi-pass GPU effect over a source bitmap. init creates the child passes and picks
 * either a ripple-warp colour blur or a Gaussian blur according to useColorBlurNode. The setters
 * either forward tuning values to those children or store values that onDrawFrameEnd writes as
 * shader uniforms. Within a frame onDrawFrameBegin comes first: it saves the bound framebuffer in
 * oldFboId for the end step to restore, and it creates the uniform block and quad the end step
 * draws with. setSourceBitmap and onDrawFrameEnd share sourceRender.visible as the flag that a new
 * bitmap is waiting.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Builds a tree of child passes in init, then composites their textures in onDrawFrameEnd with the
 * shader taken from the node node.
 */
public class RecognitionRenderNode extends RenderNode2 {

    public static final String TAG = "RecognitionRenderNode_";
    /**
     * release sets this to null, after which setSourceBitmap and the drawing part of
     * onDrawFrameEnd return early.
     */
    public RippleWarpRenderNode sourceRender;
    /**
     * init creates only one of blur and colorBlur, picked by useColorBlurNode; the other stays
     * null.
     */
    public GaussBlurRenderNode blur;
    public MaskProvider maskNode;
    public MaskProvider hlMaskNode;
    public BallColorPlateRenderer distortNode;
    public ColorDiffusionRenderNode colorDiffusion;
    public ColorDiffusionRenderNode colorDiffusionBlur;
    public float colorDiffusionAlpha = 1.0f;
    /**
     * setOtherMaskAlpha also uses this value to scale the colour blur's warp amplitude.
     */
    public float otherMaskAlpha = 1.0f;

    public boolean dispersionVisible = true;
    public float optical = 0f;
    public float offsetStrength = 1.02f;
    /**
     * Cleared after it fires, so each callback runs at most once.
     */
    public FirstFrameCallback firstFrameCallback = null;
    /**
     * Counts onDrawFrameEnd calls and is never reset.
     */
    public int frameCount = 0;
    /**
     * Holds the framebuffer that was bound when onDrawFrameBegin ran; onDrawFrameEnd binds it
     * again at the end.
     */
    public int oldFboId;
    public float brightness = 1.0f;

    public interface FirstFrameCallback {
        void onFirstFrameReady();
    }

    public final boolean useColorBlurNode;
    public RippleWarpRenderNode2 colorBlur;
    public final Object sharedContext;
    /**
     * Starts as the constructor's highPrecision flag and is handed to the diffusion and mask
     * passes.
     */
    public boolean preserveAlpha = false;
    /**
     * setSize multiplies the sizes of the source pass and this node by this value; changing it
     * affects only later setSize calls and the blur scale set in onDrawFrameBegin.
     */
    public int scale = 1;
    /**
     * Built once on the first drawn frame from the width and height at that time; setSize does not
     * clear it.
     */
    public MatrixStack projectionMatrix = null;

    /**
     * Fields are assigned before init because init reads sharedContext, preserveAlpha and
     * useColorBlurNode when it builds the children.
     */
    public RecognitionRenderNode(Object sharedContext, TreeNode source,
                                 boolean highPrecision, boolean useColorBlurNode) {
        super();
        AppMethodBeat.i(56595);
        this.sharedContext = sharedContext;
        this.preserveAlpha = highPrecision;
        this.useColorBlurNode = useColorBlurNode;
        init(source);
        AppMethodBeat.o(56595);
    }

    @Override
    public void init(TreeNode node) {
        AppMethodBeat.i(56631);
        super.init(node);
        // Children are sized from the current width and height, truncated to int.
        sourceRender = new RippleWarpRenderNode(sharedContext, (int) width, (int) height);
        addChild(sourceRender);

        distortNode = new BallColorPlateRenderer(sharedContext, (int) width, (int) height, 101, true);
        addChild(distortNode);

        // Both diffusion passes use distortNode as their stage, so distortNode has to be created
        // first; the two passes differ only in their ripple-center arguments.
        colorDiffusion = new ColorDiffusionRenderNode(sharedContext, (int) width, (int) height, preserveAlpha);
        colorDiffusion.setRippleCenter(29, 8f);
        colorDiffusion.setRippleAlpha(0.2f);
        colorDiffusion.setStage(distortNode);
        addChild(colorDiffusion);

        colorDiffusionBlur = new ColorDiffusionRenderNode(sharedContext, (int) width, (int) height, preserveAlpha);
        colorDiffusionBlur.setRippleCenter(39, 16f);
        colorDiffusionBlur.setRippleAlpha(0.2f);
        colorDiffusionBlur.setStage(distortNode);
        addChild(colorDiffusionBlur);

        maskNode = new MaskProvider(sharedContext, (int) width, (int) height, preserveAlpha);
        addChild(maskNode);

        hlMaskNode = new MaskProvider(sharedContext, (int) width, (int) height, preserveAlpha);
        addChild(hlMaskNode);
        if (useColorBlurNode) {
            colorBlur = new RippleWarpRenderNode2(sharedContext, (int) width, (int) height);
            colorBlur.setWarpStartDistance(200f);
            addChild(colorBlur);
        } else {
            blur = new GaussBlurRenderNode(sharedContext, (int) width, (int) height);
            blur.setBlurRadius(7f);
            addChild(blur);
        }
        AppMethodBeat.o(56631);
    }

    @Override
    public void onDrawFrameBegin(MatrixStack projection) {
        AppMethodBeat.i(56658);
        TraceReflector.traceBegin("RecognitionRenderNode#onDrawFrameBegin");
        // The sources are wired again on every frame rather than once in init.
        if (colorBlur != null) {
            colorBlur.setColorSource(sourceRender);
            colorBlur.setMaskSource(maskNode);
        }
        // The blur input is set only once the source pass has a render target.
        if (blur != null && sourceRender.getRenderTarget() != null) {
            blur.setInputTexture(sourceRender.getRenderTarget().getTexture());
        }
        // Saved before this node binds anything, so that onDrawFrameEnd can return drawing to the
        // caller's framebuffer.
        oldFboId = GlWrapper.getFramebufferBinding();
        Logger17.log(TAG, "onDrawFrameBegin oldFboId::" + oldFboId);

        // uniformBlock and quad are built lazily here. onDrawFrameEnd uses both, so it depends on this
        // method having run at least once.
        if (needsInit) {
            uniformBlock = new UniformBlock(new ShaderSource(node.text, node.description));
            uniformBlock.setUniforms(node.attributes);
            quad = new GlQuad(width, height);
            needsInit = false;
        }

        if (blur != null) {
            // The blur scale is 4 divided by scale, for example 2.0 when scale is 2.
            blur.setScale(4f / scale);
        }
        // Rebuilds the quad when setSize has changed width or height since it was made.
        if (quad.getWidth() != width || quad.getHeight() != height) {
            quad.release();
            quad = new GlQuad(width, height);
        }

        //重置ViewPort
        GlWrapper.viewport(0, 0, (int) width, (int) height);

        TraceReflector.traceEnd();
        AppMethodBeat.o(56658);
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    @Override
    public void release() {
        AppMethodBeat.i(56870);
        // The source pass is released and set to null after the parent release; later
        // onDrawFrameEnd calls then only advance the frame counter, and setSourceBitmap does
        // nothing.
        super.release();
        if (sourceRender != null) {
            sourceRender.release();
            sourceRender = null;
        }
        AppMethodBeat.o(56870);
    }

    public void setMaskFeather(float feather) {
        AppMethodBeat.i(56844);
        // There is no null check here because init always creates maskNode and hlMaskNode.
        maskNode.setRippleEdge(feather);
        AppMethodBeat.o(56844);
    }

    public void setColorDiffusionAlpha(float alpha) {
        colorDiffusionAlpha = alpha;
    }

    public void setColorDiffusionStrength(float strength) {
        AppMethodBeat.i(56766);
        if (colorDiffusion != null) {
            colorDiffusion.setRippleEdge(strength);
        }
        if (colorDiffusionBlur != null) {
            colorDiffusionBlur.setRippleEdge(strength);
        }
        AppMethodBeat.o(56766);
    }

    public void setColorDiffusionSpread(float spread) {
        AppMethodBeat.i(56772);
        if (colorDiffusion != null) {
            colorDiffusion.setRippleSize(spread);
        }
        if (colorDiffusionBlur != null) {
            colorDiffusionBlur.setRippleSize(spread);
        }
        AppMethodBeat.o(56772);
    }

    public void setHlMaskStrength(float strength) {
        AppMethodBeat.i(56849);
        hlMaskNode.setRippleEdge(strength);
        AppMethodBeat.o(56849);
    }

    public void setOptical(float optical) {
        this.optical = optical;
    }

    public void setOtherMaskAlpha(float alpha) {
        AppMethodBeat.i(56745);
        // For example, alpha 0.5 stores 0.5 for the shader and sets the warp amplitude to 3.
        otherMaskAlpha = alpha;
        if (colorBlur != null) {
            colorBlur.setWarpAmplitude(6f * alpha);
        }
        AppMethodBeat.o(56745);
    }

    public void setDistortion(float distortion) {
        AppMethodBeat.i(56722);
        if (distortNode != null) {
            distortNode.setAlpha(distortion);
        }
        AppMethodBeat.o(56722);
    }

    @Override
    public void onDrawFrameEnd() {
        AppMethodBeat.i(56716);
        TraceReflector.traceBegin("RecognitionRenderNode#onDrawFrameEnd");
        // The frame is counted before the null check, so frames still count after release.
        handleFirstFrame();
        if (sourceRender == null) {
            TraceReflector.traceEnd();
            AppMethodBeat.o(56716);
            return;
        }
        //恢复ViewPort
        GlWrapper.viewport(0, 0, (int) width, (int) height);
        if (projectionMatrix == null) {
            projectionMatrix = new MatrixStack();
            // Example: at 540 by 1200 both scales are 0.5, giving x bounds of -270 to 270, y
            // bounds of -600 to 600 and a depth range of 1 to 1000; at 1080 by 2400 the bounds are
            // ±540 and ±1200.
            float xScale = width / 1080f;
            float yScale = height / 2400f;
            projectionMatrix.setRotationMatrix(0, 0, 10f, 0f, 0f, 0f, 0f, 1f, 0f);
            projectionMatrix.setScaleMatrix(
                    -540f * xScale, 540f * xScale,
                    -1200f * yScale, 1200f * yScale,
                    1f, 1000f);
        }
        // The source pass is drawn only when setSourceBitmap has flagged a new bitmap. The flag is
        // then cleared and the blur is pointed at the freshly drawn texture.
        if (sourceRender.visible) {
            sourceRender.draw(projectionMatrix);
            sourceRender.visible = false;
            if (blur != null) {
                blur.setInputTexture(sourceRender.getRenderTarget().getTexture());
            }
        }
        GlTexture textureToLog = null;
        // In one mode colorDistort and colorBlur come from the warp node, and in the other from
        // the source pass and the Gaussian blur. colorBlurVisible tells the shader whether the
        // blur output is ready or enabled.
        if (useColorBlurNode && colorBlur != null) {
            uniformBlock.setTexture("colorDistort", colorBlur.getRenderTarget().getTexture());
            uniformBlock.setTexture("colorBlur", textureToLog = colorBlur.getWarpOutput().getTexture());
            uniformBlock.setInt("colorBlurVisible", colorBlur.isWarpReady() ? 1 : 0);
        } else if (!useColorBlurNode) {
            uniformBlock.setTexture("colorDistort", sourceRender.getRenderTarget().getTexture());
            if (blur != null) {
                uniformBlock.setTexture("colorBlur", textureToLog = blur.getOutputBuffer().getTexture());
                uniformBlock.setInt("colorBlurVisible", blur.enabled ? 1 : 0);
            }
        }
        uniformBlock.setInt("dispersionVisible", dispersionVisible ? 1 : 0);
        // textureToLog only feeds the log line; -1 means no blur texture was bound.
        int texId = textureToLog == null ? -1 : textureToLog.getTextureId();
        Logger17.log(TAG,
                "onDrawFrameEnd oldFboId:" + oldFboId + ",blurTex:" + texId + ",mHLOptical:" + optical);
        uniformBlock.setTexture("maskTexture", maskNode.getFbo().getTexture());
        // When the highlight mask is disabled, hlMaskTexture is given the main mask texture
        // instead.
        if (hlMaskNode.enabled) {
            uniformBlock.setTexture("hlMaskTexture", hlMaskNode.getFbo().getTexture());
        } else {
            uniformBlock.setTexture("hlMaskTexture", maskNode.getFbo().getTexture());
        }
        uniformBlock.setFloat("optical", optical);
        uniformBlock.setFloat("offsetStrength", offsetStrength);
        uniformBlock.setTexture("colorDiffusion", colorDiffusion.getFbo().getTexture());
        uniformBlock.setTexture("colorDiffusionBlur", colorDiffusionBlur.getFbo().getTexture());
        uniformBlock.setFloat("colorDiffusionAlpha", colorDiffusionAlpha);
        uniformBlock.setFloat("otherMaskAlpha", otherMaskAlpha);
        uniformBlock.setFloat("uBrightness", brightness);
        uniformBlock.setInt("colorDiffusionBlurVisible", colorDiffusionBlur.enabled ? 1 : 0);
        uniformBlock.setMvp(projectionMatrix.getResultMatrix());
        // All uniforms are set before useAndApply, and useAndApply runs before the quad is drawn.
        uniformBlock.useAndApply();

        quad.drawElements();
        // Restores the framebuffer saved in onDrawFrameBegin.
        GlWrapper.bindFramebuffer(GLES20.GL_FRAMEBUFFER, oldFboId);
        TraceReflector.traceEnd();

        if (sourceRender != null && sourceRender.visible) {
            sourceRender.visible = false;
        }
        AppMethodBeat.o(56716);
    }

    public final void handleFirstFrame() {
        AppMethodBeat.i(56862);
        // frameCount is read before it is incremented. With a callback set from the start, calls
        // one to three see 0, 1 and 2 and the fourth call fires it; a callback set later fires on
        // its first call.
        if (firstFrameCallback != null) {
            Logger17.log(TAG, "processFirstFrameCallback onFirstFrameReady mFrameCount:"
                    + frameCount + ",mFirstFrameCallback:" + firstFrameCallback);
            // The callback fires once, after a few frames have been drawn
            if (frameCount > 2) {
                TraceReflector.traceBegin("RecognitionRenderNode#onFirstFrameReady");
                firstFrameCallback.onFirstFrameReady();
                firstFrameCallback = null;
                TraceReflector.traceEnd();
            }
        }
        frameCount++;
        AppMethodBeat.o(56862);
    }

    public void setColorDiffusionRadius(float innerRadius, float outerRadius) {
        AppMethodBeat.i(56732);
        // innerRadius goes to colorDiffusion's setRippleAlpha and outerRadius to
        // colorDiffusionBlur's, replacing the 0.2 set in init.
        if (colorDiffusion != null) {
            colorDiffusion.setRippleAlpha(innerRadius);
        }
        if (colorDiffusionBlur != null) {
            colorDiffusionBlur.setRippleAlpha(outerRadius);
        }
        AppMethodBeat.o(56732);
    }

    public void setSize(int width, int height) {
        AppMethodBeat.i(56807);
        // Only the source pass and this node are multiplied by scale; with scale 2, setSize(540,
        // 1200) gives them 1080 by 2400 while the other passes get 540 by 1200. The quad is
        // rebuilt at the next onDrawFrameBegin.
        if (distortNode != null) {
            distortNode.setViewSize(width, height);
        }
        if (colorDiffusion != null) {
            colorDiffusion.setSize(width, height);
        }
        if (colorDiffusionBlur != null) {
            colorDiffusionBlur.setSize(width, height);
        }
        if (maskNode != null) {
            maskNode.setNodeSize(width, height);
        }
        if (hlMaskNode != null) {
            hlMaskNode.setNodeSize(width, height);
        }
        if (colorBlur != null) {
            colorBlur.resize(width, height);
        }
        if (blur != null) {
            blur.onResize(width, height);
        }
        if (sourceRender != null) {
            sourceRender.setSize(width * scale, height * scale);
        }
        this.width = width * scale;
        this.height = height * scale;
        AppMethodBeat.o(56807);
    }

    public void setPreserveAlpha(boolean preserveAlpha) {
        AppMethodBeat.i(56784);
        // The flag is passed to the diffusion and mask passes; neither blur pass receives it.
        this.preserveAlpha = preserveAlpha;
        if (colorDiffusion != null) {
            colorDiffusion.setHighPrecision(this.preserveAlpha);
        }
        if (colorDiffusionBlur != null) {
            colorDiffusionBlur.setHighPrecision(this.preserveAlpha);
        }
        if (maskNode != null) {
            maskNode.setHighRes(this.preserveAlpha);
        }
        if (hlMaskNode != null) {
            hlMaskNode.setHighRes(this.preserveAlpha);
        }
        AppMethodBeat.o(56784);
    }

    public void setHlMaskPosition(float x, float y, float radius) {
        AppMethodBeat.i(56841);
        hlMaskNode.setRipple2Param(x, y, radius);
        AppMethodBeat.o(56841);
    }

    public void setSourceBitmap(Bitmap bitmap) {
        AppMethodBeat.i(56824);
        // Flags the source pass so that the next onDrawFrameEnd draws the bitmap; ignored after
        // release.
        if (sourceRender == null) {
            AppMethodBeat.o(56824);
            return;
        }
        sourceRender.setBitmap(bitmap);
        if (!sourceRender.visible) {
            sourceRender.visible = true;
        }
        AppMethodBeat.o(56824);
    }

    public void setMaskPosition(float x, float y, float radius) {
        AppMethodBeat.i(56835);
        maskNode.setRipple2Param(x, y, radius);
        AppMethodBeat.o(56835);
    }

    public void setFirstFrameCallback(FirstFrameCallback firstFrameCallback) {
        AppMethodBeat.i(56854);
        Logger17.log(TAG, "setFirstFrameCallback callback:" + firstFrameCallback);
        this.firstFrameCallback = firstFrameCallback;
        AppMethodBeat.o(56854);
    }
}
