/*
 * Binds the shop loading layout to typed fields: inflate creates the view tree, and bind looks up
 * the required text and animation children by ID and throws if either is absent. The root must be
 * a ConstraintLayout, since bind casts it.
 */
package com.baidu;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;

public final class ShopLoadingBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LottieAnimationView lottieView;

    /**
     * Only the root and the animation view are kept in fields.
     */
    public ShopLoadingBinding(@NonNull ConstraintLayout root,
                              @NonNull ImeTextView loadingTextView,
                              @NonNull LottieAnimationView lottieView) {
        this.root = root;
        this.lottieView = lottieView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShopLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(82814);
        // No parent and no attaching; the caller adds the root itself.
        ShopLoadingBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(82814);
        return inflate;
    }

    @NonNull
    public static ShopLoadingBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        AppMethodBeat.i(82824);
        // Inflates unattached and adds the root by hand when asked, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(LayoutIds12.widget_ime_shop_loading_default, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ShopLoadingBinding bind = bind(root);
        AppMethodBeat.o(82824);
        return bind;
    }

    @NonNull
    public static ShopLoadingBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(82847);
        // id tracks the lookup in progress, so the exception below names the first child that was
        // not found.
        int id = IdRes.loading_text_view;
        ImeTextView loadingTextView = (ImeTextView) ViewBindings.findChildViewById(rootView, id);
        if (loadingTextView != null) {
            id = IdRes.lottie_view;
            LottieAnimationView lottieView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (lottieView != null) {
                ShopLoadingBinding object = new ShopLoadingBinding((ConstraintLayout) rootView, loadingTextView, lottieView);
                AppMethodBeat.o(82847);
                return object;
            }
        }

        // Reached when either child is missing; a found text view with an absent animation view
        // reports lottie_view's resource name in the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(82847);
        throw nullPointerException;
    }
}
