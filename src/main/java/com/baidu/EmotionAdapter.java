/*
 * Adapts a list of emotion rows to a RecyclerView, with counting, view types and binding all
 * coming from the inherited callback object. onCreateViewHolder turns each view type into a
 * holder. Type 66 gives a text header styled from the skin colors; types 70, 2 and 3 take views
 * from RecommendViewFactory; type 4 inflates an empty-state layout; any other value inflates a
 * sticker item. onBindViewHolder then matches the holder class back to the callback's matching
 * bind method, so a new view type needs a branch in both methods.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;

public class EmotionAdapter extends BaseEmotionAdapter<RecyclerView.ViewHolder> {
  /**
   * Holder for header rows; its itemView is the TextView built for view type 66, and
   * callback.bindTitle fills it in.
   */
  public class TextHeaderHolder extends RecyclerView.ViewHolder {
    public TextHeaderHolder(TextView itemView) {
      super(itemView);
    }
  }

  public EmotionAdapter(Context ctx, FlowListener listener, FontCacheHolder cache) {
    super(ctx, listener, cache, false);
  }

  public int getItemCount(){
    AppMethodBeat.i(136123);
    // The list's rows (every tab's header and rows); getCount counts the tabs of the tab bar.
    int count = callback.getSpan();
    AppMethodBeat.o(136123);
    return count;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
    AppMethodBeat.i(136120);
    RecyclerView.ViewHolder holder = null;
    // The header text is pure black when the skin asks for dark text, and otherwise the skin's
    // text color at 60% alpha.
    if (viewType == 66) {
      ImeTextView text = new ImeTextView(group.getContext());
      int color = SkinColors.withAlpha(0.6f, SkinColors.getTextColor());
      if (SkinColors.useDarkText()) {
        text.setTextColor(Color.parseColor("#000000"));
      } else {
        text.setTextColor(color);
      }
      // Text size is set in raw pixels from ScreenConfig, and refreshMetrics runs before the
      // padding is computed: 13dp on top and 8dp at the bottom.
      text.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenConfig.getTextSize());
      ScreenConfig.refreshMetrics();
      text.setPadding(0, (int) ScreenConfig.dpToPx(group.getContext(), 13.0f), 0, (int)ScreenConfig.dpToPx(group.getContext(), 8.0f));
      holder = new TextHeaderHolder(text);
      // This branch returns early, so the shared exit at the end of the method is not reached for
      // headers.
      AppMethodBeat.o(136120);
      return holder;
    } else if (viewType == 70){
      ItemViewFactory factory = RecommendViewFactory.get(70);
      View view = factory.createView(context, group);
      holder = new BaseEmotionAdapter.SpacerViewHolder(view);
    } else if (viewType == 2){
      ItemViewFactory factory = RecommendViewFactory.get(2);
      View view = factory.createView(context, group);
      holder = new BaseEmotionAdapter.ListViewHolder(view);
    } else if (viewType == 3){
      ItemViewFactory factory = RecommendViewFactory.get(3);
      View view = factory.createView(context, group);
      holder = new BaseEmotionAdapter.GridViewHolder(view);
    } else if (viewType == 4){
      //empty view holder
      View view = LayoutInflater.from(context).inflate(LayoutIds5.emotion2_recent_empty, null, false);
      // The empty view above is inflated with a null root, so it gets no layout params from the
      // list when it is created.
      holder = new BaseEmotionAdapter.LabelViewHolder(view);
    } else {
      // Any view type not matched above gets a sticker holder, inflated against group so it picks
      // up the list's layout params.
      holder = new BaseEmotionAdapter.StickerViewHolder(LayoutInflater.from(context).inflate(LayoutIds5.emotion_custom_tietu_item, group, false));
    }
    AppMethodBeat.o(136120);
    return holder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    AppMethodBeat.i(136122);
    // Checks run in order and the first match wins. Each cast assumes the matched holder class is
    // an ResultCallback8.
    if (holder instanceof BaseEmotionAdapter.StickerViewHolder){
      ResultCallback8 svh = (ResultCallback8) holder;
      callback.bindStickerItem(svh, position);
    } else if (holder instanceof BaseEmotionAdapter.SpacerViewHolder){
      ResultCallback8 svh = (ResultCallback8) holder;
      callback.bindSectionItem(svh, position);
    } else if (holder instanceof BaseEmotionAdapter.ListViewHolder){
      ResultCallback8 lvh = (ResultCallback8) holder;
      callback.bindListItem(lvh, position);
    } else if (holder instanceof BaseEmotionAdapter.GridViewHolder){
      ResultCallback8 gvh = (ResultCallback8) holder;
      callback.bindRecentItem(gvh, position);
    } else if (holder instanceof BaseEmotionAdapter.LabelViewHolder){
      ResultCallback8 lvh = (ResultCallback8) holder;
      callback.bindHeaderItem(lvh, position);
    } else if (holder instanceof TextHeaderHolder){
      // Header rows are made full width and wrap-content height before their title is bound.
      ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      holder.itemView.setLayoutParams(params);
      callback.bindTitle((TextView) holder.itemView, position);
    }
    AppMethodBeat.o(136122);
  }

  @Override
  public int getItemViewType(int position) {
    AppMethodBeat.i(136125);
    // The type comes straight from callback, so it must be one of the values onCreateViewHolder
    // recognizes; any other value falls to the sticker branch.
    int type = callback.getItemViewType(position);
    AppMethodBeat.o(136125);
    return type;
  }
}
