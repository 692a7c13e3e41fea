/*
 * Mutable float holder whose public value starts at 0f; the one-argument constructor then stores
 * its argument through setValue.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class FloatValue2 {
    public float value;

    public FloatValue2() {
        super();
        this.value = 0f;
    }

    public FloatValue2(float value) {
        super();
        AppMethodBeat.i(16393);
        this.value = 0f;
        this.setValue(value);
        AppMethodBeat.o(16393);
    }

    public final void setValue(float value) {
        this.value = value;
    }

    public final float getValue() {
        return this.value;
    }
}
