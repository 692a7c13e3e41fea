/*
 * A plain View with two constructors and a setter that takes another View. Every one of them ends
 * by throwing a RuntimeException("Stub"), so the given view is never stored or drawn.
 */
package com.vivo.common.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class FakeView extends View {

    public FakeView(Context context) {
        super(context);
        RuntimeException stub = new RuntimeException("Stub");
        AppMethodBeat.o(17472);
        throw stub;
    }

    public FakeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RuntimeException stub = new RuntimeException("Stub");
        AppMethodBeat.o(17473);
        throw stub;
    }

    /**
     * The argument is never read before the throw, so passing null has no different effect.
     */
    public void setFakedView(View view) {
        AppMethodBeat.i(17474);
        RuntimeException stub = new RuntimeException("Stub");
        AppMethodBeat.o(17474);
        throw stub;
    }
}
