/*
 * View binding for the image-crop layout. inflate builds the view from
 * LayoutIds10.layout_image_crop_view and passes it to bind, which looks up the crop view by
 * IdRes4.ucrop_view and wraps it together with the root. The root has to be a FrameLayout, and a
 * missing crop view raises a NullPointerException that names the missing id.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.imagecrop.view.UCropView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageCropBinding implements ViewBinding {
    /** The outermost view of the layout. */
    private final FrameLayout rootView;

    @NonNull
    public final UCropView cropView;


    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public ImageCropBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
                            @NonNull UCropView cropView) {
        this.rootView = rootView;
        this.cropView = cropView;
    }

    @NonNull
    public static ImageCropBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(83584);
        // Inflated without attaching so the root takes layout params from parent; if
        // attachToParent is true it is added afterwards, and a null parent then throws at addView.
        View root = inflater.inflate(LayoutIds10.layout_image_crop_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        ImageCropBinding binding = bind(root);
        AppMethodBeat.o(83584);
        return binding;
    }

    @NonNull
    public static ImageCropBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(83598);
        // Throws ClassCastException if the layout root is not a FrameLayout.
        FrameLayout root = (FrameLayout) rootView;
        int id = IdRes4.ucrop_view;
        // findChildViewById searches inside rootView's children, not rootView itself, and returns
        // null when no match is found.
        UCropView cropView = (UCropView) ViewBindings.findChildViewById(rootView, id);
        if (cropView == null) {
            // getResourceName turns the id into its resource name so the exception message says
            // which view is missing.
            String resourceName = rootView.getResources().getResourceName(id);
            NullPointerException exception = new NullPointerException("Missing required view with ID: "
                    .concat(resourceName));
            // The o call comes before the throw so it stays paired with the i call on the failing
            // path too.
            AppMethodBeat.o(83598);
            throw exception;
        } else {
            ImageCropBinding binding = new ImageCropBinding(root, root, cropView);
            AppMethodBeat.o(83598);
            return binding;
        }
    }
}
