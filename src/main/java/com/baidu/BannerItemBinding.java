/*
 * Holds the view references for one banner item layout. inflate builds the item from its layout
 * resource and can attach it to a parent. bind then finds the required image child and wraps it
 * together with the root, which it casts to a LinearLayout.
 */
package com.baidu;

import com.baidu.IdRes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.widget.RoundedCornerImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BannerItemBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final RoundedCornerImageView image;

  public BannerItemBinding(LinearLayout linearLayout, RoundedCornerImageView roundedCornerImageView) {
    this.rootView = linearLayout;
    this.image = roundedCornerImageView;
  }

  public LinearLayout getRoot() {
    return this.rootView;
  }

  public static BannerItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
    AppMethodBeat.i(79011);
    // The view is inflated with attachToRoot set to false and added by hand when z is true. This
    // way the returned view is the item's own root and not the parent, which bind needs.
    View inflate = layoutInflater.inflate(LayoutIds12.dynamic_module_banner_viewpager_item, viewGroup, false);
    if (z) {
      viewGroup.addView(inflate);
    }
    BannerItemBinding bind = bind(inflate);
    AppMethodBeat.o(79011);
    return bind;
  }

  public static BannerItemBinding bind(View view) {
    AppMethodBeat.i(79025);
    RoundedCornerImageView roundedCornerImageView = (RoundedCornerImageView) ViewBindings.findChildViewById(view, IdRes.image);
    // A missing image child fails at once, and the message includes the id's resource name. This
    // avoids building a binding whose image field is null.
    if (roundedCornerImageView == null) {
      NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(IdRes.image)));
      AppMethodBeat.o(79025);
      throw nullPointerException;
    }
    BannerItemBinding bannerItemBinding = new BannerItemBinding((LinearLayout) view, roundedCornerImageView);
    AppMethodBeat.o(79025);
    return bannerItemBinding;
  }
}
