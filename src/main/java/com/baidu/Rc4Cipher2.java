/*
 * Applies an RC4 keystream cipher to a data array under a key, with each output byte also XORed
 * with a constant. encrypt and decrypt are the same operation, because XOR with the same keystream
 * and constant undoes itself. Both return null when the data or key is null. A fresh key state is
 * built on every call, so calls share no state.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class Rc4Cipher2 {
    public static byte[] encrypt(byte[] bArr, byte[] bArr2) {
        AppMethodBeat.i(26000);
        byte[] transform = (bArr == null || bArr2 == null) ? null : transform(bArr, bArr2);
        AppMethodBeat.o(26000);
        return transform;
    }

    public static byte[] decrypt(byte[] bArr, byte[] bArr2) {
        AppMethodBeat.i(26006);
        byte[] transform = (bArr == null || bArr2 == null) ? null : transform(bArr, bArr2);
        AppMethodBeat.o(26006);
        return transform;
    }

    // RC4 keystream; every output byte is additionally XORed with 0x2a
    public static byte[] transform(byte[] bArr, byte[] bArr2) {
        AppMethodBeat.i(26030);
        // An empty key makes createKeyState return null. The first state access below then throws
        // NullPointerException, unless the data is also empty, in which case an empty array is
        // returned.
        byte[] createKeyState = createKeyState(bArr2);
        byte[] bArr3 = new byte[bArr.length];
        int i = 0;
        int i2 = 0;
        for (int i3 = 0; i3 < bArr.length; i3++) {
            // The indices i and i2 stay in 0..255 through masking. Applying & 255 to each byte
            // turns Java's signed byte into 0..255 before adding, so (byte) -16 counts as 240.
            i = (i + 1) & 255;
            i2 = ((createKeyState[i] & 255) + i2) & 255;
            byte b = createKeyState[i];
            createKeyState[i] = createKeyState[i2];
            createKeyState[i2] = b;
            bArr3[i3] = (byte) (createKeyState[(((createKeyState[i2] & 255) + (createKeyState[i] & 255)) & 255)] ^ bArr[i3]);
            // Example: with a keystream byte of 0, an input of 0 gives 42, and feeding 42 back in
            // gives 0 again.
            bArr3[i3] = (byte) (bArr3[i3] ^ 42);
        }
        AppMethodBeat.o(26030);
        return bArr3;
    }

    // RC4 key scheduling; returns null for a null or empty key
    public static byte[] createKeyState(byte[] bArr) {
        byte[] bArr2 = new byte[256];
        for (int i = 0; i < 256; i++) {
            bArr2[i] = (byte) i;
        }
        if (bArr == null || bArr.length == 0) {
            return null;
        }
        int i2 = 0;
        int i3 = 0;
        for (int i4 = 0; i4 < 256; i4++) {
            // The key index i2 wraps with %, so a 3-byte key is read as k0, k1, k2, k0, and so on
            // across the 256 swaps. Each swap keeps the table a permutation of 0..255.
            i3 = (((bArr[i2] & 255) + (bArr2[i4] & 255)) + i3) & 255;
            byte b = bArr2[i4];
            bArr2[i4] = bArr2[i3];
            bArr2[i3] = b;
            i2 = (i2 + 1) % bArr.length;
        }
        return bArr2;
    }
}
