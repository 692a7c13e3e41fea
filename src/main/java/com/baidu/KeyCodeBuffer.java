/*
 * Collects key data in two lists that are created lazily: pairs of values narrowed to bytes, and
 * whole int codes. Both public lists stay null until their first add, so code reading the fields
 * directly must handle null.
 */
package com.baidu;

import android.util.Pair;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;

public class KeyCodeBuffer {
    public ArrayList<Pair<Byte, Byte>> keyPairs;
    public ArrayList<Integer> keyCodes;
    public boolean enabled;

    public void addPair(int i, int i2) {
        AppMethodBeat.i(33574);
        if (this.keyPairs == null) {
            this.keyPairs = new ArrayList();
        }
        // The byte casts keep only the low 8 bits, so passing 300 stores 44.
        this.keyPairs.add(new Pair(Byte.valueOf((byte) i), Byte.valueOf((byte) i2)));
        AppMethodBeat.o(33574);
    }

    public void addCode(int i) {
        AppMethodBeat.i(33581);
        if (this.keyCodes == null) {
            this.keyCodes = new ArrayList();
        }
        this.keyCodes.add(Integer.valueOf(i));
        AppMethodBeat.o(33581);
    }
}
