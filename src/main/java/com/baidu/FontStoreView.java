/*
 * Shows a one-column grid of fonts fetched from the network in pages of 12, with a centered
 * loading view until a result arrives. Scrolling to the bottom calls loadPage with an offset of
 * pageIndex times 12, and the response goes through PageCallback, which posts to the view's
 * handler so handleLoadResult runs on that thread. Each usable page is parsed from JSON into
 * AcgFontInfo entries and also written to a fontcache file. When a request fails or its JSON
 * cannot be used, the cached list is shown once instead.
 */
package com.baidu;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.AcgFontInfo;
import com.baidu.input.layout.store.StoreLoadFooterView;
import com.baidu.input.layout.widget.LoadingView;
import com.baidu.input.layout.widget.onbottomload.OnBottomLoadGridView;
import com.baidu.input.theme.PullToRefreshHeaderGridView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;

public class FontStoreView extends RelativeLayout {
    // Type passed to toUI for results of a page request
    public static byte typeCode = 126;
    /**
     * Number of pages added to the adapter; times 12 it gives the next offset, e.g. 2 pages loaded
     * gives offset 24.
     */
    public int pageIndex;
    /**
     * Set after the first page is shown; from then on a range of 0 is ignored and new pages are
     * merged into the cache file.
     */
    public boolean loaded;
    /**
     * One-shot flag for the cached fallback: PageCallback fills the list from the cache file only
     * while this is true, then clears it.
     */
    public boolean hasMore;
    public Context context;
    public OnBottomLoadGridView gridView;
    public PullToRefreshHeaderGridView refreshGrid;
    public AcgFontAdapter adapter;
    public LoadingView loadingView;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that built
     * the view.
     */
    public Handler handler;

    public FontStoreView(Context context) {
        super(context);
        AppMethodBeat.i(139013);
        loaded = false;
        hasMore = true;
        handler = new Handler();
        this.context = context;
        initViews();
        AppMethodBeat.o(139013);
    }

    public final void initViews() {
        AppMethodBeat.i(139016);
        refreshGrid = new PullToRefreshHeaderGridView(context, 1);
        refreshGrid.setPullToRefreshEnabled(false);
        gridView = (OnBottomLoadGridView) refreshGrid.getRefreshableView();
        gridView.setSelector(new ColorDrawable(0));
        gridView.setScrollingCacheEnabled(false);
        OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                AppMethodBeat.i(115559);
                // Each bottom-load also starts the font download before asking for the page at
                // offset pageIndex times 12.
                requestFontDownload();
                loadPage(pageIndex * 12);
                AppMethodBeat.o(115559);
            }
        };
        StoreLoadFooterView footerView = new StoreLoadFooterView(context);
        gridView.init(footerView, onLoadMoreListener);
        adapter = new AcgFontAdapter(context);
        gridView.setAdapter(adapter);
        gridView.setNumColumns(1);
        // Hidden until a result or an error arrives.
        gridView.setVisibility(View.INVISIBLE);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        addView(refreshGrid, layoutParams);
        initLoadingView();
        AppMethodBeat.o(139016);
    }

    public void initLoadingView() {
        AppMethodBeat.i(139019);
        if (loadingView == null) {
            loadingView = new LoadingView(context, (byte) 0);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            loadingView.setLayoutParams(layoutParams);
            loadingView.setVisibility(View.VISIBLE);
            addView(loadingView, layoutParams);
        }
        AppMethodBeat.o(139019);
    }

    public ArrayList<AcgFontInfo> readCachedFonts() {
        AppMethodBeat.i(139028);
        ArrayList<AcgFontInfo> fonts = new ArrayList<>();
        // Without storage permission the cache is not read and an empty list is returned.
        if (!EmojiSwitch.hasStoragePermission()) {
            AppMethodBeat.o(139028);
            return fonts;
        }
        File ffCacheFile = new File(FilePathManager.getInstance().getExternalFilesPath(".font/"), "fontcache");
        if (ffCacheFile.exists()) {
            try {
                BufferedInputStream bufReader = new BufferedInputStream(new FileInputStream(ffCacheFile));
                // Reads the bytes available from the stream in one call and decodes them with the
                // platform charset.
                String cs = new String(IoUtils4.readBytes(bufReader, 0, bufReader.available(), 1024));
                JSONArray ja = new JSONArray(cs);
                int count = ja.length();
                if (count > 0) {
                    for (int i = 0; i < count; i++) {
                        AcgFontInfo info = new AcgFontInfo();
                        JSONObject json = ja.optJSONObject(i);
                        info.url = json.optString("download_link");
                        info.imageUrl = json.optString("banner_pic");
                        info.name = json.optString("description");
                        // The parsed id is discarded, but an empty or non-numeric id throws, which
                        // jumps to the catch and returns the entries collected before it.
                        Integer.valueOf(json.optString("id")).intValue();
                        info.key = json.optString("font_file_token");
                        json.optString("font_file_size");
                        fonts.add(info);
                    }
                }
            } catch (Exception e) {
                AppMethodBeat.o(139028);
                return fonts;
            }
        }
        AppMethodBeat.o(139028);
        return fonts;
    }

    /**
     * Drops the grid references; a later page result then finds gridView null, so handleLoadResult
     * returns false and showError skips the grid.
     */
    public void release() {
        AppMethodBeat.i(139029);
        if (adapter != null) {
            adapter.clearFonts();
        }
        gridView = null;
        refreshGrid = null;
        AppMethodBeat.o(139029);
    }

    public final void requestFontDownload(){
        AppMethodBeat.i(139017);
        AcgFontDownloader.downloadFont(3, new UiCallback() {
            @Override
            public void toUI(int type, String[] extra) {
                AppMethodBeat.i(61438);
                // extra[0] is compared as text: "true" makes the finished download's file the
                // adapter's font path; anything else shows a network error toast.
                if("true".equals(extra[0])){
                    if(AcgFontDownloader.getCurrentDownload() != null && adapter != null){
                        adapter.setFontPath(AcgFontDownloader.getCurrentDownload().file);
                    }
                } else {
                    ThemeFileUtils.showNetworkErrorToast(getContext());
                }
                AppMethodBeat.o(61438);
            }
        });
        AppMethodBeat.o(139017);
    }

    public void loadPage(int range) {
        AppMethodBeat.i(139020);
        // A range of 0 asks for the first page: it is skipped once loaded, and otherwise resets
        // the page count and the grid's load-more state.
        if (range == 0) {
            if (loaded) {
                AppMethodBeat.o(139020);
                return;
            }
            pageIndex = 0;
            if (gridView != null) {
                gridView.reset();
            }
        }
        // Stops when the grid reports no more pages, which handleLoadResult sets after a page
        // shorter than 12.
        if (gridView != null && !gridView.hasMore()) {
            AppMethodBeat.o(139020);
            return;
        }
        final PageCallback callback = new PageCallback(pageIndex * 12);
        RequestManager.fetchByRange(range, 12).subscribeOn(ThreadPools.getExecutor()).enqueue(new RequestCallback<ResponseBody>() {
            @Override
            public void onSuc(ResponseBody value) {
                AppMethodBeat.i(95717);
                if (callback != null && value != null) {
                    try {
                        // A body that cannot be read is reported as a null result, so the same
                        // fallback runs as for onFail.
                        String[] extra = new String[]{value.string()};
                        callback.toUI(typeCode, extra);
                    } catch (IOException e) {
                        callback.toUI(typeCode, null);
                    }
                }
                AppMethodBeat.o(95717);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                AppMethodBeat.i(95712);
                callback.toUI(typeCode, null);
                AppMethodBeat.o(95712);
            }
        });
        AppMethodBeat.o(139020);
    }

    /**
     * Marks the grid footer as errored in every case, but only swaps the loading view for the grid
     * while no page has been shown.
     */
    public final void showError() {
        AppMethodBeat.i(139022);
        if (gridView != null) {
            gridView.setHasError(true);
            gridView.loadComplete();
        }
        if (loaded) {
            AppMethodBeat.o(139022);
            return;
        }
        if (loadingView != null) {
            loadingView.setState((byte) 1);
            if (gridView != null) {
                gridView.setVisibility(View.VISIBLE);
            }
        }
        AppMethodBeat.o(139022);
    }

    /**
     * Returns true when the JSON parsed, including an empty array that shows the empty state;
     * returns false when the grid is gone or parsing throws, which sends PageCallback to the cache
     * fallback.
     */
    public boolean handleLoadResult(int range, String resultStr) {
        AppMethodBeat.i(139023);
        if (null != gridView) {
            try {
                JSONArray ja = new JSONArray(resultStr);
                int count = ja.length();
                if (0 == count) {
                    showEmptyState();
                } else {
                    // The first page overwrites the cache file; later pages are merged into it.
                    if (loaded) {
                        saveFontCache(resultStr, true);
                    } else {
                        saveFontCache(resultStr, false);
                    }
                    ArrayList<AcgFontInfo> fonts = new ArrayList<>(count);
                    // 解析json
                    for (int i = 0; i < count; i++) {
                        AcgFontInfo info = new AcgFontInfo();
                        JSONObject jo = ja.optJSONObject(i);
                        info.url = jo.optString("download_link");
                        info.imageUrl = jo.optString("banner_pic");
                        info.name = jo.optString("description");
                        Integer.valueOf(jo.optString("id")).intValue();
                        info.key = jo.optString("font_file_token");
                        jo.optString("font_file_size");
                        fonts.add(info);
                    }
                    // Until the first page is shown, clears whatever the adapter holds, such as
                    // fonts from an earlier cache fallback.
                    if (null != adapter && !loaded) {
                        adapter.clearFonts();
                        adapter.notifyDataSetChanged();
                    }
                    // A page is added only to an empty adapter or when range equals the adapter
                    // count minus 2; e.g. with 14 items, range 12 is added while range 24 is
                    // dropped and pageIndex stays the same.
                    if (null != adapter
                            && (range == adapter.getCount() - 2 || adapter.getCount() == 0)) {
                        adapter.setFonts(fonts, pageIndex > 0);
                        pageIndex++;
                    }
                    if (count < 12) {
                        gridView.setHasMore(false);
                    }
                    if (loadingView != null) {
                        loadingView.setState((byte) 1);
                    }
                    gridView.setVisibility(View.VISIBLE);
                    loaded = true;
                    gridView.loadComplete();
                }
            } catch (Exception e) {
                AppMethodBeat.o(139023);
                return false;
            }
            AppMethodBeat.o(139023);
            return true;
        }
        AppMethodBeat.o(139023);
        return false;
    }

    /**
     * append false overwrites the cache file, and true adds the page's items to the cached array.
     * IO and parse errors are ignored.
     */
    public final void saveFontCache(String res, boolean append) {
        AppMethodBeat.i(139026);
        try {
            File cf = new File(FilePathManager.getInstance().getExternalFilesPath(".font/"), "fontcache");
            if (append && cf.exists()) {
                BufferedInputStream bufReader = new BufferedInputStream(new FileInputStream(cf));
                JSONArray merged = new JSONArray(new String(IoUtils4.readBytes(bufReader, 0, bufReader.available(), 1024)));
                bufReader.close();
                JSONArray page = new JSONArray(res);
                for (int i = 0; i < page.length(); i++) {
                    merged.put(page.opt(i));
                }
                res = merged.toString();
                // Cleared so the FileWriter below overwrites the file instead of adding the merged
                // array after the old one.
                append = false;
            }
            if (!cf.exists()) {
                cf.createNewFile();
            }
            // If append is still true here, the file did not exist and was just created, so
            // appending and overwriting write the same text.
            FileWriter bufWriter = new FileWriter(cf, append);
            IoUtils4.writeChars(res.toCharArray(), 0, res.length(), bufWriter);
        } catch (IOException | JSONException ignore) {
        }
        AppMethodBeat.o(139026);
    }

    /**
     * Used for an empty page: stops bottom loading and shows the grid with nothing added; gridView
     * must be non-null, which handleLoadResult checks first.
     */
    public final void showEmptyState() {
        AppMethodBeat.i(139025);
        gridView.setHasMore(false);
        gridView.loadComplete();
        if (loadingView != null) {
            loadingView.setState((byte) 1);
        }
        gridView.setVisibility(View.VISIBLE);
        AppMethodBeat.o(139025);
    }

    /**
     * Carries the offset of one page request and hands the raw response to handleLoadResult on the
     * view's handler.
     */
    public class PageCallback implements UiCallback {
        public int page = 0;

        public PageCallback(int page) {
            this.page = page;
        }

        @Override
        public void toUI(final int type, final String[] extra) {
            AppMethodBeat.i(123065);
            if (type == typeCode) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        AppMethodBeat.i(133789);
                        // A null or empty extra, or false from handleLoadResult, counts as a
                        // failure.
                        if (extra == null || extra.length == 0 || !handleLoadResult(page, extra[0])) {
                            // On the first failure, show the cached font list instead
                            if (hasMore && adapter != null && gridView != null) {
                                adapter.setFonts(readCachedFonts(), false);
                                gridView.setHasMore(false);
                            }
                            // Later failures only show the error state, so the cached list is
                            // loaded at most once.
                            hasMore = false;
                            showError();
                        }
                        AppMethodBeat.o(133789);
                    }
                });
            }
            AppMethodBeat.o(123065);
        }
    }
}
