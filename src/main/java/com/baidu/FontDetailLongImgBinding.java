/*
 * Inflates R.layout.fragment_font_detail_long_img and gathers its root ConstraintLayout and
 * fourteen child views into one holder. Both inflate overloads end in bind, which looks up each
 * child by ID in a fixed order and passes them all to the constructor. If a lookup returns null,
 * bind stops at that ID and throws NullPointerException naming its resource. Each public static
 * method wraps its work in AppMethodBeat.i and AppMethodBeat.o calls that share one
 * method-specific number. The o call runs on the normal return and on the missing-view throw.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.shop.font.widget.FontActionButton;
import com.baidu.input.shopbase.widget.ExpandableTextView;
import com.baidu.input.shopbase.widget.ImeShopLikeButton;
import com.baidu.input.shopbase.widget.ImeShopLoadingLayout;
import com.baidu.input.shopbase.widget.RoundedCornerImageView;
import com.baidu.input.shopbase.widget.SVipPurchaseActionButton;
import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.baidu.input_vivo.R;

/**
 * Typed references to the views of R.layout.fragment_font_detail_long_img. Every field is final
 * and is set once in the constructor.
 */
public final class FontDetailLongImgBinding implements ViewBinding {

    /**
     * Root of the inflated layout. bind casts the passed view to ConstraintLayout, so a root of
     * another class fails with ClassCastException there.
     */
    public final ConstraintLayout rootView;
    @NonNull
    public final FontActionButton actionButton;
    @NonNull
    public final ImeTextView authorTextView;
    @NonNull
    public final RoundedCornerImageView avatarImageView;
    @NonNull
    public final FrameLayout bannerLayout;
    /**
     * Typed as plain View, so bind applies no cast and accepts any view class that carries
     * R.id.bottom_padding.
     */
    @NonNull
    public final View bottomPadding;
    @NonNull
    public final TabLayout indicatorLayout;
    /**
     * Found through R.id.like_layout, not through an ID named after this field.
     */
    @NonNull
    public final ImeShopLikeButton likeButton;
    /**
     * Found through R.id.loading.
     */
    @NonNull
    public final ImeShopLoadingLayout loadingLayout;
    @NonNull
    public final ImeTextView popularTextView;
    @NonNull
    public final ImageView routineImageView;
    @NonNull
    public final ExpandableTextView summaryTextView;
    @NonNull
    public final SVipPurchaseActionButton svipActionButton;
    @NonNull
    public final RecyclerView tagLayout;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Returns the ConstraintLayout given to the constructor, narrowing the return type of
     * ViewBinding's getRoot so callers need no cast.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and without attaching. The root's layout params from the XML
     * therefore have no parent to resolve against, and the caller must add getRoot() to a
     * container itself.
     */
    @NonNull
    public static FontDetailLongImgBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(17522);
        FontDetailLongImgBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(17522);
        return inflate;
    }

    /**
     * Passes the parent to LayoutInflater.inflate but always with attachToRoot false, so the
     * parent only supplies layout params. The returned view is then the layout root either way,
     * which bind needs.
     */
    @NonNull
    public static FontDetailLongImgBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        AppMethodBeat.i(17530);
        View inflate = layoutInflater.inflate(R.layout.fragment_font_detail_long_img, viewGroup, false);
        // Attaching happens before bind, so if bind throws for a missing view, the inflated tree
        // stays added to viewGroup. A null viewGroup with attachToParent true throws
        // NullPointerException at addView.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        FontDetailLongImgBinding bind = bind(inflate);
        AppMethodBeat.o(17530);
        return bind;
    }

    /**
     * Inflates nothing itself, so it can wrap any view whose root is a ConstraintLayout and whose
     * subtree holds all fourteen IDs.
     */
    @NonNull
    public static FontDetailLongImgBinding bind(@NonNull View view) {
        String str;
        AppMethodBeat.i(17550);
        // id always holds the ID currently being looked up, so when a lookup fails the code after
        // the nesting names exactly that one. The first missing view ends the search. For example,
        // if R.id.banner_layout is absent, the message names it even when later IDs are absent
        // too.
        int id = R.id.action_button;
        // Each cast relies on the XML. A view with the right ID but another class throws
        // ClassCastException here, not the NullPointerException below.
        FontActionButton fontActionButton = (FontActionButton) ViewBindings.findChildViewById(view, id);
        if (fontActionButton != null) {
            id = R.id.author_text_view;
            ImeTextView imeTextView = (ImeTextView) ViewBindings.findChildViewById(view, id);
            if (imeTextView != null) {
                id = R.id.avatar_image_view;
                RoundedCornerImageView roundedCornerImageView = (RoundedCornerImageView) ViewBindings.findChildViewById(view, id);
                if (roundedCornerImageView != null) {
                    id = R.id.banner_layout;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                    if (frameLayout != null) {
                        id = R.id.bottom_padding;
                        View bottomPaddingView = ViewBindings.findChildViewById(view, id);
                        if (bottomPaddingView != null) {
                            id = R.id.indicator_layout;
                            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, id);
                            if (tabLayout != null) {
                                id = R.id.like_layout;
                                ImeShopLikeButton imeShopLikeButton = (ImeShopLikeButton) ViewBindings.findChildViewById(view, id);
                                if (imeShopLikeButton != null) {
                                    id = R.id.loading;
                                    ImeShopLoadingLayout imeShopLoadingLayout = (ImeShopLoadingLayout) ViewBindings.findChildViewById(view, id);
                                    if (imeShopLoadingLayout != null) {
                                        id = R.id.popular_text_view;
                                        ImeTextView imeTextView2 = (ImeTextView) ViewBindings.findChildViewById(view, id);
                                        if (imeTextView2 != null) {
                                            id = R.id.routine_image_view;
                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                                            if (imageView != null) {
                                                id = R.id.summary_text_view;
                                                ExpandableTextView expandableTextView = (ExpandableTextView) ViewBindings.findChildViewById(view, id);
                                                if (expandableTextView != null) {
                                                    id = R.id.svip_action_button;
                                                    SVipPurchaseActionButton sVipPurchaseActionButton = (SVipPurchaseActionButton) ViewBindings.findChildViewById(view, id);
                                                    if (sVipPurchaseActionButton != null) {
                                                        id = R.id.tag_layout;
                                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                        if (recyclerView != null) {
                                                            id = R.id.view_pager;
                                                            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, id);
                                                            if (viewPager2 != null) {
                                                                // The root is cast only after every child is found.
                                                                // A root of another class that also lacks a child
                                                                // therefore reports the missing child first.
                                                                FontDetailLongImgBinding fontDetailLongImgBinding = new FontDetailLongImgBinding((ConstraintLayout) view, fontActionButton, imeTextView, roundedCornerImageView, frameLayout, bottomPaddingView, tabLayout, imeShopLikeButton, imeShopLoadingLayout, imeTextView2, imageView, expandableTextView, sVipPurchaseActionButton, recyclerView, viewPager2);
                                                                AppMethodBeat.o(17550);
                                                                return fontDetailLongImgBinding;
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
        // Reached only when a lookup returned null. getResourceName gives the full name in
        // package:type/entry form, so a missing summary view yields a message ending in
        // id/summary_text_view.
        str = view.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(str));
        // o is called before the throw, matching the o call on the success path.
        AppMethodBeat.o(17550);
        throw nullPointerException;
    }

    public FontDetailLongImgBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FontActionButton fontActionButton, @NonNull ImeTextView imeTextView, @NonNull RoundedCornerImageView roundedCornerImageView, @NonNull FrameLayout frameLayout, @NonNull View view, @NonNull TabLayout tabLayout, @NonNull ImeShopLikeButton imeShopLikeButton, @NonNull ImeShopLoadingLayout imeShopLoadingLayout, @NonNull ImeTextView imeTextView2, @NonNull ImageView imageView, @NonNull ExpandableTextView expandableTextView, @NonNull SVipPurchaseActionButton sVipPurchaseActionButton, @NonNull RecyclerView recyclerView, @NonNull ViewPager2 viewPager2) {
        this.rootView = constraintLayout;
        this.actionButton = fontActionButton;
        this.authorTextView = imeTextView;
        this.avatarImageView = roundedCornerImageView;
        this.bannerLayout = frameLayout;
        this.bottomPadding = view;
        this.indicatorLayout = tabLayout;
        this.likeButton = imeShopLikeButton;
        this.loadingLayout = imeShopLoadingLayout;
        this.popularTextView = imeTextView2;
        this.routineImageView = imageView;
        this.summaryTextView = expandableTextView;
        this.svipActionButton = sVipPurchaseActionButton;
        this.tagLayout = recyclerView;
        this.viewPager = viewPager2;
    }
}
