/*
 * A TextPaint set to the PunctuationTypeface typeface: both constructors apply it, and reset puts
 * it back after the base reset.
 */
package com.baidu;

import android.text.TextPaint;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class TypefacePaint extends TextPaint {
    public final void applyTypeface() {
        AppMethodBeat.i(38012);
        setTypeface(PunctuationTypeface.getInstance().getTypeface());
        AppMethodBeat.o(38012);
    }

    public TypefacePaint() {
        AppMethodBeat.i(37993);
        applyTypeface();
        AppMethodBeat.o(37993);
    }

    public TypefacePaint(int i) {
        super(i);
        AppMethodBeat.i(37999);
        applyTypeface();
        AppMethodBeat.o(37999);
    }

    @Override // android.graphics.Paint
    public void reset() {
        AppMethodBeat.i(38017);
        super.reset();
        // Paint.reset clears the typeface, so it is set again to keep the paint matching what its
        // constructors give.
        setTypeface(PunctuationTypeface.getInstance().getTypeface());
        AppMethodBeat.o(38017);
    }
}
