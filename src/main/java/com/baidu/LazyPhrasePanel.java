/*
 * Builds a hard-keyboard phrase panel with a horizontal strip of category tabs and a vertical list
 * of the selected category's phrases. The constructor must call initViews, initAdapters and
 * loadLazyInfos in that order: the adapters need the inflated lists, and loading feeds the tab
 * adapter. lazyInfos holds only the non-hidden categories. The tab adapter's selected index is the
 * shared cursor into lazyInfos that tab clicks, key handling and commits all read. Touch and key
 * commits both go through commitPhrase, record usage with LazyCorpusManger and notify
 * LazyPanelController.
 */
package com.baidu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.widget.PlaceHodlerView;
import com.baidu.input.lazy.LazyCorpusManger;
import com.baidu.input.lazy.LazyInfo;
import com.baidu.input.emotion.widget.SmoothScrollLayoutManager;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input_vivo.R;

import java.util.ArrayList;
import java.util.List;

public class LazyPhrasePanel {
    /**
     * Visible categories in tab order. setLazyInfos rebuilds this list in place, and the same list
     * instance is handed to the tab adapter.
     */
    public List<LazyInfo> lazyInfos = new ArrayList<>();
    public LazyPhraseAdapter phraseAdapter;
    public LazyPhraseTabAdapter tabAdapter;
    public Context context;
    public PlaceHodlerView errorHint;
    public RecyclerView phraseList;
    public View rootView;
    public RecyclerView tabList;

    public LazyPhrasePanel(Context context2) {
        AppMethodBeat.i(152083);
        new ThemeColors();
        this.context = context2;
        initViews();
        initAdapters();
        loadLazyInfos();
        AppMethodBeat.o(152083);
    }

    public final void initViews() {
        AppMethodBeat.i(152088);
        // Inflated with no parent, so the caller must add getRootView to its own container.
        this.rootView = LayoutInflater.from(this.context).inflate(R.layout.view_hard_keyboard_lazy_phrase, null);
        this.phraseList = (RecyclerView) this.rootView.findViewById(R.id.rv_lazy_phrase_list);
        this.tabList = (RecyclerView) this.rootView.findViewById(R.id.rv_lazy_phrase_tabs);
        this.errorHint = (PlaceHodlerView) this.rootView.findViewById(R.id.err_hint);
        // The phrase list's bottom padding and the tab list's height, set just below, both come
        // from getTabBarHeight, so the two stay equal.
        this.phraseList.setPadding(ScreenConfig.getListSidePadding(), 0, ScreenConfig.getListSidePadding(), ScreenConfig.getTabBarHeight());
        this.tabList.setPadding(ScreenConfig.getListSidePadding(), 0, ScreenConfig.getListSidePadding(), 0);
        // The cast requires the tab list's parent in the layout to be a RelativeLayout, or it
        // throws ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.tabList.getLayoutParams();
        params.height = ScreenConfig.getTabBarHeight();
        this.tabList.setLayoutParams(params);
        AppMethodBeat.o(152088);
    }

    public final void initAdapters() {
        AppMethodBeat.i(152086);
        this.phraseAdapter = new LazyPhraseAdapter(this.context);
        // LinearLayoutManager defaults to vertical, giving one phrase per row.
        this.phraseList.setLayoutManager(new LinearLayoutManager(this.context));
        this.phraseList.setAdapter(this.phraseAdapter);
        this.phraseAdapter.notifyDataSetChanged();
        // A tapped phrase is committed, its usage recorded, the list redrawn and the controller
        // notified. Tapping does not move the key-selected position.
        this.phraseAdapter.setOnItemClickListener(new LazyPhraseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, LazyInfo.Item item) {
                AppMethodBeat.i(152097);
                String content = item.name;
                LazyPhrasePanel.this.commitPhrase(content);
                LazyCorpusManger.getInstance().recordUsage(item);
                LazyPhrasePanel.this.phraseAdapter.notifyDataSetChanged();
                LazyPanelController.getInstance().onPhraseCommitted();
                AppMethodBeat.o(152097);
            }
        });
        this.tabAdapter = new LazyPhraseTabAdapter(this.context);
        this.tabList.setLayoutManager(new SmoothScrollLayoutManager(this.context, 0, false));
        this.tabList.setAdapter(this.tabAdapter);
        this.tabAdapter.setListener(new LazyPhraseTabAdapter.OnTabClickListener() {
            @Override
            public void onTabClick(int position, LazyInfo info) {
                AppMethodBeat.i(148555);
                // Clicking the tab that is already selected does nothing. Any other tab is
                // selected, scrolled into view and shown from phrase row 0.
                if (position != LazyPhrasePanel.this.tabAdapter.getSelectedIndex()) {
                    LazyPhrasePanel.this.tabAdapter.setSelectedIndex(position);
                    LazyPhrasePanel.this.tabList.smoothScrollToPosition(position);
                    LazyPhrasePanel.this.tabAdapter.notifyDataSetChanged();
                    LazyPhrasePanel.this.showPhrases(0, info);
                }
                AppMethodBeat.o(148555);
            }
        });
        AppMethodBeat.o(152086);
    }

    public final void loadLazyInfos() {
        AppMethodBeat.i(152084);
        // Fetches every category from LazyCorpusManger; filtering and tab setup are done in
        // setLazyInfos.
        setLazyInfos(LazyCorpusManger.getInstance().getLazyInfos());
        AppMethodBeat.o(152084);
    }

    public final void setLazyInfos(List<LazyInfo> infos) {
        AppMethodBeat.i(152085);
        // Clearing first makes a repeat load replace the list instead of appending to it. infos
        // must not be null, or the loop throws NullPointerException.
        this.lazyInfos.clear();
        for (LazyInfo info : infos) {
            if (!info.mIsHide) {
                this.lazyInfos.add(info);
            }
        }
        // With no visible category, the method returns early and leaves the tab adapter and phrase
        // list as they were.
        if (this.lazyInfos.size() == 0) {
            AppMethodBeat.o(152085);
            return;
        }
        for (int i = 0; i < this.lazyInfos.size(); i++) {
            LazyInfo l = this.lazyInfos.get(i);
            // Each category's phrases are fetched by uid and stored on the LazyInfo itself,
            // replacing any earlier list.
            l.mList = LazyInfoUtils.getLazyList(l.mUID);
            // The null entry is inserted again on each load. For example, 3 saved phrases give a
            // list of size 4, with real rows at 1 to 3.
            if (LazyCorpusManger.DefaultLazy.LAZY_MY.getUid() == l.mUID && l.mList != null) {
                l.mList.add(0, null);
            }
            // Tab setup runs once, on the last pass, after every category has its list. For
            // example, 3 visible categories get their lists at i = 0, 1 and 2, and setup runs at i
            // = 2, selecting and showing the first tab.
            if (i == this.lazyInfos.size() - 1) {
                this.tabAdapter.setItems(this.lazyInfos);
                this.tabAdapter.setSelectedIndex(0);
                this.tabAdapter.notifyDataSetChanged();
                showPhrases(0, this.lazyInfos.get(0));
            }
        }
        AppMethodBeat.o(152085);
    }

    public final void showPhrases(int selectedIndex, LazyInfo info) {
        AppMethodBeat.i(152087);
        // The edit bar is a static flag on LazyPhraseAdapter. It is switched on only for the "my"
        // category and is read again in the checks below.
        LazyPhraseAdapter.setEditBarEnabled(LazyCorpusManger.DefaultLazy.LAZY_MY.getUid() == info.mUID);
        // A category counts as empty when its list is null or has size 0. For "my", it also counts
        // as empty when it holds only the null entry, that is, size 1 with the edit bar on.
        if (info.mList == null || info.mList.size() == 0 || (LazyPhraseAdapter.isEditBarEnabled() && info.mList.size() <= 1)) {
            this.errorHint.setVisibility(View.VISIBLE);
            // The recent category gets its own empty text; every other category shares one.
            if (LazyCorpusManger.DefaultLazy.LAZY_RECENT.getUid() == info.mUID) {
                VIVOUtils.setPlaceholderText(this.errorHint, R.string.lazy_corpus_empty_recent);
            } else {
                VIVOUtils.setPlaceholderText(this.errorHint, R.string.lazy_corpus_empty);
            }
            this.phraseList.setVisibility(View.GONE);
        } else {
            this.errorHint.setVisibility(View.GONE);
            this.errorHint.hide();
            this.phraseList.setVisibility(View.VISIBLE);
            this.phraseAdapter.setItems(info.mList);
            // Callers in this class always pass 0, so showing a category selects and scrolls to
            // its first row. Only showPhrasesFor can pass another row.
            this.phraseAdapter.setSelectedPosition(selectedIndex);
            this.phraseList.smoothScrollToPosition(selectedIndex);
            this.phraseAdapter.notifyDataSetChanged();
        }
        // For "my" with only its null entry, the hint branch above has hidden the list. This block
        // makes the list visible again with that one-entry list, so hint and list show together
        // and the selection is left unchanged.
        if (LazyPhraseAdapter.isEditBarEnabled() && info.mList != null && info.mList.size() == 1) {
            this.phraseList.setVisibility(View.VISIBLE);
            this.phraseAdapter.setItems(info.mList);
            this.phraseAdapter.notifyDataSetChanged();
        }
        AppMethodBeat.o(152087);
    }

    public final void commitPhrase(String phrase) {
        AppMethodBeat.i(152089);
        FrontUtils.commitText(phrase);
        // Every commit, by touch or by key, adds to count 1050 in StatisticsManager.
        StatisticsManager.getInstance().addCount(1050);
        AppMethodBeat.o(152089);
    }

    public void handleKey(int keyCode) {
        AppMethodBeat.i(152090);
        // Codes 2 and 3 move the phrase selection, 6 and 7 both commit it, and 15 and 16 switch
        // tabs. Any other code does nothing.
        switch (keyCode) {
            case 2:
                movePhraseUp();
                break;
            case 3:
                movePhraseDown();
                break;
            case 6:
                commitSelectedPhrase();
                break;
            case 7:
                commitSelectedPhrase();
                break;
            case 15:
                selectNextTab();
                break;
            case 16:
                selectPrevTab();
                break;
            default:
                break;
        }
        AppMethodBeat.o(152090);
    }

    public final void movePhraseUp() {
        AppMethodBeat.i(152095);
        if (this.lazyInfos != null && this.lazyInfos.size() != 0) {
            // The selected tab index is used directly as an index into lazyInfos, so it must stay
            // below the number of visible categories.
            ArrayList<LazyInfo.Item> list = this.lazyInfos.get(this.tabAdapter.getSelectedIndex()).mList;
            if (list != null) {
                if (list.size() != 0) {
                    int selectedPhrasePos = this.phraseAdapter.getSelectedPosition();
                    // If the selected row has been scrolled out of view, the first press only
                    // brings it back into view and a later press moves it. Moving up stops at row
                    // 0.
                    if (!isSelectedPhraseVisible()) {
                        this.phraseList.smoothScrollToPosition(selectedPhrasePos);
                    } else if (selectedPhrasePos > 0) {
                        this.phraseAdapter.setSelectedPosition(selectedPhrasePos - 1);
                        this.phraseList.scrollToPosition(selectedPhrasePos - 1);
                        this.phraseAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
        AppMethodBeat.o(152095);
    }

    public final void movePhraseDown() {
        AppMethodBeat.i(152096);
        if (this.lazyInfos != null && this.lazyInfos.size() != 0) {
            LazyInfo info = this.lazyInfos.get(this.tabAdapter.getSelectedIndex());
            ArrayList<LazyInfo.Item> list = info.mList;
            if (list != null) {
                if (list.size() != 0) {
                    int selectedPhrasePos = this.phraseAdapter.getSelectedPosition();
                    if (!isSelectedPhraseVisible()) {
                        this.phraseList.smoothScrollToPosition(selectedPhrasePos);
                    } else if (selectedPhrasePos < info.mList.size() - 1) {
                        this.phraseAdapter.setSelectedPosition(selectedPhrasePos + 1);
                        this.phraseList.scrollToPosition(selectedPhrasePos + 1);
                        this.phraseAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
        AppMethodBeat.o(152096);
    }

    public final boolean isSelectedPhraseVisible() {
        AppMethodBeat.i(152094);
        int selectedPos = this.phraseAdapter.getSelectedPosition();
        // Both calls need the LinearLayoutManager set in initAdapters. When no row is laid out,
        // both return -1, so a selection at 0 reads as not visible (0 >= -1 holds but 0 <= -1
        // fails).
        int firstVisiblePos = ((LinearLayoutManager) this.phraseList.getLayoutManager()).findFirstVisibleItemPosition();
        int lastVisiblePos = ((LinearLayoutManager) this.phraseList.getLayoutManager()).findLastVisibleItemPosition();
        boolean visible = selectedPos >= firstVisiblePos && selectedPos <= lastVisiblePos;
        AppMethodBeat.o(152094);
        return visible;
    }

    public final void selectNextTab() {
        AppMethodBeat.i(152091);
        if (this.phraseAdapter != null) {
            int curTab = this.tabAdapter.getSelectedIndex();
            // Stops at the last tab instead of wrapping; with 4 tabs, index 3 stays at 3. Each
            // switch resets the phrase selection to row 0.
            if (curTab < this.lazyInfos.size() - 1) {
                int nextTab = curTab + 1;
                this.tabAdapter.setSelectedIndex(nextTab);
                this.tabList.smoothScrollToPosition(nextTab);
                this.tabAdapter.notifyDataSetChanged();
                showPhrases(0, this.lazyInfos.get(nextTab));
            }
        }
        AppMethodBeat.o(152091);
    }

    public final void selectPrevTab() {
        AppMethodBeat.i(152092);
        if (this.phraseAdapter != null) {
            int curTab = this.tabAdapter.getSelectedIndex();
            // Stops at tab 0 instead of wrapping to the last tab.
            if (curTab > 0) {
                int nextTab = curTab - 1;
                this.tabAdapter.setSelectedIndex(nextTab);
                this.tabList.smoothScrollToPosition(nextTab);
                this.tabAdapter.notifyDataSetChanged();
                showPhrases(0, this.lazyInfos.get(nextTab));
            }
        }
        AppMethodBeat.o(152092);
    }

    public final void commitSelectedPhrase() {
        AppMethodBeat.i(152093);
        List<LazyInfo> list = this.lazyInfos;
        if (list != null && list.size() != 0 && this.tabAdapter != null && this.phraseAdapter != null) {
            LazyInfo info = this.lazyInfos.get(this.tabAdapter.getSelectedIndex());
            ArrayList<LazyInfo.Item> phrases = info.mList;
            if (phrases != null && phrases.size() != 0) {
                int selectedPhrasePos = this.phraseAdapter.getSelectedPosition();
                // The range check keeps a negative or stale adapter position from indexing outside
                // this category's list.
                if (selectedPhrasePos >= 0 && selectedPhrasePos <= phrases.size() - 1) {
                    LazyInfo.Item phrase = phrases.get(selectedPhrasePos);
                    // the "my" category keeps a null placeholder at index 0
                    if (phrase != null) {
                        commitPhrase(phrase.name);
                        LazyCorpusManger.getInstance().recordUsage(phrase);
                        LazyPanelController.getInstance().onPhraseCommitted();
                    }
                }
            }
        }
        AppMethodBeat.o(152093);
    }

    public View getRootView() {
        return this.rootView;
    }

    /**
     * Static helpers that return or act on a given panel's tab adapter, tab list and phrase
     * display. They add no logic beyond the instance members.
     */
    public static LazyPhraseTabAdapter getTabAdapter(LazyPhrasePanel panel) {
        return panel.tabAdapter;
    }

    public static RecyclerView getTabList(LazyPhrasePanel panel) {
        return panel.tabList;
    }

    /**
     * x0 is passed straight through as the phrase row to select and scroll to, so unlike the
     * callers inside the class it can pick a row other than 0.
     */
    public static void showPhrasesFor(LazyPhrasePanel panel, int x0, LazyInfo x1) {
        AppMethodBeat.i(152098);
        panel.showPhrases(x0, x1);
        AppMethodBeat.o(152098);
    }
}
