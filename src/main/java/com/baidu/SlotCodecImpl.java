package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * The codec holds no data: readByte always returns 3, hasMore is always true, and seek does
 * nothing.
 */
public class SlotCodecImpl implements SlotCodec {
    @Override
    public byte peekByte() {
        AppMethodBeat.i(143783);
        // Same as readByte, so peeking and reading agree.
        byte readByte = readByte();
        AppMethodBeat.o(143783);
        return readByte;
    }

    @Override
    public short readShort(int i) {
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
    public short convertShort(short s) {
        return s;
    }

    @Override
    public byte readByte() {
        return (byte) 3;
    }

    @Override
    public boolean hasMore() {
        return true;
    }

    @Override
    public void seek(int i) {
    }
}
