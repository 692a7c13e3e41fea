/*
 * A minimal keyboard holding a KeyboardId made at construction. getProximityInfo builds a new
 * ProximityInfo on every call and keeps none of them.
 */
package com.android.inputmethod.keyboard.inner;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class Keyboard {
    public KeyboardId mId;

    public Keyboard(){
        AppMethodBeat.i(107468);
        mId = new KeyboardId();
        AppMethodBeat.o(107468);
    }

    public ProximityInfo getProximityInfo() {
        AppMethodBeat.i(107459);
        ProximityInfo info = new ProximityInfo();
        AppMethodBeat.o(107459);
        return info;
    }
}
