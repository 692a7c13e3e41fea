/*
 * View binding for a layout whose ConstraintLayout root holds a home container FrameLayout and a
 * SplashView. Both inflate overloads end in bind, which looks up each child by id and returns a
 * binding that holds the root and both children.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.ui.splash.SplashView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImeShopMainBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout containerHome;

  public final SplashView splashView;

  public ImeShopMainBinding(ConstraintLayout rootView,
      FrameLayout containerHome, SplashView splashView) {
    this.rootView = rootView;
    this.containerHome = containerHome;
    this.splashView = splashView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ImeShopMainBinding inflate(LayoutInflater inflater) {
    AppMethodBeat.i(91471);
    ImeShopMainBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(91471);
    return binding;
  }

  public static ImeShopMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(91474);
    // Inflating with attachToRoot false still uses parent for layout params. The view is added by
    // hand only when attachToParent is set, and that case needs a non-null parent.
    View root = inflater.inflate(ShopLayouts.activity_ime_shop_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ImeShopMainBinding binding = ImeShopMainBinding.bind(root);
    AppMethodBeat.o(91474);
    return binding;
  }

  public static ImeShopMainBinding bind(View rootView) {
    AppMethodBeat.i(91483);
    int id;
    // id always holds the lookup being tried, so when a break leaves the block, id names the
    // missing view and the NullPointerException reports its resource name.
    missingId: {
      id = ShopIds.container_home;
      FrameLayout containerHome = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerHome == null) {
        break missingId;
      }

      id = ShopIds.splash_view;
      SplashView splashView = (SplashView) ViewBindings.findChildViewById(rootView, id);
      if (splashView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      ImeShopMainBinding binding = new ImeShopMainBinding((ConstraintLayout) rootView,
      containerHome, splashView);
      AppMethodBeat.o(91483);
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(91483);
    throw nullPointerException;
  }
}
