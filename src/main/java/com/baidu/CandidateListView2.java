/*
 * Declares a startable, paged list of emoji categories with a cursor, a highlight and item
 * binding.
 */
package com.baidu;

import java.util.List;

public interface CandidateListView2 extends Startable {
    void clearItems();

    List<EmojiCategory> getItems();

    int getItemCount();

    int getPageSize();

    int getPosition();

    void bindItem(EmojiCategoryItem item, int i);

    void setCursor(int i);

    void setHighlight(int i);

    void setPageIndex(int i);
}
