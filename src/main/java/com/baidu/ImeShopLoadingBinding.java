/*
 * View binding for the dialog_ime_shop_loading layout: a FrameLayout root with a Lottie animation
 * view and an ImeTextView. The one-argument inflate passes a null parent without attaching. The
 * three-argument form adds the root to the parent when asked, and both end in bind, which looks up
 * the two children.
 */
package com.baidu;

import com.baidu.IdRes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImeShopLoadingBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final LottieAnimationView lottieView;

  public final ImeTextView textView;

  public ImeShopLoadingBinding(FrameLayout rootView, LottieAnimationView lottieView,
      ImeTextView textView) {
    this.rootView = rootView;
    this.lottieView = lottieView;
    this.textView = textView;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ImeShopLoadingBinding inflate(LayoutInflater inflater) {
    AppMethodBeat.i(78893);
    // With a null parent, the root's layout_ attributes are not resolved against any parent.
    ImeShopLoadingBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(78893);
    return binding;
  }

  public static ImeShopLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    AppMethodBeat.i(78898);
    View root = inflater.inflate(LayoutIds12.dialog_ime_shop_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ImeShopLoadingBinding binding = bind(root);
    AppMethodBeat.o(78898);
    return binding;
  }

  public static ImeShopLoadingBinding bind(View rootView) {
        AppMethodBeat.i(78910);
    int id;
    missingId: {
      // Each id is recorded before its lookup, so a missing view is reported by resource name
      // through the NullPointerException thrown after the labeled block. A child of the wrong
      // class fails the cast instead.
      id = IdRes.lottie_view;
      LottieAnimationView lottieView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = IdRes.text_view;
      ImeTextView textView = (ImeTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a FrameLayout.
      ImeShopLoadingBinding binding = new ImeShopLoadingBinding((FrameLayout) rootView, lottieView,
          textView);
      AppMethodBeat.o(78910);
      return binding;
    }

    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: "
        .concat(missingId));
    AppMethodBeat.o(78910);
    throw exception;
  }
}
