/*
 * Adds to Startable a contract for a list-backed panel: binding items, candidates and setting
 * rows, reporting count, heights, text and selectability, and handling clicks, removals, refresh
 * and panel visibility.
 */
package com.baidu;

import android.widget.TextView;

public interface EmojiPresenter extends Startable {
    void bindCandidate(DataCallback item, int i);

    void bindItem(EmojiBean item);

    void bindSetting(ResultListener2 item, int i);

    int getItemCount();

    int getItemHeight(int i);

    String getItemText(EmojiBean item);

    boolean isItemSelectable(int i);

    void onItemClicked(EmojiBean item);

    void onItemRemoved(int i);

    void onPanelHidden();

    void onPanelShown();

    void refresh();

    void styleLabel(TextView item, int i);
}
