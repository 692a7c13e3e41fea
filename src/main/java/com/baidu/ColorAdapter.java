/*
 * Shows a list of color entries as 32dp image swatches in a RecyclerView and passes the tapped
 * entry's name to a ValueSink. setColors replaces the list and rebinds every row. onBindViewHolder
 * does one of two things: it paints a solid color when the entry's image value starts with
 * "system_color_", or it hands the image value to ImageHelper. It also attaches a click handler
 * that calls onItemClick with the position it was bound at.
 */
package com.baidu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.extensions.ViewExtensionKt;
import com.baidu.input.shopbase.repository.model.SearchRecommendModel;
import com.baidu.input.shop.utils.ImageHelper;
import com.baidu.input.shopbase.widget.RoundedCornerImageView;

import java.util.List;

import com.bumptech.glide.Glide;
import kotlin.collections.CollectionsKt;

public final class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {
   public final ValueSink<String> clickListener;
   /**
    * Starts as an empty list, so getItemCount is 0 until setColors runs; setColors stores the
    * given list itself without copying it.
    */
   public List<SearchRecommendModel.Color> colors;

   public ColorAdapter(ValueSink<String> clickListener) {
      super();
      AppMethodBeat.i(119531);
      this.clickListener = clickListener;
      this.colors = CollectionsKt.emptyList();
      AppMethodBeat.o(119531);
   }

   public final void setColors(List<SearchRecommendModel.Color> data) {
      AppMethodBeat.i(119536);
      this.colors = data;
      // The whole list is swapped at once, so every visible row is rebound rather than a single
      // range.
      this.notifyDataSetChanged();
      AppMethodBeat.o(119536);
   }

   public final ValueSink<String> getClickListener() {
      return this.clickListener;
   }

   @Override
   public int getItemCount() {
      AppMethodBeat.i(119558);
      int count = this.colors.size();
      AppMethodBeat.o(119558);
      return count;
   }

   @Override
   public ColorAdapter.ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      AppMethodBeat.i(119541);
      Context context = parent.getContext();
      RoundedCornerImageView view = new RoundedCornerImageView(context);
      view.setCornerPercent(0.5F);
      // Each swatch is a square of 32dp by 32dp, converted to pixels.
      int width = ViewExtensionKt.dpToPx(32);
      int height = ViewExtensionKt.dpToPx(32);
      ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);
      view.setLayoutParams(layoutParams);
      ColorAdapter.ColorViewHolder holder = new ColorAdapter.ColorViewHolder(view);
      AppMethodBeat.o(119541);
      return holder;
   }

   @Override
   public void onBindViewHolder(ColorAdapter.ColorViewHolder holder, int position) {
      AppMethodBeat.i(119556);
      RoundedCornerImageView imageView = (RoundedCornerImageView)holder.itemView;
      SearchRecommendModel.Color color = this.colors.get(position);
      if (color.getImage().startsWith("system_color_")) {
         // For "system_color_FF0000" the split gives ["system", "color", "FF0000"], so index 2 is
         // the hex part and "#FF0000" is parsed. For "system_color_" the split gives an empty
         // third part, "#" fails to parse, and the color stays 0. Any text after a further
         // underscore is dropped.
         String hexColor = color.getImage().split("_", -1)[2];
         // 0 is the fallback, and ColorDrawable draws it fully transparent.
         int color1 = 0;

         try {
            color1 = Color.parseColor("#" + hexColor);
         } catch (Exception e) {
            // an unparsable value keeps the color at 0
         }

         // white needs an outline to stay visible
         if (color1 == -1) {
            // -1 is the int value of opaque white #FFFFFF, the only value that gets the 1dp
            // padding and the 1dp translucent black stroke.
            int padding = ViewExtensionKt.dpToPx(1);
            imageView.setPadding(padding, padding, padding, padding);
            imageView.setStrokeWidth(ViewExtensionKt.dpToPx(1));
            imageView.setStrokeColor(ColorStateList.valueOf(Color.parseColor("#1F000000")));
         } else {
            // Holders are recycled, so the padding and stroke must be cleared here; otherwise a
            // row that once showed white would keep its outline.
            imageView.setPadding(0, 0, 0, 0);
            imageView.setStrokeColor(null);
         }

         // Going through Glide for the solid color too means a recycled view drops any image
         // request still pending from its earlier binding.
         Glide.with(holder.itemView).load(new ColorDrawable(color1)).into(imageView);
      } else {
         ImageHelper.INSTANCE.loadImage(imageView, color.getImage(), false);
      }

      // The lambda captures the position at bind time, and onItemClick reads the list at that
      // index when the tap happens.
      holder.itemView.setOnClickListener(view -> onItemClick(this, position, view));
      AppMethodBeat.o(119556);
   }

   public static final void onItemClick(ColorAdapter adapter, int position, View view) {
      AppMethodBeat.i(119561);
      // The sink receives the entry's name, not its image value.
      adapter.getClickListener().accept(adapter.colors.get(position).getName());
      AppMethodBeat.o(119561);
   }

   /**
    * Adds nothing to the base holder; itemView is the RoundedCornerImageView made in
    * onCreateViewHolder, which onBindViewHolder casts back.
    */
   public static final class ColorViewHolder extends RecyclerView.ViewHolder {
      public ColorViewHolder(View itemView) {
         super(itemView);
         AppMethodBeat.i(119518);
         AppMethodBeat.o(119518);
      }
   }
}
