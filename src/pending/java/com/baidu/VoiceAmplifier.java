/*
 * A VoiceMarker whose fillGain fills an array with a fixed gain. That gain is the constructor's
 * argument scaled by a factor read once from the voice config when the class loads. It always
 * reports disabled and inactive, and getValue always returns 255.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;

import java.util.Arrays;

public class VoiceAmplifier implements VoiceMarker {
    public static final float gainScale;
    public int gain;
    public long startTime;
    public int length;

    static {
        AppMethodBeat.i(15843);
        gainScale = VoiceGlobal.getInstance().getConfig().getGainScale();
        AppMethodBeat.o(15843);
    }

    public VoiceAmplifier() {
    }

    public VoiceAmplifier(float gain) {
        AppMethodBeat.i(15824);
        // The product is truncated toward zero: a scale of 1.5 and a gain of 3 give 4. The
        // no-argument constructor leaves gain at 0.
        this.gain = (int) (gainScale * gain);
        AppMethodBeat.o(15824);
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void setLength(int[] data) {
        // Only the length is kept; a null array throws NullPointerException.
        length = data.length;
    }

    @Override
    public int getValue(int pos, int[] data) {
        return 255;
    }

    @Override
    public void fillGain(int[] data) {
        AppMethodBeat.i(15830);
        if (data != null) {
            // Every slot gets the same gain, and a null array is skipped.
            Arrays.fill(data, gain);
        }
        AppMethodBeat.o(15830);
    }

    @Override
    public void setScale(float scale) {
    }

    @Override
    public void stop() {
        startTime = 0;
    }
}
