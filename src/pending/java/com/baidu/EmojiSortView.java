/*
 * Shows the user's sticker categories (mode 0) or symbol categories (mode 1) as a reorderable
 * list, with a text view shown instead when the list is empty. On construction it reloads the
 * emoji manager and either syncs on a worker thread behind a progress dialog or goes straight to
 * the handler. The handler then reloads again, builds items and passes them to the list. Each
 * reorder calls saveOrder, which rewrites the manager's category list with the built-in categories
 * first and the items in their current order. In mode 0 it also moves each icon to its new
 * position.
 */
package com.baidu;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.cocomodule.IEmotion;
import com.baidu.input.emotion.data.manager.DefaultEmotion;
import com.baidu.input_vivo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class EmojiSortView extends BaseSortPage implements View.OnClickListener {
    /**
     * Null whenever no progress dialog is showing.
     */
    public ProgressDialog loadingDialog;
    public SortListView sortList;
    public TextView emptyView;
    public LinearLayout rootLayout;
    /**
     * This same list object is handed to SortListView, and saveOrder reads the order to persist
     * from it.
     */
    public ArrayList<EmojiItem> items;
    /**
     * 0 selects sticker categories and 1 selects symbol categories; any other value loads no list.
     */
    public int mode = 0;
    /**
     * Built only in mode 0, just before saving, and cleared after the save.
     */
    public HashMap<String, Bitmap> bitmapCache;

    public EmojiSortView(Activity activity, int mode) {
        super(activity);
        AppMethodBeat.i(110142);
        this.mode = mode;
        items = new ArrayList<EmojiItem>();
        rootLayout = new LinearLayout(getActivity());
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        sortList = new SortListView(getActivity(), mode, items);
        sortList.setSortListener(new SortListView.SortChangeListener() {
            @Override
            public void onSortChanged() {
                AppMethodBeat.i(131042);
                saveOrder();
                AppMethodBeat.o(131042);
            }
        });
        sortList.setDataChangeListener(size -> {
            AppMethodBeat.i(110270);
            updateEmptyState(size);
            AppMethodBeat.o(110270);
        });
        // The handler only queues a message here, so handleMessage runs later, after emptyView
        // below exists. updateEmptyState needs emptyView.
        loadDataOrSync();
        // Height 0 with weight 1 lets the list and the empty view split whatever vertical space
        // remains; only one of them is visible at a time.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 0);
        params.weight = 1;
        sortList.setLayoutParams(params);
        rootLayout.addView(sortList, params);
        // Hidden until updateEmptyState decides between the list and the empty text.
        sortList.setVisibility(View.GONE);
        emptyView = new TextView(getActivity());
        emptyView.setText(R.string.empty_infos_tip);
        emptyView.setTextSize(18);
        ColorDrawable drawable = new ColorDrawable(Color.WHITE);
        emptyView.setBackground(drawable);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 0);
        params1.weight = 1;
        emptyView.setGravity(Gravity.CENTER);
        rootLayout.addView(emptyView, params1);
        AppMethodBeat.o(110142);
    }

    public void dismissLoading() {
        AppMethodBeat.i(110160);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        AppMethodBeat.o(110160);
    }

    /**
     * Created without an explicit Looper, so it runs on the thread that built this view. The sync
     * thread posts here so that UI work happens back on that thread. The message's what value is
     * not checked.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            AppMethodBeat.i(143190);
            IEmotion emotion = ModuleManager2.get(IEmotion.class);
            IEmoji emotionManager = emotion.getEmojiManager();
            emotionManager.reload();
            loadItems();
            sortList.setDate(items);
            dismissLoading();
            AppMethodBeat.o(143190);
        }
    };

    /**
     * Picks the list for the mode and returns early on null without touching the empty state.
     * Every key must parse as an integer, or Integer.parseInt throws NumberFormatException.
     */
    public final void loadItems() {
        AppMethodBeat.i(110214);
        List<String> list = null;
        IEmotion emotion = ModuleManager2.get(IEmotion.class);
        IEmoji emotionManager = emotion.getEmojiManager();
        if (mode == 0) {
            list = emotionManager.getTietuList();
        } else if (mode == 1) {
            list = emotionManager.getSymbolList();
        }
        if (list == null) {
            AppMethodBeat.o(110214);
            return;
        }
        int hasType = 0;
        Iterator<String> it = list.iterator();
        while (it.hasNext()) {
            String key = it.next();
            int position = Integer.parseInt(key);
            // Built-in categories are kept out of the sortable items
            if ((mode == 1
                    && (position == DefaultEmotion.SYM_RECENT.getId()
                    || position == DefaultEmotion.SYM_CHAR_COLLECTION.getId()
                    || position == DefaultEmotion.SYM_CHAR_HOT.getId()))
                    || (mode == 0
                    && (position == DefaultEmotion.TIETU_RECENT.getId()
                    || position == DefaultEmotion.TIETU_RECOMMEND.getId()
                    || position == DefaultEmotion.TIETU_COLLECTION.getId()))) {
                // For example, in mode 1 the keys of the three built-in symbol ids give 0 items,
                // and with two other keys the count becomes 2.
                hasType++;
                continue;
            }
            EmojiTaskFactory.EmojiInstallTask item = EmojiTaskFactory.createTask(Integer.parseInt(key));
            item.emojiKey = key;
            items.add(item);
        }
        // Counts only the user categories. With 5 keys, 3 of them built-in, the empty text stays
        // hidden because 2 remain.
        updateEmptyState(list.size() - hasType);
        AppMethodBeat.o(110214);
    }

    public final void updateEmptyState(int size) {
        AppMethodBeat.i(110225);
        if (size == 0) {
            emptyView.setVisibility(View.VISIBLE);
            sortList.setVisibility(View.GONE);
        } else {
            sortList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
        AppMethodBeat.o(110225);
    }

    /**
     * Reloads before asking needsSync, so the check sees the current stored data. Either branch
     * ends in the handler filling the list.
     */
    public final void loadDataOrSync() {
        AppMethodBeat.i(110190);
        IEmotion emotion = ModuleManager2.get(IEmotion.class);
        IEmoji emotionManager = emotion.getEmojiManager();
        emotionManager.reload();
        if (ModuleManager2.get(IEmotion.class).getEmojiManager().needsSync(false)) {
            syncEmojiInBackground();
        } else {
            handler.sendEmptyMessage(1);
        }
        AppMethodBeat.o(110190);
    }

    /**
     * Any previous dialog is dismissed first, so at most one is shown. It cannot be cancelled, and
     * only dismissLoading in the handler closes it once the data is loaded.
     */
    public final void showLoading() {
        AppMethodBeat.i(110153);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = new ProgressDialog(getActivity());
        loadingDialog.setTitle(com.qq.e.R.string.app_name);
        loadingDialog.setMessage(getActivity().getString(R.string.loading_data_tips));
        loadingDialog.setCancelable(false);
        DialogHelper.showDialog(loadingDialog);
        AppMethodBeat.o(110153);
    }

    /**
     * The sync runs off the UI thread. When it finishes it posts to the handler, which reloads,
     * fills the list and dismisses the dialog.
     */
    public final void syncEmojiInBackground() {
        AppMethodBeat.i(110199);
        showLoading();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(139729);
                ModuleManager2.get(IEmotion.class).getEmojiManager().sync(false);
                handler.sendEmptyMessage(1);
                AppMethodBeat.o(139729);
            }
        });
        thread.setName("sortActivitySyncEmoji");
        thread.start();
        AppMethodBeat.o(110199);
    }

    /**
     * Rewrites the manager's list in place: it clears it, adds the built-in categories in a fixed
     * order, then appends the item keys in their current order and saves. For example, items [B,
     * A] in mode 0 give [collection, recent, recommend, B, A], with icon 3 set to B's bitmap and
     * icon 4 to A's.
     */
    public final void saveOrder() {
        AppMethodBeat.i(110254);
        IEmotion emotion = ModuleManager2.get(IEmotion.class);
        IEmoji emotionManager = emotion.getEmojiManager();
        if (emotionManager == null) {
            AppMethodBeat.o(110254);
            return;
        }
        List<String> list = null;
        if (mode == 0) {
            list = emotionManager.getTietuList();
        } else if (mode == 1) {
            list = emotionManager.getSymbolList();
        }
        if (list == null) {
            AppMethodBeat.o(110254);
            return;
        }
        // Must run before list.clear(), because loadBitmapCache pairs names and icons by index and
        // needs the old order.
        if (mode == 0) {
            loadBitmapCache();
        }
        BehaviorLogger.getInstance().addCount(50047, mode);
        list.clear();
        if (mode == 1) {
            list.add(DefaultEmotion.SYM_RECENT.getId() + "");
            list.add(DefaultEmotion.SYM_CHAR_COLLECTION.getId() + "");
            list.add(DefaultEmotion.SYM_CHAR_HOT.getId() + "");
        }
        if (mode == 0) {
            List<Bitmap> bitmaps = emotionManager.getTietuIcons();
            list.add(DefaultEmotion.TIETU_COLLECTION.getKey());
            list.add(DefaultEmotion.TIETU_RECENT.getId() + "");
            list.add(DefaultEmotion.TIETU_RECOMMEND.getId() + "");
            // The icon slots 0 to 2 match the three built-in keys added just above, looked up by
            // key in the snapshot.
            bitmaps.set(0, bitmapCache.get(DefaultEmotion.TIETU_COLLECTION.getKey()));
            bitmaps.set(1, bitmapCache.get(DefaultEmotion.TIETU_RECENT.getKey()));
            bitmaps.set(2, bitmapCache.get(DefaultEmotion.TIETU_RECOMMEND.getKey()));
        }
        int size = items.size();
        for (int i = 0; i < size; i++) {
            // Writes each item's category key.
            String key = ((EmojiTaskFactory.EmojiInstallTask) items.get(i)).emojiKey;
            list.add(key);

            if (mode == 0) {
                // Item i sits after the three built-ins, so its icon goes to index i + 3.
                ModuleManager2.get(IEmotion.class).getEmojiManager().getTietuIcons().set(i + 3, bitmapCache.get(key));
            }
        }
        if (mode == 0) {
            bitmapCache.clear();
        }
        emotionManager.save();
        AppMethodBeat.o(110254);
    }

    /**
     * Pairs icon i with name i from the manager. The name list must have at least as many entries
     * as the icon list, or names.get throws IndexOutOfBoundsException.
     */
    public final void loadBitmapCache() {
        AppMethodBeat.i(110266);
        bitmapCache = new HashMap<String, Bitmap>();
        List<Bitmap> bitmaps = ModuleManager2.get(IEmotion.class).getEmojiManager().getTietuIcons();
        List<String> names = ModuleManager2.get(IEmotion.class).getEmojiManager().getTietuList();
        for (int i = 0; i < bitmaps.size(); i++) {
            String t = names.get(i);
            Bitmap bitmap = bitmaps.get(i);
            bitmapCache.put(t, bitmap);
        }
        AppMethodBeat.o(110266);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(110186);
        // Only the return button reacts; clicks on other views are ignored.
        if (v.getId() == R.id.bt_return) {
            getActivity().finish();
        }
        AppMethodBeat.o(110186);
    }

    @Override
    public View getView2() {
        return rootLayout;
    }

    /**
     * Finishes the activity whatever value is passed.
     */
    @Override
    public void setVisible(boolean visibility) {
        AppMethodBeat.i(110170);
        getActivity().finish();
        AppMethodBeat.o(110170);
    }

    /**
     * Resets the page selection to page 0.
     */
    @Override
    public void release() {
        AppMethodBeat.i(110178);
        this.selectPage(0);
        AppMethodBeat.o(110178);
    }

    @Override
    public void setCurrentPage(int currentPage) {
    }

    @Override
    public void refresh() {
    }

    /**
     * Reports zero pages; setCurrentPage and refresh do nothing.
     */
    @Override
    public int getPageCount() {
        return 0;
    }

}
