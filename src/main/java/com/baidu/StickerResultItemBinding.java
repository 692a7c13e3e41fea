/*
 * Binds the four FrameLayout containers of the search_result_rv_item_sticker layout under a
 * LinearLayout root. inflate loads the layout, attaches it to the parent only when asked, and
 * passes the root to bind. bind looks up container0 through container3 in order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StickerResultItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout container0;

  @NonNull
  public final FrameLayout container1;

  @NonNull
  public final FrameLayout container2;

  @NonNull
  public final FrameLayout container3;

  public StickerResultItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container0,
      @NonNull FrameLayout container1, @NonNull FrameLayout container2,
      @NonNull FrameLayout container3) {
    this.rootView = rootView;
    this.container0 = container0;
    this.container1 = container1;
    this.container2 = container2;
    this.container3 = container3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(82114);
    // Inflating with attachToParent false leaves attachment to the explicit addView below; passing
    // true requires a non-null parent.
    View root = inflater.inflate(LayoutIds12.search_result_rv_item_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    StickerResultItemBinding result__ = bind(root);
    AppMethodBeat.o(82114);
    return result__;
  }

  @NonNull
  public static StickerResultItemBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(82131);
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out with id still set to that view's id; for example, a missing
    // container2 makes the error name container2 after container0 and container1 were found.
    missingId: {
      id = IdRes.container0;
      FrameLayout container0 = ViewBindings.findChildViewById(rootView, id);
      if (container0 == null) {
        break missingId;
      }

      id = IdRes.container1;
      FrameLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = IdRes.container2;
      FrameLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = IdRes.container3;
      FrameLayout container3 = ViewBindings.findChildViewById(rootView, id);
      if (container3 == null) {
        break missingId;
      }

      AppMethodBeat.o(82131);
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new StickerResultItemBinding((LinearLayout) rootView, container0, container1,
          container2, container3);
    }
    // The message is built from the resource name of the recorded id.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e__ = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(82131);
    throw e__;
  }
}
