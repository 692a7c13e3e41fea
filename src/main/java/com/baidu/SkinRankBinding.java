/*
 * View binding for the activity_skin_rank layout. inflate builds the tree without attaching it,
 * adds it to the parent only when asked, then calls bind. bind looks up the app bar, loading
 * layout, single layout, tab layout and view pager in that order, and returns them with the
 * ConstraintLayout root. The first view it cannot find ends binding with a NullPointerException
 * that names the view's resource.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.widget.ImeShopAppBar;
import com.baidu.input_vivo.R;
import com.baidu.input.shopbase.widget.ImeShopLoadingLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SkinRankBinding implements ViewBinding {

    /**
     * The same object that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImeShopAppBar appBar;

    @NonNull
    public final ImeShopLoadingLayout loading;

    @NonNull
    public final FrameLayout singleLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    public SkinRankBinding(@NonNull ConstraintLayout rootView, @NonNull ImeShopAppBar appBar,
                           @NonNull ImeShopLoadingLayout loading, @NonNull FrameLayout singleLayout,
                           @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.loading = loading;
        this.singleLayout = singleLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SkinRankBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(20223);
        // Inflates with no parent, so no container supplies layout params for the root.
        SkinRankBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(20223);
        return inflate;
    }

    @NonNull
    public static SkinRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        AppMethodBeat.i(20233);
        View root = inflater.inflate(R.layout.activity_skin_rank, parent, false);
        // Attaching by hand after inflating means a true attachToParent needs a non-null parent,
        // or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        SkinRankBinding bind = bind(root);
        AppMethodBeat.o(20233);
        return bind;
    }

    @NonNull
    public static SkinRankBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(20269);
        int id;
        // Each failed lookup leaves the missing view's id in id and jumps past this block to the
        // error path.
        missingId:
        {
            id = R.id.app_bar;
            ImeShopAppBar appBar = (ImeShopAppBar) ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.loading;
            ImeShopLoadingLayout loading = (ImeShopLoadingLayout) ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.single_layout;
            FrameLayout singleLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (singleLayout == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout without a check ties this binding to a layout
            // whose root is that type.
            SkinRankBinding inflate = new SkinRankBinding((ConstraintLayout) rootView, appBar,
                loading, singleLayout, tabLayout, viewPager);
            AppMethodBeat.o(20269);
            return inflate;
        }
        // getResourceName turns the int id into a readable package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: "
            .concat(missingId));
        AppMethodBeat.o(20269);
        throw exception;
    }
}
