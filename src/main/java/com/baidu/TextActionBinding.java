/*
 * View binding for a layout whose root is a ClipContentFrameLayout holding delete and
 * move-to-first ImeTextViews. bind finds each child by id in turn and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.shopbase.widget.ClipContentFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextActionBinding implements ViewBinding {

    public final ImeTextView deleteTextView;

    public final ImeTextView moveToFirstTextView;

    public final ClipContentFrameLayout rootView;

    public TextActionBinding(ClipContentFrameLayout clipContentFrameLayout, ImeTextView imeTextView, ImeTextView imeTextView2) {
        this.rootView = clipContentFrameLayout;
        this.deleteTextView = imeTextView;
        this.moveToFirstTextView = imeTextView2;
    }

    public ClipContentFrameLayout getRoot() {
        return this.rootView;
    }

    public static TextActionBinding bind(View view) {
        AppMethodBeat.i(83509);
        // i always holds the id currently being looked up. That way the exception at the end names
        // exactly the view that was not found.
        int i = R.id.delete_text_view;
        ImeTextView imeTextView = (ImeTextView) ViewBindings.findChildViewById(view, i);
        if (imeTextView != null) {
            i = R.id.move_to_first_text_view;
            ImeTextView imeTextView2 = (ImeTextView) ViewBindings.findChildViewById(view, i);
            if (imeTextView2 != null) {
                // The given view itself becomes the root, so it must be a ClipContentFrameLayout
                // or the cast throws.
                TextActionBinding textActionBinding = new TextActionBinding((ClipContentFrameLayout) view, imeTextView, imeTextView2);
                AppMethodBeat.o(83509);
                return textActionBinding;
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(83509);
        throw nullPointerException;
    }
}
