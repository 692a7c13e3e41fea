/*
 * View binding for a layout whose root is a LinearLayout holding a rounded image and a title text
 * view. inflate inflates without attaching, adds the view to the parent itself when asked, then
 * hands it to bind. bind looks both children up by ID and either wraps them or throws, so callers
 * that already hold a view can call bind directly.
 */
package com.baidu;

import com.baidu.ViewIdResources;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.shopbase.widget.RoundedCornerImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DynamicViewSkinBinding implements ViewBinding {
   public final LinearLayout rootView;
   public final RoundedCornerImageView image;
   public final ImeTextView title;

   public DynamicViewSkinBinding(LinearLayout rootView, RoundedCornerImageView image, ImeTextView title) {
      this.rootView = rootView;
      this.image = image;
      this.title = title;
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   public static DynamicViewSkinBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      AppMethodBeat.i(80694);
      // Passing false stops the inflater from attaching, so the view is added at most once below;
      // attachToParent true with a null parent throws at addView.
      View view = inflater.inflate(LayoutIds12.layout_dynamic_view_skin, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      DynamicViewSkinBinding binding = bind(view);
      AppMethodBeat.o(80694);
      return binding;
   }

   public static DynamicViewSkinBinding bind(View view) {
      AppMethodBeat.i(80704);
      int id = ViewIdResources.image;
      // id is reassigned before each lookup so that, on failure, it names the child that was
      // missing; the image is checked before the title.
      RoundedCornerImageView image = (RoundedCornerImageView) ViewBindings.findChildViewById(view, id);
      if (image != null) {
         id = ViewIdResources.title;
         ImeTextView title = (ImeTextView) ViewBindings.findChildViewById(view, id);
         if (title != null) {
            // The root cast requires the layout's top view to be a LinearLayout; any other root
            // throws ClassCastException here.
            DynamicViewSkinBinding binding = new DynamicViewSkinBinding((LinearLayout) view, image, title);
            AppMethodBeat.o(80704);
            return binding;
         }
      }

      // report the first view that could not be found
      String resourceName = view.getResources().getResourceName(id);
      NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
      AppMethodBeat.o(80704);
      throw exception;
   }
}
