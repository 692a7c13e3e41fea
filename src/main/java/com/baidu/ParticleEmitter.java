/*
 * Particle system that emits short-lived particles from a circle sector, a rectangle or between
 * point ranges, and draws them as textured quads with Canvas.drawVertices. update(now) takes
 * elapsed milliseconds, emits new particles in proportion to the time since the last emission,
 * advances each live particle in a singly linked list, moves expired ones to a capped free list
 * for reuse, and refills the inherited vertex, texture and color buffers. draw() then renders
 * those buffers, and drawOrder decides whether the node's transform moves all particles or only
 * the optional shape outline. update must run before draw for the buffers to reflect the current
 * frame.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/*
* Particle Effect：粒子效果的制作，
* 借助于粒子发射器或发射点，
* 持续不断的生成一些运动的小图片，
* 这些小图片就是所说的粒子，
* 他们在特定的运动轨迹内生存一定的时间后死亡。
* */
public class ParticleEmitter extends RenderTree.MeshNode {
    /*
    * 圆形粒子发射器，
    * 粒子在指定的半径范围内，
    * 向指定的角度范围连续不断的发射
    * */
    public static int SHAPE_CIRCLE= 0;
    public static int SHAPE_RECTANGLE = 1;/*矩形*/
    public static int SHAPE_POINT = 2;

    /**
     * With ORDER_PARTICLES_FIRST the node's position and rotation are baked into each particle at
     * spawn, so moving the emitter leaves already emitted particles in place;
     * ORDER_TRANSFORM_FIRST transforms the canvas instead, so every particle follows the emitter.
     */
    public static int ORDER_PARTICLES_FIRST = 1;
    public static int ORDER_TRANSFORM_FIRST = 0;

    /**
     * Live particles, newest first; update pushes new ones at the head.
     */
    public Particle particleHead = null;
    /**
     * Recycled Particle objects; update keeps at most 50 here and lets the rest be collected.
     */
    public Particle freeHead = null;

    /**
     * Must match the length of the particleHead list, because drawParticles derives the vertex
     * count from it.
     */
    public int particleCount = 0;
    public int freeCount = 0;

    //Particle life time range
    //粒子的寿命范围
    public float minLife = 5;
    /**
     * Each particle lives minLife plus a uniform share of lifeRange seconds, e.g. minLife 5 and
     * lifeRange 2 give 5 to 7 s.
     */
    public float lifeRange;

    //Max active particles allowed
    //允许最大活动粒子
    public int maxParticles = 1000;

    //发射持续时间（秒）
    public float emitDuration;
    //Emit Rate per Second
    public int emitRate;
    /**
     * When true, emission goes on after emitDuration has passed.
     */
    public boolean continuous;

    /*
    * 是否绘制发射器的形状
    * */
    public boolean shapeEnabled;
    //Emitter Shape
    //发射器的形状
    public int shape = SHAPE_CIRCLE;

    //Emitter properties
    //发射器一些基本属性
    //起始角度
    public float startAngle = 0;
    //角度幅度
    public float angleRange = 360;
    //半径大小
    public float radius = 50;

    //Rectangle of size
    //粒子发射的范围
    public float width2 = 100;
    /**
     * Rectangle centred on the emitter origin; rectangle-shaped emitters pick start points
     * uniformly inside it.
     */
    public float height2 = 100;

    //矢量
    public float velocityX = 0;
    /**
     * Used as the direction of travel only for the rectangle shape, scaled by speed: (0, -1) with
     * speed 50 moves 50 units per second towards smaller y.
     */
    public float velocityY = -1;

    //Default velocity
    public float speed = 50;

    /*
    * 绘制顺序
    * */
    public int drawOrder;

    /*
    * 粒子的透明度属性
    * */
    public float defaultAlpha = 1;
    /**
     * When true, each particle's alpha is 0.5 plus a random value capped at 1, so it falls between
     * 0.5 and 1.
     */
    public boolean randomAlpha = false;

    /*
    * 粒子的宽度，
    * 高度变化的范围
    * */
    public RandomRange sizeRange;
    public RandomRange widthRange;
    /**
     * sizeRange takes precedence: when set, widthRange and heightRange are ignored and the
     * particle stays square.
     */
    public RandomRange heightRange;

    /*
    * 粒子颜色范围
    * */
    public RandomColorRange startColor;
    /**
     * Four float channels in R, G, B, A order; advance interpolates between a particle's start and
     * end values over its life.
     */
    public RandomColorRange endColor;

    public RandomRange startScale;
    /**
     * Multiplier interpolated over life and applied to scaleX and scaleY in fillVertices.
     */
    public RandomRange endScale;

    //针对点形状的起止坐标范围
    public RandomRange startXRange;
    public RandomRange endXRange;
    public RandomRange startYRange;
    public RandomRange endYRange;

    public Interpolator2 xInterpolator;
    /**
     * Receive the particle's age in seconds rather than a 0 to 1 fraction, along with the start
     * and end coordinate.
     */
    public Interpolator2 yInterpolator;

    /*
    * 终点坐标是否为相对起点的偏移
    * */
    public boolean absoluteEnd;

    /**
     * Millisecond values as passed to update. lastEmitTime moves only when at least one particle
     * is emitted, so fractional emissions accumulate: at emitRate 10 a 16 ms frame yields 0, and a
     * particle appears once 100 ms have built up.
     */
    public long lastUpdateTime;
    public long lastEmitTime;

    /**
     * Outline paint for drawShape, created on first use.
     */
    public Paint paint2;
    //是否使用透明度曲线
    public boolean alphaCurve = false;

    /**
     * Fraction of a particle's life at which the alpha envelope in advance reaches its peak.
     */
    public float alphaCurvePeak = 0.33333f;

    public ParticleEmitter(Paint paint) {
        super(paint);
        this.drawOrder = ORDER_PARTICLES_FIRST;
    }


    /**
     * Set continuous emitting state
     * 设置是否连续状态
     * @param continuous
     */
    public void setContinuous(boolean continuous) {
        this.continuous = continuous;
    }

    /**
     * Set default particle speed
     * 设置默认的粒子的速度属性
     * @param speed
     */
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    /**
     * Set the transparency transformation curve peak, default is 0.33333, range of values is between 0,1
     * 设置透明度转换曲线峰, 默认0.3333, 值范围是 0,1 之间
     * @param peak
     */
    public void setAlphaCurvePeak(float peak) {
        AppMethodBeat.i(84989);
        // Clamped to 0..1, e.g. 1.5 becomes 1 and -0.2 becomes 0.
        this.alphaCurvePeak = Math.min(Math.max(peak, 0), 1);
        AppMethodBeat.o(84989);
    }

    public void setSize2(float width2, float height2) {
        this.width2 = width2;
        this.height2 = height2;
    }

    public void setEmitRate(int rate) {
        this.emitRate = rate;
    }

    public void setShapeEnabled(boolean enabled) {
        this.shapeEnabled = enabled;
    }

    public void setEmitDuration(float duration) {
        this.emitDuration = duration;
    }

    public void setLifeRange(float range) {
        this.lifeRange = range;
    }

    public void setMinLife(float minLife) {
        this.minLife = minLife;
    }

    public void setAbsoluteEnd(boolean absoluteEnd) {
        this.absoluteEnd = absoluteEnd;
    }

    public void setEndColor(float minR, float minG, float minB, float minA,
                            float rangeR, float rangeG, float rangeB, float rangeA) {
        AppMethodBeat.i(85097);
        // Each particle draws every channel independently as min plus a random share of the range.
        endColor = new RandomColorRange();
        endColor.startR = minR;
        endColor.startG = minG;
        endColor.startB = minB;
        endColor.startA = minA;

        endColor.rangeR = rangeR;
        endColor.rangeG = rangeG;
        endColor.rangeB = rangeB;
        endColor.rangeA = rangeA;
        AppMethodBeat.o(85097);
    }

    /**
     * Set emitter shape
     * 设置发射点的形状 比如说矩形 或者 圆形
     * @param shape
     */
    public void setShape(int shape) {
        this.shape = shape;
    }

    public void setMaxParticles(int maxParticles) {
        this.maxParticles = maxParticles;
    }

    public void setDrawOrder(int order) {
        this.drawOrder = order;
    }

    public void setSizeRange(float minSize, float sizeRange) {
        AppMethodBeat.i(85026);
        this.sizeRange = new RandomRange();
        this.sizeRange.min = minSize;
        this.sizeRange.range = sizeRange;
        AppMethodBeat.o(85026);
    }

    public void setStartScale(float minScale, float scaleRange) {
        AppMethodBeat.i(85064);
        startScale = new RandomRange();
        startScale.min = minScale;
        startScale.range = scaleRange;
        AppMethodBeat.o(85064);
    }

    /**
     * Set velocity
     * 设置速度方向的其实就影响粒子发射的方向
     * @param vx
     * @param vy
     */
    public void setVelocity(float vx, float vy) {
        this.velocityX = vx;
        this.velocityY = vy;
    }

    /**
     * Set radius
     * 设置半径的其实就影响粒子发射的半径范围
     * @param radius
     */
    public void setRadius(float radius) {
        this.radius = radius;
    }

    /**
     * Set angle range and start angle
     * 控制角度就是控制粒子的发射的角度
     * @param startAngle
     * @param range
     */
    public void setAngleRange(float startAngle, float range) {
        this.startAngle = startAngle;
        this.angleRange = range;
    }

    public void setEndScale(float minScale, float scaleRange) {
        AppMethodBeat.i(85070);
        endScale = new RandomRange();
        endScale.min = minScale;
        endScale.range = scaleRange;
        AppMethodBeat.o(85070);
    }

    public void setStartColor(float minR, float minG, float minB, float minA,
                              float rangeR, float rangeG, float rangeB, float rangeA) {
        AppMethodBeat.i(85083);
        startColor = new RandomColorRange();
        startColor.startR = minR;
        startColor.startG = minG;
        startColor.startB = minB;
        startColor.startA = minA;

        startColor.rangeR = rangeR;
        startColor.rangeG = rangeG;
        startColor.rangeB = rangeB;
        startColor.rangeA = rangeA;
        AppMethodBeat.o(85083);
    }

    /**
     * Reset all particles
     *
     */
    public void reset() {
        // Drops both lists and buffers; update reallocates the buffers. Since lastEmitTime returns
        // to 0, the next update counts emissions from time 0, capped at maxParticles.
        this.lastUpdateTime = 0;
        this.lastEmitTime = 0;
        this.particleHead = null;
        this.freeHead = null;
        this.particleCount = 0;
        this.freeCount = 0;
        this.vertices = null;
        this.texCoords = null;
        this.colors = null;
    }

    public void setRandomAlpha(boolean randomAlpha) {
        this.randomAlpha = randomAlpha;
    }

    public void setAlphaCurve(boolean alphaCurve) {
        this.alphaCurve = alphaCurve;
    }

    public final void drawShape(Canvas canvas) {
        AppMethodBeat.i(85303);
        if (paint2 == null) {
            paint2 = new Paint();
            paint2.setStyle(Paint.Style.STROKE);
            // Points get a thicker stroke so a single dot stays visible.
            paint2.setStrokeWidth(shape == SHAPE_POINT ? 10 : 5);
            paint2.setColor(Color.CYAN);
        }

        if (shape == SHAPE_CIRCLE) {
            // A wedge from startAngle sweeping angleRange, centred on the origin, matching the
            // sector circle emission uses.
            canvas.drawArc(-radius, -radius, radius, radius, startAngle, angleRange, true, paint2);
        } else if (shape == SHAPE_RECTANGLE) {
            canvas.drawRect(-width2 / 2, -height2 / 2, width2 / 2, height2 / 2, paint2);
        } else if (shape == SHAPE_POINT) {
            canvas.drawPoint(0, 0, paint2);
        }
        AppMethodBeat.o(85303);
    }

    public final void applyTransform(Canvas canvas) {
        AppMethodBeat.i(85276);
        if (rotation != 0) {
            // Rotation is about the centre of the node's bounds and is applied before the
            // translation.
            canvas.rotate(rotation, x + width / 2, y + height / 2);
        }

        if (x != 0 || y != 0) {
            canvas.translate(x, y);
        }
        AppMethodBeat.o(85276);
    }

    public final void drawParticles(Canvas canvas) {
        AppMethodBeat.i(85282);
        if (particleCount > 0) {
            // Twelve floats per particle are six (x, y) vertices, i.e. two triangles per quad.
            canvas.drawVertices(this.vertexMode, particleCount * 12, vertices, 0, texCoords, 0,
                    colors, 0, indices, 0, 0, paint);
        }
        AppMethodBeat.o(85282);
    }

    public void update(long now) {
        AppMethodBeat.i(85148);
        // Same or earlier timestamps are ignored, so delta is always positive and a repeated frame
        // does nothing.
        if (now <= lastUpdateTime) {
            AppMethodBeat.o(85148);
            return;
        }

        //Emit
        if ((now < emitDuration * 1000 || continuous) && particleCount < maxParticles) {
            //number to be emitted，
            //记录需要发射的个数
            int count = (int) (((now - lastEmitTime) / 1000f) * emitRate);
            // Clamps emission to the free capacity, e.g. maxParticles 1000, particleCount 990 and
            // count 30 leave 10.
            if (count + particleCount > maxParticles) {
                count = maxParticles - particleCount;

            }

            if (count > 0) {
                lastEmitTime = now;
                for (int i = 0; i < count; i++) {
                    particleCount++;
                    Particle p;
                    // Reuse a particle from the free list; its next link is cleared before it
                    // joins the live list.
                    if (this.freeHead != null) {
                        freeCount--;
                        p = this.freeHead;
                        this.freeHead = p.next;
                        spawnParticle(p);
                        p.next = null;
                    } else {
                        p = spawnParticle(null);
                    }

                    // Pushes the new particle at the head; it is then advanced in the same update
                    // below with the full delta.
                    if (this.particleHead != null) {
                        p.next = particleHead;
                    }

                    this.particleHead = p;
                }
            }
        }

        //Update particles
        if (particleCount > 0) {
            //距上次更新经过的秒数
            float delta = (now - lastUpdateTime) / 1000f;

            // Single pass that advances each particle and unlinks those whose advance reports
            // expiry, keeping prev as the last surviving node.
            Particle p = particleHead;
            Particle prev = null;
            while (p != null) {
                if (p.advance(delta)) {
                    particleCount--;
                    if (prev != null) {
                        prev.next = p.next;
                    } else {
                        particleHead = p.next;
                    }

                    // Saved before recycling overwrites p.next with the free-list link.
                    Particle t = p.next;

                    //Recycle
                    if (freeCount < 50) {
                        // Beyond 50 free particles, expired ones are simply dropped.
                        freeCount++;
                        p.next = freeHead != null ? freeHead : null;
                        freeHead = p;
                    }

                    p = t;
                } else {
                    prev = p;
                    p = p.next;
                }
            }

            if (particleCount > 0) {
                if (vertices == null || vertices.length < particleCount * 12) {
                    // Capacity rounds up to whole blocks of 50 particles, e.g. 73 live particles
                    // give 100 slots, 1200 floats and 600 colors; the buffers never shrink.
                    int n = (int) (Math.ceil(particleCount * 1f / 50) * 50);
                    vertices = new float[n * 12];
                    texCoords = new float[n * 12];
                    if (startColor != null) {
                        colors = new int[n * 6];
                    }
                }
                if (startColor != null && (colors == null || colors.length < vertices.length / 2)) {
                    // Catches a start color range set after the vertex buffers were sized; six
                    // colors per particle equals half the vertex floats.
                    colors = new int[vertices.length / 2];
                }

                // Buffer slot follows list position, so the newest particle fills slot 0.
                int index = 0;
                p = particleHead;
                while (p != null) {

                    //Fill in vertices[12], texCoords[12], color[6]
                    fillVertices(p, index);
                    p = p.next;

                    index++;
                }
            }
        }
        // Updated even when nothing was emitted or alive, so the next delta starts from this
        // frame.
        lastUpdateTime = now;
        AppMethodBeat.o(85148);
    }

    /**
     * Emit a single particle
     * 粒子的一些常见属性的设置获取的地方
     * @param p
     * @return
     */
    public final Particle spawnParticle(Particle p) {
        AppMethodBeat.i(85200);
        // A recycled particle keeps any field not assigned below, such as its scale when no size
        // range is set.
        if (p == null) {
            p = new Particle();
        }
        p.age = 0;
        p.life = minLife + (float) Math.random() * this.lifeRange;
        p.alpha = randomAlpha ? Math.min(1, 0.5f + (float) Math.random()) : defaultAlpha;
        p.useAlphaCurve = alphaCurve;
        p.alphaCurvePeak = alphaCurvePeak;


        if (sizeRange != null) {//size
            // sizeRange sets both axes to one value so the quad stays square.
            p.scaleX = sizeRange.randomValue();
            p.scaleY = p.scaleX;
        } else {
            if (widthRange != null) {//width
                p.scaleX = widthRange.randomValue();
            }

            if (heightRange != null) {//height
                p.scaleY = heightRange.randomValue();
            }
        }

        if (startScale != null) {
            p.startScale = startScale.randomValue();
        }
        if (endScale != null) {
            p.endScale = endScale.randomValue();
        }


        if (shape == SHAPE_CIRCLE) {//shape properties
            // In particles-first order the node's rotation is added so the emission sector turns
            // with the emitter at spawn time.
            float angle = startAngle + (drawOrder == ORDER_PARTICLES_FIRST ? rotation : 0);

            angle += (float) Math.random() * angleRange;
            // Unit direction; speed then scales it in advance.
            p.dirX = (float) Math.cos(Math.toRadians(angle));
            p.dirY = (float) Math.sin(Math.toRadians(angle));

            // The two coordinates use separate random factors, so the start point falls in the box
            // between the origin and radius times the direction, not exactly on the ray.
            p.startX = p.dirX * this.radius * (float) Math.random();
            p.startY = p.dirY * this.radius * (float) Math.random();
            p.speed = speed;
        } else if (shape == SHAPE_RECTANGLE) {//shape properties
            p.dirX = this.velocityX;
            p.dirY = this.velocityY;
            // Uniform in the centred rectangle, e.g. width2 100 gives -50 to 50.
            p.startX = width2 * ((float) Math.random() - 0.5f);
            p.startY = height2 * ((float) Math.random() - 0.5f);
            p.speed = speed;
        } else if (shape == SHAPE_POINT) {//shape properties
            // Ranges left null give 0.
            p.startX = this.startXRange != null ? this.startXRange.randomValue() : 0;
            p.endX = this.endXRange != null ? this.endXRange.randomValue() : 0;
            p.startY = this.startYRange != null ? this.startYRange.randomValue() : 0;
            p.endY = this.endYRange != null ? this.endYRange.randomValue() : 0;
        }

        // Bakes the node position into the particle so later emitter moves do not drag it.
        if (drawOrder == ORDER_PARTICLES_FIRST) {
            p.startX += x;
            p.startY += y;
            // With absoluteEnd the end values are offsets from the start in advance, so they are
            // not shifted.
            if (!absoluteEnd) {
                p.endX += x;
                p.endY += y;
            }
        }

        //颜色属性
        if (startColor != null) {
            p.startColor = startColor.randomColor();
        }
        if (endColor != null) {
            p.endColor = endColor.randomColor();
        }

        AppMethodBeat.o(85200);
        return p;
    }

    public final void fillVertices(Particle p, int i) {
        AppMethodBeat.i(85267);
        // Half extents of the quad, e.g. scaleX 4 and scale 0.5 give hw 2, so the quad is 4 units
        // wide.
        final float hw = p.scaleX * p.scale;
        final float hh = p.scaleY * p.scale;

        if (vertices == null || vertices.length < i * 12) {
            AppMethodBeat.o(85267);
            return;
        }

        // Slot i starts at i * 12 floats in vertices and texCoords and at i * 6 ints in colors.
        int vi = i * 12;
        /*
         *[ top left, bottom left, bottom right,
        *  top left, bottom right, top right ]
        */
        vertices[vi] = p.x - hw;//top left x
        vertices[vi + 1] = p.y - hh;//top left y
        vertices[vi + 2] = vertices[vi];//bottom left x
        vertices[vi + 3] = p.y + hh;//bottom left y
        vertices[vi + 4] = p.x + hw;//bottom right x
        vertices[vi + 5] = vertices[vi + 3];//bottom right y

        // Unit texture coordinates, which drawVertices maps through the paint's shader.
        texCoords[vi] = 0;// top left
        texCoords[vi + 1] = 0;// top left
        texCoords[vi + 2] = 0;// bottom left x
        texCoords[vi + 3] = 1;// bottom left y
        texCoords[vi + 4] = 1;// bottom right x
        texCoords[vi + 5] = 1;// bottom right y

        vertices[vi + 6] = vertices[vi];//top left x
        vertices[vi + 7] = vertices[vi + 1];//top left y
        vertices[vi + 8] = vertices[vi + 4];//bottom right x
        vertices[vi + 9] = vertices[vi + 3];//bottom right y
        vertices[vi + 10] = vertices[vi + 4];//top right x
        vertices[vi + 11] = vertices[vi + 1];//top right y

        texCoords[vi + 6] = 0;//top left
        texCoords[vi + 7] = 0;//top left
        texCoords[vi + 8] = 1;//bottom right x
        texCoords[vi + 9] = 1;//bottom right y
        texCoords[vi + 10] = 1;//top right x
        texCoords[vi + 11] = 0;//top right y

        // color exists only once advance has seen both start and end colors; otherwise this slot's
        // colors stay as previously filled.
        if (p.color != null) {
            // Uses the float overload of Color.argb, which expects channels in 0..1, in alpha,
            // red, green, blue order.
            int c = Color.argb(p.color[3], p.color[0], p.color[1], p.color[2]);
            final int ci = i * 6;
            colors[ci] = c;
            colors[ci + 1] = c;
            colors[ci + 2] = c;
            colors[ci + 3] = c;
            colors[ci + 4] = c;
            colors[ci + 5] = c;
        }
        AppMethodBeat.o(85267);
    }

    @Override
    public void draw(Canvas canvas) {
        AppMethodBeat.i(85311);
        canvas.save();

        // Canvas transform first, so the particles and outline move with the emitter.
        if (drawOrder == ORDER_TRANSFORM_FIRST) {
            applyTransform(canvas);//执行变换
            if (shapeEnabled) {
                drawShape(canvas);//如果绘图形状可用，绘制
            }

            drawParticles(canvas);//绘制粒子
        } else if (drawOrder == ORDER_PARTICLES_FIRST) {
            // Particles already carry the node's position, so they are drawn untransformed and the
            // transform only places the outline.
            drawParticles(canvas);

            //Shape transform draw(if needed)
            if (shapeEnabled) {
                applyTransform(canvas);
                drawShape(canvas);
            }
        }

        // Restores the canvas so the transform does not leak into later drawing.
        canvas.restore();
        AppMethodBeat.o(85311);
    }


    public interface Interpolator2 {
        float interpolate(float a, float min, float max);
    }

    /**
     * Inner class, so advance reads the emitter's current shape, absoluteEnd and interpolators on
     * every step; changing them affects live particles.
     */
    public class Particle {
        public Particle next = null;

        public float life, age;
        public float x, y;
        public float startX, startY, endX, endY;
        public float dirX, dirY, speed;


        public float scaleX, scaleY;
        public float scale = 1;
        public float startScale = 1, endScale = 1;

        /*
        *  初始值、结束值
        * */
        public float[] startColor, endColor;
        //Color after interpolation(final color)
        //差值作用后的颜色值
        public float[] color;
        //透明值
        public float alpha = 1;
        /*
        * 透明度的一下设置
        * */
        public boolean useAlphaCurve;
        /**
         * Copied from the emitter at spawn, so later setAlphaCurvePeak calls affect only new
         * particles.
         */
        public float alphaCurvePeak = 0.33333f;

        /**
         * Piecewise linear curve through the control points; e.g. x 0.5 lies in [0.4, 0.6], t is
         * 0.5 and y is 0.8 + 0.5 * (0.4 - 0.8) = 0.6, and x 0.75 gives 0.5. After clamping, only
         * NaN misses every interval and reaches the final return.
         */
        public final float curveValue(float x) {
            AppMethodBeat.i(88993);
            // 确保x在[0,1]范围内
            x = Math.max(0, Math.min(1, x));

            // 预设控制点
            float[] xPoints = {0, 0.2f, 0.4f, 0.6f, 0.7f, 0.8f, 0.9f, 1.0f};
            float[] yPoints = {1,  0.6f, 0.8f, 0.4f,  0.8f,  0.2f,  0.4f,  0.0f};

            // 找到x所在的区间
            for (int i = 0; i < xPoints.length - 1; i++) {
                if (x >= xPoints[i] && x <= xPoints[i + 1]) {
                    // 线性插值
                    float t = (x - xPoints[i]) / (xPoints[i + 1] - xPoints[i]);
                    float y = yPoints[i] + t * (yPoints[i + 1] - yPoints[i]);
                    AppMethodBeat.o(88993);
                    return y;
                }
            }

            // 未落在任何区间时返回最后一个点的y值
            float y = yPoints[yPoints.length - 1];
            AppMethodBeat.o(88993);
            return y;
        }

        public boolean advance(float delta) {
            AppMethodBeat.i(88992);
            // Returns true when the particle is expired (no life, or age already at life), telling
            // update to unlink it; age is checked before it grows, so a particle gets one last
            // frame with a clamped to 1.
            if (life > 0 && age < life) {
                age += delta;
                // Life fraction clamped to 1, used for every interpolation below.
                float a = Math.min(age / life, 1);

                //更新位置
                if (xInterpolator == null) {
                    if (shape == SHAPE_POINT) {
                        if (absoluteEnd) {
                            // With absoluteEnd, endX is an offset travelled over the life;
                            // otherwise it is the target position reached at a = 1.
                            x = startX + endX * a;
                        } else {
                            x = startX + (endX - startX) * a;
                        }
                    } else {
                        // Straight-line motion from start, e.g. dir (0, -1), speed 50 and age 2
                        // give y = startY - 100.
                        x = startX + dirX * speed * age;
                    }
                } else {
                    x = xInterpolator.interpolate(age, startX, endX);
                }

                if (yInterpolator == null) {
                    if (shape == SHAPE_POINT) {
                        if (absoluteEnd) {
                            y = startY + endY * a;
                        } else {
                            y = startY + (endY - startY) * a;
                        }
                    } else {
                        y = startY + dirY * speed * age;
                    }
                } else {
                    y = yInterpolator.interpolate(age, startY, endY);
                }

                //update size
                scale = startScale + (endScale - startScale) * a;

                //update color
                //更新颜色
                if (startColor != null && endColor != null) {
                    if (color == null) {
                        color = new float[4];
                    }
                    color[0] = startColor[0] + (endColor[0] - startColor[0]) * a;
                    color[1] = startColor[1] + (endColor[1] - startColor[1]) * a;
                    color[2] = startColor[2] + (endColor[2] - startColor[2]) * a;

                    //透明度的处理
                    if (useAlphaCurve) {
                        //透明度曲线开启
                        float alphaMultiplier = a;
                        // Before the peak the alpha change follows a linearly; after it the
                        // multiplier comes from curveValue. Only the start-to-end difference is
                        // scaled, so the start alpha is kept in full.
                        if (alphaMultiplier > alphaCurvePeak) {//超过峰值后使用分段折线曲线
                            alphaMultiplier = curveValue(alphaMultiplier);
                        }
                        color[3] = startColor[3] + (endColor[3] - startColor[3]) * alphaMultiplier * alpha;
                    } else {
                        // Use peak-based curve
                        float alphaMultiplier = (alphaCurvePeak == 0 || alphaCurvePeak == 1) ?
                                1 : (a <= alphaCurvePeak
                                ? (a / alphaCurvePeak)
                                : ((1 - a) / (1 - alphaCurvePeak)));
                        // Triangle envelope: the multiplier rises from 0 to 1 at the peak and
                        // falls back to 0 at the end, e.g. peak 0.33333 and a 0.5 give 0.5 /
                        // 0.66667 = 0.75; a peak of 0 or 1 disables it.
                        color[3] = (startColor[3] +
                                (endColor[3] - startColor[3]) * a
                        ) * alphaMultiplier * alpha;

                    }
                }
                AppMethodBeat.o(88992);
                return false;
            }
            AppMethodBeat.o(88992);
            return true;
        }

    }

    /**
     * Uniform value in [min, min + range); a negative range extends below min.
     */
    public static class RandomRange {
        public float min;
        public float range;

        public float randomValue() {
            AppMethodBeat.i(87025);
            float rV = min + (float) Math.random() * range;
            AppMethodBeat.o(87025);
            return rV;
        }
    }

    public static class RandomColorRange {
        public float startR, startG, startB, startA;
        public float rangeR, rangeG, rangeB, rangeA;

        public float[] randomColor() {
            AppMethodBeat.i(88959);
            // Channel order R, G, B, A matches the indexes advance and fillVertices read.
            float[] rC = new float[]{
                    startR + (float) Math.random() * rangeR,
                    startG + (float) Math.random() * rangeG,
                    startB + (float) Math.random() * rangeB,
                    startA + (float) Math.random() * rangeA};
            AppMethodBeat.o(88959);
            return rC;
        }
    }

    /** Places the emitter's origin (the centre of its shape) at x, y. */
    public void setCenter(float x, float y) {
        setPosition(x, y);
    }
}
