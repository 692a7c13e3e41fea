package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the child views of the {@code dynamic_module_v2grid4} layout.
 */
public final class Grid4Binding implements ViewBinding {

  /**
   * The root {@link LinearLayout} of the layout.
   */
  public final LinearLayout root;

  /**
   * Binding of the view with the id {@code left}.
   */
  public final ProductCardBinding left;

  /**
   * Binding of the view with the id {@code right}.
   */
  public final ProductCardBinding right;

  public Grid4Binding(LinearLayout root, ProductCardBinding leftItem,
      ProductCardBinding rightItem) {
    this.root = root;
    this.left = leftItem;
    this.right = rightItem;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates the layout and binds its child views.
   *
   * @param inflater     The {@link LayoutInflater} used to inflate the layout resource.
   * @param parent       The view group used for the layout parameters of the root view.
   * @param attachToRoot If true, the inflated view is added to {@code parent}.
   * @return The binding for the inflated views.
   */
  public static Grid4Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    // The view is always inflated unattached and added by hand, so it still gets the parent's
    // layout params. With attachToRoot true, parent must not be null.
    View rootView = inflater.inflate(LayoutIds12.dynamic_module_v2grid4, parent, false);
    if (attachToRoot) {
      parent.addView(rootView);
    }
    return Grid4Binding.bind(rootView);
  }

  /**
   * Binds the child views of the given root view.
   *
   * @param root The inflated root view of the layout.
   * @return The binding for the found child views.
   * @throws NullPointerException If any required child view is missing.
   */
  public static Grid4Binding bind(View root) {
    // id keeps the last id looked up, so the exception names left if that child is missing and
    // right otherwise.
    int id = IdRes.left;
    View childView = ViewBindings.findChildViewById(root, id);
    if (childView != null) {
      final ProductCardBinding leftItem = ProductCardBinding.bind(childView);

      id = IdRes.right;
      childView = ViewBindings.findChildViewById(root, id);
      if (childView != null) {
        final ProductCardBinding rightItem = ProductCardBinding.bind(childView);

        // The root must be a LinearLayout; any other root type throws ClassCastException here.
        return new Grid4Binding((LinearLayout) root, leftItem, rightItem);
      }
    }
    String resourceId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
  }

}
