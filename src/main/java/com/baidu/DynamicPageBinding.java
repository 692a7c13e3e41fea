/*
 * Holds typed references to the views of the dynamic page layout: a ConstraintLayout root with an
 * app bar, a loading layout, a single-content frame, a tab strip and a pager. Both inflate methods
 * pass the inflated tree to bind. bind looks up each child by id and builds the binding only when
 * all five are found. A missing child aborts binding with an exception that names the resource of
 * the first id that was not found.
 */
package com.baidu;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.baidu.IdRes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.widget.ImeShopAppBar;
import com.baidu.input.shopbase.widget.ImeShopLoadingLayout;
import com.google.android.material.tabs.TabLayout;

public final class DynamicPageBinding implements ViewBinding {
    /**
     * bind casts the given view to ConstraintLayout, so the layout must have one at its root or
     * the cast throws.
     */
    public final ConstraintLayout rootView;
    public final ImeShopAppBar appBar;
    public final ImeShopLoadingLayout loading;
    public final FrameLayout singleLayout;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public DynamicPageBinding(ConstraintLayout rootView, ImeShopAppBar appBar, ImeShopLoadingLayout loading,
                              FrameLayout singleLayout, TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.loading = loading;
        this.singleLayout = singleLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DynamicPageBinding inflate(LayoutInflater inflater) {
        AppMethodBeat.i(78574);
        // Inflates with no parent, so the root's layout params are not resolved against any
        // container.
        DynamicPageBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(78574);
        return binding;
    }

    public static DynamicPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(78578);
        // Always inflates detached and adds the view by hand, so parent must be non-null whenever
        // attachToParent is true.
        View view = inflater.inflate(LayoutIds12.activity_custom_dynamic_page, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        DynamicPageBinding binding = bind(view);
        AppMethodBeat.o(78578);
        return binding;
    }

    public static DynamicPageBinding bind(View view) {
        AppMethodBeat.i(78586);
        // Holds the id of the view being looked up, reported if it is missing
        int id = IdRes.app_bar;
        // Each nested check runs only if the previous view was found, so the first missing one
        // stops the chain; for example, a layout lacking the tab strip fails with id still set to
        // tab_layout.
        ImeShopAppBar appBar = (ImeShopAppBar) ViewBindings.findChildViewById(view, id);
        if (appBar != null) {
            id = IdRes.loading;
            ImeShopLoadingLayout loading = (ImeShopLoadingLayout) ViewBindings.findChildViewById(view, id);
            if (loading != null) {
                id = IdRes.single_layout;
                FrameLayout singleLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (singleLayout != null) {
                    id = IdRes.tab_layout;
                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, id);
                    if (tabLayout != null) {
                        id = IdRes.view_pager;
                        ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, id);
                        if (viewPager != null) {
                            DynamicPageBinding binding = new DynamicPageBinding((ConstraintLayout) view, appBar,
                                    loading, singleLayout, tabLayout, viewPager);
                            AppMethodBeat.o(78586);
                            return binding;
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; that id's resource name goes into the
        // message.
        String resourceName = view.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        AppMethodBeat.o(78586);
        throw exception;
    }
}
