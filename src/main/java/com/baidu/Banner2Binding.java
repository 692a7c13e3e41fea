/*
 * Binds a FrameLayout root to its two RoundedCornerImageView children, background and foreground,
 * either by inflating a layout first or by looking them up in an existing view; bind fails with an
 * exception naming the first child it could not find.
 */
package com.baidu;

import com.baidu.IdRes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.widget.RoundedCornerImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class Banner2Binding implements ViewBinding {
  public final FrameLayout rootView;

  public final RoundedCornerImageView background;

  public final RoundedCornerImageView foreground;

  public Banner2Binding(FrameLayout rootView,
      RoundedCornerImageView background,
      RoundedCornerImageView foreground) {
    this.rootView = rootView;
    this.background = background;
    this.foreground = foreground;
  }

  public FrameLayout getRoot() {
    return this.rootView;
  }

  public static Banner2Binding inflate(LayoutInflater layoutInflater,
      ViewGroup viewGroup, boolean attachToParent) {
    AppMethodBeat.i(78935);
    // Inflates with attachToRoot false so the inflated view itself comes back, then adds it by
    // hand; a true attachToParent needs a non-null viewGroup.
    View inflate = layoutInflater.inflate(LayoutIds12.dynamic_module_banner2, viewGroup, false);
    if (attachToParent) {
      viewGroup.addView(inflate);
    }
    Banner2Binding bind = bind(inflate);
    AppMethodBeat.o(78935);
    return bind;
  }

  public static Banner2Binding bind(View view) {
    AppMethodBeat.i(78950);
    // id always holds the lookup in progress, so the exception below names background if that is
    // absent, and foreground only when background was found.
    int id = IdRes.background;
    RoundedCornerImageView backgroundView = (RoundedCornerImageView) ViewBindings.findChildViewById(view, id);
    if (backgroundView != null) {
      id = IdRes.foreground;
      RoundedCornerImageView foregroundView = (RoundedCornerImageView) ViewBindings.findChildViewById(view, id);
      if (foregroundView != null) {
        // The cast throws ClassCastException if the root is not a FrameLayout.
        Banner2Binding banner2Binding = new Banner2Binding((FrameLayout) view, backgroundView,
            foregroundView);
        AppMethodBeat.o(78950);
        return banner2Binding;
      }
    }
    NullPointerException nullPointerException = new NullPointerException(
        "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    AppMethodBeat.o(78950);
    throw nullPointerException;
  }
}
