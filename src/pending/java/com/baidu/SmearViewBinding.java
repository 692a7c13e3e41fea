/*
 * View binding for an image editor smear layout. inflate creates the layout and hands its root to
 * bind. bind looks up each required child by id and builds the binding, or throws naming the first
 * child it could not find. The root must be a ConstraintLayout, because bind casts it to one.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.ui.imageeditor.widget.BodySegregateButton;
import com.baidu.input.shop.ui.imageeditor.widget.CustomPaintView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SmearViewBinding implements ViewBinding {
  /** The outermost view of the layout. */
  private final ConstraintLayout rootView;
  public final LottieAnimationView animView;

  public final ImageView imageView;

  public final CustomPaintView paintView;

  public final BodySegregateButton segregateButton;


  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public SmearViewBinding(ConstraintLayout rootView,
      LottieAnimationView animView, ImageView imageView,
      CustomPaintView paintView, BodySegregateButton segregateButton,
      FrameLayout smearContainer) {
    this.rootView = rootView;
    this.animView = animView;
    this.imageView = imageView;
    this.paintView = paintView;
    this.segregateButton = segregateButton;
  }

  public static SmearViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(40119);
	// Inflating without attaching returns the layout's own root, while the parent is still used
	// for its layout params; when attachToParent is true, the root is added by hand, and parent
	// must then be non-null.
	View root = inflater.inflate(LayoutIds.image_editor_smear_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
	final SmearViewBinding binding = bind(root);
	AppMethodBeat.o(40119);
	return binding;
  }

  public static SmearViewBinding bind(View rootView) {
	AppMethodBeat.i(40141);
    int id;
    // Each lookup first stores its id in id, and any missing view breaks out of this block;
    // reaching its end means every view was found.
    missingId: {
      id = ViewIds.anim_view;
      LottieAnimationView animView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = ViewIds.image_view;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.paint_view;
      CustomPaintView paintView = (CustomPaintView) ViewBindings.findChildViewById(rootView, id);
      if (paintView == null) {
        break missingId;
      }

      id = ViewIds.segregate_btn;
      BodySegregateButton segregateButton = (BodySegregateButton) ViewBindings.findChildViewById(rootView, id);
      if (segregateButton == null) {
        break missingId;
      }

      id = ViewIds.smear_container;
      FrameLayout smearContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (smearContainer == null) {
        break missingId;
      }

	  // Throws ClassCastException if the root is not a ConstraintLayout.
	  final SmearViewBinding binding = new SmearViewBinding((ConstraintLayout) rootView, animView, 
          imageView, paintView, segregateButton, smearContainer);
	  AppMethodBeat.o(40141);
      return binding;
    }
    // After a break, id holds the first missing view's id. Example: if anim_view is found but
    // image_view is not, the message names image_view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: "
        .concat(missingId));
	AppMethodBeat.o(40141);
	throw exception;
  }
}
