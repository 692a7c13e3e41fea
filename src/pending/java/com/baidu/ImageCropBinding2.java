/*
 * View binding for the image-crop activity layout: inflate builds the view tree and bind looks up
 * eight required children by id, throwing if any is absent. Only the root, toolbar, bottom tips
 * text and crop view are kept as fields; the other views are checked for presence and then
 * dropped.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.imagecrop.view.ImageCropView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageCropBinding2
  implements ViewBinding
{
  public final TextView bottomTipsView;

  public final ImageCropView imageCropView;

  public final ConstraintLayout rootView;

  public final Toolbar toolbar;
  
  /**
   * Accepts all eight children so bind can pass every one it found, but stores only three plus the
   * root.
   */
  public ImageCropBinding2(ConstraintLayout rootView, Toolbar toolbar, TextView bottomTipsView, Button testTransButton, FrameLayout contentFrame, Guideline guideLine, ImageCropView imageCropView, TextView rightButtonView, TextView titleView)
  {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.bottomTipsView = bottomTipsView;
    this.imageCropView = imageCropView;
  }
  
  /**
   * The root is the inflated view itself, cast to ConstraintLayout in bind.
   */
  public ConstraintLayout getRoot()
  {
    return this.rootView;
  }
  
  public static ImageCropBinding2 inflate(LayoutInflater inflater)
  {
    AppMethodBeat.i(56146);
    // Inflates with no parent and without attaching.
    ImageCropBinding2 binding = inflate(inflater, null, false);
    AppMethodBeat.o(56146);
    return binding;
  }
  
  public static ImageCropBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    AppMethodBeat.i(56154);
    // Always inflates unattached and adds the view by hand, so parent must be non-null whenever
    // attachToParent is true.
    View view = inflater.inflate(LayoutRes2.activity_image_crop, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    ImageCropBinding2 binding = bind(view);
    AppMethodBeat.o(56154);
    return binding;
  }
  
  public static ImageCropBinding2 bind(View view)
  {
    AppMethodBeat.i(56167);
    // id always holds the last id looked up, so a failed lookup falls out of the nested ifs with
    // id naming the missing view; for example, if bottom_tips is absent, id is still
    // ImageCropIds.bottom_tips when the throw is reached.
    int id = ImageCropIds.app_bar;
    Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(view, id);
    if (toolbar != null)
    {
      id = ImageCropIds.bottom_tips;
      TextView bottomTipsView = (TextView)ViewBindings.findChildViewById(view, id);
      if (bottomTipsView != null)
      {
        id = ImageCropIds.btn_test_trans;
        Button testTransButton = (Button)ViewBindings.findChildViewById(view, id);
        if (testTransButton != null)
        {
          id = ImageCropIds.content_frame;
          FrameLayout contentFrame = (FrameLayout)ViewBindings.findChildViewById(view, id);
          if (contentFrame != null)
          {
            id = ImageCropIds.guide_line;
            Guideline guideLine = (Guideline)ViewBindings.findChildViewById(view, id);
            if (guideLine != null)
            {
              id = ImageCropIds.image_crop_view;
              ImageCropView imageCropView = (ImageCropView)ViewBindings.findChildViewById(view, id);
              if (imageCropView != null)
              {
                id = ImageCropIds.right_btn_tv;
                TextView rightButtonView = (TextView)ViewBindings.findChildViewById(view, id);
                if (rightButtonView != null)
                {
                  id = ImageCropIds.title_tv;
                  TextView titleView = (TextView)ViewBindings.findChildViewById(view, id);
                  if (titleView != null)
                  {
                    // Casting view to ConstraintLayout requires the layout root to be one; any
                    // other root throws ClassCastException here.
                    ImageCropBinding2 binding = new ImageCropBinding2((ConstraintLayout)view, toolbar, bottomTipsView, testTransButton, contentFrame, guideLine, imageCropView, rightButtonView, titleView);
                    AppMethodBeat.o(56167);
                    return binding;
                  }
                }
              }
            }
          }
        }
      }
    }
    // Turns the failing id into its resource name for the error message.
    String resourceName = view.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
    AppMethodBeat.o(56167);
    throw exception;
  }
}
