/*
 * Drives a vertical list built from a TabSelectionModel, in which each item is a header row (view
 * type 0, when the item has a header) or a content row (view type 1). A content row holds a nested
 * seven-column grid backed by an EmotionPageAdapter. That adapter is created once per content
 * holder and forwards taps to the currently set OnEmotionSelectedListener. Only the row whose
 * adapter position equals the model's tab index shows a selected cell, at the model's child index.
 * Margins and padding come from ClipboardDimens.
 */
package com.baidu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input_vivo.R;

public class EmotionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The nested grid's click callback reads this field when a tap happens, so a listener set
     * after binding still receives selections, and a null listener drops them.
     */
    public OnEmotionSelectedListener listener;
    public Context context;
    public TabSelectionModel emotionData;

    public EmotionListAdapter(Context context, TabSelectionModel list) {
        this.context = context;
        this.emotionData = list;
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(123103);
        // The row count is the model's item count, so emotionData must be non-null before the list
        // lays out.
        int count = emotionData.getItems().size();
        AppMethodBeat.o(123103);
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        AppMethodBeat.i(123096);
        int type;
        // View types 0 and 1 must match the branches in onCreateViewHolder and the instanceof
        // check in onBindViewHolder.
        if (emotionData.getItems().get(position).getHeader() != null) {
            type = 0;
        } else {
            type = 1;
        }
        AppMethodBeat.o(123096);
        return type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppMethodBeat.i(123101);
        final EmotionItem emotionItem = emotionData.getItems().get(position);
        if (holder instanceof HeaderViewHolder) {
            final HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            if (emotionItem != null) {
                headerViewHolder.titleView.setText(emotionItem.getHeader().getTitle());
            }
        } else {
            final ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
            EmotionPageAdapter adapter = (EmotionPageAdapter) contentViewHolder.recyclerView.getAdapter();
            // The nested adapter is created only on the first bind of a holder and reused when it
            // is recycled; later binds replace only its data and selection.
            if (adapter == null) {
                adapter = new EmotionPageAdapter(context);
                contentViewHolder.recyclerView.setAdapter(adapter);
                adapter.setItemClickListener(new EmotionPageAdapter.ItemClickListener() {
                    @Override
                    public void onItemClick(int pos, final EmojiBean item) {
                        AppMethodBeat.i(131543);
                        if (listener != null) {
                            listener.onEmotionSelected(item);
                        }
                        AppMethodBeat.o(131543);
                    }
                });
            }
            // The tab index is compared with the adapter position, which counts header rows too.
            // For example, with tab index 3 and child index 5, the row at position 3 selects cell
            // 5. Every other row gets -1, which clears a selection left over in a recycled holder.
            if (emotionData.getTabIndex() == position) {
                adapter.setSelectedPosition(emotionData.getChildIndex());
            } else {
                adapter.setSelectedPosition(-1);
            }
            adapter.setData(emotionItem.getContent().getEmotions());
            // The whole nested grid is refreshed after both its selection and its data were
            // changed above.
            adapter.notifyDataSetChanged();
        }

        AppMethodBeat.o(123101);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(123091);
        if (viewType == 0) {
            View emotionHeader = LayoutInflater.from(context).inflate(R.layout.layout_hard_keyboard_emotion_list_item_header, parent, false);
            HeaderViewHolder holder = new HeaderViewHolder(emotionHeader);
            AppMethodBeat.o(123091);
            return holder;
        } else {
            View emotionContent = LayoutInflater.from(context).inflate(R.layout.layout_hard_keyboard_emotion_list_item_content, parent, false);
            ContentViewHolder holder = new ContentViewHolder(emotionContent);
            AppMethodBeat.o(123091);
            return holder;
        }
    }

    public void setListener(OnEmotionSelectedListener listener) {
        this.listener = listener;
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public ImeTextView titleView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(111467);
            titleView = (ImeTextView) itemView.findViewById(R.id.tv_emotion_header);
            // The cast requires the title view's layout params to be RecyclerView.LayoutParams;
            // only the left margin is then changed.
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) titleView.getLayoutParams();
            layoutParams.leftMargin = ClipboardDimens.getHeaderLeftMargin();
            titleView.setLayoutParams(layoutParams);
            AppMethodBeat.o(111467);
        }
    }

    /**
     * This class is not static because the GridLayoutManager below uses the outer adapter's
     * context.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView recyclerView;

        public ContentViewHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(131805);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_emotion_content_list);
            recyclerView.setPadding(ClipboardDimens.getContentPadding(), 0, ClipboardDimens.getContentPadding(), 0);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) recyclerView.getLayoutParams();
            layoutParams.bottomMargin = ClipboardDimens.getContentBottomMargin();
            recyclerView.setLayoutParams(layoutParams);
            // Fixes seven emoji columns per grid row.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 7));
            AppMethodBeat.o(131805);
        }
    }

    public interface OnEmotionSelectedListener {
        void onEmotionSelected(EmojiBean emojiBean);
    }
}
