/*
 * Binds a layout whose root is a LinearLayout holding a RoundedCornerImageView. inflate builds the
 * view tree and hands its root to bind, which looks up the image by id and wraps both views in the
 * binding.
 */
package com.baidu;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.widget.RoundedCornerImageView;

public final class H2ListItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RoundedCornerImageView image;

  public H2ListItemBinding(LinearLayout rootView,
      RoundedCornerImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static H2ListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(79321);
    // The parent is passed only to build layout params. Attaching is done afterwards so that the
    // item root, not the parent, goes to bind.
    View root = inflater.inflate(LayoutIds12.dynamic_module_h2list_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    H2ListItemBinding bind = H2ListItemBinding.bind(root);
    AppMethodBeat.o(79321);
    return bind;
  }

  public static H2ListItemBinding bind(View rootView) {
    AppMethodBeat.i(79330);
    int id = ViewIds.image;
    RoundedCornerImageView image = (RoundedCornerImageView) ViewBindings.findChildViewById(rootView, id);
    // A missing image view becomes a NullPointerException that names the resource id.
    if (image == null) {
      String missingId = rootView.getResources().getResourceName(id);
      NullPointerException npe = new NullPointerException("Missing required view with ID: "
          .concat(missingId));
      AppMethodBeat.o(79330);
      throw npe;
    }
    // Throws ClassCastException if the root is not a LinearLayout.
    H2ListItemBinding binding = new H2ListItemBinding((LinearLayout) rootView, image);
    AppMethodBeat.o(79330);
    return binding;
  }
}
