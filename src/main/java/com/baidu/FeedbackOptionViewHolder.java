/*
 * Wraps a single text view that forms the whole inflated option layout, so the binding's root and
 * its only view are the same instance. inflate builds the view and hands it to bind, which wraps
 * an existing view.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import androidx.viewbinding.ViewBinding;
import com.baidu.input_vivo.R;

public final class FeedbackOptionViewHolder implements ViewBinding {
    public final ImeTextView textView;

    public FeedbackOptionViewHolder(ImeTextView textView) {
        this.textView = textView;
    }

    public ImeTextView getTextView() {
        return textView;
    }

    @Override
    public ImeTextView getRoot() {
        return textView;
    }

    public static FeedbackOptionViewHolder inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(61228);
        // Inflates without attaching, then adds the view to the parent only when asked; parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_sticker_feedback_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        FeedbackOptionViewHolder bind = bind(root);
        AppMethodBeat.o(61228);
        return bind;
    }

    public static FeedbackOptionViewHolder bind(View rootView) {
        AppMethodBeat.i(61231);
        if (rootView == null) {
            NullPointerException nullPointerException = new NullPointerException("rootView");
            AppMethodBeat.o(61231);
            throw nullPointerException;
        }
        // The cast throws ClassCastException if the root view is not an ImeTextView.
        FeedbackOptionViewHolder feedbackOptionViewHolder = new FeedbackOptionViewHolder((ImeTextView) rootView);
        AppMethodBeat.o(61231);
        return feedbackOptionViewHolder;
    }
}
