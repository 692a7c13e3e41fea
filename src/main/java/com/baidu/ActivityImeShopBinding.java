/*
 * Holds typed references to the root ConstraintLayout of the activity_ime_shop layout, its
 * LottieBottomNav and its ViewPager2. Both inflate overloads end in bind. bind looks up each child
 * by ID and either returns a filled binding or throws an exception that names the first view it
 * could not find. The one-argument inflate passes a null parent and does not attach the view.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.widget.bottomnav.LottieBottomNav;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityImeShopBinding implements ViewBinding {
    public final LottieBottomNav bottomNav;
    public final ConstraintLayout root;
    public final ViewPager2 viewPager;

    public ActivityImeShopBinding(ConstraintLayout root, LottieBottomNav bottomNav, ViewPager2 viewPager) {
        this.root = root;
        this.bottomNav = bottomNav;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static ActivityImeShopBinding inflate(LayoutInflater inflater) {
        AppMethodBeat.i(39373);
        ActivityImeShopBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(39373);
        return inflate;
    }

    public static ActivityImeShopBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(39380);
        // The layout is inflated with attachToParent false and then added by hand. This way bind
        // always receives the inflated layout root, not the parent.
        View root2 = inflater.inflate(R.layout.activity_ime_shop, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        ActivityImeShopBinding bind = bind(root2);
        AppMethodBeat.o(39380);
        return bind;
    }

    /**
     * rootView must be a ConstraintLayout, because it is cast directly when the binding is built.
     */
    public static ActivityImeShopBinding bind(View rootView) {
        AppMethodBeat.i(39389);
        int id = R.id.bottom_nav;
        LottieBottomNav bottomNav = (LottieBottomNav) ViewBindings.findChildViewById(rootView, id);
        if (bottomNav != null) {
            int id2 = R.id.view_pager;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id2);
            if (viewPager != null) {
                ActivityImeShopBinding activityImeShopBinding = new ActivityImeShopBinding((ConstraintLayout) rootView, bottomNav, viewPager);
                AppMethodBeat.o(39389);
                return activityImeShopBinding;
            }
            // id tracks which lookup failed. If bottom_nav is found but view_pager is missing, id
            // becomes view_pager's ID, so the exception message names that view.
            id = id2;
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        AppMethodBeat.o(39389);
        throw nullPointerException;
    }
}
