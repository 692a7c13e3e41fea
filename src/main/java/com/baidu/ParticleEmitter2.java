/*
 * Simulates and draws a 2D particle system: update(time) emits particles at emitRate into a linked
 * alive list, ages each one with Particle.advance, recycles dead ones into a small free pool and
 * rewrites flat vertex, texture-coordinate and colour arrays, which drawBody uploads and draws as
 * two triangles per particle. Setters install ranges that spawn samples per particle through
 * RandomRange and RandomColor, and emitShape picks radial, rectangular or force-driven start
 * points and motion. coordinateMode decides whether spawn bakes the node position into particles
 * or draw applies the node transform instead. draw shows whatever the latest update wrote, and an
 * optional overlay marks the emitter with a small flat-coloured quad.
 */
package com.baidu;

import com.baidu.UniformBlock;

import static android.opengl.GLES20.GL_BLEND;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;

public class ParticleEmitter2 extends RenderNode2 {
    public static int COORD_ABSOLUTE;

    public static int COORD_RELATIVE = 1;

    public static int EMIT_RADIAL;

    public static int EMIT_RECT = 1;

    public static int EMIT_FORCE = 2;

    /**
     * Head of the singly linked list of live particles; update prepends new ones, so traversal and
     * vertex order run newest first.
     */
    public Particle aliveHead = null;

    /**
     * Head of the pool of dead particles, linked through Particle.next; update pops from it before
     * allocating and pushes onto it while freeCount is under FREE_POOL_LIMIT.
     */
    public Particle freeHead = null;

    public int aliveCount = 0;

    public int freeCount = 0;

    /**
     * Caps the free pool at 50 and also sets the step by which vertex arrays grow, since update
     * rounds aliveCount up to a multiple of it.
     */
    private static final int FREE_POOL_LIMIT = 50;

    /**
     * Time of the last update that emitted at least one particle; each batch size is measured from
     * here, not from lastTime.
     */
    public long lastEmitTime;

    /**
     * Emission window in seconds; update compares its time argument with duration * 1000, so that
     * argument is taken as milliseconds.
     */
    public float duration;

    public boolean continuous;

    /**
     * A particle lives lifeBase plus a random fraction of lifeRange seconds, the same unit advance
     * adds to age.
     */
    public float lifeBase = 5.0f;

    public float lifeRange;

    public int maxParticles = 1000;

    public long lastTime;

    /**
     * Particles per second: with emitRate 30 and 100 ms since lastEmitTime, update emits 3.
     */
    public int emitRate;

    /**
     * When set, spawn ignores scaleX and scaleY and gives both axes one shared sample.
     */
    public RandomRange startScale;

    public RandomRange startSize;

    public RandomRange endSize;

    public Interpolator2 xInterpolator;

    public Interpolator2 yInterpolator;

    public float angleStart;

    public float angleRange = 360.0f;

    public float speedRange = 50;

    public RandomRange scaleX;

    public RandomRange scaleY;

    public RandomRange speedX;

    public RandomRange speedY;

    public RandomRange endSpeedX;

    public RandomRange endSpeedY;

    /**
     * spawn samples these into directionX/directionY for EMIT_RECT without a null check, so
     * setVelocityRange must run before rectangular emission.
     */
    public RandomRange velocityRangeX;

    public RandomRange velocityRangeY;

    public float spreadX = 100;

    public float spreadY = 100;

    /**
     * For radial and rect shapes this acts as a constant speed along the direction: advance moves
     * x by directionX * acceleration per second, and update copies it into every live particle
     * each step.
     */
    public float acceleration = 50;

    public GlQuad quad;

    public UniformBlock glProgram;

    public boolean overlayEnabled;

    /**
     * Each particle takes 12 floats here (6 vertices of x,y), 12 in texCoords and 24 in colors (6
     * vertices of RGBA); the arrays are replaced only by larger ones.
     */
    public float[] vertices;

    public float[] texCoords;

    public float[] colors;

    /**
     * In COORD_RELATIVE spawn adds the node position, and node rotation to radial angles, while
     * COORD_ABSOLUTE leaves particles in local space and draw applies the node transform.
     */
    public int coordinateMode = COORD_RELATIVE;

    public RandomColor startColor;

    public RandomColor middleColor;

    public RandomColor endColor;

    public final GlQuad vertexBuffer = new GlQuad();

    public float fadeAlpha = 1.0f;

    /**
     * Makes force-shape end values displacements added to the start instead of target points, and
     * stops spawn shifting the end by the node position.
     */
    public boolean absoluteEnd;

    public final String vertexSource;

    public final String fragmentSource;

    public int emitShape = EMIT_RADIAL;

    /**
     * Builds the main uniformBlock from the given sources. They are kept so drawBody can rebuild it when
     * needsInit is set.
     */
    public ParticleEmitter2(String vertexSource, String fragmentSource) {
        AppMethodBeat.i(85485);
        new ArrayList<>();
        this.vertexSource = vertexSource;
        this.fragmentSource = fragmentSource;
        uniformBlock = new UniformBlock(new ShaderSource(vertexSource, fragmentSource));
        AppMethodBeat.o(85485);
    }

    /**
     * Static accessors through which the inner Particle reads emitter settings via
     * ParticleEmitter2.this.
     */
    public static Interpolator2 getXInterpolator(ParticleEmitter2 emitter) {
        return emitter.xInterpolator;
    }

    public static int getEmitShape(ParticleEmitter2 emitter) {
        return emitter.emitShape;
    }

    public static boolean isAbsoluteEnd(ParticleEmitter2 emitter) {
        return emitter.absoluteEnd;
    }

    public static Interpolator2 getYInterpolator(ParticleEmitter2 emitter) {
        return emitter.yInterpolator;
    }

    public void setMaxParticles(int maxParticles) {
        this.maxParticles = maxParticles;
    }

    public void setCoordinateMode(int coordinateMode) {
        this.coordinateMode = coordinateMode;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public void setFadeAlpha(float fadeAlpha) {
        this.fadeAlpha = fadeAlpha;
    }

    public void setLifeBase(float lifeBase) {
        this.lifeBase = lifeBase;
    }

    public void setAcceleration(float acceleration) {
        this.acceleration = acceleration;
    }

    public void setVelocityRange(float minX, float minY, float rangeX, float rangeY) {
        AppMethodBeat.i(85516);
        velocityRangeX = new RandomRange();
        velocityRangeY = new RandomRange();
        velocityRangeX.min = minX;
        velocityRangeX.range = rangeX;
        velocityRangeY.min = minY;
        velocityRangeY.range = rangeY;
        AppMethodBeat.o(85516);
    }

    public void setOverlayEnabled(boolean overlayEnabled) {
        this.overlayEnabled = overlayEnabled;
    }

    public void setContinuous(boolean continuous) {
        this.continuous = continuous;
    }

    public void setEmitShape(int emitShape) {
        this.emitShape = emitShape;
    }

    public void setSpread(float spreadX, float spreadY) {
        this.spreadX = spreadX;
        this.spreadY = spreadY;
    }

    /**
     * Drops every live and pooled particle and the vertex arrays and restarts both clocks at zero,
     * but keeps all emission settings; after it the next update with a positive time proceeds.
     */
    public void reset() {
        lastTime = 0;
        lastEmitTime = 0;
        aliveHead = null;
        freeHead = null;
        aliveCount = 0;
        freeCount = 0;
        vertices = null;
        texCoords = null;
        colors = null;
        fadeAlpha = 1.0f;
    }

    public void setEndSize(float min, float range) {
        AppMethodBeat.i(85562);
        endSize = new RandomRange();
        endSize.min = min;
        endSize.range = range;
        AppMethodBeat.o(85562);
    }

    public void setEmitRate(int emitRate) {
        this.emitRate = emitRate;
    }

    public void setAbsoluteEnd(boolean absoluteEnd) {
        this.absoluteEnd = absoluteEnd;
    }

    public void setStartScale(float min, float range) {
        AppMethodBeat.i(85524);
        startScale = new RandomRange();
        startScale.min = min;
        startScale.range = range;
        AppMethodBeat.o(85524);
    }

    public void setStartSize(float min, float range) {
        AppMethodBeat.i(85556);
        startSize = new RandomRange();
        startSize.min = min;
        startSize.range = range;
        AppMethodBeat.o(85556);
    }

    public void setMiddleColor(float redB, float greenB, float blueB, float alphaB, float redR, float greenR, float blueR, float alphaR) {
        AppMethodBeat.i(85581);
        middleColor = new RandomColor();
        middleColor.baseRed = redB;
        middleColor.baseGreen = greenB;
        middleColor.baseBlue = blueB;
        middleColor.baseAlpha = alphaB;
        middleColor.rangeRed = redR;
        middleColor.rangeGreen = greenR;
        middleColor.rangeBlue = blueR;
        middleColor.rangeAlpha = alphaR;
        AppMethodBeat.o(85581);
    }

    public void setStartColor(float redB, float greenB, float blueB, float alphaB, float redR, float greenR, float blueR, float alphaR) {
        AppMethodBeat.i(85572);
        startColor = new RandomColor();
        startColor.baseRed = redB;
        startColor.baseGreen = greenB;
        startColor.baseBlue = blueB;
        startColor.baseAlpha = alphaB;
        startColor.rangeRed = redR;
        startColor.rangeGreen = greenR;
        startColor.rangeBlue = blueR;
        startColor.rangeAlpha = alphaR;
        AppMethodBeat.o(85572);
    }

    public final void drawOverlay(MatrixStack matrixStack) {
        AppMethodBeat.i(85707);
        // Lazily builds a flat-colour program and a 10 x 10 quad on the first call; both are
        // created together, so quad is set whenever glProgram is.
        if (glProgram == null) {
            glProgram = new UniformBlock(new ShaderSource("#version 320 es\n"
                    + "layout (location = 0) in vec4 aPosition;\n"
                    + "uniform mat4 MVP;\n"
                    + "void main()\n"
                    + "{\n"
                    + "   gl_Position = MVP * aPosition;\n"
                    + "}\n", "#version 320 es\n"
                    + "precision mediump float;\n"
                    + "uniform vec4 uColor;\n"
                    + "out vec4 fragColor;\n"
                    + "void main()\n"
                    + "{\n"
                    + "  fragColor = uColor;\n"
                    + "}\n"));

            // The colour uniform is written only at creation; later calls change just the MVP.
            glProgram.setVec4("uColor", 0.0f, 1.0f, 1.0f, 1.0f);


            quad = new GlQuad(10.0f, 10.0f);
        }
        glProgram.setMvp(matrixStack.getResultMatrix());
        glProgram.useAndApply();
        quad.drawElements();
        AppMethodBeat.o(85707);
    }

    public void setEndColor(float redB, float greenB, float blueB, float alphaB, float redR, float greenR, float blueR, float alphaR) {
        AppMethodBeat.i(85594);
        endColor = new RandomColor();
        endColor.baseRed = redB;
        endColor.baseGreen = greenB;
        endColor.baseBlue = blueB;
        endColor.baseAlpha = alphaB;
        endColor.rangeRed = redR;
        endColor.rangeGreen = greenR;
        endColor.rangeBlue = blueR;
        endColor.rangeAlpha = alphaR;
        AppMethodBeat.o(85594);
    }

    /**
     * Draws the arrays filled by the latest update with blending on only for this call, using the
     * inherited blendSrc and blendDst factors.
     */
    public void drawBody(MatrixStack matrixStack) {
        AppMethodBeat.i(85698);
        // Rebuilds the main uniformBlock from the stored sources, then clears the flag so this runs once
        // per request.
        if (needsInit) {
            uniformBlock = new UniformBlock(new ShaderSource(vertexSource, fragmentSource));
            needsInit = false;
        }
        GlWrapper.enable(GL_BLEND);
        GlWrapper.blendFunc(blendSrc, blendDst);

        uniformBlock.setMvp(matrixStack.getResultMatrix());
        uniformBlock.useAndApply();
        uniformBlock.setFloat("fade", fadeAlpha);

        vertexBuffer.setCapacity(maxParticles);

        // Six vertices per particle, matching the 12-float stride writeVertices uses; with no live
        // particles nothing is drawn even if the arrays hold old data.
        vertexBuffer.setVertexCount(aliveCount * 6);


        vertexBuffer.setVertices(vertices);

        vertexBuffer.setTexCoords(texCoords);

        vertexBuffer.setColors(colors);

        vertexBuffer.uploadBuffers();

        vertexBuffer.draw();

        GlWrapper.disable(GL_BLEND);
        AppMethodBeat.o(85698);
    }

    /**
     * Advances the emitter to time in milliseconds: emits a batch, ages and recycles live
     * particles, then rewrites the vertex arrays for drawBody.
     */
    public void update(long time) {
        AppMethodBeat.i(85641);
        // Repeated or earlier times are ignored, which also skips time 0 after construction or
        // reset because lastTime starts at 0.
        if (time <= lastTime) {
            AppMethodBeat.o(85641);
            return;
        }
        // Before creation only the clock moves, so the first real step measures deltaTime from the
        // latest time seen rather than from zero.
        if (!created) {
            lastTime = time;
            AppMethodBeat.o(85641);
            return;
        }

        // Emission runs while time is below duration seconds, or indefinitely when continuous, and
        // pauses at maxParticles; ageing below runs either way.
        if ((time < (duration * 1000.0f) || continuous) && aliveCount < maxParticles) {
            // Elapsed time since the last emitting update times emitRate, truncated: 30 per second
            // over 50 ms gives 1.5, so 1.
            int emitCount = (int) ((time - lastEmitTime) / 1000.0f * (float) emitRate);
            // Clamps to free capacity: with 995 alive, max 1000 and 8 due, only 5 are emitted.
            if (emitCount + aliveCount > maxParticles) {
                emitCount = maxParticles - aliveCount;
            }

            if (emitCount > 0) {
                // lastEmitTime moves only when something is emitted, so short frames add up until
                // a whole particle is due; the fractional rest of a batch is dropped.
                lastEmitTime = time;

                for (int i = 0; i < emitCount; i++) {
                    aliveCount++;
                    Particle particle;
                    // reuse a pooled particle when one is available
                    if (freeHead != null) {
                        freeCount--;
                        particle = freeHead;
                        // Pops the pool head; spawn reinitialises the particle in place.
                        freeHead = particle.next;
                        spawn(particle);
                        // spawn leaves next untouched, so it is cleared here to detach the
                        // particle from the pool before it is prepended.
                        particle.next = null;
                    } else {
                        particle = spawn(null);
                    }

                    if (aliveHead != null) {
                        particle.next = aliveHead;
                    }
                    aliveHead = particle;
                }
            }
        }

        if (aliveCount > 0) {

            // Seconds since the previous update; particles emitted above are aged by this same
            // step.
            float deltaTime = (float) (time - lastTime) / 1000.0f;
            Particle current = aliveHead;
            Particle previous = null;

            while (current != null) {

                current.acceleration = acceleration;

                // advance reports death only for a particle already at or past its life on entry,
                // so one reaching its life is drawn once more at full progress before removal.
                if (current.advance(deltaTime)) {
                    aliveCount--;

                    if (previous != null) {
                        previous.next = current.next;
                    } else {
                        aliveHead = current.next;
                    }

                    // Read before the pool push below overwrites current.next.
                    Particle nextItem = current.next;

                    // keep a bounded number of dead particles for reuse
                    if (freeCount < FREE_POOL_LIMIT) {
                        // A dead particle beyond the pool limit is just unlinked and left to the
                        // garbage collector.
                        freeCount++;
                        current.next = freeHead != null
                                ? freeHead
                                : null;
                        freeHead = current;
                    }
                    current = nextItem;
                } else {
                    // Survivors become the previous node, so the unlink above can splice around
                    // the next dead one.
                    previous = current;
                    current = current.next;
                }
            }

            // When every particle has died the arrays keep their old contents, which drawBody
            // skips by drawing aliveCount * 6 vertices.
            if (aliveCount > 0) {
                int index = 0;

                if (vertices == null || vertices.length < aliveCount * 12) {


                    // Rounds up to a multiple of FREE_POOL_LIMIT: 73 alive gives ceil(1.46) * 50 =
                    // 100 slots, so 1200 floats of vertices and 2400 of colours.
                    int paddedSize = (int) (Math.ceil(aliveCount * 1.0f / FREE_POOL_LIMIT) * FREE_POOL_LIMIT);
                    vertices = new float[paddedSize * 12];
                    texCoords = new float[paddedSize * 12];
                    // Colour storage is allocated only with a start colour; otherwise colors keeps
                    // its previous value and writeVertices skips colours while it is null.
                    if (startColor != null) {
                        colors = new float[paddedSize * 24];
                    }
                }

                // Slot order follows the alive list, newest particle first.
                for (Particle particle = aliveHead; particle != null; particle = particle.next) {
                    writeVertices(particle, index);
                    index++;
                }
            }
        }

        this.lastTime = time;
        AppMethodBeat.o(85641);
    }

    /**
     * Resets a pooled particle or builds a new one and samples its life, scale, sizes, start
     * point, motion and colours; any setting left null leaves that particle field as it was, so a
     * reused particle carries it over and a new one keeps the Particle defaults, such as scale 0.
     */
    public final Particle spawn(Particle currentItem) {
        AppMethodBeat.i(85671);
        Particle particle = currentItem != null ? currentItem : new Particle();
        particle.age = 0.0f;
        // With lifeBase 5, lifeRange 2 and a random draw of 0.5, life is 6 seconds.
        particle.life = lifeBase + (float) Math.random() * lifeRange;

        if (startScale != null) {
            particle.scaleX = startScale.sample();
            particle.scaleY = particle.scaleX;
        } else {
            if (scaleX != null) {
                particle.scaleX = scaleX.sample();
            }
            if (scaleY != null) {
                particle.scaleY = scaleY.sample();
            }
        }

        if (startSize != null) {
            particle.startSize = startSize.sample();
        }

        if (endSize != null) {
            particle.endSize = endSize.sample();
        }

        if (emitShape == EMIT_RADIAL) {
            // Angles are in degrees; relative mode adds the node rotation so emission turns with
            // the node.
            double currentAngle = (coordinateMode == COORD_RELATIVE ? angleStart + rotation : angleStart)
                    + (float) Math.random() * angleRange;

            particle.directionX = (float) Math.cos(Math.toRadians(currentAngle));
            particle.directionY = (float) Math.sin(Math.toRadians(currentAngle));
            // velocityX/velocityY hold the start offset, not a speed; each axis draws its own
            // random fraction of speedRange, so start points need not lie on the direction line.
            particle.velocityX = particle.directionX * speedRange * (float) Math.random();
            particle.velocityY = particle.directionY * speedRange * (float) Math.random();
            particle.acceleration = acceleration;
        } else if (emitShape == EMIT_RECT) {
            // Direction comes from the velocity ranges and is not normalised, so its length scales
            // the speed that acceleration gives.
            particle.directionX = velocityRangeX.sample();
            particle.directionY = velocityRangeY.sample();
            // Start offset is centred on the emitter: spreadX 100 gives x in [-50, 50).
            particle.velocityX = spreadX * ((float) Math.random() - 0.5f);
            particle.velocityY = spreadY * ((float) Math.random() - 0.5f);
            particle.acceleration = acceleration;
        } else if (emitShape == EMIT_FORCE) {

            // A start range left unset gives 0; an end range left unset keeps the particle's
            // previous value.
            particle.velocityX = speedX != null ? speedX.sample() : 0.0f;

            if (endSpeedX != null) {
                particle.endVelocityX = endSpeedX.sample();
            }

            particle.velocityY = speedY != null ? speedY.sample() : 0.0f;

            if (endSpeedY != null) {
                particle.endVelocityY = endSpeedY.sample();
            }
        }


        // Relative mode shifts the start point by the node position.
        if (coordinateMode == COORD_RELATIVE) {
            particle.velocityX += positionX;
            particle.velocityY += positionY;
            if (!absoluteEnd) {
                boolean forceShape = emitShape == EMIT_FORCE;
                // Without absoluteEnd the end becomes a point shifted by the node position; only a
                // force shape with an end range keeps its sampled value, every other case ends at
                // the node position itself.
                particle.endVelocityX = (forceShape && endSpeedX != null ? particle.endVelocityX : 0.0f) + positionX;
                particle.endVelocityY = (forceShape && endSpeedY != null ? particle.endVelocityY : 0.0f) + positionY;
            }
        }

        // The start point becomes the current position, from which advance moves or interpolates.
        particle.x = particle.velocityX;
        particle.y = particle.velocityY;


        if (startColor != null) {
            particle.startColor = startColor.sample();
        }
        if (middleColor != null) {
            particle.middleColor = middleColor.sample();
        }
        if (endColor != null) {
            particle.endColor = endColor.sample();
        }

        AppMethodBeat.o(85671);
        return particle;
    }


    /**
     * Writes particle i as two triangles into slot i; if the slot does not fit in vertices nothing
     * is written for it.
     */
    public final void writeVertices(Particle particle, int i) {
        AppMethodBeat.i(85682);
        // Half extents: scale 2 and size 3 give a quad 12 units wide.
        float halfWidth = particle.scaleX * particle.size;
        float halfHeight = particle.scaleY * particle.size;
        if (vertices != null && (i + 1) * 12 <= vertices.length) {
            // two triangles per particle quad
            vertices[i * 12] = particle.x - halfWidth;
            vertices[i * 12 + 1] = particle.y + halfHeight;
            vertices[i * 12 + 2] = vertices[i * 12];
            vertices[i * 12 + 3] = particle.y - halfHeight;
            vertices[i * 12 + 4] = particle.x + halfWidth;
            vertices[i * 12 + 5] = vertices[i * 12 + 3];

            // First triangle runs top-left, bottom-left, bottom-right with y growing upward,
            // mapped to texture corners (0,1), (0,0), (1,0).
            texCoords[i * 12] = 0.0f;
            texCoords[i * 12 + 1] = 1.0f;
            texCoords[i * 12 + 2] = 0.0f;
            texCoords[i * 12 + 3] = 0.0f;
            texCoords[i * 12 + 4] = 1.0f;
            texCoords[i * 12 + 5] = 0.0f;

            // Second triangle reuses top-left and bottom-right and adds top-right, so the two
            // share the diagonal.
            vertices[i * 12 + 6] = vertices[i * 12];
            vertices[i * 12 + 7] = vertices[i * 12 + 1];
            vertices[i * 12 + 8] = vertices[i * 12 + 4];
            vertices[i * 12 + 9] = vertices[i * 12 + 3];
            vertices[i * 12 + 10] = vertices[i * 12 + 4];
            vertices[i * 12 + 11] = vertices[i * 12 + 1];

            texCoords[i * 12 + 6] = 0.0f;
            texCoords[i * 12 + 7] = 1.0f;
            texCoords[i * 12 + 8] = 1.0f;
            texCoords[i * 12 + 9] = 0.0f;
            texCoords[i * 12 + 10] = 1.0f;
            texCoords[i * 12 + 11] = 1.0f;

            // Every one of the six vertices gets the same RGBA; particle 2 fills vertex indices 12
            // to 17, floats 48 to 71.
            if (particle.color != null && colors != null) {
                writeColor(i * 6, particle.color);
                writeColor(i * 6 + 1, particle.color);
                writeColor(i * 6 + 2, particle.color);
                writeColor(i * 6 + 3, particle.color);
                writeColor(i * 6 + 4, particle.color);
                writeColor(i * 6 + 5, particle.color);
            }
        }
        AppMethodBeat.o(85682);
    }

    /**
     * Stores one RGBA at vertex index i, floats i*4 to i*4+3.
     */
    public final void writeColor(int i, float[] color) {
        colors[i * 4] = color[0];
        colors[i * 4 + 1] = color[1];
        colors[i * 4 + 2] = color[2];
        colors[i * 4 + 3] = color[3];
    }

    /**
     * Draws only when created and visible; push and pop keep applyTransform from reaching later
     * nodes.
     */
    @Override
    public void draw(MatrixStack matrixStack) {
        AppMethodBeat.i(85720);
        if (created && visible) {
            matrixStack.pushMatrix();
            // Absolute particles are in local space, so the node transform is applied before both
            // the overlay and the body.
            if (coordinateMode == COORD_ABSOLUTE) {
                applyTransform(matrixStack);
                if (overlayEnabled) {
                    drawOverlay(matrixStack);
                }
                drawBody(matrixStack);
            } else if (coordinateMode == COORD_RELATIVE) {
                drawBody(matrixStack);
                if (overlayEnabled) {
                    applyTransform(matrixStack);
                    drawOverlay(matrixStack);
                }
            }

            matrixStack.popMatrix();
        }
        AppMethodBeat.o(85720);
    }

    /**
     * Replaces the built-in motion on one axis; advance passes age in seconds, not progress, with
     * the start and end values and uses the result as the coordinate.
     */
    public interface Interpolator2 {
        float interpolate(float age, float velocity, float endVelocity);
    }

    public static class RandomRange {
        public float min;

        public float range;

        public RandomRange() {
        }

        /**
         * Uniform in [min, min + range): min 2 and range 3 give values from 2 up to 5.
         */
        public float sample() {
            AppMethodBeat.i(88636);
            float value = min + (float) Math.random() * range;
            AppMethodBeat.o(88636);
            return value;
        }
    }

    public static class RandomColor {
        public float baseRed;

        public float baseGreen;

        public float baseBlue;

        public float baseAlpha;

        public float rangeRed;

        public float rangeGreen;

        public float rangeBlue;

        public float rangeAlpha;

        public RandomColor() {
        }

        /**
         * Returns a fresh array each call with each channel drawn independently; results are not
         * clamped to [0, 1].
         */
        public float[] sample() {
            AppMethodBeat.i(89272);
            float[] color = new float[]{baseRed + (float) Math.random() * rangeRed, baseGreen + (float) Math.random() * rangeGreen, baseBlue + (float) Math.random() * rangeBlue, baseAlpha + (float) Math.random() * rangeAlpha};
            AppMethodBeat.o(89272);
            return color;
        }
    }

    /**
     * Non-static so it reads emitter settings via ParticleEmitter2.this; next links it into the
     * alive list or the free pool, one at a time.
     */
    public class Particle {
        public Particle next = null;

        public float age;

        public float life;

        public float x;

        public float y;

        public float size = 1.0f;

        public float directionX;

        public float directionY;

        /**
         * Start coordinate set by spawn, not a speed; force motion and interpolators blend from it
         * toward endVelocityX.
         */
        public float velocityX;

        public float velocityY;

        public float endVelocityX;

        public float endVelocityY;

        public float acceleration;

        public float startSize = 1.0f;

        public float endSize = 1.0f;

        public float scaleX;

        public float scaleY;

        public float[] startColor;
        public float[] middleColor;
        public float[] endColor;

        /**
         * Current RGBA copied into vertices; starts white and changes in advance only when start
         * and end colours are both set.
         */
        public float[] color = new float[]{1.0f, 1.0f, 1.0f, 1.0f};

        public Particle() {
            AppMethodBeat.i(88855);
            AppMethodBeat.o(88855);
        }

        /**
         * Returns true for a dead particle, one with no life or already at its life; otherwise it
         * ages by deltaSeconds and returns false, even if age just passed life, e.g. life 2, age
         * 1.5 and a step of 0.7 give age 2.2, progress clamped to 1, and death on the next call.
         */
        public boolean advance(float deltaSeconds) {
            AppMethodBeat.i(88870);
            if (life <= 0 || age >= life) {
                AppMethodBeat.o(88870);
                return true;
            } else {
                age += deltaSeconds;
                float progress = age / life;
                if (progress > 1.0f) {
                    progress = 1.0f;
                }
                if (getXInterpolator(ParticleEmitter2.this) == null) {
                    if (getEmitShape(ParticleEmitter2.this) == EMIT_FORCE) {

                        if (isAbsoluteEnd(ParticleEmitter2.this)) {
                            x = velocityX + endVelocityX * progress;
                        } else {
                            // Blends from start to end point: start 10, end 30 at progress 0.5
                            // give 20, whereas the absoluteEnd form above gives 10 + 15 = 25.
                            x = velocityX + (endVelocityX - velocityX) * progress;
                        }
                    } else {
                        // Constant-speed step: direction (1, 0), acceleration 50 and 0.016 s move
                        // x by 0.8.
                        x += directionX * acceleration * deltaSeconds;
                    }
                } else {
                    x = getXInterpolator(ParticleEmitter2.this).interpolate(age, velocityX, endVelocityX);
                }

                if (getYInterpolator(ParticleEmitter2.this) == null) {
                    if (getEmitShape(ParticleEmitter2.this) == EMIT_FORCE) {

                        if (isAbsoluteEnd(ParticleEmitter2.this)) {
                            y = velocityY + endVelocityY * progress;
                        } else {
                            y = velocityY + (endVelocityY - velocityY) * progress;
                        }
                    } else {
                        y += directionY * acceleration * deltaSeconds;
                    }
                } else {
                    y = getYInterpolator(ParticleEmitter2.this).interpolate(age, velocityY, endVelocityY);
                }
                // Size grows linearly from startSize to endSize across the clamped life.
                size = startSize + (endSize - startSize) * progress;

                // with a middle colour, the first 30% of life blends start to middle, the rest middle to end
                if (startColor != null && endColor != null) {
                    if (middleColor == null) {
                        for (int i = 0; i < 4; i++) {
                            color[i] = startColor[i] + (endColor[i] - startColor[i]) * progress;
                        }
                    } else {
                        // At progress 0.65, 0.35 / 0.7 = 0.5, so the colour sits halfway from
                        // middle to end.
                        if (progress <= 0.3f) {
                            for (int i = 0; i < 4; i++) {
                                color[i] = startColor[i] + (middleColor[i] - startColor[i]) * progress / 0.3f;
                            }
                        } else {
                            float sinceMiddle = progress - 0.3f;
                            for (int i = 0; i < 4; i++) {
                                color[i] = middleColor[i] + (endColor[i] - middleColor[i]) * sinceMiddle / 0.7f;
                            }
                        }
                    }
                }

                AppMethodBeat.o(88870);
                return false;
            }
        }
    }
}
