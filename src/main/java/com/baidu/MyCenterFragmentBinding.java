/*
 * Binds the views of the fragment_my_center layout to typed final fields so callers can reach them
 * without repeated lookups. Both inflate overloads end in bind. bind searches the inflated tree
 * for each required id in a fixed order and builds the binding only when every one is found. The
 * first missing id stops the search and becomes the message of a NullPointerException, so a layout
 * that drops or renames one of these views fails at bind time rather than on later use.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and assigned once in the constructor, so a binding always points at the one
 * view tree it was built from.
 */
public final class MyCenterFragmentBinding implements ViewBinding {
    /**
     * Non-null whenever the binding comes from bind, because bind returns only after every lookup
     * succeeds; a direct caller of the public constructor can still pass null.
     */
    public final FrameLayout adContainer;
    public final ConstraintLayout clComplaint;
    public final ConstraintLayout clFeedback;
    public final ConstraintLayout clHeader;
    public final ConstraintLayout clHelp;
    /**
     * clHelpRoot is a LinearLayout despite the cl prefix; the cast in bind fixes its type, not the
     * name.
     */
    public final LinearLayout clHelpRoot;
    public final ConstraintLayout clLogin;
    public final ConstraintLayout clOcr;
    public final ConstraintLayout clPurchase;
    public final ImageView imageSettings;
    public final ImageView ivLoginGuide;
    public final ImageView ivUser;
    public final View lineHelp;
    /**
     * The ImeTextView fields hold casts of the found views, so a layout that puts a view of
     * another class under one of these ids fails in bind with ClassCastException.
     */
    public final ImeTextView loginGuide;
    public final LinearLayout myCenterVipBanner;
    public final ImeTextView myCenterVipBannerBtn;
    public final ImeTextView myCenterVipBannerSubTitle;
    public final ImeTextView myCenterVipBannerTitle;
    public final ImeTextView myTitle;
    public final RecyclerView rvTagMenu;
    /**
     * root is the inflated layout itself, narrowed to ConstraintLayout in bind, and is what
     * getRoot returns.
     */
    public final ConstraintLayout root;
    public final ScrollView scrollView;
    public final ImeTextView userName;
    public final ImageView vipIcon;

    /**
     * Performs no checks, so any argument may be null when called directly rather than through
     * bind.
     */
    public MyCenterFragmentBinding(ConstraintLayout root, FrameLayout adContainer, ConstraintLayout clComplaint, ConstraintLayout clFeedback, ConstraintLayout clHeader, ConstraintLayout clHelp, LinearLayout clHelpRoot, ConstraintLayout clLogin, ConstraintLayout clOcr, ConstraintLayout clPurchase, ImageView imageSettings, ImageView ivLoginGuide, ImageView ivUser, View lineHelp, ImeTextView loginGuide, LinearLayout myCenterVipBanner, ImeTextView myCenterVipBannerBtn, ImeTextView myCenterVipBannerSubTitle, ImeTextView myCenterVipBannerTitle, ImeTextView myTitle, RecyclerView rvTagMenu, ScrollView scrollView, LinearLayout userLogin, ImeTextView userName, ImageView vipIcon) {
        this.root = root;
        this.adContainer = adContainer;
        this.clComplaint = clComplaint;
        this.clFeedback = clFeedback;
        this.clHeader = clHeader;
        this.clHelp = clHelp;
        this.clHelpRoot = clHelpRoot;
        this.clLogin = clLogin;
        this.clOcr = clOcr;
        this.clPurchase = clPurchase;
        this.imageSettings = imageSettings;
        this.ivLoginGuide = ivLoginGuide;
        this.ivUser = ivUser;
        this.lineHelp = lineHelp;
        this.loginGuide = loginGuide;
        this.myCenterVipBanner = myCenterVipBanner;
        this.myCenterVipBannerBtn = myCenterVipBannerBtn;
        this.myCenterVipBannerSubTitle = myCenterVipBannerSubTitle;
        this.myCenterVipBannerTitle = myCenterVipBannerTitle;
        this.myTitle = myTitle;
        this.rvTagMenu = rvTagMenu;
        this.scrollView = scrollView;
        this.userName = userName;
        this.vipIcon = vipIcon;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Inflates with no parent, so layout params declared on the layout's root element are not
     * resolved against any container; the three-argument overload resolves them.
     */
    public static MyCenterFragmentBinding inflate(LayoutInflater inflater) {
        AppMethodBeat.i(48226);
        MyCenterFragmentBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(48226);
        return inflate;
    }

    /**
     * When attachToParent is true, parent must be non-null or addView throws NullPointerException;
     * when it is false, parent may be null and only supplies layout params.
     */
    public static MyCenterFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(48234);
        // Passes false even when attaching, because LayoutInflater returns the parent rather than
        // the inflated view when asked to attach, and bind needs the inflated root; the attach is
        // done by hand below.
        View inflate = inflater.inflate(R.layout.fragment_my_center, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        MyCenterFragmentBinding bind = bind(inflate);
        AppMethodBeat.o(48234);
        return bind;
    }

    /**
     * Lookups run in order and stop at the first null, and i is set before each lookup so that on
     * failure it holds exactly that id. Example: if ad_container and cl_complaint are found but
     * cl_feedback is not, i holds R.id.cl_feedback and the exception reports its resource name.
     */
    public static MyCenterFragmentBinding bind(View rootView) {
        AppMethodBeat.i(48262);
        int i = R.id.ad_container;
        // findChildViewById searches the descendants of rootView, not rootView itself, and yields
        // null when rootView is not a ViewGroup, which makes bind fail on the first id.
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
        if (frameLayout != null) {
            i = R.id.cl_complaint;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
            if (constraintLayout != null) {
                i = R.id.cl_feedback;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                if (constraintLayout2 != null) {
                    i = R.id.cl_header;
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                    if (constraintLayout3 != null) {
                        i = R.id.cl_help;
                        ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                        if (constraintLayout4 != null) {
                            i = R.id.cl_help_root;
                            // cl_help_root must be a LinearLayout to match its field; a
                            // ConstraintLayout there throws ClassCastException instead of the
                            // missing-view error.
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                            if (linearLayout != null) {
                                i = R.id.cl_login;
                                ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                                if (constraintLayout5 != null) {
                                    i = R.id.cl_ocr;
                                    ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                                    if (constraintLayout6 != null) {
                                        i = R.id.cl_purchase;
                                        ConstraintLayout constraintLayout7 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                                        if (constraintLayout7 != null) {
                                            i = R.id.image_settings;
                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                            if (imageView != null) {
                                                i = R.id.iv_login_guide;
                                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                                if (imageView2 != null) {
                                                    i = R.id.iv_user;
                                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                                    if (imageView3 != null) {
                                                        i = R.id.line_help;
                                                        // No cast here, so whatever view class the layout
                                                        // uses for line_help is accepted.
                                                        View view = ViewBindings.findChildViewById(rootView, i);
                                                        if (view != null) {
                                                            i = R.id.login_guide;
                                                            ImeTextView imeTextView = (ImeTextView) ViewBindings.findChildViewById(rootView, i);
                                                            if (imeTextView != null) {
                                                                i = R.id.my_center_vip_banner;
                                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                                                if (linearLayout2 != null) {
                                                                    i = R.id.my_center_vip_banner_btn;
                                                                    ImeTextView imeTextView2 = (ImeTextView) ViewBindings.findChildViewById(rootView, i);
                                                                    if (imeTextView2 != null) {
                                                                        i = R.id.my_center_vip_banner_sub_title;
                                                                        ImeTextView imeTextView3 = (ImeTextView) ViewBindings.findChildViewById(rootView, i);
                                                                        if (imeTextView3 != null) {
                                                                            i = R.id.my_center_vip_banner_title;
                                                                            ImeTextView imeTextView4 = (ImeTextView) ViewBindings.findChildViewById(rootView, i);
                                                                            if (imeTextView4 != null) {
                                                                                i = R.id.my_title;
                                                                                ImeTextView imeTextView5 = (ImeTextView) ViewBindings.findChildViewById(rootView, i);
                                                                                if (imeTextView5 != null) {
                                                                                    i = R.id.rv_tag_menu;
                                                                                    // rv_tag_menu must be a RecyclerView; the binding
                                                                                    // sets no adapter or layout manager on it, so
                                                                                    // callers configure it.
                                                                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
                                                                                    if (recyclerView != null) {
                                                                                        i = R.id.scroll_view;
                                                                                        // The search covers the whole subtree, so
                                                                                        // scroll_view need not be a direct child of the
                                                                                        // root.
                                                                                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, i);
                                                                                        if (scrollView != null) {
                                                                                            i = R.id.user_login;
                                                                                            // user_login is required like the others; a layout
                                                                                            // without it fails bind at this step.
                                                                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                            if (linearLayout3 != null) {
                                                                                                i = R.id.user_name;
                                                                                                ImeTextView imeTextView6 = (ImeTextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                if (imeTextView6 != null) {
                                                                                                    i = R.id.vip_icon;
                                                                                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                                                                                    if (imageView4 != null) {
                                                                                                        // rootView is cast only after every child lookup
                                                                                                        // succeeds, so a root of another class throws
                                                                                                        // ClassCastException here, not the missing-view
                                                                                                        // error. The argument order must match the
                                                                                                        // constructor parameters exactly, because several
                                                                                                        // share a type and a swap would still compile.
                                                                                                        MyCenterFragmentBinding myCenterFragmentBinding = new MyCenterFragmentBinding((ConstraintLayout) rootView, frameLayout, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, linearLayout, constraintLayout5, constraintLayout6, constraintLayout7, imageView, imageView2, imageView3, view, imeTextView, linearLayout2, imeTextView2, imeTextView3, imeTextView4, imeTextView5, recyclerView, scrollView, linearLayout3, imeTextView6, imageView4);
                                                                                                        AppMethodBeat.o(48262);
                                                                                                        return myCenterFragmentBinding;
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the id of the first view that could not be found
        String resourceName = rootView.getResources().getResourceName(i);
        // Builds a message such as "Missing required view with ID: <package>:id/cl_feedback";
        // getResourceName throws Resources.NotFoundException instead if i is not a known resource
        // id.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        // AppMethodBeat.o runs before the throw so the failure path also pairs with the i call at
        // entry.
        AppMethodBeat.o(48262);
        throw nullPointerException;
    }
}
