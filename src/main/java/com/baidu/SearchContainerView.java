/*
 * Search screen built from a SearchBar drawn over a content area that holds a StoreCellView for
 * history, suggestions and result cells. The bar reports actions to onSearchAction, which records
 * each one in searchState and routes it: 1 shows the search panel, 2 shows history for the typed
 * keyword, 3 runs the search and 4 goes back. Tapping a suggestion TextView also calls
 * performSearch with its text. handleBack reads searchState to decide whether a cell should be
 * popped.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeCikuManActivity;
import com.baidu.input.layout.widget.LoadingView;
import com.baidu.input.layout.widget.SearchBar;
import com.baidu.input_vivo.R;

import java.util.HashMap;

public class SearchContainerView extends RelativeLayout implements SearchBar.OnSearchActionListener {

    public SearchBar searchBar;
    public StoreCellView resultView;
    public int searchState = 1;

    public SearchContainerView(Context ctx, HashMap<String, SearchResultLoader> searchResultLoaders) {
        super(ctx);
        AppMethodBeat.i(153516);
        setBackgroundColor(Color.parseColor("#FFFFFF"));

        LinearLayout content = new LinearLayout(ctx);
        // The top padding of 60 scaled by AppConfig3.density keeps the results below the search
        // bar. The bar is added after the content, so this RelativeLayout draws it on top.
        content.setPadding(0, (int)(60 * AppConfig3.density), 0, 0);
        LayoutParams contentLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        addView(content, contentLp);

        searchBar = new SearchBar(ctx);
        // The bar starts with no focus and the soft keyboard hidden. Only action 4, and action 1
        // while the result view is shown, bring the keyboard up.
        searchBar.releaseSearchFocus();
        searchBar.hideSoft();
        searchBar.setSearchActionListener(this);
        searchBar.setVisibility(View.VISIBLE);
        searchBar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.searchbar_default_textSize));
        if (VivoNightModeHelper.isNightModeEnabled(getContext())) {
            searchBar.setSearchEditBackground(-12434878);
        }
        LayoutParams searchBarLp = new LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.searchbar_default_height));
        searchBarLp.setMargins(
                getResources().getDimensionPixelSize(R.dimen.searchbar_default_marginLeft),
                getResources().getDimensionPixelSize(R.dimen.searchbar_default_marginTop),
                getResources().getDimensionPixelSize(R.dimen.searchbar_default_marginRight),
                getResources().getDimensionPixelSize(R.dimen.searchbar_default_marginBottom));

        addView(searchBar, searchBarLp);

        resultView = new StoreCellView(ctx);

        // suggestClickListener is set by a field initializer, which runs before the constructor
        // body, so it is already non-null here even though it is declared further down.
        resultView.setSearchListener(suggestClickListener);
        content.addView(resultView, contentLp);
        AppMethodBeat.o(153516);
    }

    public View.OnClickListener suggestClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            AppMethodBeat.i(131469);
            // Only a TextView tap carries a word to search, and taps on any other view are
            // ignored.
            if (v instanceof TextView) {
                String word = ((TextView)v).getText().toString();
                performSearch(word);
            }
            AppMethodBeat.o(131469);
        }
    };

    public void refreshResults() {
        AppMethodBeat.i(153517);
        resultView.showCell(ImeCikuManActivity.currentCellType, false, false);
        resultView.refreshCell();
        AppMethodBeat.o(153517);
    }

    public boolean hasResults() {
        AppMethodBeat.i(153525);
        boolean b = resultView.isLoadingVisible();
        AppMethodBeat.o(153525);
        return b;
    }

    /**
     * refresh the views
     */
    public void refreshViews() {
        AppMethodBeat.i(153528);
        if (searchBar != null) {
            searchBar.refresh();
        }
        if (resultView != null) {
            resultView.invalidate();
        }
        AppMethodBeat.o(153528);
    }

    public final void releaseFocus() {
        AppMethodBeat.i(153519);
        searchBar.releaseSearchFocus();
        AppMethodBeat.o(153519);
    }

    public final void showSearchPanel() {
        AppMethodBeat.i(153522);
        // Nothing happens unless the result view is on screen. When it is, the keyboard is shown
        // and the current cell is replaced with a fresh cell of
        // ImeCikuManActivity.currentCellType.
        if (resultView != null && resultView.isShown()) {
            searchBar.showSoft();
            resultView.removeCurrentCell();
            resultView.showCell(ImeCikuManActivity.currentCellType, false, false);
            resultView.refreshCell();
        }
        AppMethodBeat.o(153522);
    }

    public AdInfo getLoadingAdInfo() {
        AppMethodBeat.i(153526);
        AdInfo adSource = resultView.getLoadingAdInfo();
        AppMethodBeat.o(153526);
        return adSource;
    }

    public LoadingView getLoadingView() {
        AppMethodBeat.i(153527);
        LoadingView loadingView = resultView.getNetErrorView();
        AppMethodBeat.o(153527);
        return loadingView;
    }

    public final void showSuggestions(String keyword) {
        AppMethodBeat.i(153521);
        if (resultView != null && resultView.isShown()) {
            resultView.showSearchHistory(keyword);
        }
        AppMethodBeat.o(153521);
    }

    public final void performSearch(String text) {
        AppMethodBeat.i(153520);
        // Null or empty text does nothing. Otherwise the keyword is put in the bar, the keyboard
        // is hidden and focus is released before the result cell appears.
        if (TextUtils.isEmpty(text)) {
            AppMethodBeat.o(153520);
            return;
        }
        searchBar.setKeyword(text);
        searchBar.hideSoft();
        releaseFocus();
        resultView.showSearchCell(text);
        AppMethodBeat.o(153520);
    }

    @Override
    public void onSearchAction(SearchBar sb, int action) {
        AppMethodBeat.i(153523);
        // The action is stored before dispatch, so handleBack called from case 4 already sees
        // state 4 and goes on to pop a cell.
        searchState = action;
        switch (action) {
            case 4:
                handleBack();
                // After going back, the keyboard and cursor are shown again, which undoes the
                // hideSoft call inside handleBack.
                searchBar.showSoft();
                searchBar.setCursorVisible(true);
                break;
            case 1:
                showSearchPanel();
                break;
            case 2:
                showSuggestions(sb.getKeyword());
                break;
            case 3:
                performSearch(sb.getKeyword());
                break;
        }
        AppMethodBeat.o(153523);
    }

    public boolean handleBack() {
        AppMethodBeat.i(153524);
        // States 1 and 2 return false without touching any view.
        if (searchState == 1 || searchState == 2) {
            AppMethodBeat.o(153524);
            return false;
        }
        if (searchBar != null) {
            searchBar.goBack();
        }
        if (searchBar != null) {
            searchBar.hideSoft();
        }
        boolean isPopStack = false;
        if (resultView != null) {
            // The result is whatever popCell returns, and it stays false when resultView is null.
            isPopStack = resultView.popCell();
        }
        AppMethodBeat.o(153524);
        return isPopStack;
    }
}
