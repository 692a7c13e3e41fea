/*
 * Holds typed references to the views of the sticker pack detail layout. inflate builds the layout
 * and passes its root to bind. bind looks up each required child by id in a fixed order, fails on
 * the first one that is absent and, on success, wraps the root and the found views in a new
 * binding. getRoot hands back that root so callers can place it on screen.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.shopbase.widget.ExpandableTextView;
import com.baidu.input.shopbase.widget.ImeShopAppBar;
import com.baidu.input.shopbase.widget.ImeShopLoadingLayout;
import com.baidu.input.shopbase.widget.RoundedCornerImageView;
import com.baidu.input.shopbase.widget.SVipPurchaseActionButton;
import com.baidu.input.shopbase.widget.action_button.ActionButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.baidu.input_vivo.R;

public final class StickerPackDetailBinding implements ViewBinding {
    /**
     * Each field is final and, when built by bind, refers to a view found under the matching id
     * inside rootView.
     */
    public final ActionButton actionButton;
    public final ImeTextView authorTextView;
    public final RoundedCornerImageView avatarImageView;
    public final RoundedCornerImageView bannerImageView;
    public final ImeShopLoadingLayout loadingLayout;
    public final ImeTextView popularTextView;
    public final RecyclerView recyclerView;
    /**
     * The layout's root; bind casts the view it receives, so the root must be a ConstraintLayout.
     */
    public final ConstraintLayout rootView;
    public final ImageView routineImageView;
    public final ConstraintLayout scrollContent;
    public final ImeTextView sourceTextView;
    public final ExpandableTextView summaryTextView;
    public final SVipPurchaseActionButton svipActionButton;
    public final ImeShopAppBar titleBar;

    public StickerPackDetailBinding(ConstraintLayout rootView, ActionButton actionButton, ImeTextView authorTextView, RoundedCornerImageView avatarImageView, RoundedCornerImageView bannerImageView, ImeShopLoadingLayout loadingLayout, ImeTextView popularTextView, RecyclerView recyclerView, ImageView routineImageView, ConstraintLayout scrollContent, NestedScrollView scrollView, ImeTextView sourceTextView, ExpandableTextView summaryTextView, SVipPurchaseActionButton svipActionButton, ImeShopAppBar titleBar) {
        // Assigns the views as given and does no lookups or null checks of its own, so direct
        // callers must pass the views they want exposed.
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.authorTextView = authorTextView;
        this.avatarImageView = avatarImageView;
        this.bannerImageView = bannerImageView;
        this.loadingLayout = loadingLayout;
        this.popularTextView = popularTextView;
        this.recyclerView = recyclerView;
        this.routineImageView = routineImageView;
        this.scrollContent = scrollContent;
        this.sourceTextView = sourceTextView;
        this.summaryTextView = summaryTextView;
        this.svipActionButton = svipActionButton;
        this.titleBar = titleBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the same root on every call; this is the view callers add to the screen.
        return this.rootView;
    }

    public static StickerPackDetailBinding inflate(LayoutInflater layoutInflater) {
        AppMethodBeat.i(55303);
        // No parent and no attaching, so layout params from a parent are not applied to the root.
        StickerPackDetailBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(55303);
        return inflate;
    }

    public static StickerPackDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(55310);
        // Always inflates with attachToRoot false so that the inflated root, not the parent, is
        // returned and bound; attaching is done by hand below.
        View inflate = layoutInflater.inflate(R.layout.activity_sticker_pack_detail, viewGroup, false);
        // With z true the parent must be non-null, because addView is called on it.
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind checks the whole layout before returning a binding, so a missing view shows up here
        // as an exception rather than as a null field.
        StickerPackDetailBinding bind = bind(inflate);
        AppMethodBeat.o(55310);
        return bind;
    }

    public static StickerPackDetailBinding bind(View view) {
        AppMethodBeat.i(55336);
        // id always holds the id being looked up, so when a lookup fails the error names that id.
        int id = R.id.action_btn;
        // Lookups run in this order and stop at the first missing view; for example, a layout
        // without loading never has popular_text_view searched.
        ActionButton actionButton = (ActionButton) ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            id = R.id.author_text_view;
            ImeTextView authorTextView = (ImeTextView) ViewBindings.findChildViewById(view, id);
            if (authorTextView != null) {
                id = R.id.avatar_image_view;
                RoundedCornerImageView avatarImageView = (RoundedCornerImageView) ViewBindings.findChildViewById(view, id);
                if (avatarImageView != null) {
                    id = R.id.banner_image_view;
                    RoundedCornerImageView bannerImageView = (RoundedCornerImageView) ViewBindings.findChildViewById(view, id);
                    if (bannerImageView != null) {
                        id = R.id.loading;
                        ImeShopLoadingLayout loadingLayout = (ImeShopLoadingLayout) ViewBindings.findChildViewById(view, id);
                        if (loadingLayout != null) {
                            id = R.id.popular_text_view;
                            ImeTextView popularTextView = (ImeTextView) ViewBindings.findChildViewById(view, id);
                            if (popularTextView != null) {
                                id = R.id.recycler_view;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                if (recyclerView != null) {
                                    id = R.id.routine_image_view;
                                    ImageView routineImageView = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (routineImageView != null) {
                                        id = R.id.scroll_content;
                                        ConstraintLayout scrollContent = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                        if (scrollContent != null) {
                                            // scroll_view must exist for bind to succeed, like
                                            // every other id here.
                                            id = R.id.scroll_view;
                                            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                                            if (scrollView != null) {
                                                id = R.id.source_text_view;
                                                ImeTextView sourceTextView = (ImeTextView) ViewBindings.findChildViewById(view, id);
                                                if (sourceTextView != null) {
                                                    id = R.id.summary_text_view;
                                                    ExpandableTextView summaryTextView = (ExpandableTextView) ViewBindings.findChildViewById(view, id);
                                                    if (summaryTextView != null) {
                                                        id = R.id.svip_action_button;
                                                        SVipPurchaseActionButton svipActionButton = (SVipPurchaseActionButton) ViewBindings.findChildViewById(view, id);
                                                        if (svipActionButton != null) {
                                                            id = R.id.title_bar;
                                                            ImeShopAppBar titleBar = (ImeShopAppBar) ViewBindings.findChildViewById(view, id);
                                                            if (titleBar != null) {
                                                                // The cast throws ClassCastException if the root is
                                                                // not a ConstraintLayout.
                                                                StickerPackDetailBinding stickerPackDetailBinding = new StickerPackDetailBinding((ConstraintLayout) view, actionButton, authorTextView, avatarImageView, bannerImageView, loadingLayout, popularTextView, recyclerView, routineImageView, scrollContent, scrollView, sourceTextView, summaryTextView, svipActionButton, titleBar);
                                                                AppMethodBeat.o(55336);
                                                                return stickerPackDetailBinding;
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
        // Reached only after a null lookup; the package-qualified resource name of the missing id
        // is appended to the message.
        String resourceName = view.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        AppMethodBeat.o(55336);
        throw nullPointerException;
    }
}
