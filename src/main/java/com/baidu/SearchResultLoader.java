/*
 * Loads keyword search results page by page. loadPage requests keyword.url with a page parameter
 * through NetworkApi. The callback wraps the body, or nothing on failure, in a ResultUpdater
 * posted to handler. That runnable parses the JSON into a new SearchResult, updates loading,
 * finished and pageIndex, and tells every registered ChoiceCallback. pendingPage drops repeated
 * requests for the page already in flight.
 */
package com.baidu;

import android.os.Handler;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import okhttp3.ResponseBody;

/**
 * 搜索结果的分页加载器。
 */

public class SearchResultLoader implements Marker2{
    public StoreCellView.CellItem keyword;
    public SearchResult result;
    public int pageIndex = 0;
    public boolean finished = false;
    /**
     * Bound to the looper of the thread that builds the loader, so ResultUpdater and the listener
     * calls run there.
     */
    public Handler handler = new Handler();
    /**
     * True after a successful parse and false after a failed or empty answer; it is passed to
     * listeners as their first argument.
     */
    public boolean loading = false;
    /** The page whose request is on its way, or -1; a second ask for it waits for that answer. */
    public int pendingPage = -1;
    public List<ChoiceCallback> listeners = new ArrayList<>();

    public SearchResultLoader(StoreCellView.CellItem keyword) {
        AppMethodBeat.i(127641);
        this.keyword = keyword;
        AppMethodBeat.o(127641);
    }

    public boolean isFinished() {
        return finished;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void addListener(ChoiceCallback listener) {
        AppMethodBeat.i(127645);
        listeners.add(listener);
        AppMethodBeat.o(127645);
    }

    /**
     * 加载指定页的内容
     */
    public final void loadPage(final int page) {
        AppMethodBeat.i(127660);
        // Once finished, no request is sent; listeners are told again, with loading false and the
        // last result.
        if (finished) {
            loading = false;
            notifyListeners();
            AppMethodBeat.o(127660);
            return;
        }
        // Only the page in flight is deduplicated. Asking for another page starts a new request
        // and replaces pendingPage.
        if (page == pendingPage) {
            AppMethodBeat.o(127660);
            return;
        }
        pendingPage = page;
        // Example: a url of q=x and page 3 requests q=x&page=3.
        NetworkApi.fetchByToken(keyword.url + "&page=" + String.valueOf(page)).enqueue(new ResponseCallback2<ResponseBody>() {
            @Override
            public void onSuc(ResponseBody arg) {
                AppMethodBeat.i(136254);
                handleResponse(arg);
                AppMethodBeat.o(136254);
            }

            @Override
            public void onFail(int code, String error) {
                AppMethodBeat.i(136251);
                // Failure posts an empty array, which ResultUpdater treats as a failed load.
                ResultUpdater updater = new ResultUpdater(new String[0]);
                handler.post(updater);
                AppMethodBeat.o(136251);
            }

            public void handleResponse(ResponseBody body) {
                AppMethodBeat.i(136253);
                // A null body is treated like a failed request.
                if (body == null) {
                    ResultUpdater updater = new ResultUpdater(new String[0]);
                    handler.post(updater);
                    AppMethodBeat.o(136253);
                    return;
                }
                try {
                    // The whole body is read into one string, stored as the only array element.
                    String[] lines = {body.string()};
                    ResultUpdater updater = new ResultUpdater(lines);
                    handler.post(updater);
                } catch (IOException e) {
                    // A failed read is handled the same way as a failed request.
                    ResultUpdater updater = new ResultUpdater(new String[0]);
                    handler.post(updater);
                }
                AppMethodBeat.o(136253);
            }

        });
        AppMethodBeat.o(127660);
    }


    /**
     * 页面加载结束后，更新界面
     */

    public class ResultUpdater implements Runnable {
        public String[] lines;

        public ResultUpdater(String[] lines) {
            this.lines = lines;
        }

        @Override
        public void run() {
            AppMethodBeat.i(152003);
            // Clearing pendingPage first lets the same page be requested again after any answer,
            // successful or not.
            pendingPage = -1;
            // The old result is replaced even on failure, so listeners then receive null cells and
            // categories.
            result = new SearchResult(keyword);
            if (lines == null || lines.length == 0) {
                loading = false;
                notifyListeners();
                AppMethodBeat.o(152003);
                return;
            }
            String json = lines[0];
            loading = result.parseJson(json);
            // Example: a pageinfo with current 5 and total 5 marks the loader finished, so later
            // loadPage calls only notify again.
            if (loading && result.currentPage == result.totalPages) {
                finished = true;
            }
            // pageIndex follows the server's current page, so loadNextPage asks for the page after
            // the one last returned.
            pageIndex = result.currentPage;
            notifyListeners();
            AppMethodBeat.o(152003);
        }
    }

    /**
     * result is read without a null check. Every call in this class comes after a ResultUpdater
     * has set it.
     */
    public void notifyListeners() {
        AppMethodBeat.i(127652);
        for (ChoiceCallback listener : listeners) {
            listener.onChoicesChanged(loading, result.cells, result.categories, keyword);
        }
        AppMethodBeat.o(127652);
    }


    public void loadNextPage() {
        AppMethodBeat.i(127655);
        loadPage(pageIndex + 1);
        AppMethodBeat.o(127655);
    }



    //加载结果
    public static class SearchResult {
        public int totalPages;
        public int currentPage;
        public StoreCellView.CellItem[] cells;
        public StoreCellView.CellItem[] categories;
        public final String searchUrlPrefix;
        public StoreCellView.CellItem keyword;

        public SearchResult() {
            AppMethodBeat.i(144412);
            // Keyword urls starting with this prefix decide which factory builds the cells.
            searchUrlPrefix = ResourceStrings.uris[8] + "&type=1&keywords=";
            AppMethodBeat.o(144412);
        }

        public SearchResult(StoreCellView.CellItem keyword) {
            this();
            this.keyword = keyword;
        }

        public boolean parseJson(String jsonString) {
            AppMethodBeat.i(144413);
            try {
                JSONObject json = new JSONObject(jsonString);
                // pageinfo with total and current is required; if either is missing, getJSONObject
                // or getInt throws and parseJson returns false.
                JSONObject pageInfo = json.getJSONObject("pageinfo");
                totalPages = pageInfo.getInt("total");
                currentPage = pageInfo.getInt("current");
                JSONObject cellInfoJson = json.optJSONObject("cellinfo");
                if (cellInfoJson != null) {
                    String domain = cellInfoJson.optString("domain");
                    // celllist is not null-checked, so a cellinfo without it throws, the exception
                    // is caught below, and parseJson returns false.
                    JSONArray cellList = cellInfoJson.optJSONArray("celllist");
                    int length = cellList.length();
                    cells = new StoreCellView.CellItem[length];
                    for (int i = 0; i < length; i++) {
                        JSONObject jObj = cellList.optJSONObject(i);
                        int id = jObj.optInt("id");
                        String name = jObj.optString("name");
                        int price = jObj.optInt("wordsnum");
                        String keywords = jObj.optString("keywords");
                        String link = domain + jObj.optString("dlink");
                        // Keywords whose url starts with searchUrlPrefix get createCellItem; all
                        // others get createType1Item.
                        if (keyword != null && !TextUtils.isEmpty(keyword.url)
                                && keyword.url.startsWith(searchUrlPrefix)) {
                            cells[i] = StoreCellView.CellItem.createCellItem(id, price, name,
                                                                         keywords, link);
                        } else {
                            cells[i] = StoreCellView.CellItem.createType1Item(id, price, name,
                                                                         keywords, link);
                        }
                    }
                }
                JSONObject cateInfo = json.optJSONObject("cateinfo");
                if (cateInfo != null) {
                    JSONArray catelist = cateInfo.optJSONArray("catelist");
                    int length = catelist.length();
                    categories = new StoreCellView.CellItem[length];
                    for (int i = 0; i < length; i++) {
                        JSONObject jObj = catelist.optJSONObject(i);
                        String name = jObj.optString("category_name");
                        String avatarUrl = jObj.optString("description");
                        String typeId = jObj.optString("category_id");
                        String link = ResourceStrings.uris[7] + "&cateid=" + typeId;
                        categories[i] = StoreCellView.CellItem.createType2Item(name, avatarUrl, link);
                    }
                }
            } catch (Exception e) {
                AppMethodBeat.o(144413);
                return false;
            }
            AppMethodBeat.o(144413);
            return true;
        }
    }
}
