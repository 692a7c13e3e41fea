/*
 * Feeds a RecyclerView an almost endless strip of items that cycle through three CountDownView
 * record types, one position being drawn as selected. onCreateViewHolder inflates each item and
 * makes the adapter its click listener. bindItem stores the position in the view's tag, and
 * onClick reads the tag back and passes it to clickListener. selectedPosition has no setter here,
 * so callers assign it directly, and item views show the new focus drawable only after they are
 * bound again.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.type.ar.armake.CountDownImageView;
import com.baidu.input.emotion.type.ar.armake.CountDownView;

public class CountDownAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Reporting Integer.MAX_VALUE as the count lets positions grow far enough that the modulo
     * cycling in bindItem looks endless.
     */
    private static final int MAX_VALUE = Integer.MAX_VALUE;
    /**
     * Defaults to 0, so position 0 is the selected item until a caller changes it.
     */
    public int selectedPosition;
    public int[] recordTypes;
    public OnItemClickListener clickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int realPosition);
    }

    public CountDownAdapter() {
        AppMethodBeat.i(125729);
        // The array order sets the cycle: position p gets recordTypes[p % 3].
        recordTypes = new int[]{CountDownView.I, CountDownView.J, CountDownView.K};
        AppMethodBeat.o(125729);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppMethodBeat.i(125735);
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds5.aritem_countdownshow, parent, false);
        view.setOnClickListener(this);
        ItemViewHolder holder = new ItemViewHolder(view);
        AppMethodBeat.o(125735);
        return holder;
    }

    /**
     * Example: position 4 gives 4 % 3 = 1, so CountDownView.J. The item is selected only when
     * selectedPosition equals 4 exactly, so positions 1 and 7, which share that type, are not.
     */
    public void bindItem(ItemViewHolder holder, int position) {
        AppMethodBeat.i(125739);
        View view = holder.itemView;
        // The inflated layout's root must be a CountDownImageView, or this cast throws
        // ClassCastException.
        CountDownImageView countDownImageView = (CountDownImageView) view;
        int recordType = recordTypes[position % recordTypes.length];
        countDownImageView.setRecordType(recordType);
        boolean selected = (selectedPosition == position);
        countDownImageView.setSelected(selected);
        // The selected state picks the focus drawable and any other state picks the unfocused one,
        // so rebinding is what switches an item's look.
        holder.imageView.setImageDrawable(selected ? countDownImageView.getFocusDrawable() : countDownImageView.getUnFocusedDrawable());
        // The tag holds the adapter position as a boxed Integer, which onClick unboxes to report
        // the clicked item.
        view.setTag(position);
        AppMethodBeat.o(125739);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemCount() {
        // simulate infinite scroll
        return MAX_VALUE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppMethodBeat.i(125751);
        bindItem((ItemViewHolder) holder, position);
        AppMethodBeat.o(125751);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(125745);
        // Reads the field once into a local, so the null check and the call use the same listener
        // even if the field is reassigned.
        OnItemClickListener clickListener = this.clickListener;
        if (clickListener != null) {
            // The cast unboxes the Integer that bindItem put in the tag, so the view must have
            // been bound before it is clicked.
            clickListener.onItemClick(v, (int) v.getTag());
        }

        AppMethodBeat.o(125745);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            AppMethodBeat.i(135787);
            imageView = itemView.findViewById(ViewIds6.image_view_occupy_show);
            AppMethodBeat.o(135787);
        }
    }
}
