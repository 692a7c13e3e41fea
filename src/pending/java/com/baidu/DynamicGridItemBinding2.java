/*
 * View binding for a grid item layout whose root is a LinearLayout. inflate creates the view and
 * can attach it, and bind looks up seven children by ID and stores them in final fields. bind
 * fails at once with a NullPointerException that names the first missing ID, so a layout change
 * that drops or renames one of these views shows up on the first binding.
 */
package com.baidu;

import com.baidu.IdRes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.shopbase.widget.RoundedCornerImageView;

import eightbitlab.com.blurview.BlurView;

public final class DynamicGridItemBinding2 implements RootBinding {
    public final RoundedCornerImageView adBackground;
    public final RoundedCornerImageView adImage;
    public final FrameLayout adTagContainer;
    public final BlurView blurView;
    public final ConstraintLayout feedAdContainer;
    public final RoundedCornerImageView image;
    public final LinearLayout root;
    public final ImeTextView title;

    public DynamicGridItemBinding2(LinearLayout linearLayout, RoundedCornerImageView roundedCornerImageView, RoundedCornerImageView roundedCornerImageView2, FrameLayout frameLayout, BlurView blurView2, ConstraintLayout constraintLayout, RoundedCornerImageView roundedCornerImageView3, ImeTextView imeTextView) {
        this.root = linearLayout;
        this.adBackground = roundedCornerImageView;
        this.adImage = roundedCornerImageView2;
        this.adTagContainer = frameLayout;
        this.blurView = blurView2;
        this.feedAdContainer = constraintLayout;
        this.image = roundedCornerImageView3;
        this.title = imeTextView;
    }

    public static DynamicGridItemBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(79603);
        // Inflated with attachToParent false so that z decides whether it is added; viewGroup
        // still supplies the layout params.
        View inflate = layoutInflater.inflate(LayoutIds2.dynamic_module_v2grid2_item, viewGroup, false);
        // When z is true, viewGroup must be non-null, because addView is called on it.
        if (z) {
            viewGroup.addView(inflate);
        }
        DynamicGridItemBinding2 bind = bind(inflate);
        AppMethodBeat.o(79603);
        return bind;
    }

    /**
     * Looks up each child in turn and records the current ID in i. The first lookup that returns
     * null leaves i at that ID for the error message; for example, if ad_image is missing, i holds
     * IdRes.ad_image when the chain falls through.
     */
    public static DynamicGridItemBinding2 bind(View view) {
        AppMethodBeat.i(79604);
        int i = IdRes.ad_bg;
        RoundedCornerImageView roundedCornerImageView = (RoundedCornerImageView) BindingViews.findChildViewById(view, i);
        if (roundedCornerImageView != null) {
            i = IdRes.ad_image;
            RoundedCornerImageView roundedCornerImageView2 = (RoundedCornerImageView) BindingViews.findChildViewById(view, i);
            if (roundedCornerImageView2 != null) {
                i = IdRes.ad_tag;
                FrameLayout frameLayout = (FrameLayout) BindingViews.findChildViewById(view, i);
                if (frameLayout != null) {
                    i = IdRes.blurView;
                    BlurView blurView2 = (BlurView) BindingViews.findChildViewById(view, i);
                    if (blurView2 != null) {
                        i = IdRes.feed_ad_container;
                        ConstraintLayout constraintLayout = (ConstraintLayout) BindingViews.findChildViewById(view, i);
                        if (constraintLayout != null) {
                            i = IdRes.image;
                            RoundedCornerImageView roundedCornerImageView3 = (RoundedCornerImageView) BindingViews.findChildViewById(view, i);
                            if (roundedCornerImageView3 != null) {
                                i = IdRes.title;
                                ImeTextView imeTextView = (ImeTextView) BindingViews.findChildViewById(view, i);
                                if (imeTextView != null) {
                                    // The view is cast to LinearLayout, so bind must receive the
                                    // layout's root view, not one of its children.
                                    DynamicGridItemBinding2 dynamicGridItemBinding2 = new DynamicGridItemBinding2((LinearLayout) view, roundedCornerImageView, roundedCornerImageView2, frameLayout, blurView2, constraintLayout, roundedCornerImageView3, imeTextView);
                                    AppMethodBeat.o(79604);
                                    return dynamicGridItemBinding2;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName supplies the full resource name of the missing ID for the message.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(79604);
        throw nullPointerException;
    }

    /**
     * Returns the root view that was given to bind.
     */
    public LinearLayout getRoot() {
        return this.root;
    }
}
