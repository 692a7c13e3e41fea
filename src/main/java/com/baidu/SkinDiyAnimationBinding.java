/*
 * View binding for a layout whose root is a GlideRecyclerView. inflate builds the view and bind
 * wraps it, exposing the same view as both the root and recyclerView.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.widget.GlideRecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SkinDiyAnimationBinding implements ViewBinding {
  @NonNull
  public final GlideRecyclerView rootView;

  @NonNull
  public final GlideRecyclerView recyclerView;

  public SkinDiyAnimationBinding(@NonNull GlideRecyclerView rootView,
      @NonNull GlideRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public GlideRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SkinDiyAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(82699);
    // The view is inflated detached and then added by hand, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_skin_diy_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    SkinDiyAnimationBinding binding = bind(root);
    AppMethodBeat.o(82699);
    return binding;
  }

  @NonNull
  public static SkinDiyAnimationBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(82707);
    // This explicit check is needed because the @NonNull annotation is not enforced at run time.
    if (rootView == null) {
      NullPointerException e = new NullPointerException("rootView");
      AppMethodBeat.o(82707);
      throw e;
    }

    // The layout root is itself the list, and a root of any other type fails here with
    // ClassCastException.
    GlideRecyclerView recyclerView = (GlideRecyclerView) rootView;

    SkinDiyAnimationBinding binding = new SkinDiyAnimationBinding((GlideRecyclerView) rootView,
         recyclerView);
    AppMethodBeat.o(82707);
    return binding;
  }
}
