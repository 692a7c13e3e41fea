/*
 * View binding for the fragment_skin_shop layout. inflate builds the view tree and hands it to
 * bind. bind finds five required child views by id and returns an object that holds them together
 * with the root FrameLayout. If any of those views is missing, binding stops with a
 * NullPointerException that names the view's resource. The layout's root must be a FrameLayout,
 * because bind casts it without a check.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.google.android.material.appbar.AppBarLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSkinShopBinding implements ViewBinding {

    /**
     * The same object that getRoot returns.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final FrameLayout bottomBannerContainer;

    @NonNull
    public final CoordinatorLayout contentContainer;

    @NonNull
    public final ImageView imageSettings;

    @NonNull
    public final ImeTextView searchEditText;

    public FragmentSkinShopBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBarLayout,
                                   @NonNull FrameLayout bottomBannerContainer,
                                   @NonNull CoordinatorLayout contentContainer,
                                   @NonNull ImageView imageSettings, @NonNull ImeTextView searchEditText) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.bottomBannerContainer = bottomBannerContainer;
        this.contentContainer = contentContainer;
        this.imageSettings = imageSettings;
        this.searchEditText = searchEditText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSkinShopBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(50332);
        // Inflates with no parent, so layout params declared on the root in XML are not applied.
        FragmentSkinShopBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(50332);
        return inflate;
    }

    @NonNull
    public static FragmentSkinShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        AppMethodBeat.i(50340);
        // Inflated without attaching, so that bind runs on the standalone tree; when
        // attachToParent is true the root is added afterwards, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_skin_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        FragmentSkinShopBinding bind = bind(root);
        AppMethodBeat.o(50340);
        return bind;
    }

    @NonNull
    public static FragmentSkinShopBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(50362);
        int id;
        // A missing view breaks out of this block with id still holding that view's id, so the
        // code after the block can report it.
        missingId:
        {
            // Views are looked up in a fixed order, and only the first one not found is reported.
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.bottom_banner_view_container;
            FrameLayout bottomBannerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomBannerContainer == null) {
                break missingId;
            }

            id = R.id.content_container;
            CoordinatorLayout contentContainer = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.image_settings;
            ImageView imageSettings = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageSettings == null) {
                break missingId;
            }

            id = R.id.search_edit_text;
            ImeTextView searchEditText = (ImeTextView) ViewBindings.findChildViewById(rootView, id);
            if (searchEditText == null) {
                break missingId;
            }

            // rootView is cast to FrameLayout without a check; a layout with any other root type
            // throws ClassCastException here.
            FragmentSkinShopBinding inflate = new FragmentSkinShopBinding((FrameLayout) rootView, appBarLayout,
                bottomBannerContainer, contentContainer, imageSettings, searchEditText);
            AppMethodBeat.o(50362);
            return inflate;
        }
        // getResourceName returns the full name, in the form package:id/entry, which goes into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: "
            .concat(missingId));
        // The method trace is closed before the throw, just as it is before the return above.
        AppMethodBeat.o(50362);
        throw exception;
    }
}
