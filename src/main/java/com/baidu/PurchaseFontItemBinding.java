/*
 * View binding for a font purchase item whose ConstraintLayout root holds one required check
 * image. inflate creates the view detached and adds it to the parent when asked. bind then looks
 * up the image by id.
 */
package com.baidu;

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

public final class PurchaseFontItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView checkImageView;

  public PurchaseFontItemBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView checkImageView) {
    this.root = root;
    this.checkImageView = checkImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PurchaseFontItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(84385);
    // Inflated with attach set to false; the addView below does the attaching and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.purchase_font_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    PurchaseFontItemBinding bind = bind(root);
    AppMethodBeat.o(84385);
    return bind;
  }

  @NonNull
  public static PurchaseFontItemBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(84395);
    int id = R.id.check_image_view;
    ImageView checkImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
    // A missing check image throws a NullPointerException that names the resource id, after the
    // trace exit call.
    if (checkImageView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
      AppMethodBeat.o(84395);
      throw e;
    }

    // The root is cast to ConstraintLayout, so the layout's root must be one.
    PurchaseFontItemBinding bind = new PurchaseFontItemBinding((ConstraintLayout) rootView,
        checkImageView);
    AppMethodBeat.o(84395);
    return bind;
  }
}
