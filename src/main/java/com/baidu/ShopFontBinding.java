package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.input_vivo.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * View binding of the font shop's home (layout shop_font): the app bar with the search bar and the
 * entry to the user's fonts, the container of the page's list, and the slot of the member banner.
 */
public final class ShopFontBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CoordinatorLayout contentContainer;
    @NonNull
    public final ImageView mineButton;
    @NonNull
    public final TextView searchBar;
    @NonNull
    public final FrameLayout vipContainer;

    private ShopFontBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
                            @NonNull CoordinatorLayout contentContainer, @NonNull ImageView mineButton,
                            @NonNull TextView searchBar, @NonNull FrameLayout vipContainer) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.contentContainer = contentContainer;
        this.mineButton = mineButton;
        this.searchBar = searchBar;
        this.vipContainer = vipContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShopFontBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShopFontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        View root = inflater.inflate(R.layout.shop_font, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShopFontBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            id = R.id.content_container;
            CoordinatorLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }
            id = R.id.mine_button;
            ImageView mineButton = ViewBindings.findChildViewById(rootView, id);
            if (mineButton == null) {
                break missingId;
            }
            id = R.id.search_bar;
            TextView searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }
            id = R.id.vip_container;
            FrameLayout vipContainer = ViewBindings.findChildViewById(rootView, id);
            if (vipContainer == null) {
                break missingId;
            }
            return new ShopFontBinding((FrameLayout) rootView, appBar, contentContainer, mineButton,
                    searchBar, vipContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
