/*
 * Draws an edge wave effect into its own offscreen framebuffer: a full-size shader node plus four
 * particle emitters laid out as strips just beyond the left, right, top and bottom edges, in
 * coordinates centered on the origin. The constructor builds the node and emitters, onSizeChanged
 * rescales their geometry from the screen size, and the setters push one value to all four
 * emitters at once. Each frame onDrawFrameBegin lazily builds GL objects, saves the bound
 * framebuffer and redirects drawing into renderTarget, and onDrawFrameEnd must follow to restore
 * it. Callers read the finished image through getRenderTarget.
 */
package com.baidu;

import com.baidu.GlWrapper;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class WaveEffect extends RenderNode2 {
    public WaveEffect(Object context, int width, int height) {
        // Every AppMethodBeat.i call here is matched by an AppMethodBeat.o with the same number
        // before the method returns; keep them paired if early returns are added.
        AppMethodBeat.i(57034);
        // These assignments restate the field initializers, which have already run by this point;
        // since scale is 1 here, waveWidth and waveHeight start at 4 and 3.
        this.renderTarget = null;
        this.previousFbo = 0;
        this.scale = 1.0f;
        this.sampleCount = 100;
        this.leftWave = null;
        this.rightWave = null;
        this.topWave = null;
        this.bottomWave = null;
        this.waveWidth = 4.0f * this.scale;
        this.waveHeight = 3.0f * this.scale;
        // The fragment shader is read as text from a resource, while the vertex shader is inline
        // and flips the texture's y coordinate as 1.0 - y.
        String frag = FileUtils6.readText(new HostInfo(context, ShaderIds.global_light_wave_effect_gl));
        Float zero = Float.valueOf(0.0f);
        // The node starts with time and screenDegree at 0 and iResolution set to the construction
        // width and height; onSizeChanged leaves these attributes unchanged.
        setNode(new TreeNode(1, "wave", (float) width, (float) height, "#version 320 es\nlayout (location = 0) in vec4 aPosition;\nlayout (location = 1) in vec2 aTexCoord;\nuniform mat4 MVP;\nout vec2 vTexCoord;\nvoid main()\n{\n   gl_Position = MVP * aPosition;\n   vTexCoord = vec2(aTexCoord.x, 1.0 - aTexCoord.y);\n}\n", frag, new TreeNode.Attribute2[]{new TreeNode.Attribute2("time", "float", zero), new TreeNode.Attribute2("iResolution", "vec2", new float[]{width, height}), new TreeNode.Attribute2("screenDegree", "float", zero)}));
        // Must run before the lines below, because the emitters are null until this call. Their
        // geometry comes from the current width, height and scale.
        initWaveQuads();
        this.leftWave.setFadeAlpha(1.0f);
        this.rightWave.setFadeAlpha(1.0f);
        this.topWave.setFadeAlpha(1.0f);
        this.bottomWave.setFadeAlpha(1.0f);
        // A life base of 3.0 replaces the 1.35 that initWaveQuads sets; setIntensity can change it
        // later.
        this.leftWave.setLifeBase(3.0f);
        this.rightWave.setLifeBase(3.0f);
        this.topWave.setLifeBase(3.0f);
        this.bottomWave.setLifeBase(3.0f);
        AppMethodBeat.o(57034);
    }

    /**
     * Recomputes scale from the longer side against 2400, so 1080x2400 gives 1.0 and waves of 4.0
     * by 3.0, while a 1600x2560 tablet gives about 1.067 and, with the 2.8 and 2.1 factors, waves
     * of about 2.99 by 2.24.
     */
    public void onSizeChanged(int screenWidth, int screenHeight, int orientation) {
        AppMethodBeat.i(57262);
        this.width = screenWidth;
        this.height = screenHeight;
        this.scale = Math.max(this.width, this.height) / 2400.0f;
        if (ScreenUtils.isTabletDevice()) {
            this.waveWidth = 2.8f * this.scale;
            this.waveHeight = 2.1f * this.scale;
        } else {
            this.waveWidth = 4.0f * this.scale;
            this.waveHeight = 3.0f * this.scale;
        }
        // Repeats the strip layout from initWaveQuads with the new size and scale; velocity, emit
        // rate and acceleration keep their earlier values.
        if (this.leftWave != null && this.rightWave != null && this.topWave != null && this.bottomWave != null) {
            this.leftWave.setSpread(10.0f * this.scale, this.height);
            // Side strips are 10*scale wide and full height, centered 10*scale outside the edge:
            // width 1080 at scale 1 puts the left strip at x = -550 and the right one at 550.
            this.leftWave.setPosition((-this.width) / 2.0f - this.scale * 10.0f, 0.0f);
            this.leftWave.setStartScale(this.waveWidth, this.waveHeight);
            this.rightWave.setSpread(10.0f * this.scale, this.height);
            this.rightWave.setPosition(this.width / 2.0f + this.scale * 10.0f, 0.0f);
            this.rightWave.setStartScale(this.waveWidth, this.waveHeight);
            // Top and bottom strips span the full width, are 20*scale tall and sit at y =
            // ±(height/2 + 10*scale), for example ±1210 for height 2400 at scale 1.
            this.topWave.setSpread(this.width, 20.0f * this.scale);
            this.topWave.setPosition(0.0f, this.height / 2.0f + this.scale * 10.0f);
            this.topWave.setStartScale(this.waveWidth, this.waveHeight);
            this.bottomWave.setSpread(this.width, 20.0f * this.scale);
            this.bottomWave.setPosition(0.0f, (-this.height) / 2.0f - this.scale * 10.0f);
            this.bottomWave.setStartScale(this.waveWidth, this.waveHeight);
        }
        AppMethodBeat.o(57262);
    }

    /**
     * Creates and binds GL objects, so it runs with a current GL context during drawing.
     */
    @Override // com.baidu.RenderNode2
    public void onDrawFrameBegin(MatrixStack matrixStack) {
        AppMethodBeat.i(57068);
        // The uniform block, its uniforms and the quad are built on the first frame only;
        // needsInit then stays false.
        if (this.needsInit) {
            this.uniformBlock = new UniformBlock(new ShaderSource(this.node.text, this.node.description));
            this.uniformBlock.setUniforms(this.node.attributes);
            this.quad = new GlQuad(this.width, this.height);
            this.needsInit = false;
        }
        // The quad is rebuilt, after releasing the old one, whenever width or height differ from
        // the size it was made with.
        if (this.quad.getWidth() != this.width || this.quad.getHeight() != this.height) {
            this.quad.release();
            this.quad = new GlQuad(this.width, this.height);
        }
        // Saved before the bind below so onDrawFrameEnd can return drawing to whatever framebuffer
        // was bound, not only the default one.
        this.previousFbo = GlWrapper.getFramebufferBinding();
        // The target follows the size truncated to int, so width 1080.7 yields a 1080-pixel target
        // and only whole-pixel changes cause a rebuild.
        if (this.renderTarget == null) {
            this.renderTarget = new FrameBuffer((int) this.width, (int) this.height);
        } else if (this.renderTarget.getWidth() != ((int) this.width) || this.renderTarget.getHeight() != ((int) this.height)) {
            this.renderTarget.release();
            this.renderTarget = new FrameBuffer((int) this.width, (int) this.height);
        }
        // 36160 is GL_FRAMEBUFFER
        GlWrapper.bindFramebuffer(36160, this.renderTarget.getFramebufferId());
        // Viewport and clear apply to the offscreen target; clearing to transparent black removes
        // the previous frame's pixels before anything is drawn into it this frame.
        GlWrapper.viewport(0, 0, (int) this.width, (int) this.height);
        GlWrapper.clearColor(0.0f, 0.0f, 0.0f, 0.0f);
        // 16384 is GL_COLOR_BUFFER_BIT
        GlWrapper.clear(16384);
        AppMethodBeat.o(57068);
    }

    @Override // com.baidu.RenderNode2
    public void onDrawFrameEnd() {
        AppMethodBeat.i(57076);
        GlWrapper.bindFramebuffer(36160, this.previousFbo);
        AppMethodBeat.o(57076);
    }

    @Override // com.baidu.RenderNode2
    public void release() {
        AppMethodBeat.i(57197);
        super.release();
        if (this.renderTarget != null) {
            this.renderTarget.release();
        }
        if (this.leftWave != null) {
            this.leftWave.reset();
            this.leftWave.release();
        }
        if (this.rightWave != null) {
            this.rightWave.reset();
            this.rightWave.release();
        }
        if (this.topWave != null) {
            this.topWave.reset();
            this.topWave.release();
        }
        if (this.bottomWave != null) {
            this.bottomWave.reset();
            this.bottomWave.release();
        }
        AppMethodBeat.o(57197);
    }

    /**
     * Writes the same life base to all four emitters, overriding the constructor's 3.0; there is
     * no null check, so it relies on the emitters the constructor built.
     */
    public void setIntensity(float intensity) {
        AppMethodBeat.i(57321);
        this.leftWave.setLifeBase(intensity);
        this.rightWave.setLifeBase(intensity);
        this.topWave.setLifeBase(intensity);
        this.bottomWave.setLifeBase(intensity);
        AppMethodBeat.o(57321);
    }

    /**
     * Null until the first onDrawFrameBegin, and replaced by a new buffer when the size changes,
     * so a reference kept from an earlier frame may point to a released buffer.
     */
    public FrameBuffer getRenderTarget() {
        return this.renderTarget;
    }

    /**
     * Builds the four emitters with one shared shader pair and the same settings apart from
     * position, spread, velocity and emit rate, and adds each as a child. The constructor calls it
     * once; another call would add four more children and replace the field references. Start
     * scale here uses 4 and 3 times scale directly, so the tablet factors only take effect after
     * onSizeChanged.
     */
    public final void initWaveQuads() {
        AppMethodBeat.i(57181);
        // The fragment shader fades each particle radially: alpha = max(0.5 - distance from the
        // quad center, 0) * 2, which is 1 at the center, 0.5 at distance 0.25 and 0 from 0.5
        // outward, then multiplied by vertex alpha and the fade uniform.
        this.leftWave = new ParticleEmitter2("#version 320 es\nlayout (location = 0) in vec4 aPosition;\nlayout (location = 1) in vec2 aTexCoord;\nlayout (location = 2) in vec4 aColor;\nuniform mat4 MVP;\nout vec2 vTexCoord;\nout vec4 vColor;\nvoid main()\n{\n   gl_Position = MVP * aPosition;\n   vTexCoord = aTexCoord;\n   vColor = aColor;\n}\n", "#version 320 es\nprecision mediump float;\nin vec2 vTexCoord;\nin vec4 vColor;\nout vec4 fragColor;\nuniform float fade;\nvoid main()\n{\n  float length = distance(vTexCoord, vec2(0.5));\n  float alpha = max(0.5 - length, 0.) * 2.;\n  fragColor = vec4(vColor.rgb, vColor.a * alpha * fade);\n  //fragColor.rgb = fragColor.rgb * fragColor.a;\n}\n");
        this.leftWave.setOverlayEnabled(false);
        // Each emission lasts 0.8 and is not continuous until setFlip(true) switches continuous
        // emission on.
        this.leftWave.setDuration(0.8f);
        this.leftWave.setContinuous(false);
        // Side strips emit at sampleCount, 100 by default, with at most 1000 particles.
        this.leftWave.setEmitRate(this.sampleCount);
        this.leftWave.setMaxParticles(1000);
        this.leftWave.setEmitShape(ParticleEmitter2.EMIT_RECT);
        this.leftWave.setSpread(10.0f * this.scale, this.height);
        // The left and right strips differ here only in the first velocity value, 1 on the left
        // and -1 on the right, so the two sides mirror each other.
        this.leftWave.setVelocityRange(1.0f, -1.0f, 0.0f, 2.0f);
        this.leftWave.setPosition((-this.width) / 2.0f - this.scale * 10.0f, 0.0f);
        this.leftWave.setAbsoluteEnd(true);
        this.leftWave.setLifeBase(1.35f);
        this.leftWave.setCoordinateMode(ParticleEmitter2.COORD_RELATIVE);
        // Acceleration scales with screen size, 125 at scale 1; setAmplitude later replaces it
        // with scale times amplitude.
        this.leftWave.setAcceleration(125.0f * this.scale);
        this.leftWave.setStartScale(4.0f * this.scale, 3.0f * this.scale);
        this.leftWave.setStartSize(1.0f, 0.5f);
        this.leftWave.setEndSize(0.5f, 0.5f);
        // In the first four values the color stays white while alpha goes 0, 1, 0 across start,
        // middle and end, so particles fade in and back out.
        this.leftWave.setStartColor(1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        this.leftWave.setMiddleColor(1.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        this.leftWave.setEndColor(1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        this.leftWave.setRotation(0.0f);
        addChild(this.leftWave);
        // Mirror of the left strip on the right edge, differing only in x position and the sign of
        // the first velocity value.
        this.rightWave = new ParticleEmitter2("#version 320 es\nlayout (location = 0) in vec4 aPosition;\nlayout (location = 1) in vec2 aTexCoord;\nlayout (location = 2) in vec4 aColor;\nuniform mat4 MVP;\nout vec2 vTexCoord;\nout vec4 vColor;\nvoid main()\n{\n   gl_Position = MVP * aPosition;\n   vTexCoord = aTexCoord;\n   vColor = aColor;\n}\n", "#version 320 es\nprecision mediump float;\nin vec2 vTexCoord;\nin vec4 vColor;\nout vec4 fragColor;\nuniform float fade;\nvoid main()\n{\n  float length = distance(vTexCoord, vec2(0.5));\n  float alpha = max(0.5 - length, 0.) * 2.;\n  fragColor = vec4(vColor.rgb, vColor.a * alpha * fade);\n  //fragColor.rgb = fragColor.rgb * fragColor.a;\n}\n");
        this.rightWave.setOverlayEnabled(false);
        this.rightWave.setDuration(0.8f);
        this.rightWave.setContinuous(false);
        this.rightWave.setEmitRate(this.sampleCount);
        this.rightWave.setMaxParticles(1000);
        this.rightWave.setEmitShape(ParticleEmitter2.EMIT_RECT);
        this.rightWave.setSpread(10.0f * this.scale, this.height);
        this.rightWave.setVelocityRange(-1.0f, -1.0f, 0.0f, 2.0f);
        this.rightWave.setPosition(this.width / 2.0f + this.scale * 10.0f, 0.0f);
        this.rightWave.setAbsoluteEnd(true);
        this.rightWave.setLifeBase(1.35f);
        this.rightWave.setCoordinateMode(ParticleEmitter2.COORD_RELATIVE);
        this.rightWave.setAcceleration(125.0f * this.scale);
        this.rightWave.setStartScale(4.0f * this.scale, 3.0f * this.scale);
        this.rightWave.setStartSize(1.0f, 0.5f);
        this.rightWave.setEndSize(0.5f, 0.5f);
        this.rightWave.setStartColor(1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        this.rightWave.setMiddleColor(1.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        this.rightWave.setEndColor(1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        this.rightWave.setRotation(0.0f);
        addChild(this.rightWave);
        this.topWave = new ParticleEmitter2("#version 320 es\nlayout (location = 0) in vec4 aPosition;\nlayout (location = 1) in vec2 aTexCoord;\nlayout (location = 2) in vec4 aColor;\nuniform mat4 MVP;\nout vec2 vTexCoord;\nout vec4 vColor;\nvoid main()\n{\n   gl_Position = MVP * aPosition;\n   vTexCoord = aTexCoord;\n   vColor = aColor;\n}\n", "#version 320 es\nprecision mediump float;\nin vec2 vTexCoord;\nin vec4 vColor;\nout vec4 fragColor;\nuniform float fade;\nvoid main()\n{\n  float length = distance(vTexCoord, vec2(0.5));\n  float alpha = max(0.5 - length, 0.) * 2.;\n  fragColor = vec4(vColor.rgb, vColor.a * alpha * fade);\n  //fragColor.rgb = fragColor.rgb * fragColor.a;\n}\n");
        this.topWave.setOverlayEnabled(false);
        this.topWave.setDuration(0.8f);
        this.topWave.setContinuous(false);
        // Top and bottom emit at half the side rate by integer division: 100 gives 50, and an odd
        // 101 also gives 50.
        this.topWave.setEmitRate(this.sampleCount / 2);
        this.topWave.setMaxParticles(1000);
        this.topWave.setEmitShape(ParticleEmitter2.EMIT_RECT);
        this.topWave.setSpread(this.width, 20.0f * this.scale);
        // Horizontal strips take 2 in the third velocity value and 0 in the fourth, the reverse of
        // the side strips.
        this.topWave.setVelocityRange(-1.0f, -1.0f, 2.0f, 0.0f);
        this.topWave.setPosition(0.0f, this.height / 2.0f + this.scale * 10.0f);
        this.topWave.setAbsoluteEnd(true);
        this.topWave.setLifeBase(1.35f);
        this.topWave.setCoordinateMode(ParticleEmitter2.COORD_RELATIVE);
        this.topWave.setAcceleration(125.0f * this.scale);
        this.topWave.setStartScale(4.0f * this.scale, 3.0f * this.scale);
        this.topWave.setStartSize(1.0f, 0.5f);
        this.topWave.setEndSize(0.5f, 0.5f);
        this.topWave.setStartColor(1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        this.topWave.setMiddleColor(1.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        this.topWave.setEndColor(1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        this.topWave.setRotation(0.0f);
        addChild(this.topWave);
        // Built like the top strip but placed below the bottom edge, with the second velocity
        // value set to 1 instead of -1.
        this.bottomWave = new ParticleEmitter2("#version 320 es\nlayout (location = 0) in vec4 aPosition;\nlayout (location = 1) in vec2 aTexCoord;\nlayout (location = 2) in vec4 aColor;\nuniform mat4 MVP;\nout vec2 vTexCoord;\nout vec4 vColor;\nvoid main()\n{\n   gl_Position = MVP * aPosition;\n   vTexCoord = aTexCoord;\n   vColor = aColor;\n}\n", "#version 320 es\nprecision mediump float;\nin vec2 vTexCoord;\nin vec4 vColor;\nout vec4 fragColor;\nuniform float fade;\nvoid main()\n{\n  float length = distance(vTexCoord, vec2(0.5));\n  float alpha = max(0.5 - length, 0.) * 2.;\n  fragColor = vec4(vColor.rgb, vColor.a * alpha * fade);\n  //fragColor.rgb = fragColor.rgb * fragColor.a;\n}\n");
        this.bottomWave.setOverlayEnabled(false);
        this.bottomWave.setDuration(0.8f);
        this.bottomWave.setContinuous(false);
        this.bottomWave.setEmitRate(this.sampleCount / 2);
        this.bottomWave.setMaxParticles(1000);
        this.bottomWave.setEmitShape(ParticleEmitter2.EMIT_RECT);
        this.bottomWave.setSpread(this.width, 20.0f * this.scale);
        this.bottomWave.setVelocityRange(-1.0f, 1.0f, 2.0f, 0.0f);
        this.bottomWave.setPosition(0.0f, (-this.height) / 2.0f - this.scale * 10.0f);
        this.bottomWave.setAbsoluteEnd(true);
        this.bottomWave.setLifeBase(1.35f);
        this.bottomWave.setCoordinateMode(ParticleEmitter2.COORD_RELATIVE);
        this.bottomWave.setAcceleration(125.0f * this.scale);
        this.bottomWave.setStartScale(4.0f * this.scale, 3.0f * this.scale);
        this.bottomWave.setStartSize(1.0f, 0.5f);
        this.bottomWave.setEndSize(0.5f, 0.5f);
        this.bottomWave.setStartColor(1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        this.bottomWave.setMiddleColor(1.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        this.bottomWave.setEndColor(1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        this.bottomWave.setRotation(0.0f);
        addChild(this.bottomWave);
        AppMethodBeat.o(57181);
    }

    public void releaseWaveQuads() {
        // Resets each existing emitter without releasing it, unlike release.
        AppMethodBeat.i(57220);
        if (this.leftWave != null) {
            this.leftWave.reset();
        }
        if (this.rightWave != null) {
            this.rightWave.reset();
        }
        if (this.topWave != null) {
            this.topWave.reset();
        }
        if (this.bottomWave != null) {
            this.bottomWave.reset();
        }
        AppMethodBeat.o(57220);
    }

    /**
     * Acceleration becomes scale times amplitude on every emitter, so amplitude 125 at scale 1
     * restores the initial 125; later onSizeChanged calls do not recompute it.
     */
    public void setAmplitude(float amplitude) {
        AppMethodBeat.i(57330);
        this.leftWave.setAcceleration(this.scale * amplitude);
        this.rightWave.setAcceleration(this.scale * amplitude);
        this.topWave.setAcceleration(this.scale * amplitude);
        this.bottomWave.setAcceleration(amplitude * this.scale);
        AppMethodBeat.o(57330);
    }

    /**
     * true switches all four emitters to continuous emission, false back to the single 0.8
     * emission.
     */
    public void setFlip(boolean flip) {
        AppMethodBeat.i(57337);
        this.leftWave.setContinuous(flip);
        this.rightWave.setContinuous(flip);
        this.topWave.setContinuous(flip);
        this.bottomWave.setContinuous(flip);
        AppMethodBeat.o(57337);
    }

    /**
     * Advances all emitters by phase truncated to a long, named as milliseconds: 16.7 becomes 16
     * and -0.5 becomes 0.
     */
    public void setPhase(float phase) {
        AppMethodBeat.i(57206);
        long deltaMs = (long) phase;
        this.leftWave.update(deltaMs);
        this.rightWave.update(deltaMs);
        this.topWave.update(deltaMs);
        this.bottomWave.update(deltaMs);
        AppMethodBeat.o(57206);
    }

    public void updateTime(float time) {
    }

    /**
     * Offscreen target this node draws into, created on the first frame and sized from width and
     * height.
     */
    public FrameBuffer renderTarget = null;
    /**
     * Framebuffer that was bound when onDrawFrameBegin ran, bound again by onDrawFrameEnd.
     */
    public int previousFbo = 0;
    /**
     * Longer screen side divided by 2400; scales strip thickness, edge offsets, start scale and
     * acceleration.
     */
    public float scale = 1.0f;
    /**
     * Emit rate for the side strips; top and bottom use half of it.
     */
    public int sampleCount = 100;
    /**
     * Particle start scale per axis: 4 by 3 times scale on phones and 2.8 by 2.1 times scale on
     * tablets, once onSizeChanged has run.
     */
    public float waveWidth;
    public float waveHeight;
    /**
     * Emitters for the four screen edges, null only until initWaveQuads runs from the constructor.
     */
    public ParticleEmitter2 leftWave = null;
    public ParticleEmitter2 rightWave = null;
    public ParticleEmitter2 topWave = null;
    public ParticleEmitter2 bottomWave = null;
}
