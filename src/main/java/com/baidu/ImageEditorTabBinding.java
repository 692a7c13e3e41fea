/*
 * View binding for a tab layout with a LinearLayout root, an image and an ImeTextView title.
 * inflate always creates the view detached and adds it to the parent itself when asked. bind then
 * looks up both children by id and throws if either is missing.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;
import com.baidu.input.acgfont.ImeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageEditorTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImeTextView titleView;

  public ImageEditorTabBinding(@NonNull LinearLayout root, @NonNull ImageView imageView,
      @NonNull ImeTextView titleView) {
    this.root = root;
    this.imageView = imageView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageEditorTabBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(65288);
    // Passes no parent and attachToParent false, so the root gets no parent layout params.
    ImageEditorTabBinding bind = inflate(inflater, null, false);
    AppMethodBeat.o(65288);
    return bind;
  }

  @NonNull
  public static ImageEditorTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(65294);
    // Attach is always false in this inflate call; attaching happens through the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.image_editor_bottom_sheet_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ImageEditorTabBinding bind = bind(root);
    AppMethodBeat.o(65294);
    return bind;
  }

  @NonNull
  public static ImageEditorTabBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(65307);
    int id;
    // The labeled block lets either lookup break out to one shared error path. id keeps the last
    // id tried, so the error message names the view that is missing.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title;
      ImeTextView titleView = (ImeTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so the layout's root must be one.
      ImageEditorTabBinding bind = new ImageEditorTabBinding((LinearLayout) rootView, imageView,
          titleView);
      AppMethodBeat.o(65307);
      return bind;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(65307);
    throw e;
  }
}
