/*
 * Presenter for the emoji category strip: clearItems loads the categories from EmojiDictionary and
 * tells the view, bindItem draws each category's icon marked selected or not, and setCursor or
 * setHighlight move the selection through selectItem, which records the tab index on the current
 * emotion and logs a click. setCursor also posts a fab_state_change event and calls the view's
 * onItemSelected; setPageIndex only stores the index.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.cocomodule.IEmotion;
import com.baidu.stats.impl.StreamStats;

import java.util.HashMap;
import java.util.List;

public class EmojiCategoryPresenter implements CandidateListView2 {
    /**
     * Selected position; getPosition and getPageSize both return it, and a negative value skips
     * the tab and stats updates in selectItem.
     */
    public int selectedIndex;
    public List<EmojiCategory> items;
    public EmojiCategoryListener view;

    public EmojiCategoryPresenter(EmojiCategoryListener view) {
        this.view = view;
    }

    @Override
    public void start() {
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(122416);
        int size = items == null ? 0 : items.size();
        AppMethodBeat.o(122416);
        return size;
    }

    @Override
    public int getPosition() {
        return selectedIndex;
    }

    @Override
    public void bindItem(EmojiCategoryItem itemView, int position) {
        AppMethodBeat.i(122397);
        itemView.updateIcon(items.get(position).getIconResId(), selectedIndex == position, true);
        AppMethodBeat.o(122397);
    }

    @Override
    public void setCursor(int position) {
        AppMethodBeat.i(122403);
        selectItem(position);
        EngineProvider.getInstance().post("fab_state_change", new FabStateEvent(false, true));
        this.view.onItemSelected(position);
        AppMethodBeat.o(122403);
    }

    @Override
    public void setPageIndex(int index) {
        this.selectedIndex = index;
    }

    @Override
    public void setHighlight(int index) {
        AppMethodBeat.i(122393);
        selectItem(index);
        AppMethodBeat.o(122393);
    }

    @Override
    public void clearItems() {
        AppMethodBeat.i(122383);
        this.items = EmojiDictionary.getInstance().getCategories();
        this.view.onItemsLoaded();
        AppMethodBeat.o(122383);
    }

    @Override
    public List<EmojiCategory> getItems() {
        return this.items;
    }

    @Override
    public int getPageSize() {
        return this.selectedIndex;
    }

    public final void selectItem(int position) {
        AppMethodBeat.i(122412);
        this.selectedIndex = position;
        int selectionId = getPageSize();
        // Example with five categories: 2 sets tab index 2 and logs the category at index 2; 7
        // sets tab index 7 but logs nothing because it is past the list; -1 does neither.
        if (selectionId >= 0) {
            ServiceLocator2.get(IEmotion.class).getEmotionManager().getCurrentEmotion().setTabIndex(selectionId);
        }
        if (selectionId >= 0) {
            EmojiCategory emojiCategory = null;
            List<EmojiCategory> list = this.items;
            if (list != null && selectionId < list.size()) {
                emojiCategory = this.items.get(selectionId);
            }
            // Report the click on the selected category
            if (emojiCategory != null) {
                HashMap<String, String> paramsMap = new HashMap<>();
                paramsMap.put("BISParamViewLocationValue", String.valueOf(emojiCategory.getLocationValue()));
                ServiceLocator5.getService(StreamStats.class).logWithMap("BIEPageEmoji", "BISEventClick", "BIEElementEmojiCategoryCell", paramsMap);
            }
        }
        AppMethodBeat.o(122412);
    }
}
