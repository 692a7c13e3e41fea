/*
 * View binding for the item_skin_diy_option_sound layout. inflate creates the layout and can
 * attach it to a parent, then bind looks up every required child by id. bind fails fast with the
 * resource name of the first child it cannot find. The two guidelines are required for binding to
 * succeed, but they are not kept as fields.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.shopbase.widget.ClipContentFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSkinDiyOptionSoundBinding implements ViewBinding {
    public final ImageView checkImage;
    public final ProgressBar progressBar;
    public final ClipContentFrameLayout progressContainer;
    public final ImageView refreshButton;
    public final ImeTextView textView;
    public final ConstraintLayout rootView;

    /**
     * The guideline arguments are checked by bind, but the constructor discards them.
     */
    public ItemSkinDiyOptionSoundBinding(ConstraintLayout constraintLayout, ImageView imageView, Guideline guideline, Guideline guideline2, ProgressBar progressBar,
            ClipContentFrameLayout clipContentFrameLayout, ImageView imageView2, ImeTextView imeTextView) {
        this.rootView = constraintLayout;
        this.checkImage = imageView;
        this.progressBar = progressBar;
        this.progressContainer = clipContentFrameLayout;
        this.refreshButton = imageView2;
        this.textView = imeTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemSkinDiyOptionSoundBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(86876);
        // The layout is inflated without attaching and is added to the parent only when z is true.
        // The binding therefore wraps the inflated root and not the parent, and z true needs a
        // non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_skin_diy_option_sound, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        ItemSkinDiyOptionSoundBinding bind = bind(inflate);
        AppMethodBeat.o(86876);
        return bind;
    }

    public static ItemSkinDiyOptionSoundBinding bind(View view) {
        AppMethodBeat.i(86902);
        // i always holds the id currently being looked up. The lookup order decides which missing
        // id the error names when several are missing.
        int i = R.id.check_image_view;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.guide_check_bottom_edge;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, i);
            if (guideline != null) {
                i = R.id.guide_check_left_edge;
                Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, i);
                if (guideline2 != null) {
                    i = R.id.progress_circular;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
                    if (progressBar != null) {
                        i = R.id.progress_container;
                        ClipContentFrameLayout clipContentFrameLayout = (ClipContentFrameLayout) ViewBindings.findChildViewById(view, i);
                        if (clipContentFrameLayout != null) {
                            i = R.id.refresh_btn;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (imageView2 != null) {
                                i = R.id.text_view;
                                ImeTextView imeTextView = (ImeTextView) ViewBindings.findChildViewById(view, i);
                                if (imeTextView != null) {
                                    // The root view itself is cast to ConstraintLayout, so a
                                    // layout with another root type throws ClassCastException.
                                    ItemSkinDiyOptionSoundBinding itemSkinDiyOptionSoundBinding = new ItemSkinDiyOptionSoundBinding((ConstraintLayout) view, imageView, guideline, guideline2, progressBar, clipContentFrameLayout, imageView2, imeTextView);
                                    AppMethodBeat.o(86902);
                                    return itemSkinDiyOptionSoundBinding;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:type/entry" form, such as one ending in
        // "id/refresh_btn".
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(86902);
        throw nullPointerException;
    }
}
