/*
 * View binding for the dynamic module title layout. inflate builds the layout and hands the view
 * to bind, which looks up each required child by ID and wraps them in one object. The lookups run
 * in a fixed order and stop at the first missing child, whose resource name goes into a
 * NullPointerException. A layout missing any of the five views therefore fails at bind time
 * instead of producing null fields. getRoot returns the root cast to ConstraintLayout.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.shopbase.widget.RoundedCornerImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DynamicTitleBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final RoundedCornerImageView endIcon;
   public final ImageView icon;
   public final ImeTextView rightTextView;
   public final ImeTextView title;

   /**
    * The right LinearLayout is passed in and required by bind, but it is not stored in any field.
    */
   public DynamicTitleBinding(ConstraintLayout rootView, RoundedCornerImageView endIcon, ImageView icon, LinearLayout right, ImeTextView rightTextView, ImeTextView title) {
      this.rootView = rootView;
      this.endIcon = endIcon;
      this.icon = icon;
      this.rightTextView = rightTextView;
      this.title = title;
   }

   public static DynamicTitleBinding bind(View view) {
      AppMethodBeat.i(79526);
      // id is reassigned before each lookup so that on failure it still holds the ID that was not
      // found; for example, if icon is missing, id ends as ViewIds.icon and the exception names
      // that resource.
      int id = IdRes.endIcon;
      RoundedCornerImageView endIcon = (RoundedCornerImageView)ViewBindings.findChildViewById(view, id);
      DynamicTitleBinding binding;
      if(endIcon != null) {
         id = ViewIds.icon;
         ImageView icon = (ImageView)ViewBindings.findChildViewById(view, id);
         if(icon != null) {
            id = IdRes.right;
            LinearLayout right = (LinearLayout)ViewBindings.findChildViewById(view, id);
            if(right != null) {
               id = IdRes.right_text_view;
               ImeTextView rightTextView = (ImeTextView)ViewBindings.findChildViewById(view, id);
               if(rightTextView != null) {
                  id = ViewIds.title;
                  ImeTextView title = (ImeTextView)ViewBindings.findChildViewById(view, id);
                  if(title != null) {
                     // The root view is cast to ConstraintLayout, so a root of any other type
                     // throws ClassCastException here.
                     binding = new DynamicTitleBinding((ConstraintLayout)view, endIcon, icon, right, rightTextView, title);
                     AppMethodBeat.o(79526);
                     return binding;
                  }
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
      AppMethodBeat.o(79526);
      throw exception;
   }

   public static DynamicTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      AppMethodBeat.i(79516);
      // Inflates with attach set to false and adds the view by hand, so bind receives the inflated
      // root rather than the parent; parent must be non-null when attachToParent is true.
      View view = inflater.inflate(LayoutIds12.dynamic_module_title, parent, false);
      if(attachToParent) {
         parent.addView(view);
      }

      DynamicTitleBinding binding = bind(view);
      AppMethodBeat.o(79516);
      return binding;
   }

   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
