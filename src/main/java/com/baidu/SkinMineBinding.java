/*
 * View binding for the activity_skin_mine layout. Both inflate overloads end in bind, which looks
 * up each required child by id. It builds the binding only if all eight children are found;
 * otherwise it throws a NullPointerException naming the first id that is missing. The root view
 * must be a ConstraintLayout, since bind casts it to one.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.shopbase.widget.ImeShopAppBar;
import com.baidu.input_vivo.R;
import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SkinMineBinding implements ViewBinding {
    public final ImeShopAppBar appBar;
    public final ConstraintLayout bottomBar;
    public final ImeTextView deleteBtn;
    public final ImageView selectAllImageView;
    public final LinearLayout selectAllLayout;
    public final ConstraintLayout rootView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * tabContainer is received but not kept in a field; it matters only as one of the views bind
     * requires.
     */
    public SkinMineBinding(ConstraintLayout rootView, ImeShopAppBar appBar, ConstraintLayout bottomBar, ImeTextView deleteBtn, ImageView selectAllImageView, LinearLayout selectAllLayout, FrameLayout tabContainer, TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.bottomBar = bottomBar;
        this.deleteBtn = deleteBtn;
        this.selectAllImageView = selectAllImageView;
        this.selectAllLayout = selectAllLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static SkinMineBinding inflate(LayoutInflater inflater) {
        AppMethodBeat.i(72759);
        // Inflates with no parent and without attaching.
        SkinMineBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(72759);
        return inflate;
    }

    public static SkinMineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(72764);
        // attachToRoot is always false here, and the view is added to the parent separately below.
        // So parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_skin_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        SkinMineBinding bind = bind(root);
        AppMethodBeat.o(72764);
        return bind;
    }

    public static SkinMineBinding bind(View rootView) {
        AppMethodBeat.i(72784);
        // id always holds the id being looked up. When a lookup returns null, the code falls out
        // of the nested ifs to the throw with that id still set.
        int id = R.id.app_bar;
        ImeShopAppBar appBar = (ImeShopAppBar) ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            id = R.id.bottom_bar;
            ConstraintLayout bottomBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomBar != null) {
                id = R.id.delete_btn;
                ImeTextView deleteBtn = (ImeTextView) ViewBindings.findChildViewById(rootView, id);
                if (deleteBtn != null) {
                    id = R.id.select_all_image_view;
                    ImageView selectAllImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (selectAllImageView != null) {
                        id = R.id.select_all_layout;
                        LinearLayout selectAllLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (selectAllLayout != null) {
                            id = R.id.tab_container;
                            FrameLayout tabContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                            if (tabContainer != null) {
                                id = R.id.tab_layout;
                                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
                                if (tabLayout != null) {
                                    id = R.id.view_pager;
                                    ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
                                    if (viewPager != null) {
                                        SkinMineBinding skinMineBinding = new SkinMineBinding((ConstraintLayout) rootView, appBar, bottomBar, deleteBtn, selectAllImageView, selectAllLayout, tabContainer, tabLayout, viewPager);
                                        AppMethodBeat.o(72784);
                                        return skinMineBinding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with no delete_btn child the message ends with the full resource name of
        // R.id.delete_btn, in the package:type/entry form that getResourceName returns.
        String resourceName = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        AppMethodBeat.o(72784);
        throw nullPointerException;
    }
}
