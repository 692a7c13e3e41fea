/*
 * Binds the views of the local skin detail layout to typed fields. inflate builds the view tree
 * from fragment_skin_detail_local and passes it to bind. bind looks up each required child by id
 * in a fixed order and builds the binding only when all seven are found. Otherwise it throws a
 * NullPointerException naming the first missing id, so callers get either a complete binding or an
 * exception, never a partial one. getRoot returns the ConstraintLayout that the tree was bound
 * from.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.shopbase.widget.ImeShopLoadingLayout;
import com.baidu.input.shopbase.widget.RoundedCornerImageView;
import com.baidu.input.shopbase.widget.ShareWidget;
import com.baidu.input.shopbase.widget.action_button.ActionButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SkinDetailLocalBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ActionButton actionButton;

    @NonNull
    public final RoundedCornerImageView imageView;

    @NonNull
    public final LinearLayout shareLayout;

    @NonNull
    public final ShareWidget shareWidget;

    @NonNull
    public final ImeTextView uploadButton;

    /**
     * bind requires imageContainer and loading to be present, but they are not kept as fields.
     */
    public SkinDetailLocalBinding(@NonNull ConstraintLayout rootView, @NonNull ActionButton actionButton,
                                   @NonNull RoundedCornerImageView imageView, @NonNull ConstraintLayout imageContainer,
                                   @NonNull ImeShopLoadingLayout loading, @NonNull LinearLayout shareLayout,
                                   @NonNull ShareWidget shareWidget, @NonNull ImeTextView uploadButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.shareLayout = shareLayout;
        this.shareWidget = shareWidget;
        this.uploadButton = uploadButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SkinDetailLocalBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(12534);
        SkinDetailLocalBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(12534);
        return inflate;
    }

    @NonNull
    public static SkinDetailLocalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(12544);
        // Inflated with attaching off, so bind always receives the layout's own root. Attaching is
        // done separately and needs a non-null parent when requested.
        View root = inflater.inflate(com.baidu.input_vivo.R.layout.fragment_skin_detail_local, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        SkinDetailLocalBinding bind = bind(root);
        AppMethodBeat.o(12544);
        return bind;
    }

    @NonNull
    public static SkinDetailLocalBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(12581);
        // id always holds the last id looked up, so when a lookup returns null it identifies that
        // view for the error. For example, if the image is missing, id is still ViewIds.image when
        // control falls through to the throw.
        int id = ViewIds.action_button;
        ActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = ViewIds.image;
            RoundedCornerImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                id = ViewIds.image_container;
                ConstraintLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
                if (imageContainer != null) {
                    id = ViewIds.loading;
                    ImeShopLoadingLayout loading = ViewBindings.findChildViewById(rootView, id);
                    if (loading != null) {
                        id = ViewIds.share_layout;
                        LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
                        if (shareLayout != null) {
                            id = ViewIds.share_widget;
                            ShareWidget shareWidget = ViewBindings.findChildViewById(rootView, id);
                            if (shareWidget != null) {
                                id = ViewIds.upload_btn;
                                ImeTextView uploadButton = ViewBindings.findChildViewById(rootView, id);
                                if (uploadButton != null) {
                                    // rootView is cast to ConstraintLayout, so bind must be given
                                    // the layout's root view itself.
                                    SkinDetailLocalBinding binding = new SkinDetailLocalBinding((ConstraintLayout) rootView, actionButton, image, imageContainer,
                                            loading, shareLayout, shareWidget, uploadButton);
                                    AppMethodBeat.o(12581);
                                    return binding;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException npe = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The trace exit call runs before throwing, so the entry call at the top is always
        // matched.
        AppMethodBeat.o(12581);
        throw npe;
    }
}
