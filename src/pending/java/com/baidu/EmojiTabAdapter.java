/*
 * RecyclerView adapter for the tab strip of the emoji keyboard. On every bind it reads the
 * category list and the selection state from a TabSelectionModel. It highlights the tab at the
 * pending index, or at the last selected tab when nothing is pending, tints each icon with the
 * highlight or normal color, and forwards clicks to an optional OnTabClickListener. Both the item
 * count and binding read manager.getCategories() directly and keep no copy, so RecyclerView has to
 * be notified whenever that list or the selection changes.
 */
package com.baidu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

/**
 * tab section in emoji keyboard
 */
public class EmojiTabAdapter extends RecyclerView.Adapter<EmojiTabAdapter.TabHolder> {

    private Context context;
    private TabSelectionModel manager;
    /**
     * Optional; clicks do nothing while it is null. It may be set after binding, because the click
     * handler reads it at click time.
     */
    private OnTabClickListener listener;

    public EmojiTabAdapter(Context context, TabSelectionModel manager) {
        this.context = context;
        this.manager = manager;
    }

    public void setListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    @Override
    public EmojiTabAdapter.TabHolder onCreateViewHolder(@NonNull ViewGroup parent,
            int viewType) {
        AppMethodBeat.i(106347);
        View view = LayoutInflater.from(context)
                .inflate(R.layout.layout_hard_keyboard_emotion_tabs_item, parent, false);
        TabHolder holder = new TabHolder(view);
        AppMethodBeat.o(106347);
        return holder;
    }

    public void bindTab(TabHolder holder, final int position) {
        AppMethodBeat.i(106366);
        // With a null or empty category list the holder is left untouched; the o call is repeated
        // before the early return to keep it paired with the i call.
        if (manager.getCategories() == null || manager.getCategories().size() == 0) {
            AppMethodBeat.o(106366);
            return;
        }
        final EmojiCategory item = (EmojiCategory) manager.getCategories()
                .get(position);
        int selection;
        // -1 means nothing is pending; e.g. a pending index of 3 highlights position 3 even if the
        // last selected tab is 0.
        if (manager.getPendingIndex() != -1) {
            selection = manager.getPendingIndex();
        } else {
            selection = manager.getLastSelectedTab();
        }
        // Both branches set selection, image and tint explicitly because holders are recycled and
        // may still show a previous tab's state.
        if (selection == position) {
            holder.container.setSelected(true);
            holder.icon.setImageResource(item.getIconResId());
            holder.icon.setColorFilter(getHighlightColor());
        } else {
            holder.container.setSelected(false);
            holder.icon.setImageResource(item.getIconResId());
            holder.icon.setColorFilter(getNormalColor());
        }
        // A new listener on each bind; position is captured here, and the category is fetched
        // again from the current list when clicked rather than reusing item.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppMethodBeat.i(54519);
                if (EmojiTabAdapter.this.listener != null) {
                    EmojiTabAdapter.this.listener.onTabClick(position,
                            (EmojiCategory) EmojiTabAdapter.this.manager.getCategories().get(position));
                }
                AppMethodBeat.o(54519);
            }
        });
        AppMethodBeat.o(106366);
    }

    @Override
    public void onBindViewHolder(@NonNull EmojiTabAdapter.TabHolder holder, int position) {
        AppMethodBeat.i(106384);
        bindTab(holder, position);
        AppMethodBeat.o(106384);
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(106368);
        // Reads size() directly without bindTab's null guard, so the category list must be
        // non-null whenever RecyclerView asks for the count.
        int size = this.manager.getCategories().size();
        AppMethodBeat.o(106368);
        return size;
    }

    public interface OnTabClickListener {

        void onTabClick(int index, EmojiCategory item);
    }

    public final int getHighlightColor() {
        AppMethodBeat.i(106373);
        // Looked up from resources on every call, and so on each bind, using the theme-less
        // getColor(int).
        int color = context.getResources()
                .getColor(R.color.hk_emoji_tab_hl);
        AppMethodBeat.o(106373);

        return color;
    }

    public final int getNormalColor() {
        AppMethodBeat.i(106376);
        int color = context.getResources()
                .getColor(R.color.hk_emoji_tab_nl);

        AppMethodBeat.o(106376);
        return color;
    }

    public class TabHolder extends RecyclerView.ViewHolder {

        private ImageView icon;
        private RelativeLayout container;

        /**
         * The item layout must contain both iv_emotion_tab and rl_container; the container width
         * comes from ClipboardDimens so every tab shares one width.
         */
        public TabHolder(View item) {
            super(item);
            AppMethodBeat.i(76922);
            icon = item.findViewById(R.id.iv_emotion_tab);
            container = item.findViewById(R.id.rl_container);

            // Reuses the layout params set by inflation and changes only the width.
            ViewGroup.LayoutParams lp = container.getLayoutParams();
            lp.width = ClipboardDimens.getEmojiTabWidth();
            container.setLayoutParams(lp);
            AppMethodBeat.o(76922);
        }
    }
}
