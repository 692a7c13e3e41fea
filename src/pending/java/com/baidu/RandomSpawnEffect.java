/*
 * Produces per-frame level values by adding the contributions of a pool of particles to a base
 * size. prepare must run before setSpeed or nextFrame, because it fills the pool and allocates the
 * arrays they use. Each nextFrame, unless paused, picks a random speed, which also redraws the
 * fallback levels. It then adds each live particle's share, fills zero slots from the levels and
 * replaces particles that finished.
 */
package com.baidu;

import android.graphics.Rect;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class RandomSpawnEffect implements LevelEffect {
    public int baseSize;
    public Rect bounds;
    public int[] frameDelta;
    public int[] levels;
    public List<Particle> particles = new ArrayList<>();
    public boolean paused;
    public Random random;
    public float speed = 0.5f;

    @Override // com.baidu.LevelEffect
    public boolean isFinished() {
        return false;
    }

    @Override // com.baidu.LevelEffect
    public boolean isReady() {
        return true;
    }

    public RandomSpawnEffect(Rect rect, float f) {
        AppMethodBeat.i(28004);
        this.bounds = rect;
        // Twice the given value, truncated. For example, 3.4 gives 6.
        this.baseSize = (int) (f * 2.0f);
        // Seeded from the clock, so instances created at different times get different speed
        // sequences.
        this.random = new Random(System.currentTimeMillis());
        AppMethodBeat.o(28004);
    }

    @Override // com.baidu.LevelEffect
    public void stop() {
        AppMethodBeat.i(28042);
        List<Particle> list = this.particles;
        if (list != null) {
            list.clear();
        }
        AppMethodBeat.o(28042);
    }

    @Override // com.baidu.LevelEffect
    public void prepare(int[] values) {
        AppMethodBeat.i(28019);
        // Adds 16 particles per call, so calling prepare again grows the pool instead of replacing
        // it.
        for (byte b = 0; b < 16; b = (byte) (b + 1)) {
            this.particles.add(new Particle(this.bounds, values.length, this.speed));
        }
        this.frameDelta = new int[values.length];
        this.levels = new int[values.length];
        AppMethodBeat.o(28019);
    }

    @Override // com.baidu.LevelEffect
    public void nextFrame(int[] values) {
        AppMethodBeat.i(28038);
        if (!this.paused) {
            // nextInt(1000) yields 0 to 999, which setSpeed clamps to a speed between 0.1 and
            // 0.999.
            setSpeed((float) this.random.nextInt(1000));
        }
        int i = 0;
        for (int i2 = 0; i2 < values.length; i2++) {
            // Every slot starts at baseSize before the particle contributions are added.
            values[i2] = this.baseSize;
        }
        // Walks the pool backwards so removing the current particle does not shift the indexes
        // still to visit.
        int size = this.particles.size() - 1;
        int i3 = 0;
        while (size >= 0) {
            Particle particle = this.particles.get(size);
            // The delta buffer is cleared for each particle, so each step writes only its own
            // contribution.
            Arrays.fill(this.frameDelta, 0);
            // a finished particle is dropped and replaced after the pass
            if (particle.step(this.frameDelta)) {
                this.particles.remove(size);
                i3++;
            } else {
                for (int i4 = 0; i4 < values.length; i4++) {
                    values[i4] = values[i4] + this.frameDelta[i4];
                }
            }
            size--;
        }
        for (int i5 = 0; i5 < values.length; i5++) {
            // A slot is zero only when the base plus all deltas sums to zero. Such a slot then
            // takes the current level instead.
            if (values[i5] == 0) {
                values[i5] = this.levels[i5];
            }
        }
        // Replacements use the speed picked this frame, which keeps the pool size unchanged.
        for (int i6 = 0; i6 < i3; i6++) {
            this.particles.add(new Particle(this.bounds, values.length, this.speed));
        }
        AppMethodBeat.o(28038);
    }

    @Override // com.baidu.LevelEffect
    public int alphaFor(int i, int[] values) {
        return 255;
    }

    public float getSpeed() {
        return this.speed;
    }

    @Override // com.baidu.LevelEffect
    public void setSpeed(float f) {
        AppMethodBeat.i(28049);
        // The input is in thousandths and clamped to the range 0.1 to 1.0. For example, 250 gives
        // 0.25, 1500 gives 1.0 and 50 gives 0.1.
        this.speed = f / 1000.0f;
        float f2 = this.speed;
        if (f2 > 1.0f) {
            this.speed = 1.0f;
        } else if (f2 < 0.1f) {
            this.speed = 0.1f;
        }
        updateLevels();
        AppMethodBeat.o(28049);
    }

    public final void updateLevels() {
        AppMethodBeat.i(28064);
        // The upper bound is a thirty-second of the height times the speed, and the lower bound is
        // 80% of that. Both are raised to at least baseSize. For example, height 640 and speed 0.5
        // give 10 and 8.
        int height = (int) (((this.bounds.height() >> 5) * this.speed) * 1.0f);
        int i = (int) (((float) height) * 0.8f);
        int i2 = height < this.baseSize ? this.baseSize : height;
        if (i < this.baseSize) {
            i = this.baseSize;
        }
        for (int i3 = 0; i3 < this.levels.length; i3++) {
            // When the lower bound has reached the upper one, every slot gets the upper bound.
            // Otherwise each slot gets its own random value between the two.
            if (i >= i2) {
                this.levels[i3] = i2;
            } else {
                this.levels[i3] = randomBetween(i, i2);
            }
        }
        AppMethodBeat.o(28064);
    }

    public final int randomBetween(int i, int i2) {
        AppMethodBeat.i(28068);
        // Both ends are included, so 8 and 10 can yield 8, 9 or 10.
        int random = (int) (((double) i) + (Math.random() * ((double) ((i2 - i) + 1))));
        AppMethodBeat.o(28068);
        return random;
    }

    /**
     * While paused, the last speed and levels stay fixed but the particles keep moving.
     */
    public void setPaused(boolean z) {
        this.paused = z;
    }
}
