/*
 * Lists the cells returned by ItemCacheUtils.getItems(false). refreshItems turns each ordinary
 * cell into a switch row and folds all geo cells into one summary row at the top, then hands the
 * rows to the adapter. A loading layout wraps the list and shows either the content or a no-data
 * error. refreshItems sets that state directly the first time, and a data-set observer on the
 * adapter sets it after later changes. The constructor builds the views and helpers that
 * refreshItems relies on. release drops the activity, the rows and the observer.
 */
package com.baidu;

import android.app.Activity;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeCikuManActivity;
import com.baidu.input.shopbase.widget.ImeShopErrorType;
import com.baidu.input.shopbase.widget.ImeShopLoadingLayout;
import com.baidu.input_vivo.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class LocalCellListView extends RelativeLayout {
    public Activity activity;
    public String[] assetMessages;
    public SceneItemAdapter adapter;
    public ListView listView;
    public DataSetObserver dataObserver;
    public ArrayList<ViewLayoutListener> items;
    public CellSettingsHandler adapterHelper;
    public final ImeShopLoadingLayout loadingLayout;

    public LocalCellListView(Activity activity) {
        super(activity);
        AppMethodBeat.i(121976);
        this.activity = activity;
        activity.setTitle(getContext().getString(R.string.ciku_more_localcell));
        // The dialogs of the cells' rows show over this list's activity.
        ImeCikuManActivity.setDialogHost(activity);
        assetMessages = ImeCikuManActivity.getAssetMessage();

        setGravity(Gravity.CENTER_HORIZONTAL);
        // The list is a child of the loading layout, which refreshItems later switches with
        // showContent and showError.
        loadingLayout = new ImeShopLoadingLayout(getContext());
        addView(loadingLayout, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        listView = new ListView(getContext());
        loadingLayout.addView(listView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // One helper is handed to every switch row as two of its arguments and is bound to this
        // list and adapter in refreshItems.
        adapterHelper = new CellSettingsHandler(getContext());
        adapter = new SceneItemAdapter(activity, listView);
        adapter.setLayoutRes(R.layout.cell_store_item);
        listView.setCacheColorHint(0);
        listView.setAdapter(adapter);
        listView.setVerticalScrollBarEnabled(false);
        listView.setDividerHeight(0);

        AppMethodBeat.o(121976);
    }

    /**
     * These static accessors let the anonymous observer in refreshItems reach this view's rows and
     * loading layout.
     */
    public static ArrayList getItems(LocalCellListView view) {
        return view.items;
    }

    public static ImeShopLoadingLayout getLoadingLayout(LocalCellListView view) {
        return view.loadingLayout;
    }

    /**
     * Sorts the given list in place, so the caller's order changes, then joins the cleaned names
     * with a space after each one, including the last. Example: cells (priority 3, index 9), (2,
     * 5) and (2, 1) come out in the order (3, 9), (2, 1), (2, 5).
     */
    public final String joinCellNames(List<CellInfo> cells) {
        AppMethodBeat.i(121997);
        // Higher priority first, then lower index first
        Collections.sort(cells, new Comparator<CellInfo>() {
            // Returns -1 when lhs has the higher priority, and equal priorities fall through to
            // the index comparison. A lower lhs priority skips both branches and reaches the final
            // return of 1.
            public int compareCells(CellInfo lhs, CellInfo rhs) {
                AppMethodBeat.i(132014);
                if (lhs.getPriority() > rhs.getPriority()) {
                    AppMethodBeat.o(132014);
                    return -1;
                } else {
                    if (lhs.getPriority() == rhs.getPriority()) {
                        if (lhs.getIndex() < rhs.getIndex()) {
                            AppMethodBeat.o(132014);
                            return -1;
                        } else if (lhs.getIndex() > rhs.getIndex()) {
                            AppMethodBeat.o(132014);
                            return 1;
                        } else {
                            AppMethodBeat.o(132014);
                            return 0;
                        }
                    }

                }

                AppMethodBeat.o(132014);
                return 1;
            }

            @Override
            public int compare(CellInfo lhs, CellInfo rhs) {
                AppMethodBeat.i(132015);
                int result = compareCells(lhs, rhs);
                AppMethodBeat.o(132015);
                return result;
            }
        });

        StringBuilder sb = new StringBuilder();
        for (CellInfo cellInfo : cells) {
            // The longer literal is removed first, because removing the shorter one first would
            // leave the tail of the longer one in the name. replaceAll treats both literals as
            // regex patterns, but they contain no special characters.
            sb.append(cellInfo.getName().replaceAll("本地词库", "").replaceAll("本地", "")).append(' ');
        }
        String substring = sb.toString();
        AppMethodBeat.o(121997);
        return substring;
    }

    public void refreshItems() {
        AppMethodBeat.i(121990);
        // cells may be null; the loop then adds nothing, and the no-data error is shown below.
        CellInfo[] cells = ItemCacheUtils.getItems(false);
        // The same list object is kept across refreshes, and the observer reads it through
        // getItems.
        if (items == null) {
            items = new ArrayList<>();
        } else {
            items.clear();
        }
        List<CellInfo> cachedCells = new ArrayList<>();
        for (int i = 0; cells != null && i < cells.length; i++) {
            // Geo cells get no row of their own; they are gathered here for the single summary
            // row.
            if (cells[i].isGeoCell()) {
                cachedCells.add(cells[i]);
            } else {
                String name = cells[i].getName();
                String desc;
                // A positive count is shown after the message at index 8. A count of zero or less
                // uses the message at index 4 on its own.
                if (cells[i].getCount() > 0) {
                    desc = assetMessages[8] + String.valueOf(cells[i].getCount());
                } else {
                    desc = assetMessages[4];
                }
                boolean onOff = cells[i].isEnabled();
                items.add(new TaggedSwitchItem(getContext(), name,
                        null, desc, onOff, 1, false, adapterHelper,
                        adapterHelper, 3, true, cells[i]));
            }
        }
        // All geo cells share one row, inserted at index 0 so it sits above the switch rows, with
        // their joined names as its text.
        if (cachedCells.size() > 0) {
            String names = joinCellNames(cachedCells);
            Object switchPoint = CikuItemView.switchRemoveSite;
            String desc = getContext().getString(R.string.localcell_wifi_geo_hint);
            items.add(0, new CikuItemView(getContext(), desc, null, names, false, 1,
                    false, null, 0, false));
        }
        adapterHelper.init(listView, adapter);
        adapter.setItems(items);
        // Later adapter changes check the row count again and switch between the content and the
        // no-data error.
        dataObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                AppMethodBeat.i(94737);
                super.onChanged();
                if (getItems(LocalCellListView.this).size() > 0) {
                    getLoadingLayout(LocalCellListView.this).showContent();
                } else {
                    getLoadingLayout(LocalCellListView.this).showError(ImeShopErrorType.NO_DATA, false, view -> null);
                }
                AppMethodBeat.o(94737);
            }
        };
        adapter.registerDataSetObserver(dataObserver);
        // setItems ran before this observer was registered, so the first state is set here
        // directly.
        if (items.size() > 0) {
            loadingLayout.showContent();
        } else {
            loadingLayout.showError(ImeShopErrorType.NO_DATA, false, view -> null);
        }
        AppMethodBeat.o(121990);
    }

    /**
     * Clears the rows before removing the observer. dataObserver is assigned only in refreshItems,
     * so calling release before any refresh passes null to unregisterDataSetObserver.
     */
    public void release() {
        AppMethodBeat.i(122001);
        activity = null;
        adapter.setItems(null);
        adapter.unregisterDataSetObserver(dataObserver);
        AppMethodBeat.o(122001);
    }
}
