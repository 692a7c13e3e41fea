/*
 * Gives KeySoundPlayer2 two raw sound resources, key_ch and key_func, and sound mode 3;
 * getSoundResIds returns the same array on every call.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

public class KeyboardLayoutProvider extends KeySoundPlayer2 {
    public final int[] keyResIds;

    public KeyboardLayoutProvider() {
        AppMethodBeat.i(142839);
        this.keyResIds = new int[]{R.raw.key_ch, R.raw.key_func};
        AppMethodBeat.o(142839);
    }

    @Override
    public int[] getSoundResIds() {
        return this.keyResIds;
    }

    @Override
    public int getSoundMode() {
        return 3;
    }
}
