package com.baidu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The tab bar of an emoji page (EmojiPanel, LastDoutuSubtypeView): a list of tabs of which one is
 * current. selectTab makes a tab current, remembers the one it leaves
 * (getLastTab, -1 while there is none) and tells the listener; setCurrentTab only moves to a tab;
 * reset forgets both.
 */
public class EmojiTabController implements EmojiCategoryListener {

    /** Told when a tab is selected (EmojiPanel scrolls its list to the tab's category). */
    public interface OnTabSelectedListener {
        void onTabSelected(int tab);
    }

    private final Context context;
    private final RecyclerView tabList;
    private int currentTab;
    private int lastTab = -1;
    private OnTabSelectedListener listener;
    /** The categories of the emoji panel's bar, or null for a bar of another page. */
    private EmojiCategoryPresenter categories;

    /** A tab bar with a list of its own, laid out across its parent's width. */
    public EmojiTabController(Context context) {
        this.context = context;
        this.tabList = new RecyclerView(context);
        tabList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        tabList.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * The emoji panel's category bar over a list that the caller's layout holds: one icon a
     * category (EmojiSubtypeAdapter over the categories that EmojiCategoryPresenter loads); a touch
     * selects one.
     */
    public EmojiTabController(Context context, RecyclerView tabList) {
        this.context = context;
        this.tabList = tabList;
        tabList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        this.categories = new EmojiCategoryPresenter(this);
        tabList.setAdapter(new EmojiSubtypeAdapter(tabList, categories));
        categories.clearItems();
    }

    /** A category was touched: the presenter saved it; it becomes the current tab. */
    @Override
    public void onItemSelected(int position) {
        lastTab = currentTab;
        currentTab = position;
        if (listener != null) {
            listener.onTabSelected(position);
        }
    }

    /** The categories are loaded: the bar shows them. */
    @Override
    public void onItemsLoaded() {
        RecyclerView.Adapter<?> adapter = tabList.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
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
        if (categories != null) {
            categories.setPageIndex(tab);
        }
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
        if (categories != null) {
            categories.setPageIndex(0);
        }
    }
}
