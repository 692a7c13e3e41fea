package com.baidu;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Presenter of the emoticon page: loads the emoticon tabs and their item pages, binds tabs and
 * pages to the views that ask for them, and handles item clicks, unlocking and the collection.
 * The view side ({@link LoadingView5}) is handed this presenter. The emoticon cells and the
 * preview popup see it as their {@link SelectionHost}: an item is selected while it is collected.
 */
public interface EmoticonsPageView extends SelectionHost {
    void start();
    void stop();
    void setSelectedIndex(int i);
    void onVisibilityChanged(boolean visible);
    boolean isLoading();
    int getTabCount();
    int getItemCount();
    void bindTabTitle(TextView textView, int i);
    void bindTab(TabItemView2 tabItemView2, int i);
    boolean isUnlockPending();
    boolean isTabStart(int i);
    void bindPage(ListResultCallback listResultCallback, int i);
    boolean isCollected(ARCellItem aRCellItem);
    void onItemClick(ARCellItem aRCellItem, boolean skipStats);
    void startUnlock(ARCellItem aRCellItem);
    void removeFromCollection(ARCellItem aRCellItem);
    int addToCollection(ARCellItem aRCellItem);
    void selectTab(int i, boolean scrollToPage, boolean force);
    void onPageScrolled(int i, LinearLayoutManager linearLayoutManager);
}
