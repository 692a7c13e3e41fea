/*
 * Shows emotion categories in a RecyclerView. Each item is either a Drawable drawn as an icon or a
 * String drawn as a label, and a parallel list holds one selection flag per item. setItems
 * replaces the items and rebuilds the flags. bindItem sizes each item to the icon width or the
 * measured text width plus a fixed padding. A click clears all flags, marks the clicked item,
 * rebinds everything and then tells the OnItemClickListener.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class EmotionCateAdapter extends RecyclerView.Adapter {

  /**
   * Every element must be a Drawable or a String; anything else fails the String cast in bindItem.
   */
  public List<?> items;
  public Context context;
  // 单选
  public List<Boolean> selected;
  public EmotionCateAdapter.OnItemClickListener listener;
  /**
   * 20 dp in pixels, truncated to an int; with AppConfig3.dp at 2.75 this is 55.
   */
  public final int padding = (int) (20 * AppConfig3.dp);

  /**
   * Rebuilding selected to the new size keeps selected.get(position) in range in bindItem; the
   * adapter is not notified here.
   */
  public void setItems(List<?> items) {
    AppMethodBeat.i(140057);
    this.items = items;
    resetSelection();
    AppMethodBeat.o(140057);
  }

  /**
   * Afterwards every flag is false and there is exactly one flag per item; items must be set
   * before this runs.
   */
  public final void resetSelection() {
    AppMethodBeat.i(140060);
    int size = items.size();
    selected.clear();
    for (int i = 0; i < size; i++) {
      selected.add(false);
    }
    AppMethodBeat.o(140060);
  }

  public EmotionCateAdapter(Context context) {
    AppMethodBeat.i(140056);
    this.context = context;
    this.items = new ArrayList<>();
    this.selected = new ArrayList<>();
    AppMethodBeat.o(140056);
  }

  public class EmotionCateViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView label;
    public ImageView chosenLine;

    public EmotionCateViewHolder(View itemView) {
      super(itemView);
      AppMethodBeat.i(127923);
      icon = itemView.findViewById(ViewIds6.emotion_cate_icon);
      label = itemView.findViewById(ViewIds6.emotion_cate_txt);
      chosenLine = itemView.findViewById(ViewIds6.emotion_chosen_line);
      label.setTypeface(PunctuationTypeface.getInstance().getTypeface());
      AppMethodBeat.o(127923);
    }

  }

  @Override
  public EmotionCateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    AppMethodBeat.i(140058);
    EmotionCateViewHolder viewHolder =
        new EmotionCateViewHolder(LayoutInflater.from(context).inflate(
        LayoutIds5.emotion_cate_item, parent, false));
    AppMethodBeat.o(140058);
    return viewHolder;
  }

  public void setOnItemClickListener(EmotionCateAdapter.OnItemClickListener listener) {
    this.listener = listener;
  }

  public interface OnItemClickListener {
    void onItemClick(int position);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    AppMethodBeat.i(140064);
    bindItem((EmotionCateAdapter.EmotionCateViewHolder) holder, position);
    AppMethodBeat.o(140064);
  }

  public void bindItem(EmotionCateViewHolder holder, int position) {
    AppMethodBeat.i(140059);
    ImageView icon = holder.icon;
    TextView label = holder.label;
    ImageView chosenLine = holder.chosenLine;
    View view = holder.itemView;
    if (items.get(position) instanceof Drawable) {
      icon.setVisibility(View.VISIBLE);
      label.setVisibility(View.GONE);
      Drawable drawable = ((Drawable) items.get(position));
      icon.setImageDrawable(drawable);
      // An icon item is as wide as its drawable plus padding: a 48 px drawable with a padding of
      // 60 gives a 108 px item. The chosen line matches the drawable width.
      chosenLine.getLayoutParams().width = drawable.getIntrinsicWidth();
      holder.itemView.getLayoutParams().width = drawable.getIntrinsicWidth() + padding;
    } else {
      icon.setVisibility(View.GONE);
      label.setVisibility(View.VISIBLE);
      String labelStr = (String) items.get(position);
      label.setText(labelStr);
      // The text is measured at the label's text size with a new Paint; a measured width of 40.7
      // px gives a 40 px chosen line and an item of 40 plus padding.
      chosenLine.getLayoutParams().width =
          (int) (measureTextWidth(labelStr, label.getTextSize()));
      holder.itemView.getLayoutParams().width =
          (int) measureTextWidth(labelStr, label.getTextSize()) + padding;
    }


    // The chosen line shows only for a selected text item; icon items keep it invisible even when
    // selected.
    if (selected.get(position) && !(items.get(position) instanceof Drawable)) {
      chosenLine.setVisibility(View.VISIBLE);
    } else {
      chosenLine.setVisibility(View.INVISIBLE);
    }
    // Click handlers are attached only if a listener was set before binding, so a listener set
    // later takes effect after the next rebind.
    if (listener != null) {
      // position is captured at bind time. The click resets the flags, marks this position and
      // rebinds all items before the listener runs, so the listener sees the new selection.
      view.setOnClickListener(view1 -> {
        AppMethodBeat.i(140066);
        chosenLine.setVisibility(View.VISIBLE);
        resetSelection();
        selected.set(position, true);
        notifyDataSetChanged();
        listener.onItemClick(position);
        AppMethodBeat.o(140066);
      });
      view.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
          return false;
        }
      });
    }
    AppMethodBeat.o(140059);
  }

  public final float measureTextWidth(String text, float textSize) {
    AppMethodBeat.i(140061);
    Paint paint = new Paint();
    paint.setTextSize(textSize);
    float width = paint.measureText(text);
    AppMethodBeat.o(140061);
    return width;
  }

  @Override
  public int getItemCount() {
    AppMethodBeat.i(140063);
    int itemCount = this.items.size();
    AppMethodBeat.o(140063);
    return itemCount;
  }

  /**
   * A position at or past the end is ignored and the selection stays as it was; the adapter is not
   * notified, so views show the change on their next bind.
   */
  public void selectItem(int position) {
    AppMethodBeat.i(140062);
    if (position < selected.size()) {
      int i = 0;
      while (i < selected.size()) {
        selected.set(i, false);
        i++;
      }

      selected.set(position, true);
    }
    AppMethodBeat.o(140062);
  }

}
