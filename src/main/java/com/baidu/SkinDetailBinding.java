/*
 * Binds the skin detail fragment layout. inflate creates the view tree from fragment_skin_detail
 * and hands it to bind. bind looks up each required child by ID and builds the binding, or throws
 * if any child is absent. The inflated top view becomes root and is what getRoot returns. Callers
 * either inflate fresh views or call bind on a view they already hold; both paths end in the same
 * lookups.
 */
package com.baidu;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.shopbase.widget.ExpandableTextView;
import com.baidu.input.shopbase.widget.ImeShopLikeButton;
import com.baidu.input.shopbase.widget.ImeShopLoadingLayout;
import com.baidu.input.shopbase.widget.SVipPurchaseActionButton;
import com.baidu.input.shopbase.widget.action_button.ActionButton;
import com.google.android.material.tabs.TabLayout;

public final class SkinDetailBinding implements ViewBinding {
    /**
     * Each field holds a child found by bind, and several names differ from their view IDs: adCard
     * comes from ad_container, diyButton from diy_btn, likeButton from like_layout, loadingLayout
     * from loading, recommendRecycler from recommend_recycler_view, tagRecycler from tag_layout
     * and text from text_view_download_num.
     */
    public final ActionButton actionButton;
    public final CardView adCard;
    public final ImeTextView author;
    public final ExpandableTextView content;
    public final LinearLayout diyButton;
    public final TabLayout indicatorLayout;
    public final ImeShopLikeButton likeButton;
    public final ImeShopLoadingLayout loadingLayout;
    public final RecyclerView recommendRecycler;
    /**
     * This is the view passed to bind, cast to ConstraintLayout, so the layout's top element must
     * be a ConstraintLayout or bind fails with ClassCastException.
     */
    public final ConstraintLayout root;
    public final SVipPurchaseActionButton svipActionButton;
    public final RecyclerView tagRecycler;
    public final ImeTextView text;
    public final ViewPager2 viewPager;

    /**
     * Assigns the fields straight from its arguments and does no lookups or checks of its own;
     * bind passes views in the same order it looks them up, with the root first.
     */
    public SkinDetailBinding(ConstraintLayout root, ActionButton actionButton, CardView adCard, ImeTextView author, FrameLayout bannerLayout, ExpandableTextView content, LinearLayout diyButton, TabLayout indicatorLayout, ImeShopLikeButton likeButton, ImeShopLoadingLayout loadingLayout, RecyclerView recommendRecycler, ImeTextView recommendTitle, ConstraintLayout skinDetailLayout, LinearLayout skinInfoLayout, SVipPurchaseActionButton svipActionButton, RecyclerView tagRecycler, ImeTextView text, ViewPager2 viewPager) {
        this.root = root;
        this.actionButton = actionButton;
        this.adCard = adCard;
        this.author = author;
        this.content = content;
        this.diyButton = diyButton;
        this.indicatorLayout = indicatorLayout;
        this.likeButton = likeButton;
        this.loadingLayout = loadingLayout;
        this.recommendRecycler = recommendRecycler;
        this.svipActionButton = svipActionButton;
        this.tagRecycler = tagRecycler;
        this.text = text;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Inflates with no parent and no attaching, so the root's XML layout params are not resolved
     * against any container, and the caller must add the returned root itself.
     */
    public static SkinDetailBinding inflate(LayoutInflater layoutInflater) {
        AppMethodBeat.i(19386);
        SkinDetailBinding binding = inflate(layoutInflater, null, false);
        AppMethodBeat.o(19386);
        return binding;
    }

    /**
     * The parent supplies only layout params during inflation, and attaching is done by hand when
     * attachToParent is true; a true flag with a null parent throws NullPointerException at
     * addView.
     */
    public static SkinDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(19389);
        // Passing false here and calling addView afterwards means the returned view is the
        // inflated root and never the parent, which bind needs in order to cast it.
        View view = layoutInflater.inflate(com.baidu.input_vivo.R.layout.fragment_skin_detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        SkinDetailBinding binding = bind(view);
        AppMethodBeat.o(19389);
        return binding;
    }

    /**
     * Checks the required children one at a time in a fixed order, each lookup nested inside the
     * previous one's success. i is set to each ID just before its lookup, so when a lookup returns
     * null, control falls out of the nesting with i naming the missing view.
     */
    public static SkinDetailBinding bind(View view) {
        AppMethodBeat.i(19437);
        // findChildViewById searches below the given view, so these IDs must belong to descendants
        // of the inflated root.
        int i = ViewIds.action_button;
        ActionButton actionButton = (ActionButton) ViewBindings.findChildViewById(view, i);
        if (actionButton != null) {
            i = ViewIds.ad_container;
            CardView adContainer = (CardView) ViewBindings.findChildViewById(view, i);
            if (adContainer != null) {
                i = ViewIds.author;
                ImeTextView author = (ImeTextView) ViewBindings.findChildViewById(view, i);
                if (author != null) {
                    i = ViewIds.banner_layout;
                    FrameLayout bannerLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                    if (bannerLayout != null) {
                        i = ViewIds.content;
                        ExpandableTextView content = (ExpandableTextView) ViewBindings.findChildViewById(view, i);
                        if (content != null) {
                            i = ViewIds.diy_btn;
                            LinearLayout diyBtn = (LinearLayout) ViewBindings.findChildViewById(view, i);
                            if (diyBtn != null) {
                                i = ViewIds.indicator_layout;
                                TabLayout indicatorLayout = (TabLayout) ViewBindings.findChildViewById(view, i);
                                if (indicatorLayout != null) {
                                    i = ViewIds.like_layout;
                                    ImeShopLikeButton likeLayout = (ImeShopLikeButton) ViewBindings.findChildViewById(view, i);
                                    if (likeLayout != null) {
                                        i = ViewIds.loading;
                                        ImeShopLoadingLayout loading = (ImeShopLoadingLayout) ViewBindings.findChildViewById(view, i);
                                        if (loading != null) {
                                            i = ViewIds.recommend_recycler_view;
                                            RecyclerView recommendRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                            if (recommendRecyclerView != null) {
                                                i = ViewIds.recommend_title;
                                                ImeTextView recommendTitle = (ImeTextView) ViewBindings.findChildViewById(view, i);
                                                if (recommendTitle != null) {
                                                    i = ViewIds.skin_detail_layout;
                                                    ConstraintLayout skinDetailLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                    if (skinDetailLayout != null) {
                                                        i = ViewIds.skin_info_layout;
                                                        LinearLayout skinInfoLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                        if (skinInfoLayout != null) {
                                                            // Each lookup also casts; a view of another class
                                                            // under an ID such as svip_action_button throws
                                                            // ClassCastException rather than the missing-view
                                                            // exception.
                                                            i = ViewIds.svip_action_button;
                                                            SVipPurchaseActionButton svipActionButton = (SVipPurchaseActionButton) ViewBindings.findChildViewById(view, i);
                                                            if (svipActionButton != null) {
                                                                i = ViewIds.tag_layout;
                                                                RecyclerView tagLayout = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                                                if (tagLayout != null) {
                                                                    i = ViewIds.text_view_download_num;
                                                                    ImeTextView textViewDownloadNum = (ImeTextView) ViewBindings.findChildViewById(view, i);
                                                                    if (textViewDownloadNum != null) {
                                                                        i = ViewIds.view_pager;
                                                                        ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, i);
                                                                        if (viewPager != null) {
                                                                            // Reached only when all seventeen lookups found a
                                                                            // view; the root cast happens here, after every
                                                                            // child check.
                                                                            SkinDetailBinding skinDetailBinding = new SkinDetailBinding((ConstraintLayout) view, actionButton, adContainer, author, bannerLayout, content, diyBtn, indicatorLayout, likeLayout, loading, recommendRecyclerView, recommendTitle, skinDetailLayout, skinInfoLayout, svipActionButton, tagLayout, textViewDownloadNum, viewPager);
                                                                            AppMethodBeat.o(19437);
                                                                            return skinDetailBinding;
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
        // Throwing instead of returning null means callers never get a partial binding. Example:
        // if diy_btn is absent while the five views before it exist, i still holds
        // ViewIds.diy_btn, so the message ends with that ID's full resource name in
        // package:type/entry form from getResourceName.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(19437);
        throw nullPointerException;
    }
}
