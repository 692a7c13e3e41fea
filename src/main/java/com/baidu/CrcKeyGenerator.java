/*
 * Builds a shared 256-entry reflected CRC-32 lookup table once, then uses it to drive a three-word
 * key state. updateChars reseeds the state and feeds it bytes. nextKeyByte derives one byte from
 * the state, and updateByte advances it.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class CrcKeyGenerator {
    /**
     * Shared by all instances and filled once at class load: entry n is n after eight rounds of
     * shift-right with a conditional xor.
     */
    public static final int[] crcTable = new int[256];
    /**
     * Word 1 mixes in the new word 0, and word 2 mixes in the new word 1, so the three must be
     * advanced in index order.
     */
    public final int[] keyState;

    static {
        for (int i = 0; i < 256; i++) {
            int i2 = i;
            for (int i3 = 0; i3 < 8; i3++) {
                if ((i2 & 1) == 1) {
                    i2 = (i2 >>> 1) ^ -306674912;
                } else {
                    i2 >>>= 1;
                }
            }
            crcTable[i] = i2;
        }
    }

    public CrcKeyGenerator() {
        AppMethodBeat.i(16499);
        this.keyState = new int[3];
        AppMethodBeat.o(16499);
    }

    public void updateChars(char[] cArr) {
        AppMethodBeat.i(16515);
        int[] iArr = this.keyState;
        // Reseeding before feeding means the same array always gives the same state, whatever was
        // fed before; an empty array leaves only the seeds.
        iArr[0] = 305419896;
        iArr[1] = 591751049;
        iArr[2] = 878082192;
        for (int i = 0; i < cArr.length; i++) {
            // Only the low 8 bits of each char are fed, so 'A' (0x41) gives 0x41 but U+4E2D gives
            // 0x2D.
            updateByte((byte) (cArr[i] & 255));
        }
        AppMethodBeat.o(16515);
    }

    public void updateByte(byte b) {
        AppMethodBeat.i(16527);
        int[] iArr = this.keyState;
        iArr[0] = crcStep(iArr[0], b);
        int[] iArr2 = this.keyState;
        iArr2[1] = iArr2[1] + (iArr2[0] & 255);
        // Linear-congruential step on word 1; int overflow wraps modulo 2^32.
        this.keyState[1] = (iArr2[1] * 134775813) + 1;
        int[] iArr3 = this.keyState;
        // The shift then byte cast keeps just the top 8 bits of the new word 1.
        iArr3[2] = crcStep(iArr3[2], (byte) (iArr3[1] >> 24));
        AppMethodBeat.o(16527);
    }

    public final int crcStep(int i, byte b) {
        // Xor with a negative byte sign-extends, but the & 255 keeps the table index in 0..255.
        return (i >>> 8) ^ crcTable[(i ^ b) & 255];
    }

    public byte nextKeyByte() {
        int[] iArr = this.keyState;
        // Reads keyState without changing it, so two calls with no updateByte between them return
        // the same byte; the product wraps before bits 8 to 15 are taken.
        return (byte) ((((iArr[2] | 2) * ((iArr[2] | 2) ^ 1)) >>> 8) & 255);
    }
}
