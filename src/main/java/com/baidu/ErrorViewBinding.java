/*
 * Binds the shop error layout to typed fields: a ConstraintLayout root, an error text view and a
 * refresh button. inflate builds the view and passes it to bind, which looks up each required
 * child and throws if one is absent.
 */
package com.baidu;

import com.baidu.IdRes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ErrorViewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImeTextView errorText;

    @NonNull
    public final ImeTextView refreshButton;

    public ErrorViewBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImeTextView errorText,
            @NonNull ImeTextView refreshButton) {
        this.root = root;
        this.errorText = errorText;
        this.refreshButton = refreshButton;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(82751);
        // Inflates without a parent, so the layout's root params are not resolved against any
        // container.
        ErrorViewBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(82751);
        return inflate;
    }


    @NonNull
    public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        AppMethodBeat.i(82760);
        // The view is inflated with attachToRoot false and then added by hand. This lets the
        // parent's layout params apply while still returning this layout's own root. parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds12.widget_ime_shop_error_default, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ErrorViewBinding bind = bind(root);
        AppMethodBeat.o(82760);
        return bind;
    }

    @NonNull
    public static ErrorViewBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(82772);
        int id;
        // The labelled block exits at the first missing child. At that point id still holds that
        // child's ID, so the exception message can name it.
        missingId: {
            id = IdRes.error_text_view;
            ImeTextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = IdRes.refresh_btn;
            ImeTextView refreshButton = ViewBindings.findChildViewById(rootView, id);
            if (refreshButton == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so bind expects the root of this layout rather
            // than an arbitrary view.
            ErrorViewBinding errorViewBinding = new ErrorViewBinding((ConstraintLayout) rootView, errorText, refreshButton);
            AppMethodBeat.o(82772);
            return errorViewBinding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException rumtimeException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(82772);
        throw rumtimeException;
    }
}
