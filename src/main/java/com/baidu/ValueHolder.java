/*
 * Holds an int that falls back to defaultValue until setValue is called, and -1 in either field
 * means unset. resetAll clears only the set flag, so getValue returns the default again while the
 * old value stays stored.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ValueHolder {
    public Context context;
    public int defaultValue = -1;
    public boolean valueSet;
    public int value = -1;

    public ValueHolder(Context context) {
        this.context = context;
    }

    public static void resetAll(ValueHolder... holders) {
        // Null or empty varargs do nothing; a null element inside the array throws.
        if (holders != null && holders.length != 0) {
            for (ValueHolder vh : holders) {
                vh.valueSet = false;
            }
        }
    }

    public boolean isValueSet() {
        return this.valueSet;
    }

    public boolean hasDefault() {
        AppMethodBeat.i(112515);
        // True only when no value was set and a default was given; defaultValue 5 with nothing set
        // gives true.
        boolean z = !isValueSet() && this.defaultValue != -1;
        AppMethodBeat.o(112515);
        return z;
    }

    public void setValue(int value) {
        this.value = value;
        this.valueSet = true;
    }

    public int getValue() {
        return this.valueSet ? this.value : this.defaultValue;
    }
}
