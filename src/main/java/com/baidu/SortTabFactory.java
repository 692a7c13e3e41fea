package com.baidu;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.baidu.input_vivo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The manage pages of the candidate sort screen (CandidateSortPanel's page 2): every item that can
 * stand on the bar, each with a check box that puts it on the bar or takes it off. The candidate
 * manager holds the candidate bar's items (the base store's layout codes, named and drawn from
 * R.array.fl_selector and ToolbarIndexManager.codes); the tool manager holds the tools of the logo
 * menu. The panel's sort button is on while two or more items are on the bar.
 */
public final class SortTabFactory {

    /** The code kept off the lists: the sort page keeps it in its place (second on the bar). */
    public static final short FIXED_CODE = 3848;
    /** The candidate bar's items that the manager offers beside those already on the bar. */
    public static final short[] CANDIDATE_CODES = {3845, 3849, 3843, 3846};

    private SortTabFactory() {
    }

    public static ViewGroup createCandidateManager(CandidateSortPanel panel) {
        ToolbarIndexManager manager = ToolbarIndexManager.getInstance();
        List<Short> onBar = new ArrayList<>();
        for (short code : manager.getBaseShortArray()) {
            onBar.add(code);
        }
        List<Short> offered = new ArrayList<>(onBar);
        for (short code : CANDIDATE_CODES) {
            if (!offered.contains(code)) {
                offered.add(code);
            }
        }
        String[] texts = panel.getActivity().getResources().getStringArray(R.array.fl_selector);
        ArrayList<DownloadTask3> items = new ArrayList<>();
        for (short code : offered) {
            int index = code & 0xff;
            if (code == FIXED_CODE || index < 3 || index >= ToolbarIndexManager.codes.length) {
                continue;
            }
            DownloadTask3 item = new DownloadTask3();
            item.mode = code;
            item.flags = ToolbarIndexManager.codes[index];
            item.name = texts[(index - 3) * 3 + 4];
            item.referer = texts[(index - 3) * 3 + 5];
            item.canceled = onBar.contains(code);
            items.add(item);
        }
        return new ManagePage(panel, items, onBar, true);
    }

    public static ViewGroup createToolManager(CandidateSortPanel panel) {
        ClassicMenuModel store = ToolbarIndexManager.getInstance().getBaseStore();
        List<Short> onBar = store.getShortcutKeys();
        List<Short> offered = new ArrayList<>(onBar);
        for (short code : store.defaultItems) {
            if (!offered.contains(code)) {
                offered.add(code);
            }
        }
        ArrayList<DownloadTask3> items = new ArrayList<>();
        for (short code : offered) {
            DownloadTask3 item = new DownloadTask3();
            item.mode = code;
            item.flags = code;
            item.name = CandIconManager.getFunctionName(code);
            item.referer = "";
            item.canceled = onBar.contains(code);
            items.add(item);
        }
        return new ManagePage(panel, items, onBar, false);
    }

    /**
     * The list of one manage page. A touch on a row's check box turns the item over: its code is
     * added to the end of the bar's codes or taken out of them, and the codes are stored.
     */
    public static final class ManagePage extends LinearLayout implements View.OnTouchListener {
        public final CandidateSortPanel panel;
        public final ArrayList<DownloadTask3> items;
        public final List<Short> onBar;
        public final boolean candidates;
        public final ListView listView;
        public final GridPagerAdapter<DownloadTask3> listAdapter;

        public ManagePage(CandidateSortPanel panel, ArrayList<DownloadTask3> items, List<Short> onBar, boolean candidates) {
            super(panel.getActivity());
            Activity activity = panel.getActivity();
            this.panel = panel;
            this.items = items;
            this.onBar = onBar;
            this.candidates = candidates;
            setOrientation(VERTICAL);
            CandManageAdapter adapter = new CandManageAdapter(activity, this, candidates);
            listAdapter = new GridPagerAdapter<>(activity, adapter, items);
            listView = new ListView(activity);
            listView.setId(R.id.item_list);
            listView.setBackgroundColor(-1);
            listView.setCacheColorHint(-1);
            listView.setDividerHeight(0);
            listView.setAdapter(listAdapter);
            addView(listView, new LinearLayout.LayoutParams(-1, -1));
            panel.setManageButtonEnabled(onBar.size() > 1);
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (event.getActionMasked() != MotionEvent.ACTION_UP || !(view.getTag() instanceof Integer)) {
                return event.getActionMasked() == MotionEvent.ACTION_DOWN;
            }
            toggle((Integer) view.getTag());
            return true;
        }

        /** Puts the item at the position on the bar or takes it off, and stores the bar's codes. */
        public void toggle(int position) {
            DownloadTask3 item = items.get(position);
            Short code = (short) item.mode;
            if (item.canceled) {
                // The bar keeps at least one item.
                if (onBar.size() <= 1) {
                    return;
                }
                onBar.remove(code);
            } else {
                onBar.add(code);
            }
            item.canceled = !item.canceled;
            ToolbarIndexManager manager = ToolbarIndexManager.getInstance();
            if (candidates) {
                short[] codes = new short[onBar.size()];
                for (int i = 0; i < codes.length; i++) {
                    codes[i] = onBar.get(i);
                }
                manager.saveBaseArray(codes);
            } else {
                manager.getBaseStore().save();
            }
            panel.setManageButtonEnabled(onBar.size() > 1);
            listAdapter.notifyDataSetChanged();
        }
    }
}
