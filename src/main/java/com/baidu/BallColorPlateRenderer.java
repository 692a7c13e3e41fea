/*
 * Renders an animated field of colored balls into a reduced-size offscreen framebuffer and hands
 * that texture to a Gaussian blur child node. The constructor sets the shader source and default
 * uniforms, and creates the ball animator and the blur filter. On its first frame,
 * onDrawFrameBegin builds the uniform block and the quad. After that, every frame copies the
 * animator's positions, colors, background color and ball count into uniforms, then draws into the
 * offscreen target. The uniform setters in this class rely on the block created in that first
 * frame. The other setters forward view size, blur and plate settings to the uniforms, the filter
 * and the animator.
 */
package com.baidu;

import android.content.Context;
import android.opengl.GLES20;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.systemlighteffect.basecolorplate.BallColorShaderManager;

/**
 * 液体流光动画
 *
 */
public class BallColorPlateRenderer extends RenderNode2 {

    /**
     * Animator that supplies the ball positions, colors, background color and count;
     * onDrawFrameBegin copies these into the uniforms on every frame.
     */
    public BallColorShaderHelper ballLayer;

    //模糊背后渲染层
    public FrameBuffer blurTarget = null;
    public GaussBlurRenderNode blurFilter = null;
    /**
     * Downscale divisor for blurTarget, also passed to the filter's setScale; with the default 36,
     * a 1080×2400 view gives a 30×66 target (2400/36 = 66.67, truncated by the int cast).
     */
    public float blurRadius = 36;
    /**
     * Passed to the filter's setBlurRadius in the constructor; setBlurParams sends its own
     * argument to the filter and does not update this field.
     */
    public float blurStrength = 30;
    /**
     * Its result matrix becomes the shader's MVP; the mirror constructor negates its x scale, and
     * setViewSize sets its rotation and scale matrices from the view size.
     */
    public MatrixStack camera = new MatrixStack();

    /**
     * 构造方法
     *
     * @param host  Context上下文
     * @param w     宽度
     * @param h     高度
     * @param scene 场景
     */
    public BallColorPlateRenderer(Object host, int w, int h, int scene) {
        AppMethodBeat.i(46059);
        // Positions are transformed by MVP, and the v texture coordinate is flipped as 1 - y
        // before it reaches the fragment stage.
        String vertexBlurNode = "#version 320 es\n" +
                "layout (location = 0) in vec4 aPosition;\n" +
                "layout (location = 1) in vec2 aTexCoord;\n" +
                "uniform mat4 MVP;\n" +
                "out vec2 vTexCoord;\n"+
                "void main()\n" +
                "{\n" +
                "   gl_Position = MVP * aPosition;\n" +
                "   vTexCoord = vec2(aTexCoord.x, 1.0 - aTexCoord.y);\n" +
                "}\n";

        // Fragment stage is read as text from a shader resource through the host.
        String fragmentBlurNode = FileUtils6.readText(new HostInfo(host, ShaderIds.base_color_plate_frag));
        // Default uniforms: six vec3 entries each for uBallPosAndR and uBallColor (color channels
        // up to 255), view size w×h, and saturation and brightness of 1; the first frame replaces
        // positions, colors, background and count with the animator's values.
        setNode(new TreeNode(1, "color_table", w, h, vertexBlurNode, fragmentBlurNode,
               new TreeNode.Attribute2[]{
                       new TreeNode.Attribute2("uViewSize", "vec2", new float[]{w, h}),
                       new TreeNode.Attribute2("uBallPosAndR",
                                "vec3v", new float[]
                                {0.5f, 0.8f, 0.8f,
                                0.1f, 0.8f, 1.0f,
                                0.6f, 0.0f, 0.9f,
                                0.9f, 0.5f, 0.0f,
                                1.0f, 0.2f, 0.0f,
                                1.0f, 0.2f, 0.0f}),
                       new TreeNode.Attribute2("uBallColor",
                                "vec3v", new float[]
                               {196.0f, 134.0f, 255.0f,
                               2.0f, 196.0f, 255.0f,
                               255.0f, 171.0f, 95.0f,
                               255.0f, 85.0f, 129.0f,
                               255.0f, 85.0f, 129.0f,
                               85.0f, 129.0f, 255.0f}),
                       new TreeNode.Attribute2("uBackColor", "vec3", new float[]{255.0f, 85.0f, 129.0f}),
                       new TreeNode.Attribute2("uGlobalPos", "vec2", new float[]{0.0f, 0.0f}),
                       new TreeNode.Attribute2("uActualBallNum", "int", 8),
                       new TreeNode.Attribute2("uSaturation", "float", 1f),
                       new TreeNode.Attribute2("uBrightness", "float", 1f),
               }));
        // host must be a Context, or this cast throws ClassCastException even though the parameter
        // is typed Object.
        ballLayer = new BallColorShaderHelper((Context) host, scene, 1.0f);
        blurFilter = new GaussBlurRenderNode(host, w, h);
        // The filter is attached as a child and receives blurTarget's texture at the end of each
        // onDrawFrameBegin.
        addChild(blurFilter);
        // blurStrength goes to setBlurRadius and blurRadius to setScale, the same pairing
        // setBlurParams uses.
        blurFilter.setBlurRadius(blurStrength);
        blurFilter.setScale(blurRadius);
        blurFilter.setOptimizeBanding(false);
        AppMethodBeat.o(46059);
    }

    /**
     * 构造方法
     * @param host host上下文环境
     * @param w 屏幕宽度
     * @param h 屏幕高度
     * @param scene 场景
     * @param hasMirror 水平翻转
     */
    public BallColorPlateRenderer(Object host, int w, int h, int scene, boolean hasMirror) {
        this(host, w, h, scene);
        AppMethodBeat.i(46068);
        if (hasMirror) {
            // Negating x mirrors the output horizontally.
            camera.scale(-1, 1, 1);
        }
        AppMethodBeat.o(46068);
    }

    public final void setBackColor(float[] color) {
        AppMethodBeat.i(46132);
        uniformBlock.setVec3("uBackColor", color[0], color[1], color[2]);
        AppMethodBeat.o(46132);
    }

    @Override
    public void onDrawFrameBegin(MatrixStack cameraStack) {
        AppMethodBeat.i(46103);
        // First frame only: builds the uniform block from the node's shader text and attribute
        // defaults, plus a quad of the current size.
        if (needsInit) {
            TreeNode currentNode = node;
            uniformBlock = new UniformBlock(new ShaderSource(currentNode.text, currentNode.description));
            uniformBlock.setUniforms(node.attributes);
            quad = new GlQuad(width, height);
            needsInit = false;
        }

        // Advances the animator with a value from randomIndex(200000), then pushes its state into
        // the uniforms, overriding the constructor defaults.
        int random = BallColorShaderManager.getInstance().randomIndex(200000);
        ballLayer.updateFrame(random);
        setBallPosAndRadius(ballLayer.getBallPositions());
        setBallColors(ballLayer.getBallColors());
        setBackColor(ballLayer.getBgColor());
        setBallNum(ballLayer.getBallCount());

        // Rebuilds the quad when setViewSize has changed width or height since the quad was made.
        if (quad.getWidth() != width || quad.getHeight() != height) {
            quad.release();
            quad = new GlQuad(width, height);
        }

        // The bound framebuffer is saved and rebound after the offscreen pass, so the caller's
        // target is left as it was.
        int savedFbo = GlWrapper.getFramebufferBinding();
        // Blur pass
        {
            if (blurTarget == null) {
                blurTarget = new FrameBuffer((int) (width / blurRadius), (int) (height / blurRadius));
            } else {
                // Check if resized
                if (blurTarget.getWidth() != (int) (width / blurRadius) || blurTarget.getHeight() != (int) (height / blurRadius)) {
                    blurTarget.release();
                    blurTarget = new FrameBuffer((int) (width / blurRadius), (int) (height / blurRadius));
                }
            }

            GlWrapper.bindFramebuffer(GLES20.GL_FRAMEBUFFER, blurTarget.getFramebufferId());
            // Viewport matches the reduced target; the quad is drawn into it with the camera's
            // MVP.
            GlWrapper.viewport(0, 0, (int) (width / blurRadius), (int) (height / blurRadius));
            uniformBlock.setMvp(camera.getResultMatrix());
            uniformBlock.useAndApply();
            quad.drawElements();
            GlWrapper.bindFramebuffer(GLES20.GL_FRAMEBUFFER, savedFbo);
        }

        {
            // The blur child takes the downscaled ball image as its input.
            blurFilter.setInputTexture(blurTarget.getTexture());
        }
        AppMethodBeat.o(46103);
    }

    public final void setBallPosAndRadius(float[] val) {
        AppMethodBeat.i(46120);
        uniformBlock.setArray("uBallPosAndR", "vec3v", val);
        AppMethodBeat.o(46120);
    }

    @Override
    public void release() {
        AppMethodBeat.i(46116);
        super.release();
        // blurTarget is created only in onDrawFrameBegin, so it is null if no frame was drawn.
        if (blurTarget != null) {
            blurTarget.release();
        }
        AppMethodBeat.o(46116);
    }

    /**
     * 空实现
     *
     * @param a 透明度
     */
    public void setAlpha(float a) {
    }

    /**
     * 设置明亮程度
     *
     * @param a 明亮值
     */
    public void setBrightness(float a) {
        AppMethodBeat.i(46191);
        uniformBlock.setFloat("uBrightness", a);
        AppMethodBeat.o(46191);
    }

    /**
     * 设置饱和程度
     *
     * @param a 饱和值
     */
    public void setSaturation(float a) {
        AppMethodBeat.i(46188);
        uniformBlock.setFloat("uSaturation", a);
        AppMethodBeat.o(46188);
    }

    /**
     * 获取模糊缓冲区
     *
     * @return FrameBuffer
     */
    public FrameBuffer getBlurTarget() {
        AppMethodBeat.i(46109);
        // Returns the blur filter's output buffer, the blurred result, rather than the blurTarget
        // field.
        FrameBuffer outputBuffer = blurFilter.getOutputBuffer();
        AppMethodBeat.o(46109);
        return outputBuffer;
    }

    /**
     * 设置要绘制的尺寸宽高，用来做一些适配（宽度和高度不变形）
     *
     * @param width  宽度
     * @param height 高度
     */
    public void setViewSize(int width, int height) {
        AppMethodBeat.i(46173);
        this.width = width;
        this.height = height;
        // Relies on uniformBlock, which onDrawFrameBegin creates on its first frame.
        uniformBlock.setVec2("uViewSize", this.width, this.height);
        if (blurFilter != null) {
            blurFilter.onResize(width, height);
        }
        if (ballLayer != null) {
            ballLayer.resize(width, height);
        }

        // Scales against a 1080×2400 reference; for a 1080×2400 view, k = s = 1 and the bounds are
        // ±540 by ±1200, and a 540-wide view gives s = 0.5 and ±270.
        float k = this.height / 2400.0f;
        float s = this.width / 1080.0f;
        camera.setRotationMatrix(0.0f,0.0f, 10.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);
        camera.setScaleMatrix(-540.0f * s, 540.0f * s, -1200.0f * k, 1200.0f * k, 1.0f, 1000.0f);
        AppMethodBeat.o(46173);
    }

    public final void setBallNum(int num) {
        AppMethodBeat.i(46137);
        uniformBlock.setInt("uActualBallNum", num);
        AppMethodBeat.o(46137);
    }

    /**
     * 设置模糊效果
     *
     * @param useSRGB 是否使用SRGB
     */
    public void setBlurEnabled(boolean useSRGB) {
        AppMethodBeat.i(46217);
        if (blurFilter != null) {
            // The flag only sets the blur filter's sRGB conversion; blurring itself is not
            // switched on or off here.
            blurFilter.setSrgbConversion(useSRGB);
        }
        AppMethodBeat.o(46217);
    }

    /**
     * 设置流光是否发生改变
     *
     * @param index  流光位置
     * @param hasRed 是否有红色
     */
    public void setBallVisible(int index, boolean hasRed) {
        AppMethodBeat.i(46180);
        if (ballLayer != null) {
            // The index and flag go to the animator's color plate, and the new colors reach the
            // uniforms on the next frame.
            ballLayer.changeColorPlate(index, hasRed);
        }
        AppMethodBeat.o(46180);
    }

    /**
     * 设置模糊参数
     *
     * @param blurRadius    模糊半径
     * @param blurStrength  模糊程度
     * @param vibilityBlurNum 是否启用模糊偏移
     */
    public void setBlurParams(float blurRadius, float blurStrength, boolean vibilityBlurNum) {
        AppMethodBeat.i(46198);
        this.blurRadius = blurRadius;
        {
            GaussBlurRenderNode filter = blurFilter;
            if (filter != null) {
                filter.setScale(blurRadius);
                blurFilter.setBlurRadius(blurStrength);
                if (vibilityBlurNum) {
                    // The offset grows with both parameters: blurRadius 36 and strength 30 give 36
                    // × 30 × 0.7 = 756.
                    blurFilter.setBlurOffset(true, blurRadius * blurStrength * 0.7f);
                } else {
                    blurFilter.setBlurOffset(false, 0.0f);
                }
            }
        }
        AppMethodBeat.o(46198);
    }

    public final void setBallColors(float[] val) {
        AppMethodBeat.i(46127);
        uniformBlock.setArray("uBallColor", "vec3v", val);
        AppMethodBeat.o(46127);
    }

    /**
     * 设置背景色板
     *
     * @param isMetaball 是否是metaball
     */
    public void setPlateEnabled(boolean isMetaball) {
        AppMethodBeat.i(46209);
        if (blurFilter != null) {
            // true enables the filter's banding optimization and turns off the animator's
            // background; false does the reverse.
            blurFilter.setOptimizeBanding(isMetaball);
        }
        if (ballLayer != null) {
            ballLayer.setBgEnabled(!isMetaball);
        }
        AppMethodBeat.o(46209);
    }
}
