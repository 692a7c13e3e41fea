/*
 * Implements the RC4 stream cipher: createRc4State runs key scheduling into a 256-entry
 * permutation, and applyRc4 XORs the generated keystream over an array in place. Because only XOR
 * is applied, the same call both encrypts and decrypts. applyRc4 stores its indices back into the
 * state, so reusing one state continues the keystream rather than restarting it.
 * decryptWithDefaultKey builds a fresh state on each call, so every call starts from the beginning
 * of the keystream.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class Rc4Cipher {
    /**
     * Keystream position: sBox holds a permutation of 0 to 255, and posI and posJ are the two
     * indices carried between applyRc4 calls.
     */
    public static class Rc4State {
        public int posI;
        public int posJ;
        public int[] sBox;

        public Rc4State() {
            AppMethodBeat.i(32116);
            this.sBox = new int[256];
            AppMethodBeat.o(32116);
        }
    }

    // Transforms the array in place with RC4 using the built-in key.
    public static byte[] decryptWithDefaultKey(byte[] src) {
        AppMethodBeat.i(32127);
        byte[] res;
        if (src == null) {
            res = null;
        } else {
            Rc4State rc4State = createRc4State("QrMgt8GGYI6T52ZY5AnhtxkLzb8egpFn3j5JELI8H6wtACbUnZ5cc3aYTsTRbmkAkRJeYbtx92LPBWm7nBO9UIl7y5i5MQNmUZNf5QENurR5tGyo7yJ2G0MBjWvy6iAtlAbacKP0SwOUeUWx5dsBdyhxa7Id1APtybSdDgicBDuNjI0mlZFUzZSS9dmN8lBD0WTVOMz0pRZbR3cysomRXOO1ghqjJdTcyDIxzpNAEszN8RMGjrzyU7Hjbmwi6YNK");
            if (rc4State != null) {
                res = applyRc4(src, rc4State);
            } else {
                res = null;
            }
        }
        AppMethodBeat.o(32127);
        return res;
    }

    // RC4 key scheduling; returns null for a null or empty key.
    public static Rc4State createRc4State(String key) {
        AppMethodBeat.i(32141);
        Rc4State rc4State = null;
        try {
            if (key != null) {
                rc4State = new Rc4State();
                for (int k = 0; k < 256; k++) {
                    rc4State.sBox[k] = k;
                }
                rc4State.posI = 0;
                rc4State.posJ = 0;
                int keyIndex = 0;
                int j = 0;
                int i = 0;
                while (i < 256) {
                    // Each key char adds its full value before the mod, so only its value modulo
                    // 256 matters; every term is non-negative, which keeps j within 0 to 255. The
                    // key index wraps, so a short key repeats across all 256 steps.
                    j = (key.charAt(keyIndex) + rc4State.sBox[i] + j) % 256;
                    int tt = rc4State.sBox[i];
                    rc4State.sBox[i] = rc4State.sBox[j];
                    rc4State.sBox[j] = tt;
                    keyIndex = (keyIndex + 1) % key.length();
                    i++;
                }
            }
        } catch (Exception e) {
            rc4State = null;
        }
        AppMethodBeat.o(32141);
        return rc4State;
    }

    public static byte[] applyRc4(byte[] input, Rc4State rc4State) {
        // A null input or null state gives null without touching either.
        if (input == null || rc4State == null) {
            return null;
        }
        // Returns the same array it changed; an empty array comes back unchanged and leaves the
        // state untouched.
        int i = rc4State.posI;
        int j = rc4State.posJ;
        for (int k = 0; k < input.length; k++) {
            i = (i + 1) % 256;
            j = (rc4State.sBox[i] + j) % 256;
            int tt = rc4State.sBox[i];
            rc4State.sBox[i] = rc4State.sBox[j];
            rc4State.sBox[j] = tt;
            int x = (rc4State.sBox[i] + rc4State.sBox[j]) % 256;
            input[k] = (byte) (rc4State.sBox[x] ^ input[k]);
        }
        rc4State.posI = i;
        rc4State.posJ = j;
        return input;
    }
}
