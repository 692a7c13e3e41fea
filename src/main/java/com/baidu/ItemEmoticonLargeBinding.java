/*
 * Binds the large emoticon item layout. inflate builds the view tree from the layout resource and
 * passes its root to bind. bind looks up each required child by id and wraps the found views in an
 * immutable holder. Each method's entry and exit is marked with AppMethodBeat.i and
 * AppMethodBeat.o using one number per method, and the exit mark is also made before every throw
 * so the pair stays balanced.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemEmoticonLargeBinding implements ViewBinding {

    /**
     * Root of the inflated layout; bind casts whatever view it receives to ConstraintLayout, so a
     * root of another type fails there with ClassCastException.
     */
    public final ConstraintLayout rootView;

    public final LottieAnimationView lottieView;

    public final ImeTextView contentText;

    public final View measureView;

    public final ImeTextView titleText;

    public ItemEmoticonLargeBinding(ConstraintLayout rootView, View cardBgView,
                                     LottieAnimationView lottieView, ImeTextView contentText,
                                     View measureView, ImeTextView titleText) {
        this.rootView = rootView;
        this.lottieView = lottieView;
        this.contentText = contentText;
        this.measureView = measureView;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemEmoticonLargeBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                   boolean attachToParent) {
        AppMethodBeat.i(80428);
        // The layout is inflated with attach false and added afterwards, so parent still supplies
        // layout params but the caller decides on attaching; parent must be non-null when
        // attachToParent is true, since addView is then called on it.
        View root = inflater.inflate(R.layout.item_emoticon_large, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ItemEmoticonLargeBinding binding = bind(root);
        AppMethodBeat.o(80428);
        return binding;
    }

    /**
     * Children are looked up by id in a fixed order, and the first one missing ends the trace and
     * throws NullPointerException naming that id's resource name, so a binding is only built when
     * every required child exists.
     */
    public static ItemEmoticonLargeBinding bind(View rootView) {
        AppMethodBeat.i(80457);
        View cardBgView = ViewBindings.findChildViewById(rootView, R.id.card_bg_view);
        if (cardBgView == null) {
            AppMethodBeat.o(80457);
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(R.id.card_bg_view)));
        }

        LottieAnimationView lottieView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.collect_lottie_view);
        if (lottieView == null) {
            AppMethodBeat.o(80457);
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(R.id.collect_lottie_view)));
        }

        ImeTextView contentText = (ImeTextView) ViewBindings.findChildViewById(rootView, R.id.content_text_view);
        if (contentText == null) {
            AppMethodBeat.o(80457);
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(R.id.content_text_view)));
        }

        View measureView = ViewBindings.findChildViewById(rootView, R.id.measure_content_view);
        if (measureView == null) {
            AppMethodBeat.o(80457);
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(R.id.measure_content_view)));
        }

        ImeTextView titleText = (ImeTextView) ViewBindings.findChildViewById(rootView, R.id.title_text_view);
        if (titleText == null) {
            AppMethodBeat.o(80457);
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(R.id.title_text_view)));
        }

        // Only reached once all five lookups have succeeded, so every field of the binding is
        // non-null.
        ItemEmoticonLargeBinding binding = new ItemEmoticonLargeBinding((ConstraintLayout) rootView, cardBgView,
            lottieView, contentText, measureView, titleText);
        AppMethodBeat.o(80457);
        return binding;
    }
}
