/*
 * RecyclerView adapter whose count, row kinds and binding all come from the EmoticonsPageView
 * listener. Positions the listener marks as a tab start become title text rows (view type 1), and
 * all others become CellRow content rows (view type 0).
 */
package com.baidu;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;

/**
 * @description: 文字列表的Adapter
 */
public class TextListAdapter extends ListAdapter2<RecyclerView.ViewHolder> {

    public TextListAdapter(Context context , EmoticonsPageView listener) {
        super( context, listener);
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(118355);
        int itemCount = listener.getItemCount();
        AppMethodBeat.o(118355);
        return itemCount;
    }

    @Override
    public int getItemViewType(int index) {
        AppMethodBeat.i(118357);
        if (listener.isTabStart(index)) {
            AppMethodBeat.o(118357);
            return 1;
        }
        AppMethodBeat.o(118357);
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder , int index) {
        AppMethodBeat.i(118354);
        // Content rows are bound through the listener with the holder cast to ListResultCallback.
        // Title rows get full-width, wrap-content layout params before the listener sets their
        // text.
        if (holder instanceof ListAdapter2.ContentViewHolder ) {
            if (index == getItemCount() - 1) {
                DisplayUtils3.dpToPx(5.0f);
            }
            boolean hasMarginParams = holder.itemView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams;
            listener.bindPage((ListResultCallback) holder, index);
        } else {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -2);
            holder.itemView.setLayoutParams(layoutParams);
            listener.bindTabTitle((TextView) holder.itemView, index);
        }

        AppMethodBeat.o(118354);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent , int index) {
        AppMethodBeat.i(118352);
        // The int here is the view type from getItemViewType, not a position.
        if (index == 1) {
            ImeTextView imeTextView = new ImeTextView(parent.getContext());
            int color = SkinColors.getThemeColor();
            // Dark themes get black title text; other themes get the theme color at 0.6 alpha.
            if (SkinColors.isDarkTheme()) {
                imeTextView.setTextColor(Color.parseColor("#000000"));
            } else {
                int alphaColor = SkinColors.withAlpha(0.6f, color);
                imeTextView.setTextColor(alphaColor);
            }
            imeTextView.setTextSize(0, DimenUtils.getTextSize());
            // Top padding comes from DimenUtils, and bottom padding is 8 dp converted with the
            // application context.
            imeTextView.setPadding(0, DimenUtils.getPaddingTop(), 0, DisplayUtils3.dpToPx(AppConfig3.getApplication(), 8.0f));
            TextViewHolder textViewHolder = new TextViewHolder(imeTextView);
            AppMethodBeat.o(118352);
            return textViewHolder;
        }
        // Content rows are CellRow views sized to DimenUtils.getListWidth() and driven by the same
        // listener.
        ListAdapter2.ContentViewHolder contentViewHolder = new ListAdapter2.ContentViewHolder(new CellRow(
                context, DimenUtils.getListWidth(), listener, false));
        AppMethodBeat.o(118352);
        return contentViewHolder;
    }

    /**
     * 文字标题的ViewHolder
     */
    public static class TextViewHolder extends RecyclerView.ViewHolder {

        public TextViewHolder(TextView textView) {
            super(textView);
        }

    }

}
