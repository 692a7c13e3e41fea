/*
 * Holds typed references to the views of the toast_with_anim_icon layout: a LinearLayout root, a
 * Lottie animation view and two ImeTextViews. Both inflate methods inflate that layout and pass
 * the root to bind. bind looks up each required child by id and throws if any is missing, so a
 * constructed binding always has all four views set. The one-argument inflate passes a null parent
 * and does not attach.
 */
package com.baidu;

import com.baidu.IdRes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * {@link LayoutRes layout/toast_with_anim_icon} 的view binding
 */
public final class ToastWithAnimIconBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LottieAnimationView lottieView;
    public final ImeTextView subTextView;
    public final ImeTextView textView;

    public ToastWithAnimIconBinding(LinearLayout rootView, LottieAnimationView lottieView, ImeTextView subTextView, ImeTextView textView) {
        this.rootView = rootView;
        this.lottieView = lottieView;
        this.subTextView = subTextView;
        this.textView = textView;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ToastWithAnimIconBinding inflate(LayoutInflater inflater) {
        AppMethodBeat.i(82430);
        ToastWithAnimIconBinding toastWithAnimIconBinding = inflate(inflater, null, false);
        AppMethodBeat.o(82430);
        return toastWithAnimIconBinding;
    }

    /**
     * The layout is always inflated with attach set to false and added by hand afterwards. When
     * attachToParent is true, parent must therefore be non-null, or addView throws a
     * NullPointerException.
     */
    public static ToastWithAnimIconBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(82440);
        View root = inflater.inflate(LayoutIds12.toast_with_anim_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        ToastWithAnimIconBinding toastWithAnimIconBinding = bind(root);
        AppMethodBeat.o(82440);
        return toastWithAnimIconBinding;
    }

    public static ToastWithAnimIconBinding bind(View root) {
        AppMethodBeat.i(82458);
        // The children are checked in order: the lottie view, then the sub text, then the main
        // text. id holds the last id tried, so the exception names the first missing view. The
        // root must be a LinearLayout or the cast throws a ClassCastException.
        int id = IdRes.lottie_view;
        LottieAnimationView lottieView = (LottieAnimationView)ViewBindings.findChildViewById(root, id);
        if (lottieView != null) {
            id = IdRes.toast_sub_text_view;
            ImeTextView subTextView = (ImeTextView)ViewBindings.findChildViewById(root, id);
            if (subTextView != null) {
                id = IdRes.toast_text_view;
                ImeTextView textView = (ImeTextView)ViewBindings.findChildViewById(root, id);
                if (textView != null) {
                    ToastWithAnimIconBinding toastWithAnimIconBinding = new ToastWithAnimIconBinding((LinearLayout)root, lottieView, subTextView, textView);
                    AppMethodBeat.o(82458);
                    return toastWithAnimIconBinding;
                }
            }
        }

        // The message appends the resource entry name of the missing id, which getResourceName
        // resolves through the root's resources.
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        AppMethodBeat.o(82458);
        throw exception;
    }
}
