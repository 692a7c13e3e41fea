/*
 * Binds the sticker detail layout. inflate builds the view tree from
 * LayoutIds10.activity_sticker_detail, and bind then looks up each required child by its IdRes4
 * id. The binding is created only if every child is present, and bind throws on the first one that
 * is absent. The root must be a ConstraintLayout, because bind casts it to one and getRoot returns
 * it with that type.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.shopbase.widget.ImeShopAppBar;
import com.baidu.input.shopbase.widget.ImeShopLoadingLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come from bind, which has already checked that every field is non-null; the public
 * constructor itself checks nothing.
 */
public final class ActivityStickerDetailBinding implements ViewBinding {
    /**
     * Field types match the casts in bind, so changing a view's class in the layout without
     * updating them fails there with a ClassCastException.
     */
    public final LottieAnimationView collectImageView;
    public final ImeTextView collectTextView;
    public final ImeShopLoadingLayout loadingLayout;
    public final ImageView previewImageView;
    public final FrameLayout recommendPacketContainer;
    public final RecyclerView recommendRecyclerView;
    public final ImeTextView recommendTitleTextView;
    /**
     * Returned by getRoot; it is the same view that was passed to bind.
     */
    public final ConstraintLayout root;
    public final ImageView saveImageView;
    public final ImageView sendImageView;
    public final ImeTextView stickerSource;
    public final ImeShopAppBar titleBar;

    /**
     * previewLayout, saveTextView, scrollView and sendTextView are required by bind and accepted
     * here but not stored.
     */
    public ActivityStickerDetailBinding(ConstraintLayout root, LottieAnimationView collectImageView, ImeTextView collectTextView, ImeShopLoadingLayout loadingLayout, ImageView previewImageView, ConstraintLayout previewLayout, FrameLayout recommendPacketContainer, RecyclerView recommendRecyclerView, ImeTextView recommendTitleTextView, ImageView saveImageView, ImeTextView saveTextView, NestedScrollView scrollView, ImageView sendImageView, ImeTextView sendTextView, ImeTextView stickerSource, ImeShopAppBar titleBar) {
        this.root = root;
        this.collectImageView = collectImageView;
        this.collectTextView = collectTextView;
        this.loadingLayout = loadingLayout;
        this.previewImageView = previewImageView;
        this.recommendPacketContainer = recommendPacketContainer;
        this.recommendRecyclerView = recommendRecyclerView;
        this.recommendTitleTextView = recommendTitleTextView;
        this.saveImageView = saveImageView;
        this.sendImageView = sendImageView;
        this.stickerSource = stickerSource;
        this.titleBar = titleBar;
    }

    /**
     * Satisfies ViewBinding by returning the stored root layout.
     */
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent.
     */
    public static ActivityStickerDetailBinding inflate(LayoutInflater inflater) {
        AppMethodBeat.i(58242);
        ActivityStickerDetailBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(58242);
        return inflate;
    }

    public static ActivityStickerDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(58249);
        // Inflates with attachToRoot false so the parent still supplies layout params but the root
        // is not added yet. Because of the addView below, a null parent works only when
        // attachToParent is false.
        View root = inflater.inflate(LayoutIds10.activity_sticker_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ActivityStickerDetailBinding bind = bind(root);
        AppMethodBeat.o(58249);
        return bind;
    }

    /**
     * Checks each required child in a fixed order and builds the binding only if all fifteen are
     * found.
     */
    public static ActivityStickerDetailBinding bind(View rootView) {
        AppMethodBeat.i(58269);
        // id always holds the id of the lookup in progress, so when a check fails the exception
        // below names the first missing view.
        int id = IdRes4.collect_image_view;
        // Each cast throws ClassCastException if the view found for that id has a different class.
        LottieAnimationView collectImageView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
        if (collectImageView != null) {
            id = IdRes4.collect_text_view;
            ImeTextView collectTextView = (ImeTextView) ViewBindings.findChildViewById(rootView, id);
            if (collectTextView != null) {
                id = IdRes4.loading_layout;
                ImeShopLoadingLayout loadingLayout = (ImeShopLoadingLayout) ViewBindings.findChildViewById(rootView, id);
                if (loadingLayout != null) {
                    id = IdRes4.preview_image_view;
                    ImageView previewImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (previewImageView != null) {
                        id = IdRes4.preview_layout;
                        ConstraintLayout previewLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (previewLayout != null) {
                            id = IdRes4.recommend_packet_container;
                            FrameLayout recommendPacketContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                            if (recommendPacketContainer != null) {
                                id = IdRes4.recommend_recycler_view;
                                RecyclerView recommendRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                if (recommendRecyclerView != null) {
                                    id = IdRes4.recommend_title_text_view;
                                    ImeTextView recommendTitleTextView = (ImeTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (recommendTitleTextView != null) {
                                        id = IdRes4.save_image_view;
                                        ImageView saveImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (saveImageView != null) {
                                            id = IdRes4.save_text_view;
                                            ImeTextView saveTextView = (ImeTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (saveTextView != null) {
                                                id = IdRes4.scroll_view;
                                                NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                                                if (scrollView != null) {
                                                    id = IdRes4.send_image_view;
                                                    ImageView sendImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (sendImageView != null) {
                                                        id = IdRes4.send_text_view;
                                                        ImeTextView sendTextView = (ImeTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (sendTextView != null) {
                                                            id = IdRes4.sticker_source;
                                                            ImeTextView stickerSource = (ImeTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (stickerSource != null) {
                                                                id = IdRes4.title_bar;
                                                                ImeShopAppBar titleBar = (ImeShopAppBar) ViewBindings.findChildViewById(rootView, id);
                                                                if (titleBar != null) {
                                                                    // This cast requires rootView itself to be a
                                                                    // ConstraintLayout.
                                                                    ActivityStickerDetailBinding activityStickerDetailBinding = new ActivityStickerDetailBinding((ConstraintLayout) rootView, collectImageView, collectTextView, loadingLayout, previewImageView, previewLayout, recommendPacketContainer, recommendRecyclerView, recommendTitleTextView, saveImageView, saveTextView, scrollView, sendImageView, sendTextView, stickerSource, titleBar);
                                                                    AppMethodBeat.o(58269);
                                                                    return activityStickerDetailBinding;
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
        // Reached after the first failed lookup. If preview_layout is missing but the four views
        // checked before it exist, id still holds IdRes4.preview_layout. getResourceName then
        // gives its full package:type/entry name for the message.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        AppMethodBeat.o(58269);
        throw nullPointerException;
    }
}
