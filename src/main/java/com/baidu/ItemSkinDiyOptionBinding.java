/*
 * Looks up the children of the inflated skin DIY option item by resource id and keeps typed
 * references to them, failing fast when any is absent. inflate builds the view and hands it to
 * bind, which checks each id in turn and only then constructs the binding. The two guideline views
 * are required by bind and by the constructor but are not kept as fields.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.widget.ClipContentFrameLayout;
import com.baidu.input.shopbase.widget.RoundedCornerImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding class for item_skin_diy_option.xml, which automatically binds view references and
 * values.
 */
public final class ItemSkinDiyOptionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView checkImageView;

  public final RoundedCornerImageView imageView;

  public final ProgressBar progressCircular;

  public final ClipContentFrameLayout progressContainer;

  public final ImageView refreshBtn;

  public ItemSkinDiyOptionBinding(ConstraintLayout rootView,
      ImageView checkImageView, Guideline guideCheckBottomEdge,
      Guideline guideCheckLeftEdge, RoundedCornerImageView imageView,
      ProgressBar progressCircular, ClipContentFrameLayout progressContainer,
      ImageView refreshBtn) {
    this.rootView = rootView;
    this.checkImageView = checkImageView;
    this.imageView = imageView;
    this.progressCircular = progressCircular;
    this.progressContainer = progressContainer;
    this.refreshBtn = refreshBtn;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemSkinDiyOptionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
      AppMethodBeat.i(82860);
    // Inflates with attachToParent false so layout params come from parent without adding the
    // view, then adds it by hand only when asked; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_skin_diy_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the layout lacks any required child, and by then the view may already have
    // been added to parent.
    ItemSkinDiyOptionBinding binding = bind(root);
      AppMethodBeat.o(82860);
      return binding;
  }

  public static ItemSkinDiyOptionBinding bind(View rootView) {
      AppMethodBeat.i(82882);
    // id is updated before each lookup, so after a break it holds the id that was not found and
    // the message below can name it.
    int id;
    // Each break leaves the labeled block at the first missing child; reaching the end of the
    // block means every lookup succeeded.
    missingId: {
      id = R.id.check_image_view;
      ImageView checkImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkImageView == null) {
        break missingId;
      }

      id = R.id.guide_check_bottom_edge;
      Guideline guideCheckBottomEdge = ViewBindings.findChildViewById(rootView, id);
      if (guideCheckBottomEdge == null) {
        break missingId;
      }

      id = R.id.guide_check_left_edge;
      Guideline guideCheckLeftEdge = ViewBindings.findChildViewById(rootView, id);
      if (guideCheckLeftEdge == null) {
        break missingId;
      }

      id = R.id.image_view;
      RoundedCornerImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.progress_container;
      ClipContentFrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      ImageView refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

        // The root view is cast to ConstraintLayout, so a root of any other type throws
        // ClassCastException here rather than the missing-view error.
        ItemSkinDiyOptionBinding binding = new ItemSkinDiyOptionBinding((ConstraintLayout) rootView, checkImageView,
                guideCheckBottomEdge, guideCheckLeftEdge, imageView, progressCircular, progressContainer,
                refreshBtn);
        AppMethodBeat.o(82882);
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
      // The trace end marker is recorded before throwing, so the begin marker is closed on the
      // failure path too.
      AppMethodBeat.o(82882);
      throw exception;
  }
}
