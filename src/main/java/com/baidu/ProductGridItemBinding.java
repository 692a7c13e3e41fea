/*
 * View binding for a product grid item layout. inflate builds the layout, and bind looks up the
 * image, image container, price tag and title children by id. It returns a binding that keeps
 * every child except the container. bind casts the root to ConstraintLayout, so the layout's root
 * must be one.
 */
package com.baidu;

import com.baidu.IdRes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.shopbase.dynamic.base.view.PriceTagView;
import com.baidu.input.shopbase.widget.RoundedCornerImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductGridItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedCornerImageView image;

  @NonNull
  public final PriceTagView priceTag;

  @NonNull
  public final ImeTextView title;

  /**
   * imageContainer must be present for bind to succeed, but it is not kept in a field.
   */
  public ProductGridItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedCornerImageView image, @NonNull ConstraintLayout imageContainer,
      @NonNull PriceTagView priceTag, @NonNull ImeTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.priceTag = priceTag;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(80064);
    // The view is inflated with attachToParent false and added afterwards, so it is attached once;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds12.dynamic_module_v3grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ProductGridItemBinding productGridItemBinding = bind(root);
    AppMethodBeat.o(80064);
    return productGridItemBinding;
  }

  @NonNull
  public static ProductGridItemBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(80081);
    // Holds the last id looked up, so after a break it names the missing view in the error
    // message.
    int id;
    // Any missing child breaks out of this block, skipping the constructor and reaching the
    // exception below.
    missingId: {
      id = IdRes.image;
      RoundedCornerImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = IdRes.image_container;
      ConstraintLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = IdRes.price_tag_view;
      PriceTagView priceTag = ViewBindings.findChildViewById(rootView, id);
      if (priceTag == null) {
        break missingId;
      }

      id = IdRes.title;
      ImeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      ProductGridItemBinding productGridItemBinding = new ProductGridItemBinding((ConstraintLayout) rootView, image, imageContainer,
          priceTag, title);
      AppMethodBeat.o(80081);
      return productGridItemBinding;
    }
    // The trace exit is recorded before the throw, the same as on the normal return path.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(80081);
    throw nullPointerException;
  }
}
