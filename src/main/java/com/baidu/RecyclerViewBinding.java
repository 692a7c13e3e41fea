/*
 * Gives typed access to a layout whose LinearLayout root contains a RecyclerView. The binding is
 * made either by inflating the search result tab layout or by binding a view that is already
 * inflated.
 */
package com.baidu;

import com.baidu.IdRes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerViewBinding implements ViewBinding {
  /** The outermost view of the layout. */
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;


  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public RecyclerViewBinding(LinearLayout rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  public static RecyclerViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    AppMethodBeat.i(81297);
    // The layout is inflated against parent but not attached, so it gets layout parameters from
    // parent, and it is added afterwards only on request. When attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(LayoutIds12.layout_search_result_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    RecyclerViewBinding bindR = bind(root);
    AppMethodBeat.o(81297);
    return bindR;
  }

  /**
   * Throws a NullPointerException naming the recycler_view resource when that child is absent. The
   * root view must be a LinearLayout.
   */
  public static RecyclerViewBinding bind(View rootView) {
    AppMethodBeat.i(81311);
    int id;
    missingId:
    {
      id = IdRes.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      RecyclerViewBinding bindR = new RecyclerViewBinding((LinearLayout) rootView, recyclerView);
      AppMethodBeat.o(81311);
      return bindR;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException bindMissingId = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(81311);
    throw bindMissingId;
  }
}
