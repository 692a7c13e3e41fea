package com.baidu;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.input_vivo.R;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The tab bar of an emoji page (EmojiPanel, LastDoutuSubtypeView): a list of tabs of which one is
 * current. selectTab makes a tab current, remembers the one it leaves
 * (getLastTab, -1 while there is none) and tells the listener; setCurrentTab only moves to a tab;
 * reset forgets both.
 */
public class EmojiTabController {

    /** Told when a tab is selected (EmojiPanel scrolls its list to the tab's category). */
    public interface OnTabSelectedListener {
        void onTabSelected(int tab);
    }

    private final Context context;
    private final RecyclerView tabList;
    private int currentTab;
    private int lastTab = -1;
    private OnTabSelectedListener listener;

    /** A tab bar with a list of its own, laid out across its parent's width. */
    public EmojiTabController(Context context) {
        this.context = context;
        this.tabList = new RecyclerView(context);
        tabList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        tabList.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * The emoji panel's category bar over a list that the caller's layout holds: one tab a category
     * (R.array.emoji_category), shown by its name; a touch selects it.
     */
    public EmojiTabController(Context context, RecyclerView tabList) {
        this.context = context;
        this.tabList = tabList;
        tabList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        tabList.setAdapter(new CategoryAdapter(context.getResources().getStringArray(R.array.emoji_category)));
    }

    /** The tabs of the category bar: each category's name, the current one in the accent colour. */
    private class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final String[] names;

        CategoryAdapter(String[] names) {
            this.names = names;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView tab = new TextView(context);
            tab.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                    context.getResources().getDisplayMetrics());
            tab.setPadding(padding, 0, padding, 0);
            return new RecyclerView.ViewHolder(tab) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextView tab = (TextView) holder.itemView;
            tab.setText(names[position]);
            tab.setTextColor(position == currentTab ? 0xFF4070FF : Color.DKGRAY);
            tab.setOnClickListener(v -> selectTab(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return names.length;
        }
    }

    /** The view of the tab bar. */
    public View getView() {
        return tabList;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /** The tab that was current before the last selectTab, or -1 when there is none. */
    public int getLastTab() {
        return lastTab;
    }

    /** Makes {@code tab} current and brings it into view, without telling the listener. */
    public void setCurrentTab(int tab) {
        currentTab = tab;
        RecyclerView.Adapter<?> adapter = tabList.getAdapter();
        if (adapter != null && tab >= 0 && tab < adapter.getItemCount()) {
            tabList.scrollToPosition(tab);
            adapter.notifyDataSetChanged();
        }
    }

    /** Selects {@code tab}: remembers the tab it leaves, makes it current and tells the listener. */
    public void selectTab(int tab) {
        lastTab = currentTab;
        setCurrentTab(tab);
        if (listener != null) {
            listener.onTabSelected(tab);
        }
    }

    /** Back to the first tab, with no tab left before it. */
    public void reset() {
        currentTab = 0;
        lastTab = -1;
    }
}
