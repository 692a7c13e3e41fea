/*
 * View binding for a bottom-sheet layout whose root is a MaterialCardView holding a TabLayout and
 * a ViewPager2. inflate creates the layout and bind looks up both children by id, so every binding
 * it returns holds non-null references to all three views.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageEditorBottomSheetBinding implements ViewBinding {
  /** The outermost view of the layout. */
  private final MaterialCardView rootView;
  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;


  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public ImageEditorBottomSheetBinding(MaterialCardView rootView,
      TabLayout tabLayout, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public static ImageEditorBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(8334);
    // Inflated unattached, so layout params come from parent, and then added explicitly when
    // requested; attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(ResLayout.image_editor_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ImageEditorBottomSheetBinding binding = bind(root);
    AppMethodBeat.o(8334);
    return binding;
  }

  public static ImageEditorBottomSheetBinding bind(View rootView) {
    AppMethodBeat.i(8348);
    int id;
    // id holds the lookup in progress, so breaking out of this block leaves it naming the first
    // missing view for the error message.
    missingId: {
      id = ResId.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ResId.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the given root to be a MaterialCardView; any other view raises
      // ClassCastException.
      ImageEditorBottomSheetBinding binding = new ImageEditorBottomSheetBinding((MaterialCardView) rootView, tabLayout, viewPager);
      AppMethodBeat.o(8348);
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(8348);
    throw e;
  }
}
