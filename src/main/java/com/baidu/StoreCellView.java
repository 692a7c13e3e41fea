/*
 * Hosts store screens as a stack of swappable cell views inside one RelativeLayout. setCellData
 * turns store data into CellItems. showCell builds or reuses a CellView for an item, swaps it into
 * the layout, and can push the previous view so that popCell can return to it. Views are cached by
 * URL through weak references, so a view that has been collected is rebuilt on the next visit.
 * Search and search history use the same path, and initialLoad decides whether the first search
 * pushes the current screen.
 */
package com.baidu;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeCikuManActivity;
import com.baidu.input.layout.ciku.cell.CellStoreData;
import com.baidu.input.layout.widget.LoadingView;
import com.baidu.input_vivo.R;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StoreCellView extends RelativeLayout implements CategoryBar.OnSelectListener {
    public static final RelativeLayout.LayoutParams defaultLayoutParams = new RelativeLayout.LayoutParams(-1, -1);
    /**
     * Sentinel item whose URL "CELL_SEARCH_HISTORY" makes createCell build a SuggestionPanel. Its
     * type 3 lets showCell accept it.
     */
    public static final CellItem searchHistoryCell = new CellItem(3, -1, 0, null, null, "CELL_SEARCH_HISTORY");
    public ImeCikuManActivity activity;
    /**
     * Back stack of previously shown cells. popCell takes from the end.
     */
    public ArrayList<CellView> cellStack;
    public CellItem[] primaryCells;
    public CellItem[] secondaryCells;
    public CellView currentCell;
    public final String downloadingText;
    public Context context;
    public LoadingView loadingView;
    /**
     * Keyed by item URL. The weak values let unused cell views be collected and rebuilt on demand.
     */
    public HashMap<String, WeakReference<CellView>> cellCache;
    public OnClickListener searchListener;
    /**
     * True while the next search should push the current cell onto the back stack. The first
     * search clears it, and popCell sets it again on returning to the root cell.
     */
    public boolean initialLoad;

    public interface CellView {
        CellItem getCellItem();

        void attach(StoreCellView storeCellView);

        void detach();

        View getLayout();

        void update();
    }

    /**
     * A store entry. type decides how showCell treats it, mode holds the entry id taken from the
     * store data, and for search items name holds the keyword.
     */
    public static class CellItem extends DownloadTask3 {
        public final int count;
        public final int type;
        /** The download button that shows this item's download, while a row shows it. */
        public View boundView;

        public CellItem(int i, int i2, int i3, String str, String str2, String str3) {
            this.type = i;
            this.mode = i2;
            this.count = i3;
            this.name = str;
            this.referer = str2;
            this.url = str3;
        }

        /**
         * showCell ignores items of type 1 and of type 4 (from createCellItem), so these never
         * become the current cell.
         */
        public static CellItem createType1Item(int i, int i2, String str, String str2, String str3) {
            AppMethodBeat.i(53995);
            CellItem cellItem = new CellItem(1, i, i2, str, str2, str3);
            AppMethodBeat.o(53995);
            return cellItem;
        }

        public static CellItem createType2Item(String str, String str2, String str3) {
            AppMethodBeat.i(53992);
            CellItem cellItem = new CellItem(2, -1, 0, str, str2, str3);
            AppMethodBeat.o(53992);
            return cellItem;
        }

        public static CellItem createCellItem(int i, int i2, String str, String str2, String str3) {
            AppMethodBeat.i(53999);
            CellItem cellItem = new CellItem(4, i, i2, str, str2, str3);
            AppMethodBeat.o(53999);
            return cellItem;
        }

        public static CellItem createSearchItem(String str) {
            AppMethodBeat.i(53986);
            // The keyword is URL-encoded into the query with the platform default charset, so "a
            // b" becomes "a+b". The item name keeps the raw keyword.
            CellItem cellItem = new CellItem(3, -1, 0, str, null, ResourceStrings.uris[8] + "&type=1&keywords=" + URLEncoder.encode(str));
            AppMethodBeat.o(53986);
            return cellItem;
        }

        @Override
        public void updateState() {
            AppMethodBeat.i(54031);
            CellInfo[] items = ItemCacheUtils.getItems(false);
            int length = items == null ? 0 : items.length;
            int i = 1;
            for (int i2 = 0; i2 < length; i2++) {
                if (this.mode == items[i2].getId()) {
                    i = 3;
                }
            }
            this.state = (byte) i;
            AppMethodBeat.o(54031);
        }

        /**
         * Returns true only when a file path is set, installCell returns a value of zero or more,
         * and the refreshed state is 3. installCell runs as a side effect of this check.
         */
        public boolean isDownloaded() {
            AppMethodBeat.i(54019);
            boolean z = false;
            if (this.filePath == null || ImeGlobal.getCacheManager().installCell(this.filePath) < 0) {
                AppMethodBeat.o(54019);
                return false;
            }
            updateState();
            if (this.state == (byte) 3) {
                z = true;
            }
            AppMethodBeat.o(54019);
            return z;
        }

        public String getSearchKeyword() {
            return this.type == 3 ? this.name : null;
        }
    }

    public static class CellNameParser implements SearchResultParser {
        public String[] names;

        public CellNameParser() {
        }

        @Override
        public boolean parseNames(String str) {
            AppMethodBeat.i(142596);
            try {
                JSONObject optJSONObject = new JSONObject(str).optJSONObject("cellinfo");
                if (optJSONObject != null) {
                    JSONArray optJSONArray = optJSONObject.optJSONArray("celllist");
                    int length = optJSONArray.length();
                    this.names = new String[length];
                    for (int i = 0; i < length; i++) {
                        this.names[i] = optJSONArray.optJSONObject(i).optString("name");
                    }
                }
                AppMethodBeat.o(142596);
                return true;
            } catch (Exception e) {
                AppMethodBeat.o(142596);
                return false;
            }
        }

        @Override
        public String[] getNames() {
            return this.names;
        }
    }

    /**
     * The history sentinel URL gets a SuggestionPanel built on the type=0 query. Every other item
     * gets a StoreListController that receives both cell arrays, the flag and the shared loading
     * view.
     */
    public static final CellView createCell(Context context, CellItem cellItem, CellItem[] cellItemArr, CellItem[] cellItemArr2, OnClickListener onClickListener, boolean z, LoadingView loadingView) {
        AppMethodBeat.i(134109);
        String str = ResourceStrings.uris[8] + "&type=0&keywords=";
        CellView suggestionPanel;
        if ("CELL_SEARCH_HISTORY".equals(cellItem.url)) {
            suggestionPanel = new SuggestionPanel(context, str, onClickListener);
            AppMethodBeat.o(134109);
            return suggestionPanel;
        }
        suggestionPanel = new StoreListController(context, cellItem, cellItemArr, cellItemArr2, z, loadingView);
        AppMethodBeat.o(134109);
        return suggestionPanel;
    }

    public StoreCellView(Context context) {
        this(context, true);
    }

    /**
     * showLoading runs first so that loadingView is not null. When the flag is false, the loading
     * view is put into state 0 straight away.
     */
    public StoreCellView(Context context, boolean z) {
        super(context);
        AppMethodBeat.i(134112);
        this.downloadingText = getResources().getString(R.string.cell_bin_download);
        this.cellStack = new ArrayList();
        this.cellCache = new HashMap();
        this.initialLoad = true;
        this.context = context;
        showLoading();
        if (!z) {
            this.loadingView.setState((byte) 0);
        }
        AppMethodBeat.o(134112);
    }

    public void setActivity(ImeCikuManActivity imeCellManActivity) {
        this.activity = imeCellManActivity;
    }

    public void setSearchListener(OnClickListener onClickListener) {
        this.searchListener = onClickListener;
    }

    /**
     * Each call replaces both arrays, and a null argument leaves that array null. Later createCell
     * calls receive the new arrays.
     */
    public void setCellData(CellStoreData[] cellStoreDataArr, CellStoreData[] cellStoreDataArr2) {
        AppMethodBeat.i(134119);
        this.primaryCells = null;
        this.secondaryCells = null;
        int i;
        if (cellStoreDataArr != null) {
            this.primaryCells = new CellItem[cellStoreDataArr.length];
            for (i = 0; i < cellStoreDataArr.length; i++) {
                this.primaryCells[i] = new CellItem(cellStoreDataArr[i].type, cellStoreDataArr[i].id, cellStoreDataArr[i].count, cellStoreDataArr[i].name, cellStoreDataArr[i].description, cellStoreDataArr[i].url);
            }
        }
        if (cellStoreDataArr2 != null) {
            this.secondaryCells = new CellItem[cellStoreDataArr2.length];
            for (i = 0; i < cellStoreDataArr2.length; i++) {
                this.secondaryCells[i] = new CellItem(cellStoreDataArr2[i].type, cellStoreDataArr2[i].id, cellStoreDataArr2[i].count, cellStoreDataArr2[i].name, cellStoreDataArr2[i].description, cellStoreDataArr2[i].url);
            }
        }
        AppMethodBeat.o(134119);
    }

    public void showCell(CellItem cellItem, boolean z, boolean z2) {
        AppMethodBeat.i(134121);
        // Null items and items of type 1 or 4 are ignored, and the screen stays as it was.
        if (cellItem == null || cellItem.type == 1 || cellItem.type == 4) {
            AppMethodBeat.o(134121);
            return;
        }
        if (this.currentCell != null) {
            removeView(this.currentCell.getLayout());
            // When z is true the outgoing cell is pushed for popCell. Otherwise it is simply
            // replaced and cannot be reached by going back.
            if (z) {
                this.cellStack.add(this.cellStack.size(), this.currentCell);
            }
        }
        // A cleared weak reference counts as a cache miss, and the view is rebuilt and cached
        // again.
        WeakReference weakReference = (WeakReference) this.cellCache.get(cellItem.url);
        CellView cellView = weakReference == null ? null : (CellView) weakReference.get();
        if (cellView == null) {
            cellView = createCell(getContext(), cellItem, this.primaryCells, this.secondaryCells, this.searchListener, z2, this.loadingView);
            this.cellCache.put(cellView.getCellItem().url, new WeakReference(cellView));
        }
        addView(cellView.getLayout(), defaultLayoutParams);
        this.currentCell = cellView;
        // attach and update run on every show, including when a cached view is reused.
        this.currentCell.attach(this);
        this.currentCell.update();
        // The title changes only when an activity is set and the item has a name.
        if (!(this.activity == null || cellItem.name == null)) {
            ImeCikuManActivity imeCellManActivity = this.activity;
            String str = cellItem.name == null ? this.downloadingText : cellItem.name;
            imeCellManActivity.setTitle(str);
        }
        AppMethodBeat.o(134121);
    }

    /**
     * Returns false and leaves the screen unchanged when the stack is empty. Going back to the
     * root cell's URL re-arms initialLoad, so the next search pushes again.
     */
    public boolean popCell() {
        AppMethodBeat.i(134122);
        if (this.cellStack.size() == 0) {
            AppMethodBeat.o(134122);
            return false;
        }
        CellView cellView = this.cellStack.remove(this.cellStack.size() - 1);
        if (this.currentCell != null) {
            removeView(this.currentCell.getLayout());
        }
        addView(cellView.getLayout(), defaultLayoutParams);
        this.currentCell = cellView;
        this.currentCell.attach(this);
        this.currentCell.update();
        if (ImeCikuManActivity.rootCellItem.url.equals(this.currentCell.getCellItem().url)) {
            this.initialLoad = true;
        }
        AppMethodBeat.o(134122);
        return true;
    }

    public void refreshCell() {
        AppMethodBeat.i(134123);
        // Requires a cell to have been shown, because currentCell is null until then.
        this.currentCell.update();
        AppMethodBeat.o(134123);
    }

    /**
     * Detaches the current cell but leaves its layout in this view. removeCurrentCell does the
     * reverse: it removes the layout and keeps currentCell set.
     */
    public void hideCell() {
        AppMethodBeat.i(134124);
        if (this.currentCell != null) {
            this.currentCell.detach();
        }
        AppMethodBeat.o(134124);
    }

    public void removeCurrentCell() {
        AppMethodBeat.i(134125);
        if (this.currentCell != null) {
            removeView(this.currentCell.getLayout());
        }
        AppMethodBeat.o(134125);
    }

    public void showSearchCell(String str) {
        CellView cellView;
        AppMethodBeat.i(134131);
        WeakReference weakReference = (WeakReference) this.cellCache.get("CELL_SEARCH_HISTORY");
        if (weakReference == null) {
            cellView = null;
        } else {
            cellView = (CellView) weakReference.get();
        }
        // Refreshes the cached history panel, if it is still alive, before the search results
        // replace the screen.
        if (cellView != null && cellView instanceof SuggestionPanel) {
            ((SuggestionPanel) cellView).update();
        }
        // Only the first search after construction, or after popping back to the root, pushes the
        // current cell. Repeated searches therefore share one back step.
        if (this.initialLoad) {
            showCell(CellItem.createSearchItem(str), true, true);
            this.initialLoad = false;
        } else {
            showCell(CellItem.createSearchItem(str), false, true);
        }
        AppMethodBeat.o(134131);
    }

    public void showSearchHistory(String str) {
        AppMethodBeat.i(134129);
        // Switches to the history panel unless it is already showing. The casts below rely on
        // createCell returning a SuggestionPanel for searchHistoryCell.
        if (!(this.currentCell instanceof SuggestionPanel)) {
            if (this.initialLoad) {
                showCell(searchHistoryCell, true, false);
                this.initialLoad = false;
            } else {
                showCell(searchHistoryCell, false, false);
            }
        }
        CellNameParser cellNameParser = new CellNameParser();
        ((SuggestionPanel) this.currentCell).setCurrentResult(cellNameParser);
        ((SuggestionPanel) this.currentCell).setKeyword(str);
        AppMethodBeat.o(134129);
    }

    @Override
    public void onSelected(CategoryBar categoryBar, int i) {
    }

    public boolean isLoadingVisible() {
        AppMethodBeat.i(134132);
        // Counts as visible only when the view exists, is in state 0, is VISIBLE and is not
        // finished.
        if (this.loadingView == null || this.loadingView.getState() != (byte) 0 || this.loadingView.getVisibility() != View.VISIBLE || this.loadingView.isFinished()) {
            AppMethodBeat.o(134132);
            return false;
        }
        AppMethodBeat.o(134132);
        return true;
    }

    public AdInfo getLoadingAdInfo() {
        AppMethodBeat.i(134133);
        // The ad info is returned only while the loading view counts as visible; otherwise the
        // method returns null.
        if (isLoadingVisible()) {
            AdInfo adInfo = this.loadingView.getAdInfo();
            AppMethodBeat.o(134133);
            return adInfo;
        }
        AppMethodBeat.o(134133);
        return null;
    }

    public LoadingView getNetErrorView() {
        return this.loadingView;
    }

    /**
     * Creates the loading view once, sized to wrap its content and centred in this layout (rule 13
     * is CENTER_IN_PARENT). It is added before any cell, so later cell views are drawn over it.
     * Later calls do nothing.
     */
    public final void showLoading() {
        AppMethodBeat.i(134114);
        if (this.loadingView == null) {
            this.loadingView = new LoadingView(this.context, (byte) 1);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
            layoutParams.addRule(13);
            addView(this.loadingView, layoutParams);
        }
        AppMethodBeat.o(134114);
    }

    static {
        AppMethodBeat.i(134134);
        AppMethodBeat.o(134134);
    }
}
