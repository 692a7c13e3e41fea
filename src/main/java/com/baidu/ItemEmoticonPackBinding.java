/*
 * View binding for the emoticon pack item layout. inflate builds the view tree, and bind looks up
 * each required child by id and keeps the found views in final fields. A missing child ends bind
 * with a NullPointerException naming that id, so the layout and this class must keep the same ids.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.shopbase.widget.ClipContentFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemEmoticonPackBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View cardBgView;

  public final ImageView imageView;

  public final ImeTextView titleTextView;

  public final ClipContentFrameLayout topDecorationCircleView;

  public final ClipContentFrameLayout topDecorationView;

  public final ImageView winkImageView;

  public ItemEmoticonPackBinding(ConstraintLayout rootView, View cardBgView,
      ImageView imageView, ImeTextView titleTextView,
      ClipContentFrameLayout topDecorationCircleView,
      ClipContentFrameLayout topDecorationView, View winkAnchorView,
      ImageView winkImageView) {
    this.rootView = rootView;
    this.cardBgView = cardBgView;
    this.imageView = imageView;
    this.titleTextView = titleTextView;
    this.topDecorationCircleView = topDecorationCircleView;
    this.topDecorationView = topDecorationView;
    this.winkImageView = winkImageView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemEmoticonPackBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params. The view is
    // added by hand afterwards, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_emoticon_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemEmoticonPackBinding bind(View rootView) {
    // id is set before each lookup so that, after a break, it names the first view not found.
    int id;
    // Each break leaves the labelled block and falls through to the exception below; only a
    // complete set of views reaches the return.
    missingId: {
      id = R.id.card_bg_view;
      View cardBgView = ViewBindings.findChildViewById(rootView, id);
      if (cardBgView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      ImeTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.top_decoration_circle_view;
      ClipContentFrameLayout topDecorationCircleView = ViewBindings.findChildViewById(rootView, id);
      if (topDecorationCircleView == null) {
        break missingId;
      }

      id = R.id.top_decoration_view;
      ClipContentFrameLayout topDecorationView = ViewBindings.findChildViewById(rootView, id);
      if (topDecorationView == null) {
        break missingId;
      }

      id = R.id.wink_anchor_view;
      View winkAnchorView = ViewBindings.findChildViewById(rootView, id);
      if (winkAnchorView == null) {
        break missingId;
      }

      id = R.id.wink_image_view;
      ImageView winkImageView = ViewBindings.findChildViewById(rootView, id);
      if (winkImageView == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemEmoticonPackBinding((ConstraintLayout) rootView, cardBgView, imageView,
          titleTextView, topDecorationCircleView, topDecorationView, winkAnchorView,
          winkImageView);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
