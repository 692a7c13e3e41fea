/*
 * View binding for the item_emoticon_add layout, holding the root ConstraintLayout, the add
 * ImageView and the card background view. inflate creates the layout without attaching it and adds
 * it to the parent only when asked. It then calls bind, which looks up each child view by id and
 * throws if any of them is absent.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmoticonAddItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView addImageView;

    @NonNull
    public final View cardBgView;

    public EmoticonAddItemBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ImageView addImageView, @NonNull View cardBgView) {
        this.rootView = rootView;
        this.addImageView = addImageView;
        this.cardBgView = cardBgView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmoticonAddItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(6216);
        // Inflating with attachToRoot set to false makes the call return the inflated layout
        // itself rather than the parent. Attaching is done separately below.
        View root = inflater.inflate(R.layout.item_emoticon_add, parent, false);
        // When attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        EmoticonAddItemBinding binding = EmoticonAddItemBinding.bind(root);
        AppMethodBeat.o(6216);
        return binding;
    }

    @NonNull
    public static EmoticonAddItemBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(6231);
        int id;
        // Each lookup stores its id before searching. Breaking out of the labeled block therefore
        // leaves id holding the first view that was not found, and the code after the block turns
        // it into a resource name for the exception message.
        missingId:
        {
            id = R.id.add_image_view;
            ImageView addImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (addImageView == null) {
                break missingId;
            }

            id = R.id.card_bg_view;
            View cardBgView = ViewBindings.findChildViewById(rootView, id);
            if (cardBgView == null) {
                break missingId;
            }

            // This cast requires the bound root view to be a ConstraintLayout.
            EmoticonAddItemBinding binding = new EmoticonAddItemBinding((ConstraintLayout) rootView, addImageView, cardBgView);
            AppMethodBeat.o(6231);
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException npe = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(6231);
        throw npe;
    }
}
