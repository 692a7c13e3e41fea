/*
 * Keeps the Typeface delivered through the ValueCallback4 accept callback. Null deliveries are
 * ignored so an earlier typeface survives, and getTypeface returns null until one arrives.
 */
package com.baidu;

import android.graphics.Typeface;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class TypefaceHolder2 implements ValueCallback4 {
    public Typeface typeface;

    @Override
    public void accept(Object o) {
        AppMethodBeat.i(151347);
        setTypeface((Typeface) o);
        AppMethodBeat.o(151347);
    }

    public void setTypeface(Typeface typeface) {
        if (typeface != null) {
            this.typeface = typeface;
        }
    }

    public Typeface getTypeface() {
        return typeface;
    }
}
