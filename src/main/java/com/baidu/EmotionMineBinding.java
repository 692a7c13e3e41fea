/*
 * View binding for the emotion collection screen layout. inflate builds the view tree from the
 * layout resource, optionally attaches it to a parent, and hands the root to bind. bind looks up
 * each required child by ID and wraps the results in one holder of final fields. The bottom edit
 * bar is itself bound through its own binding class. Any missing view ends binding with a
 * NullPointerException that names the resource.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.shopbase.widget.ImeShopAppBar;
import com.baidu.input.shopbase.widget.ImeShopLoadingLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.baidu.input_vivo.R;

public final class EmotionMineBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ContainerViewBinding bottomEditBar;

  public final ImageView collectionIcon;

  public final ImeShopLoadingLayout loadingLayout;

  public final ListView packList;

  public final FrameLayout sectionContainer;

  public final ImeShopAppBar titleBar;

  public EmotionMineBinding(ConstraintLayout rootView,
      ContainerViewBinding bottomEditBar, ImageView collectionIcon,
      ImeShopLoadingLayout loadingLayout, ListView packList,
      ImeTextView packTitleTextView, FrameLayout sectionContainer,
      ImeShopAppBar titleBar) {
    this.rootView = rootView;
    this.bottomEditBar = bottomEditBar;
    this.collectionIcon = collectionIcon;
    this.loadingLayout = loadingLayout;
    this.packList = packList;
    this.sectionContainer = sectionContainer;
    this.titleBar = titleBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static EmotionMineBinding inflate(LayoutInflater inflater) {
    AppMethodBeat.i(21581);
    // Inflating with no parent means the layout root gets no layout params generated from a
    // parent.
    EmotionMineBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(21581);
    return binding;
  }

  public static EmotionMineBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(21589);
    // The view is always inflated detached and attached by hand, so passing attachToParent true
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_emotion_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    EmotionMineBinding binding = bind(root);
    AppMethodBeat.o(21589);
    return binding;
  }

  public static EmotionMineBinding bind(View rootView) {
    AppMethodBeat.i(21617);
    // Each required view is looked up in turn; the first missing one is reported
    int id;
    // Each null lookup breaks out of this labeled block early, and id still holds the ID that
    // failed. The code after the block turns that ID into a resource name.
    missingId: {
      id = R.id.bottom_edit_bar;
      View bottomEditBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomEditBar == null) {
        break missingId;
      }
      ContainerViewBinding binding_bottomEditBar = ContainerViewBinding.bind(bottomEditBar);

      id = R.id.iv_mine_collection;
      ImageView collectionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (collectionIcon == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      ImeShopLoadingLayout loadingLayout = (ImeShopLoadingLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.pack_dslv;
      ListView packList = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (packList == null) {
        break missingId;
      }

      id = R.id.pack_title_text_view;
      ImeTextView packTitleTextView = (ImeTextView) ViewBindings.findChildViewById(rootView, id);
      if (packTitleTextView == null) {
        break missingId;
      }

      id = R.id.section_emotion_collection;
      FrameLayout sectionContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ImeShopAppBar titleBar = (ImeShopAppBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      EmotionMineBinding binding = new EmotionMineBinding((ConstraintLayout) rootView,
          binding_bottomEditBar, collectionIcon, loadingLayout, packList, packTitleTextView, sectionContainer,
          titleBar);
      AppMethodBeat.o(21617);
      return binding;
    }
    // This line is reached only through a break. getResourceName gives the full package:type/name
    // form of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is created before the exit call and thrown after it, so that exit call runs on
    // this path too.
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(21617);
    throw e;
  }
}
