/*
 * View binding for the sticker collection item layout, which holds a FrameLayout root and one
 * ImageView. inflate always inflates without attaching, optionally adds the root to the parent
 * itself, and then hands the root to bind. bind looks up the check image view by ID and throws
 * NullPointerException naming that ID if it is missing.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.baidu.input_vivo.R;

public final class StickerItemBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ImageView checkImageView;

  public StickerItemBinding(FrameLayout rootView, ImageView checkImageView) {
    this.rootView = rootView;
    this.checkImageView = checkImageView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static StickerItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    AppMethodBeat.i(74709);
    // The parent is passed only for layout params, with attach set to false, so the returned view
    // is always the item root; attaching is done separately below when requested.
    View root = inflater.inflate(R.layout.item_sticker_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    StickerItemBinding inflate = bind(root);
    AppMethodBeat.o(74709);
    return inflate;
  }

  public static StickerItemBinding bind(View rootView) {
    AppMethodBeat.i(74721);
    int viewId;

    // missing resource IDs will throw NullPointerException
    viewId = R.id.check_image_view;
    ImageView checkImageView = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
    if (checkImageView == null) {
      String missingId = rootView.getResources().getResourceName(viewId);
      NullPointerException exception = new NullPointerException("Missing required view with ID: "+ missingId);
      // The trace exit is recorded before throwing so that every AppMethodBeat.i call in this
      // method is matched by an o call.
      AppMethodBeat.o(74721);
        throw exception;
    }

    // The cast requires the inflated root to be a FrameLayout.
    StickerItemBinding binding = new StickerItemBinding((FrameLayout) rootView, checkImageView);
    AppMethodBeat.o(74721);
    return binding;
  }
}
