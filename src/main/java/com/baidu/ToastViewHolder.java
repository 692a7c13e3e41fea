/*
 * View binding for the toast_normal layout: a FrameLayout root holding one required ImeTextView.
 * Both inflate methods end in bind, which checks for that child.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToastViewHolder implements ViewBinding {
  public final FrameLayout rootView;

  public final ImeTextView textView;

  public ToastViewHolder(FrameLayout rootView, ImeTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ToastViewHolder inflate(LayoutInflater inflater) {
    AppMethodBeat.i(82385);
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    ToastViewHolder viewHolder = inflate(inflater, null, false);
    AppMethodBeat.o(82385);
    return viewHolder;
  }

  public static ToastViewHolder inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    AppMethodBeat.i(82391);
    // Inflating with attachToRoot false still lets parent supply layout params. Attaching is done
    // by hand, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutIds12.toast_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ToastViewHolder viewHolder = bind(root);
    AppMethodBeat.o(82391);
    return viewHolder;
  }

  public static ToastViewHolder bind(View rootView) {
    AppMethodBeat.i(82399);
    int id;
    // The labeled block exits early only when the text view is missing, falling through to the
    // exception. rootView must also be a FrameLayout for the cast.
    missingId: {
      id = IdRes.toast_text_view;
      ImeTextView textView = (ImeTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      AppMethodBeat.o(82399);
      return new ToastViewHolder((FrameLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(82399);
    throw exception;
  }
}
