package com.baidu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.input.ime.front.clipboard.Record;

import java.util.ArrayList;
import java.util.List;

/**
 * Clipboard records of the hard-keyboard clipboard panel as cards of up to four lines; the card
 * at the selected position (moved with the arrow keys) is outlined. Tapping a card reports it.
 */
public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.RecordHolder> {
    /** Told when a record card is tapped. */
    public interface OnItemClickListener {
        void onItemClick(int position, Record record);
    }

    public final Context context;
    public final List<Record> records = new ArrayList<>();
    public int selectedPosition = -1;
    public OnItemClickListener onItemClickListener;

    public RecordAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setRecords(List<Record> records) {
        this.records.clear();
        if (records != null) {
            this.records.addAll(records);
        }
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        view.setMaxLines(4);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecordHolder(view);
    }

    @Override
    public void onBindViewHolder(RecordHolder holder, int position) {
        final Record record = records.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(record.getContent());
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(view.getPaddingLeft());
        background.setColor(Color.WHITE);
        if (position == selectedPosition) {
            background.setStroke(view.getPaddingLeft() / 4 + 1, Color.parseColor("#FF456FFF"));
        }
        view.setBackground(background);
        view.setOnClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                selectedPosition = adapterPosition;
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(adapterPosition, records.get(adapterPosition));
                }
            }
        });
    }

    /** Holds one record card. */
    public static class RecordHolder extends RecyclerView.ViewHolder {
        public RecordHolder(TextView itemView) {
            super(itemView);
        }
    }
}
