/*
 * Provides a view binding for a layout whose root is a ScrollView holding one ImeTextView hint.
 * inflate builds the layout from a LayoutInflater and can add it to a parent; bind then finds the
 * hint by id and wraps both views. The one-argument inflate passes no parent and does not attach.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WhisperGuideBinding implements ViewBinding {
    public final ImeTextView hintText;
    public final ScrollView rootView;

    public WhisperGuideBinding(ScrollView scrollView, ImeTextView imeTextView) {
        this.rootView = scrollView;
        this.hintText = imeTextView;
    }

    public static WhisperGuideBinding bind(View view) {
        AppMethodBeat.i(5543);
        int id = IdRes.voice_whisper_guide_hint_tv;
        // A missing child fails at once with the id's resource name in the message, rather than
        // yielding a binding with a null field. A view that is not a ScrollView throws
        // ClassCastException at the cast.
        ImeTextView imeTextView = (ImeTextView) ViewBindings.findChildViewById(view, id);
        if (imeTextView != null) {
            WhisperGuideBinding whisperGuideBinding = new WhisperGuideBinding((ScrollView) view, imeTextView);
            AppMethodBeat.o(5543);
            return whisperGuideBinding;
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        AppMethodBeat.o(5543);
        throw nullPointerException;
    }

    public static WhisperGuideBinding inflate(LayoutInflater layoutInflater) {
        AppMethodBeat.i(5522);
        WhisperGuideBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(5522);
        return inflate;
    }

    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }

    public static WhisperGuideBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        AppMethodBeat.i(5531);
        // Inflates with attachToRoot false and adds the view itself only when attachToParent is
        // true. The parent otherwise only supplies layout params, and attachToParent true requires
        // a non-null parent.
        View inflate = layoutInflater.inflate(LayoutIds.voice_setting_whisper_guide_content, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        WhisperGuideBinding bind = bind(inflate);
        AppMethodBeat.o(5531);
        return bind;
    }
}
