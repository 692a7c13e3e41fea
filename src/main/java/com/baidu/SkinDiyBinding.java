/*
 * View binding for the skin DIY screen: it inflates activity_skin_diy and resolves six required
 * child views by ID into final fields, so callers reach them without findViewById. inflate only
 * creates the view tree; bind does the lookups and either returns a complete binding or throws, so
 * no half-filled instance exists.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.widget.ImeShopAppBar;
import com.baidu.input.shopbase.widget.ImeShopLoadingLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SkinDiyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout keymapContainer;

  @NonNull
  public final ImeShopLoadingLayout loadingLayout;

  @NonNull
  public final ConstraintLayout previewLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImeShopAppBar titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  private SkinDiyBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout keymapContainer,
      @NonNull ImeShopLoadingLayout loadingLayout, @NonNull ConstraintLayout previewLayout,
      @NonNull TabLayout tabLayout, @NonNull ImeShopAppBar titleBar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.keymapContainer = keymapContainer;
    this.loadingLayout = loadingLayout;
    this.previewLayout = previewLayout;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkinDiyBinding inflate(@NonNull LayoutInflater inflater) {
      AppMethodBeat.i(58388);
      // With no parent, the root gets no parent layout params and is not attached anywhere.
      SkinDiyBinding inflate = inflate(inflater, null, false);
      AppMethodBeat.o(58388);
      return inflate;
  }

  @NonNull
  public static SkinDiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      AppMethodBeat.i(58395);
      // Inflated with attachToRoot false and added by hand below, so bind receives the inflated
      // root rather than the parent; parent must be non-null whenever attachToParent is true, or
      // addView throws a NullPointerException.
      View root = inflater.inflate(R.layout.activity_skin_diy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
      SkinDiyBinding bind = bind(root);
      AppMethodBeat.o(58395);
      return bind;
  }

  @NonNull
  public static SkinDiyBinding bind(@NonNull View rootView) {
      AppMethodBeat.i(58409);
      int id;
      // Labeled block: each lookup first stores its ID in id, and a missing view breaks out of the
      // block, so the code after it can name the first ID not found; for example, a layout without
      // view_pager reports view_pager's resource name.
      missingId: {
          // The host_keymap view is bound to the keymapContainer field.
          id = R.id.host_keymap;
      FrameLayout keymapContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (keymapContainer == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      ImeShopLoadingLayout loadingLayout = (ImeShopLoadingLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.preview_layout;
      ConstraintLayout previewLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ImeShopAppBar titleBar = (ImeShopAppBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

        // Reached only when all six views exist; the root must itself be a LinearLayout, or this
        // cast throws ClassCastException.
        SkinDiyBinding skinDiyBinding = new SkinDiyBinding((LinearLayout) rootView, keymapContainer, loadingLayout, previewLayout,
              tabLayout, titleBar, viewPager);
          AppMethodBeat.o(58409);
          return skinDiyBinding;
    }
      NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
      AppMethodBeat.o(58409);
      throw nullPointerException;
  }
}
