package com.baidu;

import com.baidu.input_vivo.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.input.shopbase.widget.RoundedCornerImageView;

/**
 * View binding for the item_skin_local layout: one skin of the local skin list with its
 * preview, name, in-use mark, badge, lock and edit-mode check.
 */
public final class SkinItemBinding implements ViewBinding {

  public final FrameLayout rootView;

  public final RoundedCornerImageView skinImageView;

  public final TextView nameView;

  public final View usingView;

  public final ImageView badgeView;

  public final ImageView lockView;

  public final ImageView checkView;

  public SkinItemBinding(FrameLayout rootView, RoundedCornerImageView skinImageView, TextView nameView,
      View usingView, ImageView badgeView, ImageView lockView, ImageView checkView) {
    this.rootView = rootView;
    this.skinImageView = skinImageView;
    this.nameView = nameView;
    this.usingView = usingView;
    this.badgeView = badgeView;
    this.lockView = lockView;
    this.checkView = checkView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static SkinItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates without attaching, then adds the view to parent when attachToParent is true. */
  public static SkinItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_skin_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one throws a NullPointerException naming its id. */
  public static SkinItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.skin_item_image;
      RoundedCornerImageView skinImageView = (RoundedCornerImageView) ViewBindings.findChildViewById(rootView, id);
      if (skinImageView == null) {
        break missingId;
      }
      id = R.id.skin_item_name;
      TextView nameView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }
      id = R.id.skin_item_using;
      View usingView = ViewBindings.findChildViewById(rootView, id);
      if (usingView == null) {
        break missingId;
      }
      id = R.id.skin_item_badge;
      ImageView badgeView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }
      id = R.id.skin_item_lock;
      ImageView lockView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lockView == null) {
        break missingId;
      }
      id = R.id.skin_item_check;
      ImageView checkView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }
      return new SkinItemBinding((FrameLayout) rootView, skinImageView, nameView, usingView, badgeView,
          lockView, checkView);
    }
    String missing = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
