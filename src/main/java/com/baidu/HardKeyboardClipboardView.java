/*
 * Shows clipboard records in a two-column staggered list that can be driven from the keyboard. The
 * constructor inflates the views, creates the adapter, starts an AsyncTask that queries every
 * record from the store, and registers for local broadcasts. Each broadcast with a non-empty
 * action reruns that load. records and position are the shared state: the load task refills
 * records on the main thread and passes position to showRecords, while the key handlers move
 * position and paste records.get(position). Tapping an item and the paste keys both end in
 * pasteRecord.
 */
package com.baidu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.ime.front.clipboard.Record;
import com.baidu.input_vivo.R;

import java.util.ArrayList;
import java.util.List;

public class HardKeyboardClipboardView {

    public Context context;

    public RecyclerView recyclerView;

    /**
     * The same list object is kept for the view's lifetime; each load clears it and refills it in
     * place.
     */
    public List<Record> records = new ArrayList<>();

    public RelativeLayout emptyLayout;
    public ImeTextView emptyText;
    public RecordAdapter adapter;

    /**
     * Index of the selected record. It starts at 0 and is changed only by scrollToNext and
     * scrollToPrevious; it is reapplied after every load.
     */
    public int position = 0;
    public ClipboardStore recordSource;

    public View contentView;
    public ThemeColors themeHelper = new ThemeColors();

    public ClipboardRecordRepository recordManager = new ClipboardRecordRemover();

    /**
     * The order matters: initViews must run first because initAdapter sets the adapter on
     * recyclerView. The receiver field is already non-null here, because field initializers run
     * before the constructor body.
     */
    public HardKeyboardClipboardView(Context context) {
        AppMethodBeat.i(148620);
        this.context = context;
        initViews();
        initAdapter();
        loadRecords();
        registerReceiver();
        AppMethodBeat.o(148620);
    }

    public final void initAdapter() {
        AppMethodBeat.i(148624);
        adapter = new RecordAdapter(context);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // A tap repaints the list and pastes the tapped record, but it does not store the tapped
        // index in position.
        adapter.setOnItemClickListener(new RecordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Record record) {
                AppMethodBeat.i(126722);
                adapter.notifyDataSetChanged();
                onRecordClicked(HardKeyboardClipboardView.this, record);
                ClipboardTipManager.getInstance().dismiss();
                AppMethodBeat.o(126722);
            }
        });
        AppMethodBeat.o(148624);
    }

    public final void loadRecords() {
        AppMethodBeat.i(148621);
        // The store is kept in recordSource so that broadcast-triggered reloads query the same
        // source.
        recordSource = ClipboardRecordManager.getInstance(context);
        new LoadRecordsTask().execute(recordSource);
        AppMethodBeat.o(148621);
    }

    public final void initViews() {
        AppMethodBeat.i(148627);
        // Inflated with no parent, so getContentView returns a detached view that the caller must
        // add to its own hierarchy.
        contentView = LayoutInflater.from(context).inflate(R.layout.view_hard_keyboard_clipboard, null);

        recyclerView = contentView.findViewById(R.id.rv_clipboard_list);
        // Two columns laid out vertically. With two spans, a nonzero span index means the right
        // column.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                AppMethodBeat.i(153535);
                
                super.getItemOffsets(outRect, view, parent, state);
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();

                // Offsets are raw pixels, not dp. Every item gets 16 above; items whose span index is
                // nonzero also get 16 on the left.
                outRect.setEmpty();
                outRect.top = 16;
                outRect.bottom = 0;
                // The left column gets no horizontal offset, so the 16 pixels on the right column
                // form the gap between the columns.
                if (p.getSpanIndex() == 0) {
                    outRect.left = 0;
                    outRect.right = 0;
                } else {
                    outRect.left = 16;
                    outRect.right = 0;
                }
                AppMethodBeat.o(153535);
            }
        });

        emptyLayout = (RelativeLayout) contentView.findViewById(R.id.rl_empty_view);
        emptyText = contentView.findViewById(R.id.tv_empty_view);
        Drawable dwAlbum = themeHelper.loadTintedDrawable(context, R.drawable.front_list_nonet);
        emptyText.setCompoundDrawablePadding(AppInitializer.dpToPx(context, 10f));
        emptyText.setTextColor(ThemeColors.getDefaultTextColor());
        int width = AppConfig3.getScreenWidth();
        // setCompoundDrawables uses the drawable's own bounds, so they must be set first. A
        // 1080-pixel screen gives bounds of 1080 by 972.
        dwAlbum.setBounds(0, 0, width, (int) (width * 0.9));
        emptyText.setCompoundDrawables(null, dwAlbum, null, null);

        recyclerView.setPadding(ScreenConfig.getListSidePadding(), 0, ScreenConfig.getListSidePadding(), 0);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size from ScreenConfig is taken in pixels.
        emptyText.setTextSize(0, ScreenConfig.getTextSize());
        AppMethodBeat.o(148627);
    }

    public final boolean isCurrentVisible() {
        AppMethodBeat.i(148630);
        // Only a LinearLayoutManager or a StaggeredGridLayoutManager is range-checked; any other
        // layout manager reports the selection as visible.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;
            if (position < linearLayoutManager.findFirstVisibleItemPosition() || position > linearLayoutManager.findLastVisibleItemPosition()) {
                AppMethodBeat.o(148630);
                return false;
            }
        } else if (manager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager gridManager = (StaggeredGridLayoutManager) manager;
            // The staggered grid reports one first and one last position per span. The visible
            // range runs from the smallest valid first position to the largest last position; for
            // example, firsts {4, 5} and lasts {9, 10} give the range 4 to 10.
            int first = Integer.MAX_VALUE;
            for (int p : gridManager.findFirstVisibleItemPositions(null)) {
                // Spans with no visible item report NO_POSITION and are skipped. If every span
                // does, first stays Integer.MAX_VALUE and the check below returns false.
                if (p != RecyclerView.NO_POSITION) {
                    first = Math.min(first, p);
                }
            }
            int last = RecyclerView.NO_POSITION;
            for (int p : gridManager.findLastVisibleItemPositions(null)) {
                // NO_POSITION is -1, so Math.max ignores it whenever any span reports a real
                // position.
                last = Math.max(last, p);
            }
            if (position < first || position > last) {
                AppMethodBeat.o(148630);
                return false;
            }
        }
        AppMethodBeat.o(148630);
        return true;
    }

    public boolean registered;

    /**
     * The registered flag makes repeated calls register only once; unregisterReceiver clears it so
     * that a later call can register again.
     */
    public final void registerReceiver() {
        AppMethodBeat.i(148622);
        if (registered) {
            AppMethodBeat.o(148622);
            return;
        }
        registered = true;
        IntentFilter filter = new IntentFilter();
        filter.addAction("INSERT_RECORD");
        filter.addAction("EDIT_RECORD");
        filter.addAction("DELETE_RECORDS");
        filter.addAction("CLEAN_RECORDS");
        filter.addAction("LIMIT_RECORDS");
        filter.addAction("INSERT_NOTE");
        filter.addAction("EDIT_NOTE");
        LocalBroadcastHelper.getInstance(context).registerReceiver(receiver, filter);
        AppMethodBeat.o(148622);
    }

    public void unregisterReceiver() {
        AppMethodBeat.i(148623);
        if (registered) {
            registered = false;
            LocalBroadcastHelper.getInstance(context).unregisterReceiver(receiver);
        }
        AppMethodBeat.o(148623);
    }

    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AppMethodBeat.i(141998);
            // Ignores intents with an empty action, and any that arrive before the adapter exists.
            // Every listed action triggers the same full reload.
            if (TextUtils.isEmpty(intent.getAction()) || adapter == null) {
                AppMethodBeat.o(141998);
                return;
            }
            new LoadRecordsTask().execute(recordSource);

            AppMethodBeat.o(141998);
        }
    };

    public static void onRecordClicked(HardKeyboardClipboardView view, Record record) {
        AppMethodBeat.i(148633);
        view.pasteRecord(record);
        AppMethodBeat.o(148633);
    }


    /**
     * Does nothing when the list is empty. If the selected item is off screen, the first press
     * only scrolls back to it without moving the selection. At the last index the selection stays:
     * with 5 records and position 4, nothing changes.
     */
    public final void scrollToNext() {
        AppMethodBeat.i(148632);
        if (records.size() == 0) {
            AppMethodBeat.o(148632);
            return;
        }

        if (!isCurrentVisible()) {
            recyclerView.smoothScrollToPosition(position);
            AppMethodBeat.o(148632);
            return;
        }

        if (position >= records.size() - 1) {
            AppMethodBeat.o(148632);
            return;
        }
        adapter.setSelectedPosition(++position);
        recyclerView.smoothScrollToPosition(position);
        adapter.notifyDataSetChanged();
        AppMethodBeat.o(148632);
    }

    public final void pasteCurrent() {
        AppMethodBeat.i(148629);
        if (records.size() == 0) {
            AppMethodBeat.o(148629);
            return;
        }
        // Guards against a position left out of range after the list shrinks on reload, so get
        // never receives a bad index.
        if (position < 0 || position > records.size() - 1) {
            AppMethodBeat.o(148629);
            return;
        }
        pasteRecord(records.get(position));
        ClipboardTipManager.getInstance().dismiss();
        AppMethodBeat.o(148629);
    }


    /**
     * Mirrors scrollToNext. An off-screen selection is scrolled into view first, and the selection
     * stops at index 0.
     */
    public final void scrollToPrevious() {
        AppMethodBeat.i(148631);
        if (records.size() == 0) {
            AppMethodBeat.o(148631);
            return;
        }

        if (!isCurrentVisible()) {
            recyclerView.smoothScrollToPosition(position);
            AppMethodBeat.o(148631);
            return;
        }

        if (position <= 0) {
            AppMethodBeat.o(148631);
            return;
        }
        adapter.setSelectedPosition(--position);
        recyclerView.smoothScrollToPosition(position);
        adapter.notifyDataSetChanged();
        AppMethodBeat.o(148631);
    }

    public class LoadRecordsTask extends AsyncTask<ClipboardStore, Integer, List<Record>> {
        //运行在UI线程中，在调用doInBackground()之前执行
        @Override
        public void onPreExecute() {
            AppMethodBeat.i(69073);
            super.onPreExecute();

            AppMethodBeat.o(69073);
        }

        //后台运行的方法，可以运行非UI线程，可以执行耗时的方法
        @Override
        public List<Record> doInBackground(ClipboardStore... params) {
            AppMethodBeat.i(69064);
            // Runs off the main thread and reads from the first store passed to execute.
            List<Record> result = params[0].queryAll();
            AppMethodBeat.o(69064);
            return result;
        }


        //运行在UI线程中，可以对UI空间进行设置
        @Override
        public void onPostExecute(List<Record> records) {
            AppMethodBeat.i(69069);
            super.onPostExecute(records);

            // The parameter shadows the field, so the field is named through the outer instance.
            HardKeyboardClipboardView.this.records.clear();
            HardKeyboardClipboardView.this.records.addAll(records);
            // Passes the current position, so the selection survives the reload.
            refreshRecords(HardKeyboardClipboardView.this, position, HardKeyboardClipboardView.this.records);
            AppMethodBeat.o(69069);
        }

        //运行在ui线程中，在调用publishProgress时触发，用于在耗时太长的操作中提供用户交互
        @Override
        public void onProgressUpdate(Integer... progresses) {
            AppMethodBeat.i(69077);
            super.onProgressUpdate(progresses);

            AppMethodBeat.o(69077);
        }
    }

    public final void pasteRecord(Record record) {
        AppMethodBeat.i(148625);
        // Text goes to the input first. accept (clear if current) and the usage count follow on both the tap
        // path and the key path.
        FrontUtils.sendTextToIme(record.getContent());
        recordManager.accept(context, record);
        StatisticsManager.getInstance().record(154);
        AppMethodBeat.o(148625);
    }

    public static void refreshRecords(HardKeyboardClipboardView view, int position, List<Record> records) {
        AppMethodBeat.i(148634);
        view.showRecords(position, records);
        AppMethodBeat.o(148634);
    }

    public final void showRecords(int position, List<Record> records) {
        AppMethodBeat.i(148626);
        // An empty or null result shows the empty view and hides the list. Otherwise the adapter
        // gets the records, the selection is set and the list scrolls to it.
        if (records == null || records.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setRecords(records);
            adapter.setSelectedPosition(position);
            recyclerView.smoothScrollToPosition(position);
            adapter.notifyDataSetChanged();
        }
        AppMethodBeat.o(148626);
    }

    public void onKeyAction(int event) {
        AppMethodBeat.i(148628);
        // On this device check, the method returns before the switch and no key is handled.
        if (DeviceUtils.isVivoInput()) {
            AppMethodBeat.o(148628);
            return;
        }
        // 2、3 切换选中项，6、7 粘贴当前项
        switch (event) {
            case 2:
                scrollToPrevious();
                break;
            case 3:
                scrollToNext();
                break;
            case 6:
            case 7:
                pasteCurrent();
                break;
        }
        AppMethodBeat.o(148628);
    }

    public View getContentView() {
        return contentView;
    }
}
