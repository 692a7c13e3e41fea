/*
 * Gives typed access to the views of the emoticon edit layout: a ConstraintLayout root, an
 * ImeShopAppBar and an ImeEditText. The one-argument inflate passes a null parent to the
 * three-argument form. That form inflates the layout, optionally adds it to the parent, and hands
 * the root to bind. bind looks up each required child by id and builds the binding only when both
 * are found. Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.layout.widget.ImeEditText;
import com.baidu.input.shopbase.widget.ImeShopAppBar;

public final class ActivityEmoticonEditBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImeShopAppBar appBar;

    @NonNull
    public final ImeEditText contentEditText;

    public ActivityEmoticonEditBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ImeShopAppBar appBar,
        @NonNull ImeEditText contentEditText
    ) {
        this.rootLayout = rootView;
        this.appBar = appBar;
        this.contentEditText = contentEditText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityEmoticonEditBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(73965);
        // A null parent with attachToParent false means no parent layout params are applied and
        // the view is left unattached.
        ActivityEmoticonEditBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(73965);
        return binding;
    }

    @NonNull
    public static ActivityEmoticonEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        AppMethodBeat.i(73972);
        // Inflating with attachToRoot false and adding the view by hand keeps the return value the
        // inflated root rather than the parent, so bind always receives the layout's own root.
        View root = inflater.inflate(R.layout.activity_emoticon_edit, parent, false);
        // Precondition: parent must be non-null whenever attachToParent is true, or addView
        // throws.
        if (attachToParent) {
            parent.addView(root);
        }
        ActivityEmoticonEditBinding binding = bind(root);
        AppMethodBeat.o(73972);
        return binding;
    }

    @NonNull
    public static ActivityEmoticonEditBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(73980);
        // missingId always holds the id currently being searched. If app_bar is found but
        // content_edit_text is not, missingId is content_edit_text when the failure path runs, so
        // the message names that view.
        int missingId = R.id.app_bar;
        ImeShopAppBar appBar =
            (ImeShopAppBar) ViewBindings.findChildViewById(rootView, missingId);
        if (appBar != null) {
            missingId = R.id.content_edit_text;
            ImeEditText contentEditText =
                (ImeEditText) ViewBindings.findChildViewById(rootView, missingId);
            if (contentEditText != null) {
                ActivityEmoticonEditBinding binding =
                    new ActivityEmoticonEditBinding((ConstraintLayout) rootView, appBar, contentEditText);
                AppMethodBeat.o(73980);
                return binding;
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        NullPointerException en = new NullPointerException("Missing required view with ID: "
            .concat(resourceName));
        // The trace exit is recorded before the throw so the failure path still closes the bracket
        // opened at entry.
        AppMethodBeat.o(73980);
        throw en;
    }
}
