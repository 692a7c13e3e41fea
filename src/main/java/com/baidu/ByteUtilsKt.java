/*
 * Static byte helpers: bounds checking, hex text for ints and bytes, byte-range comparison and
 * byte-order swaps, with both hex methods reading the digit table from ByteStringUtils.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class ByteUtilsKt {
    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        AppMethodBeat.i(71291);
        // OR-ing offset and byteCount gives a negative value if either is negative, so one test
        // covers both; size - offset < byteCount avoids the overflow that offset + byteCount could
        // hit. Size 10, offset 4 and count 7 throw, since 6 < 7.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            ArrayIndexOutOfBoundsException outOfBoundsException = new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
            AppMethodBeat.o(71291);
            throw outOfBoundsException;
        }
        AppMethodBeat.o(71291);
    }

    public static final String intToHex(int i) {
        AppMethodBeat.i(71391);
        // Zero gets its own case because the leading-zero strip below would otherwise leave an
        // empty string.
        if (i == 0) {
            AppMethodBeat.o(71391);
            return "0";
        }
        char[] cArr = new char[8];
        cArr[0] = ByteStringUtils.getHEX_DIGITS()[(i >> 28) & 15];
        cArr[1] = ByteStringUtils.getHEX_DIGITS()[(i >> 24) & 15];
        cArr[2] = ByteStringUtils.getHEX_DIGITS()[(i >> 20) & 15];
        cArr[3] = ByteStringUtils.getHEX_DIGITS()[(i >> 16) & 15];
        cArr[4] = ByteStringUtils.getHEX_DIGITS()[(i >> 12) & 15];
        cArr[5] = ByteStringUtils.getHEX_DIGITS()[(i >> 8) & 15];
        cArr[6] = ByteStringUtils.getHEX_DIGITS()[(i >> 4) & 15];
        cArr[7] = ByteStringUtils.getHEX_DIGITS()[i & 15];
        int i2 = 0;
        // 26 gives nibbles 0,0,0,0,0,0,1,10, so six zeros are dropped; a negative input has a
        // non-zero top nibble and keeps all eight digits.
        while (i2 < cArr.length && cArr[i2] == '0') {
            i2++;
        }
        String str = new String(cArr, i2, cArr.length - i2);
        AppMethodBeat.o(71391);
        return str;
    }

    public static final boolean rangeEquals(byte[] bArr, int i, byte[] bArr2, int i2, int i3) {
        AppMethodBeat.i(71370);
        Preconditions4.checkNotNullParameter(bArr, "a");
        Preconditions4.checkNotNullParameter(bArr2, "b");
        // Indices are not checked, so callers keep both ranges inside their arrays; a count of
        // zero or less returns true.
        for (int i4 = 0; i4 < i3; i4++) {
            if (bArr[i4 + i] != bArr2[i4 + i2]) {
                AppMethodBeat.o(71370);
                return false;
            }
        }
        AppMethodBeat.o(71370);
        return true;
    }

    public static final int reverseBytesInt(int i) {
        // Swaps the four bytes, so 0x11223344 becomes 0x44332211; the upper masks work on a long
        // so the high byte's sign bit does not spread.
        return ((i & 255) << 24) | ((int) (((((long) i) & 4278190080L) >>> 24) | ((16711680 & ((long) i)) >>> 8) | ((((long) i) & 65280) << 8)));
    }

    public static final short reverseBytesShort(short s) {
        int i = s & 65535;
        return (short) ((i >>> 8) | ((i & 255) << 8));
    }

    public static final String byteToHex(byte b) {
        AppMethodBeat.i(71375);
        // The & 15 drops the sign bits that >> 4 copies from a negative byte, so the result is
        // always two digits; -1 gives the digit for 15 twice.
        char[] cArr = {ByteStringUtils.getHEX_DIGITS()[(b >> 4) & 15], ByteStringUtils.getHEX_DIGITS()[b & 15]};
        String str = new String(cArr);
        AppMethodBeat.o(71375);
        return str;
    }
}
