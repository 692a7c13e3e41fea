/*
 * Shows search suggestions for a keyword in a ListView and caches parsed results per keyword
 * through weak references. setKeyword either shows a cached result, or clears the list and calls
 * requestSuggestions, which sets up a StringArrayLoader tagged with the keyword. onStateChanged
 * parses the loader's text into currentResult, caches it and posts showResult to the list. The
 * synchronized methods and the posted runnable share the panel's monitor.
 */
package com.baidu;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class SuggestionPanel implements StoreCellView.CellView, BaseWorker.StateListener {
    public SearchItemAdapter dataSource;
    public SearchResultParser currentResult;
    public String keyword;
    public ListView listView;
    public String baseUrl;
    /**
     * A cleared weak reference counts as a cache miss in setKeyword, so the memory behind cached
     * results can be reclaimed.
     */
    public HashMap<String, WeakReference<SearchResultParser>> resultCache;
    public StoreAdapter adapter;

    public SuggestionPanel(Context context, String str, View.OnClickListener onClickListener) {
        AppMethodBeat.i(142120);
        this.baseUrl = str;
        this.keyword = "";
        this.resultCache = new HashMap<>();
        this.listView = new ListView(context);
        this.listView.setSelector(android.R.color.transparent);
        this.dataSource = new SearchItemAdapter(context);
        this.adapter = new StoreAdapter(context, this.dataSource);
        this.adapter.setOnItemClickListener(onClickListener);
        this.listView.setCacheColorHint(0);
        this.listView.setAdapter(this.adapter);
        this.listView.setVerticalScrollBarEnabled(false);
        this.listView.setDividerHeight(0);
        // Bottom padding is 12 scaled by density, for example 36 px at density 3.0.
        int i = (int) (AppConfig3.density * 12.0f);
        this.listView.setPadding(0, 0, 0, i);
        AppMethodBeat.o(142120);
    }

    public final void showResult(SearchResultParser searchResult) {
        AppMethodBeat.i(142121);
        this.adapter.setItems(searchResult.getNames(), false);
        AppMethodBeat.o(142121);
    }

    public final void requestSuggestions() {
        AppMethodBeat.i(142123);
        StringArrayLoader stringArrayLoader = new StringArrayLoader();
        // The URL is baseUrl followed by the URL-encoded keyword, so "a b" becomes "a+b". The
        // whole response body becomes a one-element array, which onStateChanged reads at index 0.
        stringArrayLoader.loadFrom(NetworkApi.fetchByToken(this.baseUrl + URLEncoder.encode(this.keyword)), new ApiFunction<ResponseBody, String[]>() {
            public String[] parseStrings(ResponseBody responseBody) {
                AppMethodBeat.i(66234);
                String[] strArr = new String[1];
                try {
                    strArr[0] = responseBody.string();
                } catch (IOException e) {
                    // an unreadable body leaves the entry null
                }
                AppMethodBeat.o(66234);
                return strArr;
            }

            @Override
            public String[] apply(ResponseBody o) throws Exception {
                AppMethodBeat.i(66236);
                String[] strArr = parseStrings(o);
                AppMethodBeat.o(66236);
                return strArr;
            }
        });
        stringArrayLoader.setListener(this);
        // The keyword stored here is what onStateChanged compares against the current keyword.
        stringArrayLoader.setAttachment(this.keyword);
        stringArrayLoader.setTaskId(1);
        AppMethodBeat.o(142123);
    }

    @Override
    public View getLayout() {
        return this.listView;
    }

    @Override
    public void update() {
        AppMethodBeat.i(142125);
        // With an unchanged, non-empty keyword this does nothing. With an empty keyword it reloads
        // every time.
        setKeyword(this.keyword);
        AppMethodBeat.o(142125);
    }

    public synchronized void setCurrentResult(SearchResultParser searchResult) {
        this.currentResult = searchResult;
    }

    public synchronized void setKeyword(String str) {
        AppMethodBeat.i(142122);
        // Null and empty input both become "", so the keyword field never holds null after this
        // point.
        if (TextUtils.isEmpty(str)) {
            str = "";
        }
        // An unchanged keyword is skipped unless it is "". For example, calling setKeyword("")
        // twice with nothing cached for "" clears the list and requests twice.
        if (!str.equals(this.keyword) || "".equals(str)) {
            this.keyword = str;
            WeakReference<SearchResultParser> weakReference = this.resultCache.get(str);
            SearchResultParser searchResult = weakReference == null ? null : weakReference.get();
            if (searchResult == null) {
                // The list is cleared first so that the previous keyword's suggestions are not
                // shown while the request runs.
                this.adapter.setItems(null, false);
                requestSuggestions();
            } else {
                showResult(searchResult);
            }
        }
        AppMethodBeat.o(142122);
    }

    @Override
    public synchronized void onStateChanged(BaseWorker baseWorker, int i) {
        AppMethodBeat.i(142124);
        // Processing continues only for state 3 while the worker is paused.
        if (i != 3 || !baseWorker.isPaused()) {
            AppMethodBeat.o(142124);
            return;
        }
        // ignore answers for a keyword that is no longer current
        if (!this.keyword.equals(baseWorker.getAttachment())) {
            AppMethodBeat.o(142124);
        } else if (!this.currentResult.parseNames(((StringArrayLoader) baseWorker).getResult()[0])) {
            AppMethodBeat.o(142124);
        } else {
            this.resultCache.put(this.keyword, new WeakReference<>(this.currentResult));
            // showResult changes the adapter, so it is posted to the ListView. The runnable locks
            // the panel again and reads currentResult when it runs, not when it is posted.
            this.listView.post(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(139595);
                    synchronized (SuggestionPanel.this) {
                        SuggestionPanel.this.showResult(SuggestionPanel.this.currentResult);
                    }
                    AppMethodBeat.o(139595);
                }
            });
            AppMethodBeat.o(142124);
        }
    }

    @Override
    public void detach() {
    }

    @Override
    public StoreCellView.CellItem getCellItem() {
        return StoreCellView.searchHistoryCell;
    }

    @Override
    public void attach(StoreCellView storeCellView) {
    }
}
