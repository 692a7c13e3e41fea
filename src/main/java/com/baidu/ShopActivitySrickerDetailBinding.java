package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.input.shopbase.widget.ImeShopAppBar;
import com.baidu.input.shopbase.widget.ImeShopLoadingLayout;
import com.baidu.input_vivo.R;

/**
 * View binding for the activity_sticker_detail layout (the sticker detail page).
 */
public final class ShopActivitySrickerDetailBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImeShopAppBar titleBar;

  public final ImeShopLoadingLayout loadingLayout;

  public final ImageView previewImageView;

  public final LottieAnimationView collectImageView;

  public final TextView collectTextView;

  public final ImageView saveImageView;

  public final ImageView sendImageView;

  public final TextView sendTextView;

  public final TextView recommendTitleTextView;

  public final FrameLayout recommendPacketContainer;

  public final RecyclerView recommendRecyclerView;

  private ShopActivitySrickerDetailBinding(LinearLayout rootView, ImeShopAppBar titleBar, ImeShopLoadingLayout loadingLayout, ImageView previewImageView, LottieAnimationView collectImageView, TextView collectTextView, ImageView saveImageView, ImageView sendImageView, TextView sendTextView, TextView recommendTitleTextView, FrameLayout recommendPacketContainer, RecyclerView recommendRecyclerView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.loadingLayout = loadingLayout;
    this.previewImageView = previewImageView;
    this.collectImageView = collectImageView;
    this.collectTextView = collectTextView;
    this.saveImageView = saveImageView;
    this.sendImageView = sendImageView;
    this.sendTextView = sendTextView;
    this.recommendTitleTextView = recommendTitleTextView;
    this.recommendPacketContainer = recommendPacketContainer;
    this.recommendRecyclerView = recommendRecyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ShopActivitySrickerDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShopActivitySrickerDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sticker_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; throws NullPointerException naming the first one missing. */
  public static ShopActivitySrickerDetailBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.title_bar;
      ImeShopAppBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      ImeShopLoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.preview_image_view;
      ImageView previewImageView = ViewBindings.findChildViewById(rootView, id);
      if (previewImageView == null) {
        break missingId;
      }

      id = R.id.collect_image_view;
      LottieAnimationView collectImageView = ViewBindings.findChildViewById(rootView, id);
      if (collectImageView == null) {
        break missingId;
      }

      id = R.id.collect_text_view;
      TextView collectTextView = ViewBindings.findChildViewById(rootView, id);
      if (collectTextView == null) {
        break missingId;
      }

      id = R.id.save_image_view;
      ImageView saveImageView = ViewBindings.findChildViewById(rootView, id);
      if (saveImageView == null) {
        break missingId;
      }

      id = R.id.send_image_view;
      ImageView sendImageView = ViewBindings.findChildViewById(rootView, id);
      if (sendImageView == null) {
        break missingId;
      }

      id = R.id.send_text_view;
      TextView sendTextView = ViewBindings.findChildViewById(rootView, id);
      if (sendTextView == null) {
        break missingId;
      }

      id = R.id.recommend_title_text_view;
      TextView recommendTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitleTextView == null) {
        break missingId;
      }

      id = R.id.recommend_packet_container;
      FrameLayout recommendPacketContainer = ViewBindings.findChildViewById(rootView, id);
      if (recommendPacketContainer == null) {
        break missingId;
      }

      id = R.id.recommend_recycler_view;
      RecyclerView recommendRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recommendRecyclerView == null) {
        break missingId;
      }

      return new ShopActivitySrickerDetailBinding((LinearLayout) rootView, titleBar, loadingLayout, previewImageView, collectImageView, collectTextView, saveImageView, sendImageView, sendTextView, recommendTitleTextView, recommendPacketContainer, recommendRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
