/*
 * Animates copies of one Drawable as particles starting from drawArea's top-left, inside a clip
 * rectangle, and draws a static copy at drawArea. start arms the effect. Each onDraw while running
 * spawns particles, moves them, draws them and drops those entirely above the clip top. onStop
 * switches to a fade that takes alpha from 255 to 0 over about 500 ms. stop then clears the
 * particles, restores the drawable's original bounds and alpha and notifies the listener.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.LinkedList;

public class FallingDrawable implements FallingEffect {
    public Drawable drawable;
    /**
     * Captured at construction so restoreDrawable can undo the bounds and alpha that onDraw
     * rewrites on the shared drawable.
     */
    public int originalAlpha;
    public Rect clipBounds;
    public Rect drawArea;
    public Rect originalBounds;
    public Point startPoint;

    /**
     * running gates onDraw, and stopping marks the fade phase that onStop begins.
     */
    public boolean running = false;

    public long startTime = 0L;
    /**
     * Zero means the fade has not started; the first updateAlpha call records the time.
     */
    public long pauseTime = 0L;
    /**
     * Neither start nor stop resets this, so a quick restart waits out the remaining spawn
     * interval.
     */
    public long lastSpawnTime = 0L;
    public boolean stopping = false;

    public LinkedList<FallingParticle> particles = new LinkedList<>();

    public int alpha = 255;

    public DrawableListener listener;

    public FallingDrawable(Drawable d, Rect clipBounds, Rect drawArea) {
        AppMethodBeat.i(140028);
        this.drawable = d;
        this.originalBounds = new Rect(this.drawable.getBounds());
        this.originalAlpha = this.drawable.getAlpha();
        this.clipBounds = clipBounds;
        this.drawArea = drawArea;
        // Every particle is built from this point together with a random offset.
        this.startPoint = new Point(drawArea.left, drawArea.top);
        AppMethodBeat.o(140028);
    }

    @Override
    public void stop() {
        AppMethodBeat.i(140043);
        this.running = false;
        this.startTime = 0L;
        this.pauseTime = 0L;
        this.particles.clear();
        restoreDrawable();
        if (this.listener != null) {
            this.listener.onStop();
        }
        AppMethodBeat.o(140043);
    }

    public final boolean isOutOfBounds(FallingParticle p) {
        AppMethodBeat.i(140039);
        // This is true once the particle's bottom edge is above the clip top. Example: clip top 0
        // and height 40 remove y -41 (bottom -1) but keep y -40.
        boolean result = p.getY() + this.drawArea.height() < this.clipBounds.top;
        AppMethodBeat.o(140039);
        return result;
    }

    @Override
    public void onStop() {
        // The effect does not halt here; the next updateParticles call starts the fade instead of
        // spawning.
        this.stopping = true;
    }

    public final boolean isFaded() {
        return this.alpha == 0;
    }

    public final void updateParticles() {
        AppMethodBeat.i(140033);
        if (!this.stopping) {
            // Example: at 1500 ms elapsed a particle spawns more than 200 ms after the last one,
            // and at 3000 ms more than 100 ms after.
            long interval = getElapsedTime() < 2000L ? 200L : 100L;

            if ((this.lastSpawnTime == 0L) || (System.currentTimeMillis() - this.lastSpawnTime > interval)) {
                spawnParticle();
                this.lastSpawnTime = System.currentTimeMillis();
            }
        } else if ((this.particles.size() == 0) || (isFaded())) {
            stop();
        } else {
            updateAlpha();
        }
        AppMethodBeat.o(140033);
    }

    public final void restoreDrawable() {
        AppMethodBeat.i(140045);
        if (this.drawable != null) {
            this.drawable.setAlpha(this.originalAlpha);
            this.drawable.setBounds(this.originalBounds);
            this.drawable.invalidateSelf();
        }
        AppMethodBeat.o(140045);
    }

    public final void spawnParticle() {
        AppMethodBeat.i(140031);
        // Math.random() in [0,1) maps to [-20,21). The int cast truncates toward zero, so offsets
        // run from -20 to 20, and 0 covers (-1,1), making it twice as likely.
        int leftOffset = (int)(Math.random() * 41.0D + -20.0D);
        FallingParticle p = new FallingParticle(this.startPoint, leftOffset);
        this.particles.add(p);
        p.start();
        AppMethodBeat.o(140031);
    }

    public final void updateAlpha() {
        AppMethodBeat.i(140036);
        if (this.pauseTime == 0L) {
            this.pauseTime = System.currentTimeMillis();
        }
        // Alpha drops by 0.51 per ms, reaching 0 after 255/0.51 = 500 ms. Example: at 250 ms, 255
        // - 127.5 truncates to 127.
        this.alpha = (int)(255.0D - (System.currentTimeMillis() - this.pauseTime) * 0.51D);
        if (this.alpha < 0) {
            this.alpha = 0;
        }
        AppMethodBeat.o(140036);
    }

    public final void moveParticles() {
        AppMethodBeat.i(140032);
        for (int i = 0; i < this.particles.size(); i++) {
            FallingParticle particle = this.particles.get(i);
            particle.move();
        }
        AppMethodBeat.o(140032);
    }

    public final long getElapsedTime() {
        AppMethodBeat.i(140030);
        if (this.startTime != 0L) {
            long elapsedTime = System.currentTimeMillis() - this.startTime;
            AppMethodBeat.o(140030);
            return elapsedTime;
        }
        AppMethodBeat.o(140030);
        return 0L;
    }

    @Override
    public int getAlpha() {
        return this.alpha;
    }

    @Override
    public void onDraw(Canvas canvas) {
        AppMethodBeat.i(140038);
        if (this.running) {
            // There is no save or restore here, so this clip stays on the caller's canvas after
            // onDraw returns.
            canvas.clipRect(this.clipBounds);
            updateParticles();
            // updateParticles may have called stop, which cleared running and restored the
            // drawable, so nothing more is drawn.
            if (!this.running) {
                AppMethodBeat.o(140038);
                return;
            }
            moveParticles();
            // Iterating backwards lets remove(i) drop a particle without skipping the next one.
            for (int i = this.particles.size() - 1; i >= 0; i--) {
                FallingParticle particle = this.particles.get(i);
                this.drawable.setBounds(particle.getX(), particle.getY(),
                        particle.getX() + this.drawArea.width(), particle.getY() +
                                this.drawArea.height());
                // Every particle uses the same current alpha, so the fade applies to all of them
                // at once.
                this.drawable.setAlpha(getAlpha());
                this.drawable.draw(canvas);
                if (isOutOfBounds(particle)) {
                    this.particles.remove(i);
                }
            }
            // The static copy uses whatever alpha was last set, and the drawable keeps drawArea
            // bounds until stop restores the originals.
            this.drawable.setBounds(this.drawArea);
            this.drawable.draw(canvas);
        }
        AppMethodBeat.o(140038);
    }

    @Override
    public void start() {
        AppMethodBeat.i(140041);
        this.running = true;
        // start resets timing, alpha and the fade, but leaves any existing particles and
        // lastSpawnTime untouched.
        this.startTime = System.currentTimeMillis();
        this.pauseTime = 0L;
        this.alpha = 255;
        this.stopping = false;
        AppMethodBeat.o(140041);
    }

    @Override
    public void setListener(DrawableListener listener) {
        this.listener = listener;
    }
}
