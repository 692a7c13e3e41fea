/*
 * A view binding for a menu item layout whose root is a LinearLayout holding a Lottie animation
 * view and a text view. inflate creates the layout, optionally adds it to the parent, and passes
 * the root to bind. bind looks up both children by id and builds the binding, or throws a
 * NullPointerException that names the first id it could not find.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MenuItemBinding implements ViewBinding {
  public final LottieAnimationView animationView;

  public final LinearLayout root;

  public final ImeTextView text;

  public final LinearLayout container;

  public MenuItemBinding(LinearLayout linearLayout, LottieAnimationView lottieAnimationView, ImeTextView imeTextView, LinearLayout linearLayout2) {
    this.root = linearLayout;
    this.animationView = lottieAnimationView;
    this.text = imeTextView;
    // The root is passed in twice, so container and root refer to the same LinearLayout.
    this.container = linearLayout2;
  }


  @Override
  public LinearLayout getRoot() {
    return this.root;
  }

  public static MenuItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(13983);

    // Inflating with attach false and adding the view afterwards means the returned view is the
    // layout root rather than the parent, which bind needs in order to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.lottie_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    MenuItemBinding menuItemBinding = bind(root);
    AppMethodBeat.o(13983);
    return menuItemBinding;

  }

  public static MenuItemBinding bind(View rootView) {
    AppMethodBeat.i(14000);
    // id is updated before each lookup so that the exception below names the child that was not
    // found.
    int id = R.id.lmi_menu_item;
    LottieAnimationView lottieAnimationView;
    if ((lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id)) != null) {
      id = R.id.lmi_menu_text;
      ImeTextView imeTextView;
      if ((imeTextView = (ImeTextView) ViewBindings.findChildViewById(rootView, id)) != null) {
        // The root itself must be a LinearLayout; any other type fails here with a
        // ClassCastException.
        LinearLayout linearLayout = (LinearLayout) rootView;
        MenuItemBinding menuItemBinding = new MenuItemBinding(linearLayout, lottieAnimationView, imeTextView, linearLayout);
        AppMethodBeat.o(14000);
        return menuItemBinding;
      }
    }
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    AppMethodBeat.o(14000);
    throw exception;
  }
}
