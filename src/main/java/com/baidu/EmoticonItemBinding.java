/*
 * View binding for the emoticon item layout: a ConstraintLayout root holding a Lottie animation
 * view and a text view. inflate creates the layout and hands it to bind. bind looks up both
 * children by ID and throws if either is absent, so callers get either a fully populated binding
 * or an exception.
 */
package com.baidu;

import com.baidu.IdRes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmoticonItemBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final LottieAnimationView lottieView;

    public final ImeTextView textView;

    public EmoticonItemBinding(ConstraintLayout constraintLayout, LottieAnimationView lottieAnimationView, ImeTextView imeTextView) {
        this.rootView = constraintLayout;
        this.lottieView = lottieAnimationView;
        this.textView = imeTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static EmoticonItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(80374);
        // The layout is always inflated unattached and is added by hand only when z is true. This
        // means viewGroup may be null only when z is false.
        View inflate = layoutInflater.inflate(LayoutIds12.item_emoticon, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        EmoticonItemBinding bind = bind(inflate);
        AppMethodBeat.o(80374);
        return bind;
    }

    public static EmoticonItemBinding bind(View view) {
        String str;
        AppMethodBeat.i(80387);
        // i always holds the ID of the view currently being looked up, so when a lookup fails the
        // exception message names the resource that was missing.
        int i = IdRes.collect_lottie_view;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, i);
        if (lottieAnimationView != null) {
            i = IdRes.emoticon_text_view;
            ImeTextView imeTextView = (ImeTextView) ViewBindings.findChildViewById(view, i);
            if (imeTextView != null) {
                // The root view is cast to ConstraintLayout, so binding a view of another type
                // throws ClassCastException rather than the missing-view error.
                EmoticonItemBinding emoticonItemBinding = new EmoticonItemBinding((ConstraintLayout) view, lottieAnimationView, imeTextView);
                AppMethodBeat.o(80387);
                return emoticonItemBinding;
            }
        }
        str = "Missing required view with ID: ";
        NullPointerException nullPointerException = new NullPointerException(str.concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(80387);
        throw nullPointerException;
    }
}
