/*
 * View binding for the dynamic_module_v2grid5 layout: a LinearLayout root holding two child views,
 * item0 and item1, each bound as an ImageTitleViewBinding. inflate always inflates without
 * attaching, adds the root to the parent itself when asked, then delegates to bind.
 */
package com.baidu;

import com.baidu.IdRes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DualItemBinding implements ViewBinding {
  public final LinearLayout rootLayout;

  public final ImageTitleViewBinding firstItem;

  public final ImageTitleViewBinding secondItem;

  public DualItemBinding(LinearLayout rootLayout,
      ImageTitleViewBinding firstItem, ImageTitleViewBinding secondItem) {
    this.rootLayout = rootLayout;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
  }

  public LinearLayout getRoot() {
    return rootLayout;
  }

  public static DualItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(79633);
    View root = inflater.inflate(LayoutIds12.dynamic_module_v2grid5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    DualItemBinding binding = bind(root);
    AppMethodBeat.o(79633);
    return binding;
  }

  public static DualItemBinding bind(View rootView) {
        AppMethodBeat.i(79635);
    int id;
    missingId: {
      // Each lookup stores its id first, so when a view is missing, the code after the labeled
      // block names that id in the NullPointerException. item1 is not searched if item0 is absent.
      id = IdRes.item0;
      View item0 = ViewBindings.findChildViewById(rootView, id);
      if (item0 == null) {
        break missingId;
      }

      ImageTitleViewBinding firstItem = ImageTitleViewBinding.bind(item0);
      id = IdRes.item1;
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      ImageTitleViewBinding secondItem = ImageTitleViewBinding.bind(item1);
      // The root is cast to LinearLayout, so binding any other root type throws
      // ClassCastException.
      DualItemBinding binding = new DualItemBinding((LinearLayout) rootView, firstItem, secondItem);
      AppMethodBeat.o(79635);
      return binding;
    }

    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: "
        .concat(missingId));
    AppMethodBeat.o(79635);
    throw exception;
  }
}
