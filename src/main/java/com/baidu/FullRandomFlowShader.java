/*
 * Drives an animated flow shader whose source is read from a raw resource, sending each setting to
 * the GPU as a float uniform. Callers set the static uniforms through the setters and call update
 * each frame with the elapsed time. update runs a loop of one randomized wave followed by a delay.
 * resetWave draws new wave lengths, amplitudes and a duration, and pushes the start, end,
 * direction and lengths. advanceWave then moves the wave position each frame until the duration is
 * used up, after which a new delay is drawn. The min and max fields bound the random draws and are
 * read at every reset.
 */
package com.baidu;

import android.content.Context;
import android.graphics.RuntimeShader;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class FullRandomFlowShader extends RuntimeShader {
    /**
     * startPos and endPos are the wave's start and its base end; the distance actually travelled
     * also adds the three wave lengths.
     */
    public float startPos = 0.3f;
    public float endPos = 0.8f;
    /**
     * Min and max are equal for both delay and duration, so those draws are fixed unless the
     * fields change; the duration draw is later multiplied by the summed wave lengths.
     */
    public float minDelay = 600.0f;
    public float maxDelay = 600.0f;
    public float minDuration = 5000.0f;
    public float maxDuration = 5000.0f;
    public float minAmplitude = 12.0f;
    public float maxAmplitude = 30.0f;
    public float minWaveLength = 0.3f;
    public float maxWaveLength = 0.4f;
    public float minAmplitude2 = 12.0f;
    public float maxAmplitude2 = 30.0f;
    public float minWaveLength2 = 0.3f;
    public float maxWaveLength2 = 0.4f;
    /**
     * Counts down while no wave is active; a new wave starts on the first update after it reaches
     * zero or less.
     */
    public float delayRemaining = 0.0f;
    public final WaveState waveState = new WaveState();
    /**
     * 1 by default; 2 picks a direction at random per wave, and any other value is sent unchanged
     * as uClockWise.
     */
    public int flowMode = 1;

    public FullRandomFlowShader(Context context) {
        super(FileUtils6.readRawText(context, ShaderIds.flow_full_random));
        AppMethodBeat.i(50597);
        AppMethodBeat.o(50597);
    }

    /**
     * The array needs at least four values, read as two (x, y) points; a shorter array throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setDiffusionControlPoints(float[] fArr) {
        AppMethodBeat.i(50610);
        setFloatUniform("uDifCP1", fArr[0], fArr[1]);
        setFloatUniform("uDifCP2", fArr[2], fArr[3]);
        AppMethodBeat.o(50610);
    }

    public void setHighlightControlPoints(float[] fArr) {
        AppMethodBeat.i(50606);
        setFloatUniform("uHlCP1", fArr[0], fArr[1]);
        setFloatUniform("uHlCP2", fArr[2], fArr[3]);
        AppMethodBeat.o(50606);
    }

    public void setAlpha(float f) {
        AppMethodBeat.i(50600);
        setFloatUniform("uAlpha", f);
        AppMethodBeat.o(50600);
    }

    public void setDiffusionHeight(float f) {
        AppMethodBeat.i(50604);
        setFloatUniform("uDiffusionHeight", f);
        AppMethodBeat.o(50604);
    }

    public void setFlowWidth(float f) {
        AppMethodBeat.i(50602);
        setFloatUniform("uFlowWidth", f);
        AppMethodBeat.o(50602);
    }

    public void setHeightOffset(float f) {
        AppMethodBeat.i(50621);
        Logger17.d("FullRandomFlowShader", "setHeightOffset heightOffset = " + f);
        setFloatUniform("uHeightOffset", f);
        AppMethodBeat.o(50621);
    }

    public void setHighlightWaveAmplitude(float f) {
        AppMethodBeat.i(50603);
        setFloatUniform("uHighlightWaveAmplitude", f);
        AppMethodBeat.o(50603);
    }

    public final void setClockWise(float f) {
        AppMethodBeat.i(50627);
        setFloatUniform("uClockWise", f);
        AppMethodBeat.o(50627);
    }

    public final void setEndPos(float f) {
        AppMethodBeat.i(50636);
        setFloatUniform("uEndPos", f);
        AppMethodBeat.o(50636);
    }

    public final void setWavePos(float f) {
        AppMethodBeat.i(50631);
        setFloatUniform("uWavePos", f);
        AppMethodBeat.o(50631);
    }

    public final void setStartPos(float f) {
        AppMethodBeat.i(50634);
        setFloatUniform("uStartPos", f);
        AppMethodBeat.o(50634);
    }

    /**
     * f is the time since the last call, in the units of the delay and duration fields. When the
     * delay has run out, a wave starts and is advanced by f in the same call. While the delay is
     * still positive only the delay shrinks, and advanceWave does nothing.
     */
    public void update(float f) {
        AppMethodBeat.i(50694);
        WaveState waveState = this.waveState;
        if (!waveState.active) {
            float f2 = this.delayRemaining;
            if (f2 <= 0.0f) {
                resetWave(waveState);
            } else {
                this.delayRemaining = f2 - f;
            }
        }
        advanceWave(this.waveState, f);
        AppMethodBeat.o(50694);
    }

    public void setFlowMode(int i) {
        this.flowMode = i;
    }

    public void setDiffusionEnabled(float f) {
        AppMethodBeat.i(50616);
        setFloatUniform("uDiffusionEnable", f);
        AppMethodBeat.o(50616);
    }

    public final void setActive(float f) {
        AppMethodBeat.i(50623);
        setFloatUniform("uActive", f);
        AppMethodBeat.o(50623);
    }

    public final void setWaveLength(int i, float f) {
        AppMethodBeat.i(50641);
        setFloatUniform("uWaveLength" + i, f);
        AppMethodBeat.o(50641);
    }

    public final void setAmplitude(int i, float f) {
        AppMethodBeat.i(50644);
        setFloatUniform("uAmplitude" + i, f);
        AppMethodBeat.o(50644);
    }

    /**
     * Uniform in [f, f2); with equal bounds it returns f.
     */
    public final float randomBetween(float f, float f2) {
        AppMethodBeat.i(50651);
        float f3 = (float) (f + (f2 - f) * Math.random());
        AppMethodBeat.o(50651);
        return f3;
    }

    public final void resetWave(WaveState waveState) {
        AppMethodBeat.i(50672);
        waveState.active = true;
        waveState.elapsed = 0.0f;
        waveState.waveLength0 = randomBetween(this.minWaveLength, this.maxWaveLength);
        waveState.waveLength1 = randomBetween(this.minWaveLength2, this.maxWaveLength2);
        waveState.waveLength2 = randomBetween(this.minWaveLength, this.maxWaveLength);
        // Example with the defaults: lengths 0.3, 0.4 and 0.35 sum to 1.05, so the duration is
        // 5000 * 1.05 = 5250; any draw lies between 4500 and 6000.
        waveState.duration = randomBetween(this.minDuration, this.maxDuration) * (waveState.waveLength0 + waveState.waveLength1 + waveState.waveLength2);
        waveState.amplitude0 = randomBetween(this.minAmplitude, this.maxAmplitude);
        waveState.amplitude1 = randomBetween(this.minAmplitude2, this.maxAmplitude2);
        waveState.amplitude2 = randomBetween(this.minAmplitude, this.maxAmplitude);
        // Start, end, the active flag, direction and lengths are sent only here, once per wave;
        // amplitudes are resent every frame in advanceWave.
        setStartPos(this.startPos);
        setEndPos(this.endPos);
        setActive(1.0f);
        int i = this.flowMode;
        // mode 2 picks the direction at random for each wave
        if (i == 2) {
            setClockWise(Math.random() > 0.5d ? 1.0f : 0.0f);
        } else {
            setClockWise(i);
        }
        setWaveLength(0, waveState.waveLength0);
        setWaveLength(1, waveState.waveLength1);
        setWaveLength(2, waveState.waveLength2);
        AppMethodBeat.o(50672);
    }

    public final void advanceWave(WaveState waveState, float f) {
        AppMethodBeat.i(50687);
        if (waveState.active) {
            float f2 = waveState.elapsed;
            float f3 = waveState.duration;
            if (f2 < f3) {
                waveState.elapsed = f2 + f;
                // Progress is clamped at 1, so elapsed time past the duration cannot carry the
                // wave beyond its end.
                float min = Math.min(1.0f, waveState.elapsed / f3);
                float f4 = this.startPos;
                // Example with the defaults: lengths summing to 1.0 at half progress give 0.3 +
                // (0.8 + 1.0 - 0.3) * 0.5 = 1.05. At full progress the position is endPos plus the
                // summed lengths.
                waveState.position = f4 + ((this.endPos + waveState.waveLength0 + waveState.waveLength1 + waveState.waveLength2 - f4) * min);
                setWavePos(waveState.position);
                setAmplitude(0, waveState.amplitude0);
                setAmplitude(1, waveState.amplitude1);
                setAmplitude(2, waveState.amplitude2);
                AppMethodBeat.o(50687);
                return;
            }
            // Reached on the first advance after elapsed reaches the duration, so the previous
            // frame was already drawn at full progress.
            waveState.active = false;
            this.delayRemaining = randomBetween(this.minDelay, this.maxDelay);
            setActive(0.0f);
        }
        AppMethodBeat.o(50687);
    }

    /**
     * Clears the wave and the delay so the next update starts a new wave at once; no uniform is
     * changed here.
     */
    public void stop() {
        this.waveState.active = false;
        this.delayRemaining = 0.0f;
    }

    /**
     * Holds the per-wave values drawn by resetWave and advanced by advanceWave; the shader reuses
     * one instance for every wave.
     */
    public static class WaveState {
        public boolean active;
        public float elapsed;
        public float duration;
        public float position;
        public float waveLength0;
        public float waveLength1;
        public float waveLength2;
        public float amplitude0;
        public float amplitude1;
        public float amplitude2;

        public WaveState() {
        }
    }

    /** How high the highlight's wave rises, in px (its wave amplitude). */
    public void setHighlightHeight(int height) {
        // The int is widened to float for the uniform.
        setHighlightWaveAmplitude(height);
    }
}
