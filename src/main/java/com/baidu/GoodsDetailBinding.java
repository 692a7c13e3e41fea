/*
 * View binding for the goods detail layout. inflate builds the view tree from
 * R.layout.activity_goods_detail, and bind looks up each required child by id, failing fast if any
 * is absent. The binding keeps only the root, cancel button, back hot space, loading layout, tab
 * layout and view pager; the guideline, back icon, tab container, top bar and title are checked
 * for presence but not stored. Both inflate overloads end in bind, so every path runs the same
 * checks.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.shopbase.widget.ImeShopLoadingLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GoodsDetailBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot. bind casts the given root to
     * ConstraintLayout, so a root of another type throws ClassCastException.
     */
    public final ConstraintLayout rootView;

    public final ImeTextView cancel;

    public final View ivBackHotSpace;

    public final ImeShopLoadingLayout loading;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    /**
     * Receives every looked-up view but assigns only six of them to fields; the other parameters
     * are accepted and dropped.
     */
    public GoodsDetailBinding(ConstraintLayout rootView,
                              ImeTextView cancel,
                              View guideline,
                              ImageView ivBack,
                              View ivBackHotSpace,
                              ImeShopLoadingLayout loading,
                              FrameLayout tabContainer,
                              TabLayout tabLayout,
                              ConstraintLayout topBar,
                              ImeTextView title,
                              ViewPager2 viewPager) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.ivBackHotSpace = ivBackHotSpace;
        this.loading = loading;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root's layout parameters are not resolved against any parent.
     */
    public static GoodsDetailBinding inflate(LayoutInflater inflater) {
        AppMethodBeat.i(27145);
        GoodsDetailBinding bd = inflate(inflater, null, false);
        AppMethodBeat.o(27145);
        return bd;
    }

    public static GoodsDetailBinding inflate(LayoutInflater inflater,
                                             ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(27152);
        // Always inflates without attaching and adds the root afterwards if asked, so bind gets
        // the same view either way. parent must not be null when attachToParent is true, or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_goods_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        GoodsDetailBinding bd = bind(root);
        AppMethodBeat.o(27152);
        return bd;
    }

    public static GoodsDetailBinding bind(View rootView) {
        AppMethodBeat.i(27178);
        int id;
        // Each lookup stores its id in id before searching, so breaking out of the labelled block
        // leaves id naming the first view that is missing.
        missingId:
        {
            id = R.id.cancel;
            ImeTextView cancel = (ImeTextView) ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.guideline;
            View guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_back_hot_space;
            View ivBackHotSpace = ViewBindings.findChildViewById(rootView, id);
            if (ivBackHotSpace == null) {
                break missingId;
            }

            id = R.id.loading;
            ImeShopLoadingLayout loading = (ImeShopLoadingLayout) ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.tab_container;
            FrameLayout tabContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabContainer == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.top_bar;
            ConstraintLayout topBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tv_title;
            ImeTextView title = (ImeTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            GoodsDetailBinding bd = new GoodsDetailBinding((ConstraintLayout) rootView, cancel,
                    guideline, ivBack, ivBackHotSpace, loading, tabContainer, tabLayout, topBar,
                    title, viewPager);
            AppMethodBeat.o(27178);
            return bd;
        }
        // Example: if every view before R.id.loading is found and loading is absent, id still
        // holds R.id.loading and the message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, and the AppMethodBeat exit call
        // still runs before the throw.
        NullPointerException ne = new NullPointerException("Missing required view with ID: " + missingId);
        AppMethodBeat.o(27178);
        throw ne;
    }
}
