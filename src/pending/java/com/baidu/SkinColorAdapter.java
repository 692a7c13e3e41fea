/*
 * RecyclerView adapter that shows skin category colors as 32dp rounded images. setData replaces
 * the list and redraws every row. Binding loads each color's image and attaches a click listener.
 * A tap opens the category detail screen for that color's id and name, then logs a click event
 * carrying the id.
 */
package com.baidu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.repository.skin.model.SkinCategoryModel;
import com.baidu.input.shop.ui.skin.category.SkinCategoryDetailActivity;
import com.baidu.input.shop.utils.ImageHelper;
import com.baidu.input.shopbase.extensions.ViewExtensionKt;
import com.baidu.input.shopbase.widget.RoundedCornerImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;

public final class SkinColorAdapter extends RecyclerView.Adapter {
  /**
   * Starts as an empty list so getItemCount works before any setData call.
   */
  public List<SkinCategoryModel.Color> colors;

  public SkinColorAdapter() {
    AppMethodBeat.i(72150);
    colors = CollectionsKt.emptyList();
    AppMethodBeat.o(72150);
  }

  public final void setData(final List<SkinCategoryModel.Color> value) {
    AppMethodBeat.i(72154);
    // The caller's list is stored by reference, not copied, and every row is then rebound.
    this.colors = value;
    notifyDataSetChanged();
    AppMethodBeat.o(72154);
  }

  public final List<SkinCategoryModel.Color> getData() {
    return this.colors;
  }

  @Override
  public int getItemCount() {
    AppMethodBeat.i(72178);
    int size = colors.size();
    AppMethodBeat.o(72178);
    return size;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    AppMethodBeat.i(72197);
    // The cast relies on onCreateViewHolder being the only source of holders.
    bindColorViewHolder((ColorViewHolder) holder, position);
    AppMethodBeat.o(72197);
  }

  @NonNull
  @Override
  public ColorViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
    AppMethodBeat.i(72161);
    Context context = parent.getContext();
    RoundedCornerImageView imageView = new RoundedCornerImageView(context, null, 0, 6, null);
    // A corner percent of 0.5 is applied to a square 32x32dp view.
    imageView.setCornerPercent(0.5f);
    int width = ViewExtensionKt.dpToPx(32);
    int height = ViewExtensionKt.dpToPx(32);
    imageView.setLayoutParams(new RecyclerView.LayoutParams(width, height));
    ColorViewHolder holder = new ColorViewHolder(imageView);
    AppMethodBeat.o(72161);
    return holder;
  }

  public void bindColorViewHolder(@NonNull final ColorViewHolder holder, final int position) {
    AppMethodBeat.i(72172);
    ImageView imageView = (ImageView) holder.itemView;
    // Loads the image of the color at this position into the row's view.
    ImageHelper.loadImage(ImageHelper.INSTANCE, imageView, colors.get(position).getImage(),
        false, new Transformation2[0], 4, null);
    // The listener captures the bound position; rows are rebound when setData replaces the list.
    imageView.setOnClickListener(
        view -> openColorDetail(imageView, SkinColorAdapter.this, position, view));
    AppMethodBeat.o(72172);
  }

  public static final class ColorViewHolder extends RecyclerView.ViewHolder {
    public ColorViewHolder(@NonNull View itemView) {
      super(itemView);
      AppMethodBeat.i(27804);
      AppMethodBeat.o(27804);
    }
  }
  /**
   * The position indexes the adapter's current list to get the id and name passed to the detail
   * screen.
   */
  public static final void openColorDetail(ImageView imageView,SkinColorAdapter skinColorAdapter, int position, View view) {
    AppMethodBeat.i(72188);

    SkinCategoryDetailActivity.Companion companion = SkinCategoryDetailActivity.Companion;
    Context context = imageView.getContext();
    SharedPrefsStore launcher = companion.create(context, skinColorAdapter.getData().get(position).getId(), skinColorAdapter.getData().get(position).getName());
    Context context1 = imageView.getContext();
    // The launcher from create is opened with the image view's context.
    launcher.open(context1);

    // The event carries the tapped color's id as a string parameter.
    Map map = new HashMap<>();
    map.put("BISParamShopSkinCategoryColorItemIDOEM", String.valueOf(skinColorAdapter.getData().get(position).getId()));
    ShopStats.logEvent("BICPageShopSkinCategoryOEM", "BISEventClick", "BICElementShopSkinCategoryColorOEM", map);
    AppMethodBeat.o(72188);
  }
}
