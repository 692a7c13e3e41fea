/*
 * Binds a two-pane emoticon grid layout. inflate builds the view tree from the layout resource and
 * passes it to bind. bind finds the left and right FrameLayout containers and wraps them together
 * with the root. Only call bind directly on a view inflated from that layout, because the root is
 * cast to LinearLayout.
 */
package com.baidu;

import com.baidu.IdRes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmoticonGridBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final FrameLayout leftContainer;

  public final FrameLayout rightContainer;

  public EmoticonGridBinding(LinearLayout rootView,
      FrameLayout leftContainer, FrameLayout rightContainer) {
    this.rootView = rootView;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static EmoticonGridBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(79595);
    // The view is inflated with attachToParent false and added by hand, so the result of inflate
    // stays the layout root rather than the parent. When attachToParent is true, parent must not
    // be null.
    View root = inflater.inflate(LayoutIds12.dynamic_module_v2_emoticon_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    EmoticonGridBinding bind = bind(root);
    AppMethodBeat.o(79595);
    return bind;
  }

  public static EmoticonGridBinding bind(View rootView) {
    AppMethodBeat.i(79596);
    int id = IdRes.left_container;
    FrameLayout leftContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
    // A missing child fails fast with a NullPointerException naming the resource. The trace exit
    // call runs first, so the trace pair stays balanced on the throw.
    if (leftContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
      AppMethodBeat.o(79596);
      throw e;
    }

    id = IdRes.right_container;
    FrameLayout rightContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
    if (rightContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
      AppMethodBeat.o(79596);
      throw e;
    }

    EmoticonGridBinding rr = new EmoticonGridBinding((LinearLayout) rootView, leftContainer, rightContainer);
    AppMethodBeat.o(79596);
    return rr;
  }
}
