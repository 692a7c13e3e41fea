/*
 * Adapts the generic store search screen to emoji results by supplying the hint texts, the type
 * code 1, an EmojiSearchPresenter and an EmojiSearchResultView. The base onCreate calls
 * createPresenter inside init and then getSearchResultView inside initViews, so resultView can
 * exist only once a presenter does. Results arrive in onSearchSuc, which keeps the returned list
 * in emojiInfos and passes it to resultView. refreshAdapter empties that same list when the bar
 * goes back to the default words.
 */
package com.baidu.input.layout.store.search;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.baidu.EmojiSearchPresenter;
import com.baidu.EmojiSearchResultView;
import com.baidu.EmojiStoreData;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

import java.util.List;

/**
 * 搜索表情
 */
public class EmojiStoreSrchActivity extends ImeStoreSearchActivity<EmojiStoreData.EmojiInfo> {
    /**
     * Holds the list from the latest onSearchSuc taken in state 2 or 4, and the same object is
     * what refreshAdapter clears in place and passes to resultView again.
     */
    public List<EmojiStoreData.EmojiInfo> emojiInfos;
    public EmojiSearchResultView resultView;

    @Override
    public String getHint() {
        AppMethodBeat.i(57415);
        String string = getString(R.string.store_emoji_search_hint);
        AppMethodBeat.o(57415);
        return string;
    }

    @Override
    public RelativeLayout getSearchResultView() {
        AppMethodBeat.i(57421);
        SearchPresenter presenter = getPresenter();
        // Without a presenter no view is built and null is returned, but initViews in the base
        // class uses the result at once. The exit trace o(57421) is repeated before each return so
        // every i call has its matching o.
        if (presenter == null) {
            AppMethodBeat.o(57421);
            return null;
        }
        resultView = new EmojiSearchResultView(this, presenter, this);
        EmojiSearchResultView emojiSearchResultView = resultView;
        AppMethodBeat.o(57421);
        return emojiSearchResultView;
    }

    @Override
    public int getType() {
        // The base class compares this with 1 and 2 to choose which action codes its tag listeners
        // record, so this screen takes the type-1 branches.
        return 1;
    }

    @Override
    public void refreshAdapter() {
        AppMethodBeat.i(57424);
        EmojiSearchResultView emojiSearchResultView = resultView;
        if (emojiSearchResultView != null) {
            // Resets the view's index to 0 and clears the stored list in place before handing it
            // back. The list is null if no search has succeeded yet.
            emojiSearchResultView.setmCurrentIndex(0);
            List<EmojiStoreData.EmojiInfo> list = emojiInfos;
            if (list != null) {
                list.clear();
            }
            resultView.setEmojiInfos(emojiInfos);
        }
        AppMethodBeat.o(57424);
    }

    @Override
    public SearchPresenter createPresenter() {
        AppMethodBeat.i(57427);
        EmojiSearchPresenter emojiSearchPresenter = new EmojiSearchPresenter(this, this);
        AppMethodBeat.o(57427);
        return emojiSearchPresenter;
    }

    @Override
    public void onCreate(Bundle bundle) {
        AppMethodBeat.i(57414);
        super.onCreate(bundle);
        if (getPresenter() == null) {
            AppMethodBeat.o(57414);
            return;
        }
        AppMethodBeat.o(57414);
    }

    @Override
    public String getRecommendHint() {
        AppMethodBeat.i(57431);
        String string = getResources().getString(R.string.emoji_recommend);
        AppMethodBeat.o(57431);
        return string;
    }

    public List<EmojiStoreData.EmojiInfo> getEmojiInfoList() {
        return emojiInfos;
    }

    @Override
    public void onSearchSuc(List<EmojiStoreData.EmojiInfo> list, boolean z) {
        AppMethodBeat.i(57443);
        // The super call runs first because it moves an error state 3 to 2 and makes resultView
        // visible, and the checks below read that updated state.
        super.onSearchSuc(list, z);
        if (state == 2 || state == 4) {
            emojiInfos = list;
            // Only a fresh search (state 2) calls onNewSearch, while in state 4 the stored list is
            // just replaced.
            if (state == 2) {
                resultView.onNewSearch();
            }
            // The no-result panel shows only when z is true in state 2, and every other
            // combination hides it.
            if (z && state == 2) {
                addNoResultView();
                resultView.showNoResult();
            } else {
                cancelNoResultView();
            }
            EmojiSearchResultView emojiSearchResultView = resultView;
            if (emojiSearchResultView != null) {
                emojiSearchResultView.setEmojiInfos(emojiInfos);
            }
            AppMethodBeat.o(57443);
            return;
        }
        // Results that arrive in any other state are not stored, and only the no-result panel is
        // hidden.
        cancelNoResultView();
        AppMethodBeat.o(57443);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        AppMethodBeat.at(this, z);
    }
}
