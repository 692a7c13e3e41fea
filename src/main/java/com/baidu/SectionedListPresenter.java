/*
 * Lays out the emoji panel as one flat list of rows: onPanelShown cuts each category into rows of
 * chunkSize emojis, puts a null header row before each category and records in groupOffsets where
 * each header lands. The view then reads counts, headers and positions back through the query
 * methods, and it binds rows with bindCandidate followed by bindSetting, which share currentGroup.
 * Bound emojis are turned into text and committed to the editor.
 */
package com.baidu;

import android.util.SparseIntArray;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class SectionedListPresenter implements EmojiPresenter {
    public List<List<EmojiBean>> itemGroups;
    public int currentGroup;
    /**
     * Maps each category index to the row of its header, plus one extra key, the category count,
     * which maps to the total row count.
     */
    public SparseIntArray groupOffsets;
    public ScreenKeyRepeater stateHelper;
    /**
     * Emojis per row; it is read only when onPanelShown next splits the categories.
     */
    public int chunkSize = 5;
    public List<EmojiCategory> groups;
    public ItemListCallback view;

    public SectionedListPresenter(ItemListCallback emojiPanelView) {
        view = emojiPanelView;

        stateHelper = new ScreenKeyRepeater();
    }

    @Override
    public void onPanelShown() {
        groups = EmojiDictionary.getInstance().getCategories();
        groupOffsets = new SparseIntArray();
        itemGroups = new ArrayList<>();

        int groupCount = groups.size();
        if (groupCount <= 0) {
            return;
        }

        // initialize group offset and group item list
        int aggr = 0;
        // Example with chunkSize 5 and two categories of 7 and 3 emojis: the rows are null, 5, 2,
        // null, 3 and the offsets are 0→0, 1→3, 2→5. No header follows the last category, so its
        // recorded offset marks the end of the list.
        groupOffsets.put(0, 0);
        itemGroups.add(null);
        for (int i = 0; i < groupCount; ++i) {
            List<List<EmojiBean>> chunks = splitIntoChunks(groups.get(i));
            itemGroups.addAll(chunks);
            int chunkLength = 1 /* header */ + chunks.size();
            groupOffsets.put(i + 1, aggr += chunkLength);

            if(i != groupCount-1) {
                itemGroups.add(null);
            }
        }

        view.onItemListsReady(itemGroups);
    }

    /** Starting the presenter loads the categories and hands their rows to the view. */
    @Override
    public void start() {
        onPanelShown();
    }

    /** The panel's delete button went down: the delete key repeats while it is held. */
    @Override
    public void onPanelHidden() {
        stateHelper.startRepeat();
    }

    @Override
    public boolean isItemSelectable(int position) {
        // Returns true only for rows whose position is a recorded offset, that is, the header rows
        // and the end position.
        int aux = groupOffsets.indexOfValue(position);
        return aux != -1;
    }

    @Override
    public void styleLabel(TextView tvGroupTitle, int pos) {
        // set group title
        int index = groupOffsets.indexOfValue(pos);
        if (index < 0 || index >= groupOffsets.size()) {
            tvGroupTitle.setText("");
            return;
        }
        // The key is the category index. In the example, row 3 has key 1 and shows the second
        // category's name, while rows that are not headers get empty text.
        int key = groupOffsets.keyAt(index);
        tvGroupTitle.setText(groups.get(key).getName());
    }

    @Override
    public void onItemClicked(EmojiBean emojiBean) {
        EmojiDictionary.getInstance().saveToRecent(emojiBean);
    }

    @Override
    public void onItemRemoved(int position) {
        chunkSize = position;
    }

    @Override
    public int getItemHeight(int pos) {
        // pos is read as a key. Keys run from 0 to the category count, so clamping to size minus
        // one gives the end offset; for example, pos 7 gives 5.
        if (pos >= groupOffsets.size()) {
            return groupOffsets.get(groupOffsets.size() - 1);
        }
        return groupOffsets.get(pos);
    }

    @Override
    public int getItemCount() {
        return CollectionUtils2.isEmpty(itemGroups) ? 0 : itemGroups.size();
    }

    /** The panel's delete button came up: the repeat stops. */
    @Override
    public void refresh() {
        stateHelper.stopRepeat();
    }

    @Override
    public void bindSetting(ResultListener2 listener, int i) {
        // Reads the row last passed to bindCandidate, so that call must come first; an index past
        // the row's end is ignored.
        List<EmojiBean> group = itemGroups.get(currentGroup);
        if(i >= group.size()) {
            return;
        }

        EmojiBean el = group.get(i);
        listener.onResult(el);
    }

    @Override
    public void bindCandidate(DataCallback callback, int i) {
        currentGroup = i;

        callback.onData(
                i,
                itemGroups.get(i),
                i == itemGroups.size() - 1 ? true : false
        );
    }

    @Override
    public void bindItem(EmojiBean el) {
        String emoji = this.getItemText(el);

        openUrl(emoji);
    }

    @Override
    public String getItemText(EmojiBean el) {
        // The byte 4 entry is passed on only when it is a single character; the byte 1 entry is
        // the text returned.
        String flag = EmojiDictionary.getInstance().getEmojiConfig(el.getEmojiId(), (byte) 4);
        if(EmojiDictionary.getInstance().isSingleChar(flag)) {
            ServiceLocator2.get(VipFeature.class).applyFlag(EmojiDictionary.getInstance().getFirstChar(flag), 0);
        }
        return EmojiDictionary.getInstance().getEmojiConfig(el.getEmojiId(), (byte) 1);
    }

    public void openUrl(String url) {
        if(url == null) return;

        ImeController.getInstance().commitText(url);
    }

    public final List<List<EmojiBean>> splitIntoChunks(EmojiCategory category) {
        List<EmojiBean> list = EmojiDictionary.getInstance().getEmojisOfCategory(category);
        List<List<EmojiBean>> chunks = new ArrayList<>();

        // i advances inside the inner loop. 7 emojis with chunkSize 5 give rows of 5 and 2, and an
        // empty category gives no rows, so its offset grows by the header alone.
        for (int i = 0; i < list.size(); ) {
            List<EmojiBean> miniChunk = new ArrayList<>(chunkSize);
            int k = 0;
            while (k < chunkSize && i < list.size()) {
                miniChunk.add(list.get(i));
                ++i;
                ++k;
            }
            chunks.add(miniChunk);
        }

        return chunks;
    }
}
