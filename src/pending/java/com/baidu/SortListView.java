/*
 * Shows a reorderable, deletable list of emoji or symbol entries in a drag-sort list view inside a
 * vertical nested-scroll layout. When a non-null list is given, the adapter and emojiList are the
 * same list object, so onDrop's reorder and the delete handler's removal reach the adapter
 * directly. Drags start from each row's sort button through DragSortController, which calls back
 * onDrag and onDrop. Deleting goes through confirmDelete's dialog, then deleteEmoji on a
 * background thread, whose result comes back through deleteHandler to edit the list and close the
 * loading dialog. Dragging is off whenever the list holds exactly one item.
 */
package com.baidu;

import com.baidu.ToastUtil;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.emotion.cocomodule.IEmotion;
import com.baidu.input.emotion.data.manager.DefaultEmotion;
import com.baidu.input.layout.widget.dslv.DragSortListView;
import com.baidu.input.vivo.widget.VivoImeLoadingDialog;
import com.baidu.input_vivo.R;
import com.vivo.springkit.nestedScroll.NestedScrollLayout3;

import java.util.ArrayList;
import java.util.List;

public final class SortListView extends RelativeLayout implements View.OnClickListener, DragSortController.DragSortCallback {
    public DragSortController dragController;
    /**
     * Row being dragged, or -1; while it is non-negative, bindPosition hides that row's contents
     * and fades every sort button.
     */
    public int activePosition = -1;
    public EmojiSortAdapter<EmojiItem> adapter;
    public DataChangeListener dataChangeListener;
    /**
     * Bound to the looper of the thread that constructs the view. The message's obj carries the
     * Boolean deletion result and arg1 carries the row position.
     */
    public Handler deleteHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            AppMethodBeat.i(70462);
            // On failure the list is left alone, but the loading dialog is still dismissed and the
            // record still made.
            if (((Boolean) message.obj).booleanValue()) {
                if (SortListView.this.emojiList != null) {
                    SortListView.this.emojiList.remove(message.arg1);
                }
                if (SortListView.this.emojiList == null || SortListView.this.emojiList.size() != 1) {
                    SortListView.this.listView.setDragEnabled(true);
                } else {
                    SortListView.this.listView.setDragEnabled(false);
                }
                SortListView.this.adapter.notifyDataSetChanged();
                // The count listener is called only when the list has just become empty, so it
                // always receives 0.
                if (!(SortListView.this.emojiList == null || SortListView.this.emojiList.size() != 0 || SortListView.this.dataChangeListener == null)) {
                    SortListView.this.dataChangeListener.onCountChanged(SortListView.this.emojiList.size());
                }
            }
            SortListView.this.dismissLoadingDialog();
            ImeGlobal.abTestConfig.record((short) 330);
            AppMethodBeat.o(70462);
        }
    };
    public ArrayList<EmojiItem> emojiList;
    public VivoImeLoadingDialog loadingDialog;
    /**
     * getType maps this to 2, 1 or 0 for deleteEmotion, and confirmDelete uses the emoji strings
     * only for 0.
     */
    public int mode = 0;
    public DragSortListView listView;
    public SortListener sortListener;

    public interface DataChangeListener {
        void onCountChanged(int i);
    }

    public interface SortListener {
        void onSortChanged();
    }

    /**
     * bindItem stores the item on the holder's container and bindPosition reads it back, so
     * bindItem must run first.
     */
    public class EmojiSortAdapter<T extends EmojiItem> extends BaseAdapter {
        public View.OnClickListener deleteClickListener;
        public List<T> items;

        public class ItemViewHolder {
            public View container;
            public ImageView deleteButton;
            public TextView nameText;
            public ImageView sortButton;
        }

        public EmojiSortAdapter(Context context, List<T> list, View.OnClickListener onClickListener) {
            AppMethodBeat.i(151893);
            // A null list becomes a new empty list, so getCount returns 0 rather than failing.
            if (list == null) {
                list = new ArrayList();
            }
            this.items = list;
            this.deleteClickListener = onClickListener;
            AppMethodBeat.o(151893);
        }

        public int getCount() {
            AppMethodBeat.i(151896);
            if (this.items == null) {
                AppMethodBeat.o(151896);
                return 0;
            }
            int size = this.items.size();
            AppMethodBeat.o(151896);
            return size;
        }

        /**
         * Returns the boxed position rather than the list item.
         */
        public Object getItem(int i) {
            AppMethodBeat.i(151903);
            Object boxPosition = boxPosition(i);
            AppMethodBeat.o(151903);
            return boxPosition;
        }

        public long getItemId(int i) {
            return (long) i;
        }

        public View getView(int i, View view, ViewGroup viewGroup) {
            AppMethodBeat.i(151898);
            if (view == null) {
                view = createItemView();
            }
            bindItem(view, (EmojiItem) this.items.get(i));
            bindPosition(view, i);
            AppMethodBeat.o(151898);
            return view;
        }

        public View createItemView() {
            AppMethodBeat.i(151897);
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(SortListView.this.getContext()).inflate(R.layout.emoji_sort_item, null);
            ItemViewHolder itemViewHolder = new ItemViewHolder();
            linearLayout.findViewById(R.id.page);
            itemViewHolder.container = linearLayout.findViewById(com.baidu.speech.R.id.info);
            itemViewHolder.sortButton = (ImageView) itemViewHolder.container.findViewById(R.id.sort_button);
            itemViewHolder.deleteButton = (ImageView) itemViewHolder.container.findViewById(R.id.delete_button);
            // Every delete button shares the listener passed in, here the SortListView, which
            // finds the row from the button's tag.
            itemViewHolder.deleteButton.setOnClickListener(this.deleteClickListener);
            itemViewHolder.nameText = (ImeTextView) itemViewHolder.container.findViewById(R.id.name);
            linearLayout.setTag(itemViewHolder);
            AppMethodBeat.o(151897);
            return linearLayout;
        }

        public Integer boxPosition(int i) {
            AppMethodBeat.i(151895);
            Integer valueOf = Integer.valueOf(i);
            AppMethodBeat.o(151895);
            return valueOf;
        }

        public void bindItem(View view, EmojiItem emojiItem) {
            AppMethodBeat.i(151899);
            ItemViewHolder itemViewHolder = (ItemViewHolder) view.getTag();
            itemViewHolder.nameText.setText(emojiItem.name);
            itemViewHolder.container.setTag(emojiItem);
            if (DefaultEmotion.isDefault(String.valueOf(emojiItem.mode))) {
                itemViewHolder.deleteButton.setVisibility(8);
            } else {
                itemViewHolder.deleteButton.setVisibility(0);
            }
            itemViewHolder.sortButton.setVisibility(0);
            AppMethodBeat.o(151899);
        }

        /**
         * The row at activePosition keeps its space but hides its name, delete and sort views with
         * INVISIBLE, while default entries keep the delete button GONE. With activePosition 2, row
         * 2 is blank and rows 0 and 1 show everything, but their sort buttons are faded to alpha
         * 51 of 255.
         */
        public void bindPosition(View view, int i) {
            int i2 = 4;
            AppMethodBeat.i(151900);
            ItemViewHolder itemViewHolder = (ItemViewHolder) view.getTag();
            TextView textView = itemViewHolder.nameText;
            int i3 = i == SortListView.this.activePosition ? 4 : 0;
            textView.setVisibility(i3);
            if (DefaultEmotion.isDefault(String.valueOf(((EmojiItem) itemViewHolder.container.getTag()).mode))) {
                itemViewHolder.deleteButton.setVisibility(8);
            } else {
                itemViewHolder.deleteButton.setVisibility(i == SortListView.this.activePosition ? 4 : 0);
            }
            ImageView imageView = itemViewHolder.sortButton;
            if (i != SortListView.this.activePosition) {
                i2 = 0;
            }
            imageView.setVisibility(i2);
            itemViewHolder.sortButton.setAlpha(SortListView.this.activePosition >= 0 ? 51 : 255);
            // Tags are rewritten on every bind, so a recycled button holds its current row's
            // position.
            itemViewHolder.sortButton.setTag(Integer.valueOf(i));
            itemViewHolder.deleteButton.setTag(Integer.valueOf(i));
            AppMethodBeat.o(151900);
        }

        /**
         * Only the reference changes, so later edits to emojiList reach the adapter only if this
         * same list object was passed.
         */
        public void setItems(List<T> list, boolean z) {
            AppMethodBeat.i(151901);
            this.items = list;
            notifyDataSetChanged();
            AppMethodBeat.o(151901);
        }
    }

    public SortListView(Context context, int i, ArrayList<EmojiItem> arrayList) {
        super(context);
        AppMethodBeat.i(153587);
        this.mode = i;
        this.emojiList = arrayList;
        // With a null list the adapter makes its own empty list, which emojiList does not share.
        this.adapter = new EmojiSortAdapter(getContext(), arrayList, this);
        this.listView = (DragSortListView) LayoutInflater.from(context).inflate(R.layout.emoji_sort_dslv, this, false);
        this.listView.setFocusable(false);
        this.listView.setVerticalScrollBarEnabled(false);
        this.listView.setAnimationCacheEnabled(false);
        this.listView.setBackgroundColor(-1);
        // The white cache-color hint is set only outside night mode; the white background is set
        // in both modes.
        if (!ColorUtils.isNightModeEnabled(context)) {
            this.listView.setCacheColorHint(-1);
        }
        this.listView.setDividerHeight(0);
        this.dragController = new DragSortController(this.listView);
        this.dragController.setAdapter(this.adapter);
        this.dragController.setDragHandleId(R.id.sort_button);
        this.dragController.attach();
        this.dragController.setCallback(this);
        // Exactly one item disables dragging; null or any other count enables it.
        if (arrayList == null || arrayList.size() != 1) {
            this.listView.setDragEnabled(true);
        } else {
            this.listView.setDragEnabled(false);
        }
        // The framework calls onFinishInflate only for inflated views, so this code-built layout
        // calls it itself once the list view is added.
        LinearLayout anonymousClass1 = new NestedScrollLayout3(context, null) {
            @Override
            public void onViewAdded(View view) {
                AppMethodBeat.i(152012);
                super.onViewAdded(view);
                if (view == SortListView.this.listView) {
                    onFinishInflate();
                }
                AppMethodBeat.o(152012);
            }
        };
        anonymousClass1.setOrientation(1);
        this.listView.setNestedScrollingEnabled(true);
        anonymousClass1.addView(this.listView, -1, -1);
        addView(anonymousClass1, new LayoutParams(-1, -1));
        setGravity(48);
        AppMethodBeat.o(153587);
    }

    public int getType() {
        if (this.mode == 0) {
            return 2;
        }
        if (this.mode == 1) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(153590);
        // Only delete buttons with an Integer position tag are handled. The key passed on is the
        // item's mode as a string, so mode 12 gives "12".
        if (view.getId() == R.id.delete_button && (view.getTag() instanceof Integer)) {
            int intValue = ((Integer) view.getTag()).intValue();
            confirmDelete(this.emojiList.get(intValue).mode + "", intValue);
        }
        AppMethodBeat.o(153590);
    }

    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }

    /**
     * Resets the drag rule for the new list and points the adapter at the same list object.
     */
    public void setDate(ArrayList<EmojiItem> arrayList) {
        AppMethodBeat.i(153592);
        this.emojiList = arrayList;
        if (arrayList == null || arrayList.size() != 1) {
            this.listView.setDragEnabled(true);
        } else {
            this.listView.setDragEnabled(false);
        }
        this.adapter.setItems(arrayList, false);
        this.adapter.notifyDataSetChanged();
        AppMethodBeat.o(153592);
    }

    public void setSortListener(SortListener sortListener) {
        this.sortListener = sortListener;
    }

    @Override
    public void onDrag(int i) {
        AppMethodBeat.i(153588);
        this.adapter.notifyDataSetChanged();
        AppMethodBeat.o(153588);
    }

    public final void confirmDelete(final String str, final int i) {
        AppMethodBeat.i(153591);
        AppContext.init(getContext());
        // When this check returns true, a failure toast is shown and no dialog opens.
        if (DeviceState.isNotPrivacyLocked()) {
            ToastUtil.showTextRes(getContext(), (int) R.string.delete_emoji_fail, 0);
            AppMethodBeat.o(153591);
            return;
        }
        DialogBuilder dialogBuilder = new DialogBuilder(getContext(), -3);
        dialogBuilder.setTitleRes(com.qq.e.R.string.app_name);
        if (this.mode == 0) {
            dialogBuilder.setTitleRes(R.string.str_emoji_del_title);
        } else {
            dialogBuilder.setTitleRes(R.string.str_sym_del_title);
        }
        // The negative button deletes and the positive button only cancels; the confirm text is
        // formatted with "1" and worded by whether mode is 0.
        dialogBuilder.setNeutralText(getContext().getString(this.mode == 0 ? R.string.tietu_delete_confirm2 : R.string.sym_delete_confirm, new Object[]{"1"}));
        dialogBuilder.setNegativeButton(R.string.bt_delete, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                AppMethodBeat.i(149823);
                dialogInterface.dismiss();
                SortListView.this.deleteEmoji(str, i);
                AppMethodBeat.o(149823);
            }
        });
        dialogBuilder.setPositiveButton(com.baidu.input.api.R.string.bt_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                AppMethodBeat.i(131479);
                dialogInterface.dismiss();
                AppMethodBeat.o(131479);
            }
        });
        Dialog create = dialogBuilder.create();
        create.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                AppMethodBeat.i(115474);
                dialogInterface.dismiss();
                AppMethodBeat.o(115474);
            }
        });
        ImeGlobal.showDialogDefault(create);
        AppMethodBeat.o(153591);
    }

    /**
     * Moves one entry by removing it at the old index and inserting it at the new one. From [A, B,
     * C], onDrop(0, 2) removes A to give [B, C], then inserts it at 2 for [B, C, A]. Equal indexes
     * change nothing and do not call the sort listener.
     */
    @Override
    public void onDrop(int i, int i2) {
        AppMethodBeat.i(153589);
        if (i != i2) {
            this.emojiList.add(i2, this.emojiList.remove(i));
            this.adapter.notifyDataSetChanged();
            if (this.sortListener != null) {
                this.sortListener.onSortChanged();
            }
        }
        AppMethodBeat.o(153589);
    }

    public void dismissLoadingDialog() {
        AppMethodBeat.i(153594);
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
            this.loadingDialog = null;
        }
        AppMethodBeat.o(153594);
    }

    /**
     * Empty and default-emotion keys are skipped with no dialog. Otherwise deletion runs on a new
     * thread, and deleteHandler removes index i only if the deletion succeeded.
     */
    public void deleteEmoji(final String str, final int i) {
        AppMethodBeat.i(153595);
        if (!(TextUtils.isEmpty(str) || DefaultEmotion.isDefault(str))) {
            showLoadingDialog();
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(105744);
                    boolean deleted = ServiceLocator2.get(IEmotion.class).getDataManager().deleteEmotion(str, SortListView.this.getType());
                    SortListView.this.deleteHandler.sendMessage(SortListView.this.deleteHandler.obtainMessage(1, i, 0, Boolean.valueOf(deleted)));
                    AppMethodBeat.o(105744);
                }
            });
            thread.setName("deleteEmoji");
            thread.start();
        }
        AppMethodBeat.o(153595);
    }

    /**
     * Any open loading dialog is dismissed first, so only one is tracked. Back press cannot cancel
     * it, so dismissLoadingDialog closes it.
     */
    public final void showLoadingDialog() {
        AppMethodBeat.i(153593);
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
            this.loadingDialog = null;
        }
        this.loadingDialog = new VivoImeLoadingDialog(getContext());
        this.loadingDialog.setLoadingTxt(getContext().getString(R.string.str_sym_del_tips));
        this.loadingDialog.setCancelable(false);
        DialogHelper.showDialog(this.loadingDialog);
        AppMethodBeat.o(153593);
    }
}
