package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * The codec holds no data: getDefaultLevel always returns 3, isDefaultLevel is always true, and setLevel does
 * nothing.
 */
public class SlotCodecImpl implements SlotCodec {
    @Override
    public byte getLevel() {
        AppMethodBeat.i(143783);
        // Same as getDefaultLevel, so peeking and reading agree.
        byte level = getDefaultLevel();
        AppMethodBeat.o(143783);
        return level;
    }

    @Override
    public short getFontSize(int i) {
        AppMethodBeat.i(143782);
        int i2 = AppPrefs.defaultLog.getInt("opt_now_cand_size", 0);
        if (i2 <= 0) {
            i2 = 64;
        }
        // The argument is ignored. An unset or non-positive pref falls back to 64; with density
        // 2.0 that gives 32.
        short s = (short) (i2 / AppConfig3.density);
        AppMethodBeat.o(143782);
        return s;
    }

    @Override
    public short adjustSize(short s) {
        return s;
    }

    @Override
    public byte getDefaultLevel() {
        return (byte) 3;
    }

    @Override
    public boolean isDefaultLevel() {
        return true;
    }

    @Override
    public void setLevel(int i) {
    }
}
