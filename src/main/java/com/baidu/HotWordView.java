/*
 * Shows trending words and ad banners in a pull-to-refresh list under a search bar, fetched nine
 * entries per request and cached on disk. loadPage starts a PageLoader, whose result returns
 * through toUI as a JSON string plus page number. toUI merges it into the static FreshWordList,
 * updates the paging fields and calls showResult, which caches page 0, refreshes WordAdapter and
 * sets the loading view. WordAdapter and the item click listener both index that shared list, plus
 * a trailing "more" entry while showFooter is set. startLoad begins the first load, from the
 * cached file or from the network depending on AppConfig3.lockState.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.cocomodule.browser.BrowseParam;
import com.baidu.input.layout.store.StoreLoadFooterView;
import com.baidu.input.layout.widget.LoadingView;
import com.baidu.input.layout.widget.RoundImageView;
import com.baidu.input.layout.widget.SearchBar;
import com.baidu.input.layout.widget.onbottomload.OnBottomLoadListView;
import com.baidu.input.layout.widget.pulltorefresh.PullToRefreshBase;
import com.baidu.input.layout.widget.pulltorefresh.PullToRefreshListView;
import com.baidu.input.search.CSrc;
import com.baidu.input_vivo.R;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;

/**
 * Fresh Word View
 */
public final class HotWordView extends RelativeLayout implements UiCallback, SearchBar.OnSearchActionListener {
    /**
     * finishRefresh holds the pull-down spinner until this many milliseconds have passed since
     * lastRefreshTime, delaying only by the part not yet elapsed.
     */
    public static final int REFRESH_WAIT = 1500; //pull to refresh keep wait 1.5s
    public Context context;
    public BaseAdapter adapter;
    public LayoutInflater inflater;
    /**
     * Set by startLoad to block a second initial load; nothing in this class clears it.
     */
    public boolean loading = false;
    /**
     * Set by startUpdater and cleared at the end of showResult; while it is non-null, loadPage
     * ignores every request.
     */
    private FreshWordUpdater updater;
    /**
     * Image options for words whose source is "topbaidu"; iconOptions has the same settings plus a
     * Referer header and serves other words and ads.
     */
    private ImageLoadOptions bannerOptions;
    private ImageLoadOptions iconOptions;
    /**
     * Latest request's loader; toUI drops type 102 results while this is still null.
     */
    private PageLoader pageLoader;
    private SearchBar searchBar;
    private PullToRefreshListView refreshView;
    private OnBottomLoadListView listView;
    private StoreLoadFooterView footerView;
    private LoadingView loadingView;
    /**
     * Cleared when a page returns fewer than nine entries, and set again whenever page 0 arrives.
     */
    private boolean hasMore = true;
    /**
     * Index of the last full page received, or -1 before anything loads; the load-more listener
     * asks for page + 1.
     */
    private int page = -1;
    /**
     * Written when a pull-down starts and read by finishRefresh to work out how long the spinner
     * must still stay.
     */
    private volatile long lastRefreshTime;
    /**
     * Shared by all instances; each constructor replaces it with an empty list, and the adapter,
     * click listener and getFreshWordData all read this one object.
     */
    private static FreshWordList freshWordData;
    /**
     * content.json holds the raw page 0 JSON written by showResult and read back by loadContent;
     * versionPath holds the list's version beside it.
     */
    private String contentPath;
    private String versionPath;
    /**
     * True while a "more" entry ends the list in place of the loading footer; the adapter then
     * counts one extra row and further bottom loads are blocked.
     */
    private boolean showFooter = false;
    private ActivityRefreshListener refreshListener;

    /**
     * Places the search bar at the top and the refreshable list below it, and wires the pull-down,
     * bottom-load and item-click handlers to loadPage and the shared list.
     */
    public HotWordView(final Context context) {
        super(context);
        this.context = context;
        //search bar
        searchBar = new SearchBar(context);
        searchBar.setSearchActionListener(this);
        searchBar.setVisibility(View.VISIBLE);
        searchBar.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.searchbar_default_textSize));
        searchBar.setSearchIcon(R.drawable.search_bar_logo);
        // An id is required so the list's BELOW rule can reference the search bar.
        searchBar.setId(searchBar.hashCode());
        LayoutParams searchBarParam = new LayoutParams(LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.searchbar_default_height));
        searchBarParam.setMargins(getResources().getDimensionPixelSize(R.dimen.searchbar_default_marginLeft),
                getResources().getDimensionPixelSize(R.dimen.searchbar_default_marginTop),
                getResources().getDimensionPixelSize(R.dimen.searchbar_default_marginRight),
                getResources().getDimensionPixelSize(R.dimen.searchbar_default_marginBottom));
        addView(searchBar, searchBarParam);

        //recommended list
        freshWordData = new FreshWordList();
        // The refreshable view must be an OnBottomLoadListView, because the code below casts it to
        // one to attach the loading footer and load-more listener.
        refreshView = new PullToRefreshListView(context, 1) {
            @Override
            public ListView createRefreshableView(final Context context, final AttributeSet attrs) {
                final OnBottomLoadListView result = new OnBottomLoadListView(context, attrs);
                result.setId(android.R.id.list);
                return result;
            }
        };
        final PullToRefreshBase.OnRefreshListener onRefreshListener = new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // The start time is recorded before loading so finishRefresh can keep the spinner
                // for the rest of REFRESH_WAIT.
                lastRefreshTime = System.currentTimeMillis();
                loadPage(0);
            }

            @Override
            public void onPullUpToRefresh() {
            }
        };
        final OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Loads the page after the last full one, so with page 0 loaded this requests page
                // 1; it does nothing once the "more" entry is shown or a short page ended the
                // list.
                if (!showFooter && hasMore) {
                    loadPage(page + 1);
                }
            }
        };

        initOptions();

        contentPath = FilePathManager.getInstance().getExternalFilesPath(".freshword/") + "content.json";
        versionPath = FilePathManager.getInstance().getExternalFilesPath(".freshword/") + "version_native.txt";
        setBackgroundColor(Color.WHITE);
        refreshView.setOnRefreshListener(onRefreshListener);
        listView = (OnBottomLoadListView) refreshView.getRefreshableView();
        listView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        footerView = new StoreLoadFooterView(context);
        listView.init(footerView, onLoadMoreListener);
        inflater = LayoutInflater.from(getContext());
        adapter = new WordAdapter();
        listView.setAdapter(adapter);
        listView.setVerticalScrollBarEnabled(false);
        listView.setDividerHeight(0);
        listView.setCacheColorHint(0);
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view,
                    final int position, final long id) {
                if (showFooter && position == adapter.getCount() - 1) { //trailing "more" entry
                    // The trailing entry opens a search for topBaiduUrl, titled with the data's
                    // searchWord; any failure is ignored.
                    try {
                        String url = buildSearchUrl(getFreshWordData().topBaiduUrl);
                        BrowseParam.Builder builder = new BrowseParam.Builder(0);
                        builder.setUrl(url);
                        builder.setTitle(getFreshWordData().searchWord);
                        ActivityRouter2.openBrowse(context, builder.build());
                    } catch (Exception e) {
                    }
                    return;
                }
                if (position >= getFreshWordData().items.size()) { //invalid range
                    return;
                }
                final Object object = getFreshWordData().items.get(position);
                if (object instanceof FreshWordList.FreshWord) {
                    final FreshWordList.FreshWord hotword = (FreshWordList.FreshWord) object;
                    // Any exception in this block is swallowed, so a malformed word leaves the tap
                    // without effect and skips the two counters below.
                    try {
                        final String url = hotword.getLink();
                        final String query = buildSearchUrl(url);
                        final String actionType = hotword.getActionType();
                        // A "tab" word goes to ActivityRouter2.navigate instead of the browser;
                        // its address decodes to two numbers sent as JSON, e.g. 2 and 1 give
                        // {"index":2,"focus":1}.
                        if ("tab".equals(actionType)) {
                            String address = hotword.getTabAddress();
                            ParamPair pair = ParamEncoder.decode(address); //resolve param pair
                            int first = pair.tab;
                            int second = pair.subTab;
                            JSONObject json = new JSONObject();
                            try {
                                json.put("index", first);
                                json.put("focus", second);
                            } catch (JSONException e) {
                            }
                            ActivityRouter2.navigate(AppConfig3.getApplication(),
                                    (byte) 88,
                                    json.toString());
                        } else {
                            BrowseParam.Builder builder = new BrowseParam.Builder(0);
                            builder.setUrl(query);
                            builder.setTitle(hotword.getWord());
                            ActivityRouter2.openBrowse(context, builder.build());
                        }
                        // Recorded after either branch succeeds, one counter with the word id and
                        // one with its list position.
                        BehaviorLogger.getInstance().addCount(50018, hotword.getId());
                        BehaviorLogger.getInstance().addCount(50019, position);
                    } catch (Exception e) {
                    }
                } else if (object instanceof FreshWordList.FreshWordAd) {
                    final FreshWordList.FreshWordAd freshAd = (FreshWordList.FreshWordAd) object;
                    try {
                        // Ads handle their own click; exceptions are ignored the same way.
                        AdInfo2 ai = freshAd.getAdInfo();
                        ai.handleClick();
                    } catch (Exception e) {
                    }
                }
            }
        });
        final LayoutParams contentParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Side margins are 12 dp, e.g. 24 px each at density 2.0.
        contentParams.leftMargin = dipToPixels(context, 12);
        contentParams.rightMargin = dipToPixels(context, 12);
        // Stays invisible until showResult succeeds, so only the loading view appears before then.
        refreshView.setVisibility(View.INVISIBLE);
        contentParams.addRule(RelativeLayout.BELOW, searchBar.getId());
        addView(refreshView, contentParams);
    }

    /**
     * Returns the loading view's ad info only while that view is in state 0, visible and not
     * finished; otherwise null.
     */
    public AdInfo getLoadingAdInfo() {
        if (isLoadingVisible()) {
            return loadingView.getAdInfo();
        }
        return null;
    }

    public LoadingView getLoadingView() {
        return loadingView;
    }

    /**
     * Posts the work to the list view so all view changes happen on the UI thread, whatever thread
     * delivered the result.
     */
    @Override
    public void toUI(final int type, final String[] obj) {
        refreshView.post(new Runnable() {
            @Override
            public void run() {
                switch (type) {
                    case 4:
                        // Type 4: an empty array fails with the generic tip, "3" fails with no
                        // tip, and "true" deletes the "fsw" internal cache directory and
                        // increments counter 432.
                        if (obj == null || obj.length == 0) {
                            showResult(false, ResourceStrings.infos[40]);
                        } else if (String.valueOf(3).equals(obj[0])) {
                            showResult(false, null);
                        } else if ("true".equals(obj[0])) {
                            final String path = FilePathManager.getInstance().getInternalCachePath("fsw");
                            FileUtil.deleteFile(path);

                            final ImeConfig abConfig = ImeGlobal.abTestConfig;
                            if (abConfig != null) {
                                abConfig.incrementBufferValue((short) 432);
                            }
                        }
                        break;
                    case 102:
                        // Type 102 comes from PageLoader, with the JSON body in obj[0] and the
                        // requested page number in obj[1].
                        if (pageLoader == null) {
                            return;
                        }
                        if (ResourceStrings.infos == null) {
                            return;
                        }
                        if (obj == null || obj.length == 0) {
                            showResult(false, ResourceStrings.infos[40]);
                            return;
                        }
                        final ImeConfig abTestConfig = ImeGlobal.abTestConfig;
                        abTestConfig.setBoolOption(2163, false);

                        // Stays -1 when obj has no second entry or it is not a number, which the
                        // check below reports as a failure.
                        int pageNum = -1;
                        try {
                            pageNum = Integer.parseInt(obj[1]);
                        } catch (final Exception e) {
                        }
                        // parseJson merges the page into the shared list, returning -1 on error,
                        // -2 when unchanged, or otherwise a value compared with the page size nine
                        // below.
                        final int msg_type = getFreshWordData().parseJson(obj[0], pageNum, 9);
                        // The hint is updated before the error checks, so page 0 refreshes it even
                        // when the result is then reported as a failure.
                        if (pageNum == 0) {
                            searchBar.setHint(getFreshWordData().searchWord);
                        }
                        if (msg_type == -1 || pageNum == -1) {
                            showResult(false, ResourceStrings.infos[40]);
                            return;
                        } else if (msg_type == -2) { // data not changed
                            showResult(false, ResourceStrings.infos[45]);
                            return;
                        }

                        // Fewer than nine ends bottom loading; only a full page advances page, so
                        // a short page 1 leaves page at 0.
                        if (msg_type < 9) {
                            hasMore = false;
                            listView.setHasMore(hasMore);
                        } else {
                            page = pageNum;
                        }
                        // A short first page still marks page 0 as loaded.
                        if (page == -1) {
                            page = 0;
                        }
                        // A fresh page 0 reverses any end-of-list state: bottom loading resumes,
                        // the footer returns if the "more" entry had replaced it, and an updater
                        // starts.
                        if (pageNum == 0) {
                            hasMore = true;
                            listView.setHasMore(hasMore);
                            listView.loadComplete();
                            if (showFooter) {
                                showFooter = false;
                                listView.addFooterView(footerView);
                            }
                            startUpdater();
                        } else if (pageNum == 2) { //show the "more" entry
                            // With a topBaiduUrl present, the footer is swapped for the "more"
                            // entry, and the showFooter check in the load-more listener then
                            // blocks page 3.
                            if (!TextUtils.isEmpty(getFreshWordData().topBaiduUrl)) {
                                showFooter = true;
                                listView.removeFooterView(footerView);
                            }
                        }
                        showResult(true, null);
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * Returns the list shared by every instance, replaced each time a view is built.
     */
    public static FreshWordList getFreshWordData() {
        return freshWordData;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoadingVisible() {
        if (loadingView != null) {
            if (loadingView.getState() == 0) {
                if (loadingView.getVisibility() == View.VISIBLE && !loadingView.isFinished()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Runs loadContent at most once while loading stays true.
     */
    public void startLoad() {
        if (loading) {
            return;
        }

        loading = true;
        loadContent();
    }

    /**
     * When AppConfig3.lockState is zero or less nothing is fetched: cached content.json is parsed
     * and shown, or a failure shown if the file is missing or parses to no entries. Otherwise page
     * 0 is requested from the network.
     */
    private void loadContent() {
        ensureLoadingView();
        NetworkUtil.updateNetworkInfo(context);
        if (AppConfig3.lockState <= 0) {
            loadingView.setState((byte) 0);
            final File f = new File(contentPath);
            if (f.exists() && freshWordData.parseFile(f) > 0) {
                showResult(true, null);
                // page is set only after showResult, so on a first load showResult sees -1 and
                // does not rewrite the files just read.
                page = 0;
            } else {
                showResult(false, null);
            }
            return;
        }
        loadingView.setState((byte) 0);
        loadPage(0);
    }

    /**
     * Redraws the search bar and the list, each only if it exists.
     */
    public void refreshViews() {
        if (searchBar != null) {
            searchBar.refresh();
        }

        if (refreshView != null) {
            refreshView.invalidate();
        }
    }

    /**
     * A new updater receives this view as its callback; loadPage ignores requests until showResult
     * clears the field.
     */
    private void startUpdater() {
        updater = new FreshWordUpdater(this);
        updater.start();
    }

    /**
     * Same result as dipToPixels.
     */
    public static int toPixels(final Context context, final float dipValue) {
        return dipToPixels(context, dipValue);
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 is 4.5 + 0.5,
     * giving 5.
     */
    public static int dipToPixels(final Context context, final float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Ends the pull-down spinner and shows any tip; a success waits out the rest of REFRESH_WAIT
     * first.
     */
    private void finishRefresh(final boolean success, final String tip) {
        if (success) {
            // Remaining wait is 1500 minus time since the pull started: a pull 400 ms ago gives
            // 1100, so completion and tip come 1100 ms later. At 100 or less it completes now.
            final int curWait = (int) (REFRESH_WAIT - System.currentTimeMillis() + lastRefreshTime);
            if (curWait > 100) {
                refreshView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshView.onRefreshComplete();
                        if (!TextUtils.isEmpty(tip)) {
                            ToastUtil.showText(context, tip, Toast.LENGTH_SHORT);
                        }
                    }
                }, curWait);
                return;
            }
        }
        refreshView.onRefreshComplete();
        if (!TextUtils.isEmpty(tip)) {
            ToastUtil.showText(context, tip, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Encodes the given link with a CSrc marking the setting-hotword source and automatic input;
     * used for word links and the "more" entry's topBaiduUrl.
     */
    private String buildSearchUrl(final String suffix) {
        CSrc cSrc =
                new CSrc(CSrc.SubdivisionSource.SETTING_HOTWORD,
                        CSrc.InputType.AUTO);
        return QueryEncoder.encode(suffix, cSrc);
    }

    /**
     * Builds two option sets with the same placeholder, error image and scale types; only
     * iconOptions adds the Referer header.
     */
    private void initOptions() {
        ImageLoadOptions.Builder builder = new ImageLoadOptions.Builder();
        builder.setErrorResId(R.drawable.loading_bg_big);
        builder.setCircleScaleType(ImageView.ScaleType.FIT_CENTER);
        builder.setPlaceholderResId(R.drawable.loading_bg_big);
        builder.setCropScaleType(ImageView.ScaleType.FIT_CENTER);
        builder.setFitScaleType(ImageView.ScaleType.CENTER_CROP);
        bannerOptions = builder.build();

        builder = new ImageLoadOptions.Builder();
        builder.setErrorResId(R.drawable.loading_bg_big);
        builder.setCircleScaleType(ImageView.ScaleType.FIT_CENTER);
        builder.setPlaceholderResId(R.drawable.loading_bg_big);
        builder.setCropScaleType(ImageView.ScaleType.FIT_CENTER);
        builder.setFitScaleType(ImageView.ScaleType.CENTER_CROP);
        builder.addHeader("Referer", "https://top.baidu.com");
        iconOptions = builder.build();
    }

    /**
     * Creates the loading view on first need, centered in this layout, and reuses it afterwards.
     */
    private void ensureLoadingView() {
        if (loadingView == null) {
            loadingView = new LoadingView(context, (byte) 1);
            final LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            params.addRule(CENTER_IN_PARENT);
            addView(loadingView, params);
        }
    }

    /**
     * The parameter shadows the page field, which changes only in toUI when the result arrives.
     * Past page 0, the number of items already held goes along too: page 2 with 18 items held asks
     * for offset 18, nine entries, 18 held.
     */
    private void loadPage(final int page) {
        if (updater != null) {
            return;
        }

        final String uri = ResourceStrings.uris[13];
        int fromCache = 0;
        if (page == 0) {
            fromCache = 0;
        } else {
            fromCache = freshWordData.items.size();
        }
        final String url = uri + "?sf=" + page * 9 + "&num=9&dsf=" + fromCache;
        // Replaces any earlier loader; type 102 sends the result to the matching branch of toUI.
        pageLoader = new PageLoader(this, (byte) 102, page, fromCache);
        pageLoader.load();
    }

    private void showResult(final boolean success, final String tip) {
        if (success) {
            // Only page 0 is written to disk, so the cache path always shows the first page as it
            // last arrived.
            final String json = freshWordData.lastJson;
            if (json != null && page == 0) {
                FileUtil.writeFile(contentPath, json.getBytes());
                FileUtil.writeFile(versionPath, String.valueOf(freshWordData.getVersion()).getBytes());
            }
            refreshView.setVisibility(View.VISIBLE);
            final ImeConfig configStore2 = ImeGlobal.abTestConfig;
            configStore2.incrementBufferValue((short) 206);
            StatisticsManager.getInstance().record(10);

            adapter.notifyDataSetChanged();
            finishRefresh(true, tip);
            if (refreshListener != null) {
                refreshListener.setTracking(true);
                throw null;
            }
        } else {
            // The not-modified tip counts as success for finishRefresh, so the spinner still waits
            // out REFRESH_WAIT.
            final boolean status = tip != null && tip.equals(ResourceStrings.infos[45]);
            finishRefresh(status, tip);
            if (loadingView != null) {
                loadingView.setState((byte) 2);
            }
        }
        // Whatever the outcome, the loading view follows the data held: state 1 with entries,
        // state 2 with a retry listener when the list is empty.
        final int count = freshWordData.items.size();
        ensureLoadingView();
        loadingView.setState(count > 0 ? (byte) 1 : (byte) 2);
        if (count == 0) {
            loadingView.setState((byte) 2);
            loadingView.setRetryListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Retry returns to state 0 and posts loadContent, so it repeats the same
                    // cache-or-network choice as the first load.
                    loadingView.setState((byte) 0);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            loadContent();
                        }
                    });
                }
            });
        }
        // The list shows an error only on a real failure; success and the not-modified tip both
        // clear it.
        listView.setHasError(!ResourceStrings.infos[45].equals(tip) && !success);
        listView.loadComplete();
        // Clearing updater lets the next pull or bottom load pass through loadPage.
        updater = null;
    }

    /**
     * Opens a browser search only for the IME search action; other actions are ignored.
     */
    @Override
    public void onSearchAction(final SearchBar v, final int actionID) {
        if (actionID == EditorInfo.IME_ACTION_SEARCH) {
            CSrc src = new CSrc(CSrc.SubdivisionSource.SETTING_HOTWORD, CSrc.InputType.TEXT);
            String keyword = searchBar.getKeyword();
            String hint = searchBar.getHint() == null ? null : searchBar.getHint().toString();
            // An empty box falls back to the hint, which page 0 sets from the data's searchWord;
            // with both empty nothing happens.
            keyword = TextUtils.isEmpty(keyword) ? hint : keyword;
            if (TextUtils.isEmpty(keyword)) {
                return;
            }
            // The query is the base search URL for this source followed by the URL-encoded
            // keyword.
            String searchUrl = SearchUrlBuilder.getInstance().buildSearchUrl(AppConfig3.getApplication(), src.getValue())
                    + AppConfig3.urlEncode(keyword);
            BrowseParam.Builder builder = new BrowseParam.Builder(0);
            builder.setUrl(searchUrl);
            builder.setTitle(keyword);
            ActivityRouter2.openBrowse(context, builder.build());
        }
    }

    /**
     * Fetches one page and forwards the body to its listener under its type code, tagged with its
     * page number.
     */
    public class PageLoader {
        public UiCallback listener;
        public int type;
        public int page = 0;
        public int count = 0;

        public PageLoader(final UiCallback listener, final byte type, final int page, final int count) {
            this.listener = listener;
            this.type = type;
            this.page = page;
            this.count = count;
        }

        public void load() {
            // Asks for nine entries starting at page times nine, passing count as the number of
            // items already held.
            NetworkApi.fetchHotWords(page * 9, 9, count).enqueue(new ResponseCallback2() {
                public void handleBody(ResponseBody body) {
                    try {
                        byte[] data = null;
                        // A null body leaves data null, making parseBody throw and ending in the
                        // generic failure tip below.
                        if (body != null) {
                            data = body.bytes();
                        }
                        parseBody(data);

                    } catch (Exception e) {
                        showResult(false, ResourceStrings.infos[40]);
                    }
                }

                @Override
                public void onFail(int code, String message) {
                    // HTTP 304 means nothing new, reported with the same tip toUI uses for
                    // unchanged data.
                    if (code == 304) {
                        showResult(false, ResourceStrings.infos[45]);
                    } else {
                        showResult(false, ResourceStrings.infos[40]);
                    }
                }

                @Override
                public void onSuc(Object result) {
                    handleBody((ResponseBody) result);
                }
            });
        }

        /**
         * Decodes the body as UTF-8 and passes it with the page number, both as strings, to the
         * listener.
         */
        public void parseBody(byte[] bytes) throws Exception {
            String res = new String(bytes, "UTF-8");
            if (this.listener != null) {
                this.listener.toUI(type, new String[]{res, String.valueOf(page)});
            }

        }
    }

    /**
     * Renders rows from the shared list, plus an extra last row for the "more" entry while
     * showFooter is set.
     */
    public class WordAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            if (showFooter) {
                return getFreshWordData().items.size() + 1;
            }
            return getFreshWordData().items.size();
        }

        @Override
        public Object getItem(final int position) {
            return null;
        }

        @Override
        public long getItemId(final int position) {
            return position;
        }

        @Override
        public int getItemViewType(final int position) {
            // Type 2 is the trailing entry, 0 a word and 1 an ad, which is why getViewTypeCount
            // returns 3.
            if (showFooter && position == getCount() - 1) {
                return 2;
            }
            Object object = getFreshWordData().items.get(position);
            if (object instanceof FreshWordList.FreshWord) {
                return 0;
            }
            if (object instanceof FreshWordList.FreshWordAd) {
                return 1;
            }
            return -1;
        }

        @Override
        public int getViewTypeCount() {
            return 3;
        }

        /**
         * A new row inflates the layout for its type and keeps its child views in a ViewHolder
         * tag; a recycled row reuses that tag, since ListView only recycles rows of the same view
         * type.
         */
        @Override
        public View getView(final int position, View view, final ViewGroup parent) {
            final int viewType = getItemViewType(position);

            ViewHolder holder = null;
            if (view == null) {
                holder = new ViewHolder();
                applyTypeface(holder);
                switch (viewType) {
                    case 0:
                        view = inflater.inflate(R.layout.fresh_word_row, null);
                        View word_item = view.findViewById(R.id.word_item);
                        holder.icon = word_item.findViewById(com.baidu.speech.R.id.icon);
                        holder.icon.setRoundCorner(toPixels(context, 2), toPixels(context, 2), 0, 0);
                        holder.newBadge = word_item.findViewById(R.id.icon_new);
                        holder.title = word_item.findViewById(R.id.word);
                        holder.desc = word_item.findViewById(R.id.word_desc);
                        break;
                    case 1:
                        view = inflater.inflate(R.layout.fresh_word_banner, null);
                        holder.icon = view.findViewById(com.baidu.speech.R.id.icon);
                        holder.icon.setRoundCorner(toPixels(context, 2), toPixels(context, 2), 0, 0);
                        break;
                    case 2:
                        view = inflater.inflate(R.layout.fresh_word_more, null);
                        break;
                }
                if (view != null) {
                    view.setTag(holder);
                }
            } else {
                holder = (ViewHolder) view.getTag();
            }
            switch (viewType) {
                case 0: {
                    final FreshWordList.FreshWord pic = (FreshWordList.FreshWord) getFreshWordData().items.get(position);
                    // "topbaidu" words load with bannerOptions; all others use iconOptions, which
                    // sends the Referer header.
                    if ("topbaidu".equals(pic.getFrom())) {
                        ImageLoader.RequestBuilder builder = ImageLoader.with(context);
                        String url = pic.getPic();
                        builder.setTag(url);
                        builder.setOptions(bannerOptions);
                        final ViewHolder viewHolder = holder;
                        // A loaded image fills the icon with no padding; on failure a 9 dp inset
                        // surrounds the error image, e.g. 27 px at density 3.
                        builder.setPlaceholder(new ImageCallback() {
                            @Override
                            public void onLoaded(Drawable drawable) {
                                viewHolder.icon.setPadding(0, 0, 0, 0);
                            }

                            @Override
                            public void onFailed(final Drawable drawable) {
                                int padding = (int) (9.0f * AppConfig3.density);
                                viewHolder.icon.setPadding(padding, padding, padding, padding);
                            }
                        });
                        builder.load(holder.icon);
                    } else {
                        ImageLoader.RequestBuilder builder = ImageLoader.with(context);
                        String iconUrl = pic.getPic();
                        builder.setTag(iconUrl);
                        builder.setOptions(iconOptions);
                        final ViewHolder viewHolder = holder;
                        builder.setPlaceholder(new ImageCallback() {
                            @Override
                            public void onLoaded(Drawable drawable) {
                                viewHolder.icon.setPadding(0, 0, 0, 0);
                            }

                            @Override
                            public void onFailed(final Drawable drawable) {
                                int padding = (int) (9.0f * AppConfig3.density);
                                viewHolder.icon.setPadding(padding, padding, padding, padding);
                            }
                        });
                        builder.load(holder.icon);
                    }
                    holder.title.setText(pic.getWord());
                    holder.desc.setText(pic.getWordDesc());
                    // The new badge shows only for words flagged new, and is hidden otherwise so a
                    // recycled row does not keep it.
                    holder.newBadge.setVisibility(pic.isNewWord() ? View.VISIBLE : View.GONE);
                    break;
                }
                case 1: {
                    FreshWordList.FreshWordAd freshAd = (FreshWordList.FreshWordAd) getFreshWordData().items.get(position);
                    ImageLoader.RequestBuilder builder = ImageLoader.with(context);
                    AdInfo2 ai = freshAd.getAdInfo();
                    String url = ai.getImageUrl();
                    builder.setTag(url);
                    builder.setOptions(iconOptions);
                    final ViewHolder viewHolder = holder;
                    builder.setPlaceholder(new ImageCallback() {
                        @Override
                        public void onLoaded(Drawable drawable) {
                            viewHolder.icon.setPadding(0, 0, 0, 0);
                        }

                        @Override
                        public void onFailed(final Drawable drawable) {
                            int padding = (int) (9.0f * AppConfig3.density);
                            viewHolder.icon.setPadding(padding, padding, padding, padding);
                        }
                    });
                    builder.load(holder.icon);
                    //notify ad show
                    if (ai != null) {
                        StatManager.getInstance().report(1, ai.getAdPosition(), ai.getAdId(), ai.getAdSource(), null);
                    }
                    break;
                }
                case 2:
                    break;
            }
            return view;
        }

        /**
         * Sets the shared PunctuationTypeface on title and description, skipping whichever is
         * still null.
         */
        public final void applyTypeface(final ViewHolder holder) {
            final PunctuationTypeface tf = PunctuationTypeface.getInstance();
            final Typeface typeface = tf.getTypeface();
            if (holder.title != null) {
                holder.title.setTypeface(typeface);
            }

            if (holder.desc != null) {
                holder.desc.setTypeface(typeface);
            }
        }
    }

    /**
     * Child views of one row: word rows fill all four fields, ad rows only icon, and the "more"
     * row none.
     */
    public static class ViewHolder {
        public RoundImageView icon;
        public View newBadge;
        public TextView title;
        public TextView desc;
    }
}
