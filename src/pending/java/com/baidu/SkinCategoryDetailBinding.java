/*
 * Binds the skin category detail layout. inflate creates the view tree and hands its root to bind.
 * bind looks up the app bar, loading layout, single layout, tab layout and view pager by id and
 * stores them, with the root, in final fields. bind throws a NullPointerException naming the first
 * child it cannot find, so a layout missing any of these views fails when it is bound rather than
 * at first use.
 */
package com.baidu;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 皮肤分类详情页布局绑定
 *
 */
public final class SkinCategoryDetailBinding implements ViewBinding {
    
    // 顶部栏
    public final ImeShopAppBar appBar;
    
    // 加载布局
    public final ImeShopLoadingLayout loading;
    
    /**
     * Holds the single_layout child; like the other view fields it is non-null whenever bind
     * returns.
     */
    public final FrameLayout singleLayout;
    
    // 标签栏
    public final TabLayout tabLayout;
    
    // ViewPager
    public final ViewPager2 viewPager;
    
    // 根布局
    public final ConstraintLayout root;

    public SkinCategoryDetailBinding(ConstraintLayout root, ImeShopAppBar appBar, ImeShopLoadingLayout loading, FrameLayout singleLayout, TabLayout tabLayout, ViewPager2 viewPager) {
        this.root = root;
        this.appBar = appBar;
        this.loading = loading;
        this.singleLayout = singleLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    // 填充布局
    public static SkinCategoryDetailBinding inflate(LayoutInflater layoutInflater) {
        AppMethodBeat.i(82067);
        // With no parent, the new view is not attached, and its root gets no layout params from a
        // container.
        SkinCategoryDetailBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(82067);
        return inflate;
    }

    // 填充布局
    public static SkinCategoryDetailBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        AppMethodBeat.i(82073);
        // The inflater is always told not to attach, and the view is added by hand below.
        // viewGroup must therefore be non-null when attachToRoot is true.
        View inflate = inflater.inflate(LayoutIds10.activity_skin_category_detail, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(inflate);
        }
        SkinCategoryDetailBinding bind = bind(inflate);
        AppMethodBeat.o(82073);
        return bind;
    }

    // 绑定视图
    public static SkinCategoryDetailBinding bind(View view) {
        AppMethodBeat.i(82087);
        // i always holds the id being looked up, so when a lookup returns null the exception
        // reports that id's resource name. Lookups run in a fixed order and stop at the first
        // miss.
        int i = IdRes4.app_bar;
        ImeShopAppBar imeShopAppBar = (ImeShopAppBar) ViewBindings.findChildViewById(view, i);
        if (imeShopAppBar != null) {
            i = IdRes4.loading;
            ImeShopLoadingLayout imeShopLoadingLayout = (ImeShopLoadingLayout) ViewBindings.findChildViewById(view, i);
            if (imeShopLoadingLayout != null) {
                i = IdRes4.single_layout;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                if (frameLayout != null) {
                    i = IdRes4.tab_layout;
                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, i);
                    if (tabLayout != null) {
                        i = IdRes4.view_pager;
                        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, i);
                        if (viewPager2 != null) {
                            // The given view is cast to ConstraintLayout, so bind must receive the
                            // layout's root and not one of its children.
                            SkinCategoryDetailBinding skinCategoryDetailBinding = new SkinCategoryDetailBinding((ConstraintLayout) view, imeShopAppBar, imeShopLoadingLayout, frameLayout, tabLayout, viewPager2);
                            AppMethodBeat.o(82087);
                            return skinCategoryDetailBinding;
                        }
                    }
                }
            }
        }
        // Example: a layout without the tab layout fails with the resource name of
        // IdRes4.tab_layout, even though the app bar, loading and single layouts were found first.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(82087);
        throw nullPointerException;
    }
}
