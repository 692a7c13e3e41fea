/*
 * Supplies IME text widgets to the AppCompat inflation hooks by overriding the text view and edit
 * text factory methods. Each call builds a new view from the given context and attribute set and
 * returns it typed as the AppCompat base class.
 */
package com.baidu;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.layout.widget.ImeEditText;

/**
 * Returns IME subclasses in place of the AppCompat defaults. Only createEditText runs context
 * through Preconditions.checkNotNullParameter before building the view.
 */
public final class ImeViewFactory extends AppCompatViewFactory {
    @Override
    public AppCompatTextView createTextView(Context context, AttributeSet attributeSet) {
        AppMethodBeat.i(153166);
        // The context goes straight to the ImeTextView constructor without the null check that
        // createEditText performs.
        ImeTextView imeTextView = new ImeTextView(context, attributeSet);
        AppMethodBeat.o(153166);
        return imeTextView;
    }

    @Override
    public AppCompatEditText createEditText(Context context, AttributeSet attributeSet) {
        AppMethodBeat.i(153167);
        // A null context fails here, before any ImeEditText is built.
        Preconditions.checkNotNullParameter(context, "context");
        ImeEditText imeEditText = new ImeEditText(context, attributeSet);
        AppMethodBeat.o(153167);
        return imeEditText;
    }
}
