/*
 * Hosts a drag-and-sort list whose rows come from the shared items list. The constructor picks one
 * of two VisibilityListener2 strategies as activeCallback, and this layout's onShow and onHide
 * forward to it, so the strategy decides how items is filled and what is written back. In settings
 * mode, rows are built from the ToolbarIndexManager base short array and the reordered codes are
 * saved back on hide. The DragSortController reports drags to onDrag, which highlights a row, and
 * to onDrop, which moves the item, refreshes the adapter and then calls onHide to save. The
 * constructor fills items through onShow before it builds the adapters over that list.
 */
package com.baidu;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.layout.widget.dslv.DragSortListView;
import com.baidu.input_vivo.R;

import java.util.ArrayList;
import java.util.List;

public final class EmojiSortLayout extends RelativeLayout implements VisibilityListener2, DragSortController.DragSortCallback {

    public ListView listView;
    public CandSortAdapter adapter;
    public GridPagerAdapter<DownloadTask3> listAdapter;
    public DragSortController dragController;
    /**
     * Shared row list: the active callback replaces or refills it, the adapters are built over it,
     * and onDrop reorders it in place.
     */
    public ArrayList<DownloadTask3> items;
    public VisibilityListener2 settingsCallback;
    /**
     * Fixed once in the constructor to settingsCallback or sortCallback; every onShow and onHide
     * call on this layout is forwarded to it.
     */
    public final VisibilityListener2 activeCallback;
    public VisibilityListener2 sortCallback;

    /**
     * Builds the non-settings variant, whose active callback is sortCallback.
     */
    public static EmojiSortLayout createDefault(Activity activity) {
        AppMethodBeat.i(142831);
        EmojiSortLayout result = new EmojiSortLayout(activity, false);
        AppMethodBeat.o(142831);
        return result;
    }

    /**
     * Builds the settings variant, which loads and saves the toolbar code order through
     * settingsCallback.
     */
    public static EmojiSortLayout createSettingsLayout(Activity activity) {
        AppMethodBeat.i(142830);
        EmojiSortLayout result = new EmojiSortLayout(activity, true);
        AppMethodBeat.o(142830);
        return result;
    }

    public final void initListView() {
        AppMethodBeat.i(142827);
        // Replaces the adapter the constructor built just before this call, again over the current
        // items, so rows must already be filled here.
        listAdapter = new GridPagerAdapter<>(this.getContext(), adapter, items);
        // Inflated with attachToRoot false so the constructor can add it itself with full-size
        // layout params.
        listView = (DragSortListView) LayoutInflater.from(this.getContext()).inflate(R.layout.emoji_sort_dslv, this, false);
        listView.setFocusable(false);
        listView.setVerticalScrollBarEnabled(false);
        listView.setAnimationCacheEnabled(false);
        // -1 as an ARGB int is opaque white; the constructor overrides these colors right after
        // this method returns.
        listView.setBackgroundColor(-1); //设置背景色
        listView.setCacheColorHint(-1);//滑动该控件时的背景色
        listView.setDividerHeight(0);//隐藏分割线
        dragController = new DragSortController(listView);
        dragController.setAdapter(listAdapter);
        dragController.setDragHandleId(com.baidu.speech.R.id.info);
        dragController.attach();
        // Registers this layout so drag events reach onDrag and onDrop.
        dragController.setCallback(this);
        AppMethodBeat.o(142827);
    }

    public EmojiSortLayout(Activity activity, boolean isSettings) {
        super(activity);
        AppMethodBeat.i(142832);
        sortCallback = new VisibilityListener2() {
            public List<String> keys;

            {
                AppMethodBeat.i(126990);
                FrontSlideManager.getInstance();
                keys = new ArrayList<>();
                AppMethodBeat.o(126990);
            }

            @Override
            public void onShow() {
                AppMethodBeat.i(126995);
                EmojiSortLayout.this.setItems(new ArrayList<DownloadTask3>());
                // Walking keys from last to first and moving each match to index 0 leaves matched
                // items in key order ahead of the rest; for example, keys [a,b] move b and then a
                // to the front, giving [a,b,...].
                for (int i = keys.size() - 1; i >= 0; i--) {
                    for (int d = 0; d < EmojiSortLayout.this.getItems().size(); d++) {
                        if (keys.get(i).equals(EmojiSortLayout.this.getItems().get(d).url)) {
                            DownloadTask3 item = EmojiSortLayout.this.getItems().get(d);
                            EmojiSortLayout.this.getItems().remove(d);
                            EmojiSortLayout.this.getItems().add(0, item);
                            // Only the first item whose url matches is moved for each key.
                            break;
                        }
                    }
                }
                AppMethodBeat.o(126995);
            }

            @Override
            public void onHide() {
                AppMethodBeat.i(126992);
                EmojiSortLayout.this.post(new Runnable() {
                    @Override
                    public void run() {
                        AppMethodBeat.i(148706);
                        List<String> keys = new ArrayList<String>();
                        for (int i = 0; i < EmojiSortLayout.this.getItems().size(); i++) {
                            keys.add(EmojiSortLayout.this.getItems().get(i).url);
                        }
                        AppMethodBeat.o(148706);
                    }
                });
                AppMethodBeat.o(126992);
            }
        };

        settingsCallback = new VisibilityListener2() {
                    // Set by onShow when the base array holds 3848 and read by the posted onHide
                    // task to put that value back; once true it stays true for this callback.
                    public boolean hasSpecial = false;

            @Override
            public void onShow() {
                AppMethodBeat.i(140284);
                // texts1 supplies two strings per row, name and referer, at indices derived from
                // each code below.
                String[] texts1 = AppConfig3.getApplication().getResources().getStringArray(R.array.fl_selector);
                short[] mode = ToolbarIndexManager.getInstance().getBaseShortArray();

                for (int i = 0; i < mode.length; i++) {
                    if (mode[i] == 3848) {
                        hasSpecial = true;
                        break;
                    }
                }
                if (hasSpecial) {
                    // 去掉 3848 后再生成列表项
                    short[] mode1 = new short[mode.length - 1];
                    // mode1 has one slot fewer than mode and receives the other entries in order;
                    // for example, [5,3848,7] becomes [5,7].
                    int mlen = 0;
                    for (int i = 0; i < mode.length; i++) {
                        if (mode[i] != 3848) {
                            mode1[mlen] = mode[i];
                            mlen++;
                        }
                    }
                    mode = mode1;
                }

                byte[] texts = ToolbarIndexManager.codes;
                // Clears in place rather than replacing, so the same list object stays in use
                // after the first show.
                if (EmojiSortLayout.this.getItems() == null) {
                    EmojiSortLayout.this.setItems(new ArrayList<DownloadTask3>());
                } else {
                    EmojiSortLayout.this.getItems().clear();
                }
                for (int i = 0; i < mode.length; i++) {
                    // Only the low byte of each code selects an entry in codes; a code at or past
                    // codes.length produces no row.
                    int code = mode[i] & 0xff;
                    if (code >= 0 && code < texts.length) {
                        DownloadTask3 item = new DownloadTask3();
                        item.flags = texts[code];
                        code -= 3;
                        // For low byte 5, code becomes 2 and textIndex is 2*3+4 = 10, so name is
                        // texts1[10] and referer is texts1[11].
                        int textIndex = code * 3 + 4;
                        item.name = texts1[textIndex];
                        item.referer = texts1[textIndex + 1];
                        // Keeps the full short, not the masked byte, so onHide writes back the
                        // original code.
                        item.mode = mode[i];
                        EmojiSortLayout.this.getItems().add(item);
                    }
                }
                AppMethodBeat.o(140284);
            }

            @Override
            public void onHide() {
                AppMethodBeat.i(140285);
                // View.post runs the save later on the UI thread, reading items in whatever order
                // they have then.
                EmojiSortLayout.this.post(new Runnable() {
                    @Override
                    public void run() {
                        AppMethodBeat.i(150372);
                        // An empty list saves nothing, so the stored order stays as it was.
                        if (EmojiSortLayout.this.getItems().size() <= 0) {
                            AppMethodBeat.o(150372);
                            return;
                        }
                        short[] mode = new short[EmojiSortLayout.this.getItems().size()];
                        for (int i = 0; i < mode.length; i++) {
                            mode[i] = (short) EmojiSortLayout.this.getItems().get(i).mode;
                        }

                        if (hasSpecial) {
                            // 把 3848 放回到第二个位置
                            short[] tmp = new short[mode.length + 1];
                            // Rebuilds the array with 3848 at index 1; for example, [5,7,9]
                            // becomes [5,3848,7,9], and a single row [5] becomes [5,3848].
                            int k = 0;
                            for (int i = 0; i < tmp.length; i++) {
                                if (i == 1) {
                                    tmp[i] = 3848;
                                } else {
                                    tmp[i] = mode[k];
                                    k++;
                                }
                            }
                            mode = tmp;
                        }
                        // Persists the new order, then calls incrementBufferValue with 368 only
                        // when the ab-test config is set.
                        ToolbarIndexManager.getInstance().saveBaseArray(mode);
                        ImeConfig config = ImeGlobal.abTestConfig;
                        if (config != null) {
                            config.incrementBufferValue((short) 368);
                        }
                        AppMethodBeat.o(150372);
                    }
                });
                AppMethodBeat.o(140285);
            }
        };
        if (isSettings) {
            activeCallback = settingsCallback;
        } else {
            activeCallback = sortCallback;
        }
        // Must come after activeCallback is assigned, since onShow forwards to it, and before the
        // adapters below, which are built over the items it fills.
        onShow();
        // Created before initListView, which wraps it in the GridPagerAdapter handed to the drag
        // controller.
        adapter = new CandSortAdapter(getContext(), null, isSettings);
        adapter.setCountPerRow(3);
        listAdapter = new GridPagerAdapter<>(this.getContext(), adapter, items);
        initListView();
        // Repeats the list settings after initListView, replacing its white background with
        // 0xFFEBEBED.
        this.listView.setFocusable(false);
        this.listView.setVerticalScrollBarEnabled(false);
        this.listView.setAnimationCacheEnabled(false);
        this.listView.setBackgroundColor(0xFFEBEBED); //设置背景色
        this.listView.setCacheColorHint(0xFFEBEBED);//滑动该控件时的背景色
        this.listView.setDividerHeight(0);//隐藏分割线
        this.addView(this.listView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        this.setGravity(Gravity.TOP);
        AppMethodBeat.o(142832);
    }

    private ArrayList<DownloadTask3> getItems() {
        return items;
    }

    /**
     * Returns the assigned list so the call can be used as an expression.
     */
    private ArrayList<DownloadTask3> setItems(ArrayList<DownloadTask3> items) {
        return this.items = items;
    }

    @Override
    public void onHide() {
        AppMethodBeat.i(142834);
        this.activeCallback.onHide();
        AppMethodBeat.o(142834);
    }

    @Override
    public void onDrop(int from, int to) {
        AppMethodBeat.i(142828);
        // Dropping an item at its own position skips the list change but still clears the
        // highlight, refreshes and saves. For from 0 and to 2 on [A,B,C], removing A gives [B,C]
        // and inserting at 2 gives [B,C,A].
        if (from != to) {
            DownloadTask3 item = items.remove(from);
            items.add(to, item);
        }
        // -1 clears the highlight that onDrag set.
        adapter.setSelectedPosition(-1);
        this.listAdapter.notifyDataSetChanged();
        // Saves after every drop through the active callback's onHide.
        this.onHide();
        AppMethodBeat.o(142828);
    }

    @Override
    public void onDrag(int position) {
        AppMethodBeat.i(142829);
        // Marks the dragged row as selected and redraws so the highlight shows during the drag.
        adapter.setSelectedPosition(position);
        this.listAdapter.notifyDataSetChanged();
        AppMethodBeat.o(142829);
    }

    @Override
    public void onShow() {
        AppMethodBeat.i(142833);
        this.activeCallback.onShow();
        AppMethodBeat.o(142833);
    }
}
