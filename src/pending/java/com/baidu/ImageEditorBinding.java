/*
 * View binding for the image editor activity layout. inflate creates the layout, optionally adds
 * it to a parent, and passes the root to bind. bind looks up ten required children by ID and
 * either builds the binding or throws a NullPointerException naming the missing one. Only the root
 * and the app bar, bottom sheet, filter, GIF prompt, crop, raw GIF image and smear views are kept
 * as fields.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.ui.imageeditor.widget.BottomSheet;
import com.baidu.input.shop.ui.imageeditor.widget.FilterView;
import com.baidu.input.shop.ui.imageeditor.widget.SmearView;
import com.baidu.input.shop.widget.image_editor.ImageCropView;
import com.baidu.input.shopbase.widget.ImeShopAppBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageEditorBinding implements ViewBinding {
    public final ImeShopAppBar appBar;

    public final BottomSheet bottomSheet;

    public final FilterView filterView;

    public final LinearLayout gifPromptLayout;

    public final ImageCropView imageCropView;

    public final ImageView rawGifImageView;

    public final SmearView smearView;

    /**
     * The layout root, cast to ConstraintLayout in bind and returned by getRoot.
     */
    public final ConstraintLayout rootView;

    public ImageEditorBinding(ConstraintLayout rootView, ImeShopAppBar appBar, BottomSheet bottomSheet,
        Button btnTestTrans, FrameLayout contentFrame, FilterView filterView, LinearLayout gifPromptLayout,
        Guideline guideLine, ImageCropView imageCropView, ImageView rawGifImageView, SmearView smearView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.bottomSheet = bottomSheet;
        this.filterView = filterView;
        this.gifPromptLayout = gifPromptLayout;
        this.imageCropView = imageCropView;
        this.rawGifImageView = rawGifImageView;
        this.smearView = smearView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ImageEditorBinding inflate(LayoutInflater inflater) {
        AppMethodBeat.i(21093);
        // With no parent, the root is not attached and gets no layout params derived from a
        // parent.
        ImageEditorBinding imageEditorBinding = inflate(inflater, null, false);
        AppMethodBeat.o(21093);
        return imageEditorBinding;
    }

    public static ImageEditorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(21101);
        // attachToRoot is always false here; the parent only informs the layout params, and
        // attaching happens through addView below.
        View root = inflater.inflate(LayoutIds10.activity_image_editor, parent, false);
        // Passing true with a null parent fails at parent.addView.
        if (attachToParent) {
            parent.addView(root);
        }
        ImageEditorBinding imageEditorBinding = bind(root);
        AppMethodBeat.o(21101);
        return imageEditorBinding;
    }

    /**
     * Views are searched only among rootView's descendants, in this order: app bar, bottom sheet,
     * test button, content frame, filter, GIF prompt, guideline, crop, raw GIF image, smear.
     */
    public static ImageEditorBinding bind(View rootView) {
        AppMethodBeat.i(21136);
        // Each required child is looked up in turn; the first missing ID is reported
        int i = IdRes4.app_bar;
        ImeShopAppBar appBar;
        // Each view is assigned inside its null test, so every branch nests deeper only when the
        // previous child exists.
        if ((appBar = (ImeShopAppBar) ViewBindings.findChildViewById(rootView, i)) != null) {
            i = IdRes4.bottom_sheet_bar;
            BottomSheet bottomSheet;
            if ((bottomSheet = (BottomSheet) ViewBindings.findChildViewById(rootView, i)) != null) {
                // The test button, content frame and guideline must exist for bind to succeed,
                // even though the binding keeps no field for them.
                i = IdRes4.btn_test_trans;
                Button btnTestTrans;
                if ((btnTestTrans = (Button) ViewBindings.findChildViewById(rootView, i)) != null) {
                    i = IdRes4.content_frame;
                    FrameLayout contentFrame;
                    if ((contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, i)) != null) {
                        i = IdRes4.filter_view;
                        FilterView filterView;
                        if ((filterView = (FilterView) ViewBindings.findChildViewById(rootView, i)) != null) {
                            i = IdRes4.gif_prompt_layout;
                            LinearLayout gifPromptLayout;
                            if ((gifPromptLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i)) != null) {
                                i = IdRes4.guide_line;
                                Guideline guideLine;
                                // A ConstraintLayout Guideline is a View, so it is found the same
                                // way as the other children.
                                if ((guideLine = (Guideline) ViewBindings.findChildViewById(rootView, i)) != null) {
                                    i = IdRes4.image_crop_view;
                                    ImageCropView imageCropView;
                                    if ((imageCropView = (ImageCropView) ViewBindings.findChildViewById(rootView, i)) != null) {
                                        i = IdRes4.raw_gif_image_view;
                                        ImageView rawGifImageView;
                                        if ((rawGifImageView = (ImageView) ViewBindings.findChildViewById(rootView, i)) != null) {
                                            i = IdRes4.smear_view;
                                            SmearView smearView;
                                            if ((smearView = (SmearView) ViewBindings.findChildViewById(rootView, i)) != null) {
                                                // rootView must be a ConstraintLayout, or this cast
                                                // throws ClassCastException.
                                                ImageEditorBinding imageEditorBinding = new ImageEditorBinding(
                                                        (ConstraintLayout) rootView, appBar,
                                                        bottomSheet, btnTestTrans, contentFrame, filterView,
                                                        gifPromptLayout, guideLine, imageCropView,
                                                        rawGifImageView, smearView);
                                                AppMethodBeat.o(21136);
                                                return imageEditorBinding;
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
        // i still holds the ID of the lookup that returned null; getResourceName gives its full
        // package:type/entry name, such as one ending in id/filter_view.
        String resName = rootView.getResources().getResourceName(i);
        // Throwing instead of returning null means callers never get a binding with missing views.
        NullPointerException npe = new NullPointerException("Missing required view with ID: " + resName);
        AppMethodBeat.o(21136);
        throw npe;
    }
}
