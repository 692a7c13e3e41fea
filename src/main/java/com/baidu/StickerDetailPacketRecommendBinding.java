/*
 * Binds the views of the sticker-detail recommend layout. inflate() inflates the layout, adds it
 * to the parent only if asked, and hands the root to bind(). bind() looks up seven required
 * children by id and either returns a binding or throws NullPointerException naming the first
 * missing id. Only the root, the author, download-count and title text views, and the recycler
 * view are kept as fields. The two decoration image views and the "more" image view must be
 * present, but they are not stored.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StickerDetailPacketRecommendBinding implements ViewBinding {
    public final ImeTextView authorTextView;
    public final ImeTextView downloadCountTextView;
    public final RecyclerView recyclerView;
    public final ConstraintLayout root;
    public final ImeTextView titleTextView;

    /**
     * The three ImageView arguments are only proof that those views exist; the constructor drops
     * them.
     */
    public StickerDetailPacketRecommendBinding(ConstraintLayout root, ImeTextView authorTextView, ImeTextView downloadCountTextView, ImageView leftDecorationImageView, ImageView moreImageView, RecyclerView recyclerView, ImageView rightDecorationImageView, ImeTextView titleTextView) {
        this.root = root;
        this.authorTextView = authorTextView;
        this.downloadCountTextView = downloadCountTextView;
        this.recyclerView = recyclerView;
        this.titleTextView = titleTextView;
    }

    @Override // com.baidu.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static StickerDetailPacketRecommendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(82509);
        // Inflates with attachToRoot false so the returned view is always the layout root rather
        // than the parent. It then attaches the root by hand when attachToParent is true.
        View root = inflater.inflate(LayoutIds12.view_stub_sticker_detail_packet_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        StickerDetailPacketRecommendBinding bind = bind(root);
        AppMethodBeat.o(82509);
        return bind;
    }

    public static StickerDetailPacketRecommendBinding bind(View rootView) {
        AppMethodBeat.i(82535);
        // id always holds the id currently being looked up, so the exception below names the first
        // view that was missing. Lookup order: author, download count, left decoration, more,
        // recycler, right decoration, title.
        int id = IdRes.author_text_view;
        ImeTextView authorTextView = (ImeTextView) ViewBindings.findChildViewById(rootView, id);
        if (authorTextView != null) {
            id = IdRes.download_count_text_view;
            ImeTextView downloadCountTextView = (ImeTextView) ViewBindings.findChildViewById(rootView, id);
            if (downloadCountTextView != null) {
                id = IdRes.left_decoration_image_view;
                ImageView leftDecorationImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (leftDecorationImageView != null) {
                    id = IdRes.more_image_view;
                    ImageView moreImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (moreImageView != null) {
                        id = IdRes.recycler_view;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (recyclerView != null) {
                            id = IdRes.right_decoration_image_view;
                            ImageView rightDecorationImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (rightDecorationImageView != null) {
                                id = IdRes.title_text_view;
                                ImeTextView titleTextView = (ImeTextView) ViewBindings.findChildViewById(rootView, id);
                                if (titleTextView != null) {
                                    // Casts the root to ConstraintLayout, so a layout whose root
                                    // has another type fails with ClassCastException.
                                    StickerDetailPacketRecommendBinding stickerDetailPacketRecommendBinding = new StickerDetailPacketRecommendBinding((ConstraintLayout) rootView, authorTextView, downloadCountTextView, leftDecorationImageView, moreImageView, recyclerView, rightDecorationImageView, titleTextView);
                                    AppMethodBeat.o(82535);
                                    return stickerDetailPacketRecommendBinding;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name; a missing title view, for
        // example, yields a message ending in id/title_text_view.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        AppMethodBeat.o(82535);
        throw nullPointerException;
    }
}
