/*
 * Binds the inflated sticker feedback layout to typed view fields. inflate() inflates the layout
 * without attaching it, optionally adds it to the parent, and then hands the root to bind().
 * bind() looks up nine child views by id and fails on the first one that is absent. The root view
 * must be a LinearLayout. Only the root and six of the children are kept as public fields for
 * callers to use.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.layout.widget.ImeEditText;
import com.baidu.input.shopbase.widget.ImeShopAppBar;
import com.baidu.input_vivo.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StickerFeedbackBinding implements ViewBinding {
    public final ImeTextView feedbackContentCountText;

    public final ImeEditText feedbackContentEdit;

    public final ImageView imageView;

    public final RecyclerView optionRecyclerView;

    public final LinearLayout rootView;

    public final ImeTextView submitButton;

    public final ImeShopAppBar titleBar;

    /**
     * Keeps the root and six views. The background, content title and option type views are
     * accepted but not stored, so bind() checks that they exist but they cannot be reached
     * afterwards.
     */
    public StickerFeedbackBinding(final LinearLayout linearLayout,
            final View bgFeedbackContent,
            final ImeTextView imeTextView,
            final ImeTextView imeTextView2,
            final ImeEditText imeEditText,
            final ImageView imageView,
            final RecyclerView recyclerView,
            final ImeTextView imeTextView3,
            final ImeTextView imeTextView4,
            final ImeShopAppBar imeShopAppBar) {
        this.rootView = linearLayout;
        this.feedbackContentCountText = imeTextView2;
        this.feedbackContentEdit = imeEditText;
        this.imageView = imageView;
        this.optionRecyclerView = recyclerView;
        this.submitButton = imeTextView4;
        this.titleBar = imeShopAppBar;
    }

    /**
     * Each lookup runs only after the previous one succeeded, in a fixed order. The first null
     * result skips to the throw with the id variable still holding the failing id. For example, if
     * the edit field is missing, the message names the feedback_content_edit resource.
     */
    public static StickerFeedbackBinding bind(final View view) {
        AppMethodBeat.i(64100);
        // Holds the id of the view being looked up, so a missing one can be reported
        int bg_feedback_content = R.id.bg_feedback_content;
        final View bgFeedbackContent = ViewBindings.findChildViewById(view, bg_feedback_content);
        if (bgFeedbackContent != null) {
            bg_feedback_content = R.id.content_title_text_view;
            final ImeTextView imeTextView = (ImeTextView)ViewBindings.findChildViewById(view, bg_feedback_content);
            if (imeTextView != null) {
                bg_feedback_content = R.id.feedback_content_count_text_view;
                final ImeTextView imeTextView2 = (ImeTextView)ViewBindings.findChildViewById(view, bg_feedback_content);
                if (imeTextView2 != null) {
                    bg_feedback_content = R.id.feedback_content_edit;
                    final ImeEditText imeEditText = (ImeEditText)ViewBindings.findChildViewById(view, bg_feedback_content);
                    if (imeEditText != null) {
                        bg_feedback_content = R.id.image_view;
                        final ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, bg_feedback_content);
                        if (imageView != null) {
                            bg_feedback_content = R.id.option_recycler_view;
                            final RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, bg_feedback_content);
                            if (recyclerView != null) {
                                bg_feedback_content = R.id.option_type_text_view;
                                final ImeTextView imeTextView3 = (ImeTextView)ViewBindings.findChildViewById(view, bg_feedback_content);
                                if (imeTextView3 != null) {
                                    bg_feedback_content = R.id.submit_btn;
                                    final ImeTextView imeTextView4 = (ImeTextView)ViewBindings.findChildViewById(view, bg_feedback_content);
                                    if (imeTextView4 != null) {
                                        bg_feedback_content = R.id.title_bar;
                                        final ImeShopAppBar imeShopAppBar = (ImeShopAppBar)ViewBindings.findChildViewById(view, bg_feedback_content);
                                        if (imeShopAppBar != null) {
                                            // The cast assumes the root of the layout is a
                                            // LinearLayout; any other root type throws
                                            // ClassCastException here.
                                            final StickerFeedbackBinding stickerFeedbackBinding = new StickerFeedbackBinding((LinearLayout)view, bgFeedbackContent, imeTextView, imeTextView2, imeEditText, imageView, recyclerView, imeTextView3, imeTextView4, imeShopAppBar);
                                            AppMethodBeat.o(64100);
                                            return stickerFeedbackBinding;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its full resource name for the message. The
        // trace exit call runs before the throw, so the i/o pair stays balanced.
        final NullPointerException ex = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(bg_feedback_content)));
        AppMethodBeat.o(64100);
        throw ex;
    }

    public static StickerFeedbackBinding inflate(final LayoutInflater layoutInflater) {
        AppMethodBeat.i(64076);
        // Delegates with no parent and no attaching, so the returned root is detached.
        final StickerFeedbackBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(64076);
        return inflate;
    }

    public static StickerFeedbackBinding inflate(final LayoutInflater layoutInflater, final ViewGroup parent, final boolean b) {
        AppMethodBeat.i(64083);
        // Inflated with attachToRoot false so this method decides on attaching itself. The parent
        // is still passed so layout params can be generated from it.
        final View view = layoutInflater.inflate(R.layout.activity_sticker_feedback, parent, false);
        // When b is true the view is added to parent; a null parent with b true throws
        // NullPointerException.
        if (b) {
            parent.addView(view);
        }
        final StickerFeedbackBinding bind = bind(view);
        AppMethodBeat.o(64083);
        return bind;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
