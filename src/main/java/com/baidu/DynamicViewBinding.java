/*
 * Binds the views of the dynamic_view layout into final fields: a ConstraintLayout root holding a
 * default container, a loading layout, a RecyclerView and a SmartRefreshLayout. inflate loads the
 * layout without attaching it, optionally adds it to the parent, and then hands the root to bind.
 * bind looks up each child by id in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first id not found.
 */
package com.baidu;

import com.baidu.IdRes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.widget.ImeShopLoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DynamicViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout defaultContainer;

  @NonNull
  public final ImeShopLoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Stores the given views as passed; bind is the path that checks every view is non-null before
   * calling this.
   */
  public DynamicViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout defaultContainer, @NonNull ImeShopLoadingLayout loadingLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.defaultContainer = defaultContainer;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(80268);
    // Inflating with attachToParent false lets the root take the parent's layout params while the
    // explicit addView below decides attachment; passing true requires a non-null parent.
    View root = inflater.inflate(LayoutIds12.dynamic_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    DynamicViewBinding result__ = bind(root);
    AppMethodBeat.o(80268);
    return result__;
  }

  @NonNull
  public static DynamicViewBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(80287);
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // The labeled block exits on the first missing view, leaving id set to that view's id; for
    // example, if loading_layout is absent, id holds loading_layout when the block ends and the
    // error names it.
    missingId: {
      id = IdRes.default_container;
      FrameLayout defaultContainer = ViewBindings.findChildViewById(rootView, id);
      if (defaultContainer == null) {
        break missingId;
      }

      id = IdRes.loading_layout;
      ImeShopLoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = IdRes.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = IdRes.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      AppMethodBeat.o(80287);
      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DynamicViewBinding((ConstraintLayout) rootView, defaultContainer, loadingLayout,
          recyclerView, refreshLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e__ = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(80287);
    throw e__;
  }
}
