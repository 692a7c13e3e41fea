/*
 * A view binding for the fragment_font_detail_normal layout. inflate builds the view tree, and
 * bind looks up every required child by id, then either returns a holder of typed references or
 * throws a NullPointerException naming the first id it could not find. The banner layout, font
 * detail layout and font info layout are checked and passed to the constructor but not kept as
 * fields.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.shop.font.widget.FontActionButton;
import com.baidu.input.shopbase.widget.ExpandableTextView;
import com.baidu.input.shopbase.widget.ImeShopLikeButton;
import com.baidu.input.shopbase.widget.ImeShopLoadingLayout;
import com.baidu.input.shopbase.widget.SVipPurchaseActionButton;
import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBinding;
import com.baidu.input_vivo.R;
import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and set once by the constructor that bind calls.
 */
public final class FontDetailBinding3 implements ViewBinding {
    /**
     * The inflated layout root; bind casts the given view to ConstraintLayout, so a root of
     * another type fails with ClassCastException, not the missing-view error.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FontActionButton actionButton;

    @NonNull
    public final CardView adContainer;

    @NonNull
    public final ImeTextView authorText;

    @NonNull
    public final ExpandableTextView contentText;

    @NonNull
    public final TabLayout indicatorLayout;

    @NonNull
    public final ImeShopLikeButton likeButton;

    @NonNull
    public final ImeShopLoadingLayout loadingLayout;

    @NonNull
    public final RecyclerView recommendRecyclerView;

    @NonNull
    public final RecyclerView recommendSkinRecyclerView;

    @NonNull
    public final ImeTextView recommendTitle;

    @NonNull
    public final ImeTextView recommendTitleSkin;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final SVipPurchaseActionButton svipActionButton;

    @NonNull
    public final RecyclerView tagLayout;

    @NonNull
    public final ImeTextView downloadNumText;

    @NonNull
    public final ImeTextView curPriceText;

    @NonNull
    public final ImeTextView originPriceText;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * bannerLayout, fontDetailLayout and fontInfoLayout are accepted but not stored; in bind they
     * only need to be present.
     */
    public FontDetailBinding3(@NonNull ConstraintLayout rootView, @NonNull FontActionButton actionButton,
            @NonNull CardView adContainer, @NonNull ImeTextView authorText,
            @NonNull FrameLayout bannerLayout, @NonNull ExpandableTextView contentText,
            @NonNull ConstraintLayout fontDetailLayout,
            @NonNull LinearLayout fontInfoLayout,
            @NonNull TabLayout indicatorLayout, @NonNull ImeShopLikeButton likeButton,
            @NonNull ImeShopLoadingLayout loadingLayout,
            @NonNull RecyclerView recommendRecyclerView,
            @NonNull RecyclerView recommendSkinRecyclerView,
            @NonNull ImeTextView recommendTitle, @NonNull ImeTextView recommendTitleSkin,
            @NonNull NestedScrollView scrollView, @NonNull SVipPurchaseActionButton svipActionButton,
            @NonNull RecyclerView tagLayout, @NonNull ImeTextView downloadNumText,
            @NonNull ImeTextView curPriceText, @NonNull ImeTextView originPriceText,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.adContainer = adContainer;
        this.authorText = authorText;
        this.contentText = contentText;
        this.indicatorLayout = indicatorLayout;
        this.likeButton = likeButton;
        this.loadingLayout = loadingLayout;
        this.recommendRecyclerView = recommendRecyclerView;
        this.recommendSkinRecyclerView = recommendSkinRecyclerView;
        this.recommendTitle = recommendTitle;
        this.recommendTitleSkin = recommendTitleSkin;
        this.scrollView = scrollView;
        this.svipActionButton = svipActionButton;
        this.tagLayout = tagLayout;
        this.downloadNumText = downloadNumText;
        this.curPriceText = curPriceText;
        this.originPriceText = originPriceText;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FontDetailBinding3 inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, layout params from the XML root have no parent to resolve
        // against, and the view stays detached.
        AppMethodBeat.i(14849);
        FontDetailBinding3 inflate = inflate(inflater, null, false);
        AppMethodBeat.o(14849);
        return inflate;
    }

    @NonNull
    public static FontDetailBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        AppMethodBeat.i(14855);
        // Always inflates with attach false and adds the view by hand, so the returned root is the
        // layout's own root, not the parent. Passing attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_font_detail_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws while the root is already added to
        // the parent.
        FontDetailBinding3 bind = bind(root);
        AppMethodBeat.o(14855);
        return bind;
    }

    @NonNull
    public static FontDetailBinding3 bind(@NonNull View rootView) {
        // Each id is assigned before its lookup, so when a break leaves the block, id still holds
        // the view that failed. For example, if the author view is absent, id is R.id.author and
        // the message names that resource.
        AppMethodBeat.i(14892);
        // 依次查找各子视图，任一缺失时跳出并抛出带资源名的异常
        int id;
        // A labeled block stands in for a chain of nested ifs; every break jumps to the code after
        // it, skipping the constructor.
        missingId:
        {
            id = R.id.action_button;
            // findChildViewById looks among rootView's descendants. If an id matches a view of
            // another class, the cast throws ClassCastException rather than reaching the
            // missing-id path.
            FontActionButton actionButton = (FontActionButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.ad_container;
            CardView adContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.author;
            ImeTextView authorText = (ImeTextView) ViewBindings.findChildViewById(rootView, id);
            if (authorText == null) {
                break missingId;
            }

            id = R.id.banner_layout;
            FrameLayout bannerLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (bannerLayout == null) {
                break missingId;
            }

            id = R.id.content;
            ExpandableTextView contentText = (ExpandableTextView) ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            // Only needs to exist; the found view is passed on but not kept.
            id = R.id.font_detail_layout;
            ConstraintLayout fontDetailLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (fontDetailLayout == null) {
                break missingId;
            }

            // Like the font detail layout, checked for presence and not stored.
            id = R.id.font_info_layout;
            LinearLayout fontInfoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (fontInfoLayout == null) {
                break missingId;
            }

            id = R.id.indicator_layout;
            TabLayout indicatorLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (indicatorLayout == null) {
                break missingId;
            }

            id = R.id.like_layout;
            ImeShopLikeButton likeButton = (ImeShopLikeButton) ViewBindings.findChildViewById(rootView, id);
            if (likeButton == null) {
                break missingId;
            }

            id = R.id.loading;
            ImeShopLoadingLayout loadingLayout = (ImeShopLoadingLayout) ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            // The two recycler views have separate ids, so either one missing is reported on its
            // own.
            id = R.id.recommend_recycler_view;
            RecyclerView recommendRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recommendRecyclerView == null) {
                break missingId;
            }

            id = R.id.recommend_skin_recycler_view;
            RecyclerView recommendSkinRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recommendSkinRecyclerView == null) {
                break missingId;
            }

            id = R.id.recommend_title;
            ImeTextView recommendTitle = (ImeTextView) ViewBindings.findChildViewById(rootView, id);
            if (recommendTitle == null) {
                break missingId;
            }

            id = R.id.recommend_title_skin;
            ImeTextView recommendTitleSkin = (ImeTextView) ViewBindings.findChildViewById(rootView, id);
            if (recommendTitleSkin == null) {
                break missingId;
            }

            // Its id is spelled R.id.scrollView, unlike the other ids; a layout change must keep
            // that name.
            id = R.id.scrollView;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.svip_action_button;
            SVipPurchaseActionButton svipActionButton = (SVipPurchaseActionButton) ViewBindings.findChildViewById(rootView, id);
            if (svipActionButton == null) {
                break missingId;
            }

            id = R.id.tag_layout;
            RecyclerView tagLayout = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (tagLayout == null) {
                break missingId;
            }

            id = R.id.text_view_download_num;
            ImeTextView downloadNumText = (ImeTextView) ViewBindings.findChildViewById(rootView, id);
            if (downloadNumText == null) {
                break missingId;
            }

            // The current and original price views are separate ids, and both are required even
            // where only one is shown.
            id = R.id.tvCurPrice;
            ImeTextView curPriceText = (ImeTextView) ViewBindings.findChildViewById(rootView, id);
            if (curPriceText == null) {
                break missingId;
            }

            id = R.id.tvOriginPrice;
            ImeTextView originPriceText = (ImeTextView) ViewBindings.findChildViewById(rootView, id);
            if (originPriceText == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all 22 lookups succeeded.
            FontDetailBinding3 fontDetailBinding3 = new FontDetailBinding3((ConstraintLayout) rootView, actionButton, adContainer,
                    authorText, bannerLayout, contentText,
                    fontDetailLayout, fontInfoLayout, indicatorLayout,
                    likeButton, loadingLayout, recommendRecyclerView,
                    recommendSkinRecyclerView, recommendTitle, recommendTitleSkin,
                    scrollView, svipActionButton, tagLayout, downloadNumText,
                    curPriceText, originPriceText, viewPager);
            AppMethodBeat.o(14892);
            return fontDetailBinding3;
        }
        // Converts the failing id into its full resource name, for example a package-qualified
        // "id/author", for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(14892);
        throw nullPointerException;
    }
}
