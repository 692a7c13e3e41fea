/*
 * Binds the views of the font-detail tag layout: inflate creates the layout and passes its root to
 * bind, which looks up the required label child and wraps both in a FontDetailBinding. The root
 * must be a FrameLayout, since bind casts it, and getRoot returns that same root.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;

public final class FontDetailBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ImeTextView label;

  public FontDetailBinding(FrameLayout rootView, ImeTextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FontDetailBinding inflate(LayoutInflater inflater) {
    AppMethodBeat.i(16494);
    // Inflates with no parent and without attaching.
    FontDetailBinding binding2 = inflate(inflater, null, false);
    AppMethodBeat.o(16494);
    return binding2;
  }

  public static FontDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    AppMethodBeat.i(16501);
    // With attachToRoot false the parent only supplies layout parameters; attaching is done by
    // hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_font_detail_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    FontDetailBinding binding2 = bind(root);
    AppMethodBeat.o(16501);
    return binding2;
  }

  public static FontDetailBinding bind(View rootView) {
    AppMethodBeat.i(16517);
    int id;
    // The labeled block lets a missing view break out to the shared error path instead of
    // returning.
    missingId: {
      id = R.id.label;
      ImeTextView label = (ImeTextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      FontDetailBinding binding2 = new FontDetailBinding((FrameLayout) rootView, label);
      AppMethodBeat.o(16517);
      return binding2;
    }
    // The exception message carries the resource name of the absent ID.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(16517);
    throw exception;
  }
}
