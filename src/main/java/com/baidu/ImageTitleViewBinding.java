/*
 * Holds typed references to a layout's LinearLayout root, its rounded image and its title text
 * view. They are found by ID in a view that is already inflated.
 */
package com.baidu;

import com.baidu.IdRes;

import android.view.View;
import android.widget.LinearLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.shopbase.widget.RoundedCornerImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTitleViewBinding implements ViewBinding {

  public final LinearLayout rootLayout;

  public final RoundedCornerImageView image;

  public final ImeTextView title;

  public ImageTitleViewBinding(LinearLayout rootLayout, RoundedCornerImageView image, ImeTextView title) {
    this.rootLayout = rootLayout;
    this.image = image;
    this.title = title;
  }

  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Looks up each required child in turn. The first one not found breaks out of the labelled block
   * while id still holds its ID, so the NullPointerException names that view's resource.
   */
  public static ImageTitleViewBinding bind(View rootView) {
    AppMethodBeat.i(79644);
    int id;
    missingId:
    {
      id = IdRes.image;
      RoundedCornerImageView image = (RoundedCornerImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = IdRes.title;
      ImeTextView title = (ImeTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The root view itself is cast to LinearLayout, so passing a root of another type throws
      // ClassCastException.
      ImageTitleViewBinding bindR = new ImageTitleViewBinding((LinearLayout) rootView, image, title);
      AppMethodBeat.o(79644);
      return bindR;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException bindMissingId = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(79644);
    throw bindMissingId;
  }
}
