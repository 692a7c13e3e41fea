/*
 * Builds the flat list behind an emoji panel and tracks which tab and emoji are selected. loadData
 * fills items with one header entry per category, followed by that category's emojis split into
 * pages of seven. It also records in tabOffsets where each header sits, and getItemPosition turns
 * that into the first page's position. getSelectedItem reads the emoji at childIndex on the page
 * at tabIndex. The last selected tab is read from preferences when the object is built and written
 * back only through saveLastSelectTab.
 */
package com.baidu;

import android.util.SparseIntArray;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class TabSelectionModel {
    public int childIndex;
    public List<EmojiCategory> categories;
    public List<EmotionItem> items;
    public SparseIntArray tabOffsets;
    public int tabIndex;
    public int pendingIndex;
    public int lastSelectedTab;
    public boolean ready;

    public List<EmotionItem> getItems() {
        return items;
    }

    public int getPendingIndex() {
        return pendingIndex;
    }

    public TabSelectionModel() {
        AppMethodBeat.i(128764);
        tabOffsets = new SparseIntArray();
        categories = new ArrayList<>();
        items = new ArrayList<>();
        // tabIndex indexes items, not categories, so the default 1 points at the first page of the
        // first category, just after its header at 0.
        tabIndex = 1;
        pendingIndex = -1;
        lastSelectedTab = loadLastSelectTab();
        AppMethodBeat.o(128764);
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public void setLastSelectedTab(int lastSelectedTab) {
        this.lastSelectedTab = lastSelectedTab;
    }

    public int getLastSelectedTab() {
        return lastSelectedTab;
    }

    public int getChildIndex() {
        return childIndex;
    }

    public SparseIntArray getTabOffsets() {
        return tabOffsets;
    }

    public int loadLastSelectTab() {
        AppMethodBeat.i(128784);
        int lastTab = AppPrefs.prefs.getInt("lastSelectTab", 0);
        AppMethodBeat.o(128784);
        return lastTab;
    }

    public List<EmojiCategory> getCategories() {
        return categories;
    }

    /**
     * items is appended to and never cleared, so a second call adds another copy after the first
     * while tabOffsets are rewritten from zero.
     */
    public void loadData() {
        AppMethodBeat.i(128793);
        categories = EmojiDictionary.getInstance().getCategories();
        if (categories == null || categories.size() == 0) {
            AppMethodBeat.o(128793);
            return;
        }
        int offset = 0;
        for (int i = 0; i < categories.size(); i++) {
            final EmojiCategory emojiCategory = categories.get(i);
            items.add(new EmotionItem(emojiCategory, i));
            tabOffsets.put(i, offset);
            List<EmojiBean> emojiBeans = EmojiDictionary.getInstance().getEmojisOfCategory(emojiCategory);
            int pageCount;
            // Rounds up to whole pages of seven: 10 emojis give 2 pages (7 and 3), 14 give 2, and
            // 0 give 0. The offset then advances by the page count plus one header, so a first
            // category of 10 emojis puts the next header at 3.
            if (emojiBeans.size() % 7 == 0) {
                pageCount = emojiBeans.size() / 7;
            } else {
                pageCount = emojiBeans.size() / 7 + 1;
            }
            offset += pageCount + 1;
            for (int i1 = 0; i1 < pageCount; i1++) {
                List<EmojiBean> data = new ArrayList<>();
                if (i1 == pageCount - 1) {
                    data.addAll(emojiBeans.subList(i1 * 7, emojiBeans.size()));
                } else {
                    data.addAll(emojiBeans.subList(i1 * 7, (i1 + 1) * 7));
                }
                ExpressionPage page = new ExpressionPage(data);
                EmotionItem emotionItem = new EmotionItem(page, i);
                items.add(emotionItem);
            }
        }
        AppMethodBeat.o(128793);
    }

    public boolean isReady() {
        return ready;
    }

    public int getItemPosition(int pos) {
        AppMethodBeat.i(128788);
        // Adds one to skip the header and land on the first page of category pos; an unknown pos
        // reads as 0 from SparseIntArray and so returns 1.
        int position = tabOffsets.get(pos) + 1;
        AppMethodBeat.o(128788);
        return position;
    }

    public void setPendingIndex(int pendingIndex) {
        this.pendingIndex = pendingIndex;
    }

    public EmojiBean getSelectedItem() {
        AppMethodBeat.i(128795);
        if (items == null || items.size() == 0) {
            AppMethodBeat.o(128795);
            return null;
        }
        // Only lower bounds are checked; an index past the end of items or of the page's emojis
        // still throws.
        if (tabIndex < 0 || childIndex < 0) {
            AppMethodBeat.o(128795);
            return null;
        }
        EmotionItem emotionItem = items.get(tabIndex);
        if (emotionItem == null || emotionItem.getPage() == null) {
            AppMethodBeat.o(128795);
            return null;
        }
        if (emotionItem.getPage().getEmojis() == null) {
            AppMethodBeat.o(128795);
            return null;
        }
        EmojiBean selected = (EmojiBean) emotionItem.getPage().getEmojis().get(childIndex);
        AppMethodBeat.o(128795);
        return selected;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public void setChildIndex(int childIndex) {
        this.childIndex = childIndex;
    }

    public void saveLastSelectTab(int index) {
        AppMethodBeat.i(128782);
        AppPrefs.prefs.putInt("lastSelectTab", index);
        AppMethodBeat.o(128782);
    }
}
