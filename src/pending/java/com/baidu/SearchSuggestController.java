/*
 * Drives a search bar's buttons, typed query, history filtering and online suggestions, and
 * reports user actions to a SearchListener. History names are loaded from SearchHistoryCache into
 * historyItems. filterHistory and onSuggestionsReceived post messages to SuggestHandler, which
 * rebuilds filteredItems or resultItems and calls listener.onDataChanged.
 * requestSuggestionsDelayed leads to a SuggestWorker, whose completion arrives in onStateChanged
 * and loops back through onSuggestionsReceived. The constructor registers a history observer that
 * unregisterDataObserver must remove, and bindViews must run before the button and text methods in
 * mode 0, because they use the views it stores.
 */
package com.baidu;

import android.app.Activity;
import android.content.Context;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.search.CSrc;
import com.baidu.input_vivo.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 搜索框联想词逻辑通用处理
 */
public class SearchSuggestController implements BaseWorker.StateListener, TextWatcher,
        View.OnFocusChangeListener, View.OnKeyListener, View.OnClickListener {

    /**
     * Message codes for SuggestHandler; each kind is removed before a new one is queued, so only
     * the latest pending message of a kind is kept.
     */
    private static final int MSG_FILTER_HISTORY = 0;
    private static final int MSG_FILTER_SUGGESTS = 1;
    private static final int MSG_REQUEST_SUGGESTS = 2;

    /**
     * Id given to every SuggestWorker and used by refreshPromotion to look the worker up in
     * WorkerManager.
     */
    private static final int T_SEARCH_SUGGESTS = 241;

    private static final int SEARCH_MODE_HEAD = 0;
    private static final int SEARCH_MODE_WEB = 1;

    /**
     * Only this worker state is acted on in onStateChanged.
     */
    private static final int WORKER_STATE_COMPLETE = 3;

    /**
     * The encoded query is appended directly; for example, "a b" becomes "...&wd=a%20b".
     */
    private static final String URL_SUGGESTION = "http://suggest.example/sug/rich?wiseonly=1&wd=";

    public static class SuggestHandler extends WeakHandler<SearchSuggestController> {

        public SuggestHandler(SearchSuggestController r) {
            super(r);
        }

        @Override
        public void onHandleMessage(Message msg, SearchSuggestController r) {
            AppMethodBeat.i(146742);
            switch (msg.what) {
                // Prefix match ignoring case, with Locale.US lowercasing for a locale-independent
                // result; history ["Apple", "banana"] with query "ap" gives ["Apple"]. A null or
                // empty query copies the whole history.
                case MSG_FILTER_HISTORY:
                    r.filteredItems.clear();
                    final String query = (String) msg.obj;
                    for (String sug : r.historyItems) {
                        if (TextUtils.isEmpty(query)
                                || sug.toLowerCase(Locale.US).startsWith(query.toLowerCase(Locale.US))) {
                            r.filteredItems.add(sug);
                        }
                    }
                    r.listener.onDataChanged();
                    break;
                // A null array still clears the old results and notifies the listener, so the list
                // shows as empty.
                case MSG_FILTER_SUGGESTS:
                    r.resultItems.clear();
                    final String[] suggestions = (String[]) msg.obj;
                    if (suggestions != null) {
                        r.resultItems.addAll(Arrays.asList(suggestions));
                    }
                    r.listener.onDataChanged();
                    break;
                case MSG_REQUEST_SUGGESTS:
                    final String query2 = (String) msg.obj;
                    // An empty query sends no request; otherwise a new worker is created and
                    // started for each message.
                    if (!TextUtils.isEmpty(query2)) {
                        SuggestWorker sugWork = new SuggestWorker(
                                URL_SUGGESTION + Uri.encode(query2), T_SEARCH_SUGGESTS, r);
                        sugWork.start();
                    }
                    break;
            }
            AppMethodBeat.o(146742);
        }
    }

    /**
     * Callbacks through which the controller reports searches, button presses, query edits and
     * list changes.
     */
    public interface SearchListener {

        void onSearch(String query, CSrc src);

        void onCancel();

        void onEditFocused();

        void onQueryChanged();

        void onClose();

        void onDataChanged();

        void onShare();

        void onBack();
    }

    /**
     * Stands in when the constructor gets a null listener, so listener calls never need a null
     * check.
     */
    public static class NoOpSearchListener implements SearchListener {

        @Override
        public void onSearch(String query, CSrc src) {

        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onEditFocused() {

        }

        @Override
        public void onQueryChanged() {

        }

        @Override
        public void onClose() {

        }

        @Override
        public void onDataChanged() {

        }

        @Override
        public void onShare() {

        }

        @Override
        public void onBack() {

        }
    }

    /**
     * Supplies the views the controller works on; mode 0 uses the search, edit, close, clear and
     * cancel views, and mode 1 uses the back, close, share and title views.
     */
    public interface SearchViews {
        View getCancelBtn();

        View getTitleTv();

        View getSearchBtn();

        View getSearchEdt();

        View getCloseBtn();

        View getClearIv();

        View getShareFlyt();

        View getCancelSearchBtn();

        View getCloseFlyt();

        View getBackFlyt();
    }

    public Context context;
    public EditText searchEdt;
    public Button searchBtn;
    public Button closeBtn;
    public ImageView clearIv;
    public SearchListener listener;
    /**
     * Full history as last loaded; filteredItems holds the subset that matches the query, and
     * resultItems holds the latest online suggestions.
     */
    public List<String> historyItems = new ArrayList<>();
    public List<String> resultItems = new ArrayList<>();
    public List<String> filteredItems = new ArrayList<>();
    public String title;
    public int mode;
    /**
     * Starts as "" rather than null so getQuery().length() and isEmpty checks work before any
     * input.
     */
    public String query = "";

    public Handler handler;

    public SearchViews views;

    /**
     * The historyObserver field initializer runs before this body, so the registered observer is
     * non-null. history is loaded at once, but nothing is filtered until filterHistory or the
     * observer runs.
     */
    public SearchSuggestController(Context context, SearchViews view, SearchListener l, int mode, String title) {
        AppMethodBeat.i(145628);
        this.context = context;
        this.mode = mode;
        this.title = title;
        if (l == null)
            this.listener = new NoOpSearchListener();
        else
            this.listener = l;
        this.views = view;
        handler = new SuggestHandler(this);
        SearchHistoryCache.getInstance(this.context).registerObserver(historyObserver);
        loadHistory();
        AppMethodBeat.o(145628);
    }

    /**
     * Replaces historyItems with the cache's names without filtering or notifying; callers follow
     * it with filterHistory.
     */
    public final void loadHistory() {
        AppMethodBeat.i(145629);
        historyItems.clear();
        for (String item : SearchHistoryCache.getInstance(AppConfig3.getApplication()).getNames(
                0, 1)) {
            historyItems.add(item);
        }
        AppMethodBeat.o(145629);
    }

    /**
     * Both callbacks reload the history and refilter it with the current query, so the filtered
     * list follows cache changes.
     */
    public DataSetObserver historyObserver = new DataSetObserver() {

        @Override
        public void onChanged() {
            AppMethodBeat.i(140490);
            loadHistory();
            filterHistory(getQuery());
            AppMethodBeat.o(140490);
        }

        @Override
        public void onInvalidated() {
            AppMethodBeat.i(140491);
            loadHistory();
            filterHistory(getQuery());
            AppMethodBeat.o(140491);
        }
    };

    /**
     * In mode 0 the views are cast to Button, EditText and ImageView, so other view types throw a
     * ClassCastException. Adding the text watcher makes every edit go through afterTextChanged. In
     * mode 1 searchBtn, searchEdt, closeBtn and clearIv stay null, which is why the button methods
     * check the mode first.
     */
    public void bindViews() {
        AppMethodBeat.i(145635);
        if (mode == SEARCH_MODE_HEAD) {
            searchBtn = (Button) views.getSearchBtn();
            searchEdt = (EditText) views.getSearchEdt();
            closeBtn = (Button) views.getCloseBtn();
            clearIv = (ImageView) views.getClearIv();
            views.getCancelBtn().setOnClickListener(this);
            closeBtn.setOnClickListener(this);
            clearIv.setOnClickListener(this);
            searchBtn.setOnClickListener(this);
            searchEdt.setOnKeyListener(this);
            searchEdt.setOnFocusChangeListener(this);
            searchEdt.setSelectAllOnFocus(true);
            searchEdt.addTextChangedListener(this);
        } else if (mode == SEARCH_MODE_WEB) {
            views.getBackFlyt().setOnClickListener(this);
            views.getCloseFlyt().setOnClickListener(this);
            views.getShareFlyt().setOnClickListener(this);
            TextView tv = (TextView) views.getTitleTv();
            tv.setText(title == null ? "" : title);
        }
        AppMethodBeat.o(145635);
    }

    public void unregisterDataObserver() {
        AppMethodBeat.i(145636);
        SearchHistoryCache.getInstance(AppConfig3.getApplication()).unregisterObserver(historyObserver);
        AppMethodBeat.o(145636);
    }

    /**
     * The watcher is taken off while the text is set so afterTextChanged and
     * listener.onQueryChanged do not fire. The cursor is moved to the end, and the buttons are
     * updated directly instead. A null or empty argument sets the query to "".
     */
    public void setSearchText(String autoSearchText) {
        AppMethodBeat.i(145642);
        setQuery(TextUtils.isEmpty(autoSearchText) ? "" : autoSearchText);
        if (searchEdt != null) {
            searchEdt.removeTextChangedListener(this);
            searchEdt.setText(getQuery());
            searchEdt.setSelection(getQuery().length());
            searchEdt.addTextChangedListener(this);

            updateButtons();
        }
        AppMethodBeat.o(145642);
    }

    public final void updateButtons() {
        // skip once the activity is finishing
        AppMethodBeat.i(145630);
        // The context is cast to Activity, so this needs an Activity context; it also uses
        // searchBtn and clearIv without a mode check, so it only works after bindViews in mode 0.
        if (((Activity) context).isFinishing()) {
            AppMethodBeat.o(145630);
            return;
        }

        if (!TextUtils.isEmpty(getQuery())) {
            // When the search button is already visible nothing is touched, clearIv included. An
            // empty query makes clearIv INVISIBLE, so it keeps its space, and makes searchBtn
            // GONE.
            if (searchBtn.getVisibility() == View.VISIBLE) {
                AppMethodBeat.o(145630);
                return;
            }
            clearIv.setVisibility(View.VISIBLE);
            searchBtn.setVisibility(View.VISIBLE);
        } else {
            clearIv.setVisibility(View.INVISIBLE);
            searchBtn.setVisibility(View.GONE);
        }
        AppMethodBeat.o(145630);
    }

    @Override
    public void onStateChanged(BaseWorker worker, int state) {
        AppMethodBeat.i(145649);
        if (state != WORKER_STATE_COMPLETE) {
            AppMethodBeat.o(145649);
            return;
        }
        if (worker.isPaused()) {
            onSuggestionsReceived(((StringArrayLoader) worker).getResult());
            AppMethodBeat.o(145649);
            return;
        }
        if (worker.getErrorType() == 2) {
            WorkerManager.handleError(context, worker);
        }
        AppMethodBeat.o(145649);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        AppMethodBeat.i(145645);
        setQuery(searchEdt.getText().toString().trim());
        updateButtons();
        listener.onQueryChanged();
        AppMethodBeat.o(145645);
    }

    /**
     * Mode 0 only; it does nothing when the button is already gone.
     */
    public void hideSearchBtn() {
        AppMethodBeat.i(145638);
        if (mode != SEARCH_MODE_HEAD) {
            AppMethodBeat.o(145638);
            return;
        }
        if (this.searchBtn.getVisibility() == View.GONE) {
            AppMethodBeat.o(145638);
            return;
        }
        this.searchBtn.setVisibility(View.GONE);
        this.clearIv.setVisibility(View.INVISIBLE);
        AppMethodBeat.o(145638);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        AppMethodBeat.i(145646);
        if (hasFocus) {
            listener.onEditFocused();
        }
        AppMethodBeat.o(145646);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        AppMethodBeat.i(145647);
        if (KeyEvent.KEYCODE_ENTER == keyCode) {
            if (TextUtils.isEmpty(getQuery())) {
                AppMethodBeat.o(145647);
                return true;
            }
            if (event.getAction() == KeyEvent.ACTION_UP) {
                CSrc csrc = new CSrc(CSrc.SubdivisionSource.SEARCH_SDK, CSrc.InputType.TEXT);
                listener.onSearch(getQuery(), csrc);
            }
        }
        AppMethodBeat.o(145647);
        return false;
    }

    /**
     * Swaps the close button for the cancel-search button; if the close button is already gone,
     * the cancel state is assumed and nothing changes.
     */
    public void showCancelBtn() {
        AppMethodBeat.i(145640);
        if (mode != SEARCH_MODE_HEAD) {
            AppMethodBeat.o(145640);
            return;
        }
        if (this.closeBtn.getVisibility() == View.GONE) {
            AppMethodBeat.o(145640);
            return;
        }
        this.closeBtn.setVisibility(View.GONE);
        this.clearIv.setVisibility(View.VISIBLE);
        views.getCancelSearchBtn().setVisibility(View.VISIBLE);
        AppMethodBeat.o(145640);
    }

    /**
     * No mode check, so getShareFlyt must return a view in any mode this is called from.
     */
    public void hideShare() {
        AppMethodBeat.i(145641);
        views.getShareFlyt().setVisibility(View.INVISIBLE);
        AppMethodBeat.o(145641);
    }

    /**
     * Reverses showCancelBtn; if the close button is already visible, nothing changes.
     */
    public void hideCancelBtn() {
        AppMethodBeat.i(145639);
        if (mode != SEARCH_MODE_HEAD) {
            AppMethodBeat.o(145639);
            return;
        }
        if (this.closeBtn.getVisibility() == View.VISIBLE) {
            AppMethodBeat.o(145639);
            return;
        }
        this.closeBtn.setVisibility(View.VISIBLE);
        this.clearIv.setVisibility(View.INVISIBLE);
        views.getCancelSearchBtn().setVisibility(View.GONE);
        AppMethodBeat.o(145639);
    }

    /**
     * searchEdt is null in mode 1 or before bindViews, so this is then a no-op.
     */
    public void clearFocusAndHideKeyboard() {
        AppMethodBeat.i(145644);
        if (searchEdt != null) {
            searchEdt.clearFocus();
            FrontUtils.hideKeyboard(context, searchEdt);
        }
        AppMethodBeat.o(145644);
    }

    public void showSearchBtn() {
        AppMethodBeat.i(145637);
        if (mode != SEARCH_MODE_HEAD) {
            AppMethodBeat.o(145637);
            return;
        }
        if (this.searchBtn.getVisibility() == View.VISIBLE) {
            AppMethodBeat.o(145637);
            return;
        }
        this.searchBtn.setVisibility(View.VISIBLE);
        this.clearIv.setVisibility(View.VISIBLE);
        AppMethodBeat.o(145637);
    }

    public void showKeyboard() {
        AppMethodBeat.i(145643);
        if (null != searchEdt) {
            FrontUtils.showKeyboard(context, searchEdt);
        }
        AppMethodBeat.o(145643);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(145648);
        switch (v.getId()) {
            case R.id.btn_search:
                if (mode == SEARCH_MODE_HEAD) {
                    ActionStats.getInstance().record(510);
                }

                listener.onSearch(getQuery(), new CSrc(CSrc.SubdivisionSource.SEARCH_SDK, CSrc.InputType.TEXT));
                break;
            case R.id.iv_clear:
                searchEdt.setText("");
                break;
            case R.id.btn_cancel:
                listener.onCancel();
                break;
            case R.id.btn_close:
                listener.onClose();
                if (mode == SEARCH_MODE_HEAD) {
                    ActionStats.getInstance().record(508);
                }
                break;
            case R.id.flyt_back:
                listener.onBack();
                break;
            case R.id.flyt_close:
                listener.onClose();
                break;
            case R.id.flyt_share:
                listener.onShare();
                break;
        }
        AppMethodBeat.o(145648);
    }

    /**
     * Refreshes the suggestion worker only if WorkerManager still holds one under this id.
     */
    public void refreshPromotion() {
        AppMethodBeat.i(145632);
        // refresh
        if (WorkerManager.hasWorker(T_SEARCH_SUGGESTS))
            WorkerManager.getWorker(T_SEARCH_SUGGESTS).refresh();
        AppMethodBeat.o(145632);
    }

    /**
     * Debounces requests: each call drops the pending one and waits 20 ms, so typing "a", "ab" and
     * "abc" within that window fetches only "abc". An empty query does nothing and leaves any
     * pending request in place.
     */
    public void requestSuggestionsDelayed(String query) {
        AppMethodBeat.i(145631);
        if (!TextUtils.isEmpty(query)) {
            handler.removeMessages(MSG_REQUEST_SUGGESTS);
            handler.sendMessageDelayed(handler.obtainMessage(MSG_REQUEST_SUGGESTS, query), 20l);
        }
        AppMethodBeat.o(145631);
    }

    /**
     * A queued filter is replaced by the newer query; a null or empty query selects all history.
     */
    public void filterHistory(String query) {
        AppMethodBeat.i(145633);
        handler.removeMessages(MSG_FILTER_HISTORY);
        handler.sendMessage(handler.obtainMessage(MSG_FILTER_HISTORY, query));
        AppMethodBeat.o(145633);
    }

    /**
     * Posting instead of changing resultItems here keeps every list update inside the handler, and
     * a newer result replaces one still queued.
     */
    public void onSuggestionsReceived(String[] suggestions) {
        AppMethodBeat.i(145634);
        handler.removeMessages(MSG_FILTER_SUGGESTS);
        handler.sendMessage(handler.obtainMessage(MSG_FILTER_SUGGESTS, suggestions));
        AppMethodBeat.o(145634);
    }

    public void setQuery(String pQuery) {
        query = pQuery;
    }

    public String getQuery() {
        return query;
    }

    /**
     * Returns the live list, which the handler clears and refills on each update.
     */
    public List<String> getSuggestions() {
        return resultItems;
    }

    /**
     * Returns the live list, which the handler rebuilds on each filter message.
     */
    public List<String> getFilteredItems() {
        return filteredItems;
    }

}
