/*
 * Shows the strings in emojiInfos as a four-column grid through an injected adapter, and lets the
 * user select items and delete them. A long press, or setEditableState(true), enters edit mode: it
 * allocates selectedFlags with one flag per entry and shows the trash bar. Taps then toggle flags
 * and checkCount, and the select-all and remove buttons in the bar act on them. A confirmed
 * deletion rebuilds emojiInfos from the unselected entries, reports the flags to the
 * EditStateListener, and leaves edit mode 200 ms later. The toggle handlers, selectAll,
 * deselectAll and setEmojiInfos each update selectedFlags, checkCount and the select-all state
 * together.
 */
package com.baidu;

import com.baidu.StringResourceIds3;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.emotion.widget.dialog.DelDialog;

import java.util.ArrayList;
import java.util.List;

public class EmojiManagerView extends RelativeLayout implements View.OnClickListener {
    public EmojiAdapter2 adapter;
    public Dialog deleteDialog;
    /**
     * True while a delete dialog is pending. It blocks select-all until the dialog is confirmed,
     * cancelled or dismissed.
     */
    public boolean deleting;
    public RelativeLayout editLayout;
    public boolean editable;
    public ImeTextView emptyHint;
    public List<String> emojiInfos;
    public EditStateListener listener;
    public Context mContext;
    public RecyclerView recyclerView;
    public ImeTextView removeView;
    public LinearLayout trashLayout;
    public ImeTextView checkAllView;
    /**
     * Indexed by adapter position and sized to emojiInfos when allocated. It is null after
     * exitEditMode.
     */
    public boolean[] selectedFlags;
    /**
     * Format string for the remove button, filled with checkCount as its single argument.
     */
    public String checkAllFormat;
    /**
     * 1 when the adapter is an EmojiDataSource, otherwise 2. It is set only after initViews has
     * run.
     */
    public int viewType;
    public boolean allSelected = false;
    public int checkCount = 0;

    /**
     * Outcome of the delete dialog. Confirm removes the checked entries; cancel only clears
     * deleting.
     */
    public interface DeleteCallback {
        void onConfirmDelete();

        void onCancel();
    }

    /**
     * onSelectionChanged gets flags indexed against the list as it was before deletion, so flag i
     * refers to the old entry i.
     */
    public interface EditStateListener {
        void onEditStateChanged(boolean isEditState);

        void onSelectionChanged(boolean[] selectedStates);
    }

    public EmojiManagerView(Context context, EditStateListener editStateListener, EmojiAdapter2 emojiAdapter2) {
        super(context);
        AppMethodBeat.i(122658);
        this.editable = false;
        this.deleting = false;
        this.mContext = context;
        this.listener = editStateListener;
        this.adapter = emojiAdapter2;
        initState();
        initViews();
        if (this.adapter instanceof EmojiDataSource) {
            this.viewType = 1;
        } else {
            this.viewType = 2;
        }
        AppMethodBeat.o(122658);
    }

    public final void initState() {
        AppMethodBeat.i(122663);
        this.editable = false;
        this.emojiInfos = new ArrayList<>();
        this.checkAllFormat = getResources().getString(StringResourceIds3.skin_local_manager_remove);
        this.checkCount = 0;
        AppMethodBeat.o(122663);
    }

    public final void initViews() {
        AppMethodBeat.i(122672);
        RelativeLayout layout;
        if (EmotionManager.isAiStyle()) {
            // Inflated without attaching, then added explicitly. Both layouts must contain every
            // id looked up below, because the results are used without null checks.
            layout = (RelativeLayout) LayoutInflater.from(this.mContext).inflate(LayoutIds5.ai_ar_emoji_page, this, false);
        } else {
            layout = (RelativeLayout) LayoutInflater.from(this.mContext).inflate(LayoutIds5.ar_emoji_page_main, this, false);
        }
        addView(layout);
        this.recyclerView = (RecyclerView) layout.findViewById(ViewIds6.ar_emoji_view);
        this.editLayout = (RelativeLayout) layout.findViewById(ViewIds6.ai_ar_manager_remove_layout);
        this.trashLayout = (LinearLayout) layout.findViewById(ViewIds6.ar_manager_remove);
        // The select-all and remove buttons are looked up inside the edit bar, not in the page
        // root.
        this.checkAllView = (ImeTextView) this.editLayout.findViewById(ViewIds6.manager_select_all);
        this.removeView = (ImeTextView) this.editLayout.findViewById(ViewIds6.manager_remove);
        this.emptyHint = (ImeTextView) layout.findViewById(ViewIds6.err_hint);
        // The empty-hint text follows the adapter's type; any other adapter keeps the layout's own
        // text.
        if (this.adapter instanceof MaterialAdapter) {
            this.emptyHint.setText(StringResourceIds3.ar_material_empty);
        } else if (this.adapter instanceof EmojiDataSource) {
            this.emptyHint.setText(StringResourceIds3.ar_emoji_empty);
        }
        ((SimpleItemAnimator) this.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        GridLayoutManager manager = new GridLayoutManager(this.mContext, 4);
        this.recyclerView.setLayoutManager(manager);
        // Stable ids must be set before setAdapter, because RecyclerView rejects this change once
        // the adapter has registered observers.
        this.adapter.setHasStableIds(true);
        this.recyclerView.setAdapter(this.adapter);
        this.checkAllView.setOnClickListener(this);
        this.removeView.setOnClickListener(this);
        this.adapter.setOnItemSelectListener(new EmojiAdapter2.OnItemSelectListener() {
            @Override // com.baidu.EmojiAdapter2.OnItemSelectListener
            public void onItemLongClick(View view, int position) {
                AppMethodBeat.i(134280);
                if (!EmojiManagerView.this.editable) {
                    EmojiManagerView.this.editable = true;
                    EmojiManagerView.this.enterEditMode();
                }
                if (EmojiManagerView.this.editable) {
                    if (EmojiManagerView.this.selectedFlags[position]) {
                        EmojiManagerView.this.selectedFlags[position] = false;
                        EmojiManagerView.this.checkCount--;
                    } else {
                        EmojiManagerView.this.selectedFlags[position] = true;
                        EmojiManagerView.this.checkCount++;
                    }
                    // Select-all shows as checked exactly when every flag is set, for example 3 of
                    // 3.
                    if (EmojiManagerView.this.checkCount == EmojiManagerView.this.selectedFlags.length) {
                        EmojiManagerView.this.allSelected = true;
                        EmojiManagerView.this.checkAllView.setSelected(true);
                    } else {
                        EmojiManagerView.this.allSelected = false;
                        EmojiManagerView.this.checkAllView.setSelected(false);
                    }
                    EmojiManagerView.this.removeView.setText(String.format(EmojiManagerView.this.checkAllFormat, Integer.valueOf(EmojiManagerView.this.checkCount)));
                }
                AppMethodBeat.o(134280);
            }

            @Override // com.baidu.EmojiAdapter2.OnItemSelectListener
            public void onItemClick(View view, int position) {
                AppMethodBeat.i(134281);
                if (EmojiManagerView.this.editable) {
                    if (EmojiManagerView.this.selectedFlags[position]) {
                        EmojiManagerView.this.selectedFlags[position] = false;
                        EmojiManagerView.this.checkCount--;
                    } else {
                        EmojiManagerView.this.selectedFlags[position] = true;
                        EmojiManagerView.this.checkCount++;
                    }
                    if (EmojiManagerView.this.checkCount == EmojiManagerView.this.selectedFlags.length) {
                        EmojiManagerView.this.allSelected = true;
                        EmojiManagerView.this.checkAllView.setSelected(true);
                    } else {
                        EmojiManagerView.this.allSelected = false;
                        EmojiManagerView.this.checkAllView.setSelected(false);
                    }
                    EmojiManagerView.this.removeView.setText(String.format(EmojiManagerView.this.checkAllFormat, Integer.valueOf(EmojiManagerView.this.checkCount)));
                }
                AppMethodBeat.o(134281);
            }
        });
        if (OverScrollHelper.isEnabled()) {
            OverScrollHelper.disableOverScroll(this.recyclerView);
        }
        AppMethodBeat.o(122672);
    }

    /**
     * Replaces the list and resets the selection (new flags sized to the list, count 0, select-all
     * cleared) before the adapter receives the data. list must be non-null, and an empty list
     * shows the hint. The edit state is left as it is.
     */
    public void setEmojiInfos(List<String> list) {
        AppMethodBeat.i(122675);
        this.emojiInfos = list;
        if (list.size() == 0) {
            this.emptyHint.setVisibility(View.VISIBLE);
        } else {
            this.emptyHint.setVisibility(View.GONE);
        }
        this.selectedFlags = new boolean[list.size()];
        this.checkCount = 0;
        this.allSelected = false;
        this.checkAllView.setSelected(false);
        this.removeView.setText(String.format(this.checkAllFormat, Integer.valueOf(this.checkCount)));
        this.adapter.setData(list);
        AppMethodBeat.o(122675);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        AppMethodBeat.i(122710);
        int id = v.getId();
        // Ignored while a delete dialog is pending. Otherwise it flips between selecting every
        // entry and clearing them all, and the remove text then shows the new count.
        if (id == ViewIds6.manager_select_all) {
            if (this.deleting) {
                AppMethodBeat.o(122710);
                return;
            }
            this.allSelected = !this.allSelected;
            if (this.allSelected) {
                selectAll();
            } else {
                deselectAll();
            }
            this.removeView.setText(String.format(this.checkAllFormat, Integer.valueOf(this.checkCount)));
        } else if (id == ViewIds6.manager_remove && this.editable) {
            int count = this.checkCount;
            if (count > 0) {
                // Set before the dialog opens; confirm, cancel and dismiss each clear it.
                this.deleting = true;
                DeleteCallback deleteCallback = new DeleteCallback() {
                    @Override // com.baidu.EmojiManagerView.DeleteCallback
                    public void onConfirmDelete() {
                        AppMethodBeat.i(136588);
                        // Keeps the entries whose flag is false, in their order. For example, [a,
                        // b, c] with flags [false, true, false] becomes [a, c].
                        List<String> infos = EmojiManagerView.this.emojiInfos;
                        EmojiManagerView.this.emojiInfos = new ArrayList<>();
                        for (int i2 = 0; i2 < EmojiManagerView.this.selectedFlags.length; i2++) {
                            if (!EmojiManagerView.this.selectedFlags[i2]) {
                                EmojiManagerView.this.emojiInfos.add(infos.get(i2));
                            }
                        }
                        // The listener receives the flags before exitEditMode nulls them.
                        EmojiManagerView.this.listener.onSelectionChanged(EmojiManagerView.this.selectedFlags);
                        EmojiManagerView.this.adapter.setData(EmojiManagerView.this.emojiInfos);
                        // Edit mode is left after 200 ms, while deleting is cleared at once below.
                        // exitEditMode then shows the hint if the new list is empty.
                        EmojiManagerView.this.postDelayed(new Runnable() {
                            @Override // java.lang.Runnable
                            public void run() {
                                AppMethodBeat.i(133790);
                                EmojiManagerView.this.exitEditMode();
                                AppMethodBeat.o(133790);
                            }
                        }, 200L);
                        EmojiManagerView.this.deleting = false;
                        AppMethodBeat.o(136588);
                    }

                    @Override // com.baidu.EmojiManagerView.DeleteCallback
                    public void onCancel() {
                        AppMethodBeat.i(136589);
                        EmojiManagerView.this.deleting = false;
                        AppMethodBeat.o(136589);
                    }
                };
                if (EmotionManager.isAiStyle()) {
                    // Both dialog kinds receive the same number, since count was copied from
                    // checkCount.
                    this.deleteDialog = new DelDialog(this.mContext, this.checkCount, deleteCallback);
                } else {
                    this.deleteDialog = new SimpleDialogBuilder(this.mContext, count, deleteCallback).build();
                }
                // Closing the dialog without pressing a button would otherwise leave deleting set
                // and select-all blocked.
                this.deleteDialog.setOnDismissListener(dialogInterface -> this.deleting = false);
                this.deleteDialog.show();
            } else if (this.adapter instanceof MaterialAdapter) {
                ToastUtil.showTextRes(this.mContext, StringResourceIds3.ar_material_manager_selected_remove, Toast.LENGTH_SHORT);
            } else if (this.adapter instanceof EmojiDataSource) {
                ToastUtil.showTextRes(this.mContext, StringResourceIds3.ar_emoji_manager_selected_remove, Toast.LENGTH_SHORT);
            }
        }
        AppMethodBeat.o(122710);
    }

    /**
     * Updates the checkbox, the adapter's own selection and the flags together, so checkCount
     * equals the number of flags.
     */
    public final void selectAll() {
        AppMethodBeat.i(122690);
        this.checkAllView.setSelected(true);
        this.adapter.selectAll();
        this.checkCount = this.selectedFlags.length;
        for (int i = 0; i < this.selectedFlags.length; i++) {
            this.selectedFlags[i] = true;
        }
        AppMethodBeat.o(122690);
    }

    public final void deselectAll() {
        AppMethodBeat.i(122694);
        this.checkAllView.setSelected(false);
        this.adapter.clearSelection();
        this.checkCount = 0;
        for (int i = 0; i < this.selectedFlags.length; i++) {
            this.selectedFlags[i] = false;
        }
        AppMethodBeat.o(122694);
    }

    public boolean getEditableState() {
        return this.editable;
    }

    /**
     * Does nothing when the state is unchanged, so the enter and exit callbacks fire only on a
     * real change.
     */
    public void setEditableState(boolean newState) {
        AppMethodBeat.i(122679);
        if (this.editable == newState) {
            AppMethodBeat.o(122679);
            return;
        }
        this.editable = newState;
        if (this.editable) {
            enterEditMode();
        } else {
            exitEditMode();
        }
        AppMethodBeat.o(122679);
    }

    /**
     * Also runs from the delayed post after a deletion, so it clears editable itself. It drops the
     * flags, hides the bar, restores zero padding and notifies the listener with false.
     */
    public final void exitEditMode() {
        AppMethodBeat.i(122688);
        this.selectedFlags = null;
        this.editable = false;
        this.trashLayout.setVisibility(View.GONE);
        this.checkCount = 0;
        if (this.emojiInfos.size() > 0) {
            this.emptyHint.setVisibility(View.GONE);
        } else {
            this.emptyHint.setVisibility(View.VISIBLE);
        }
        this.recyclerView.setPadding(0, 0, 0, 0);
        this.adapter.setEditMode(false);
        this.checkAllView.setSelected(false);
        this.allSelected = false;
        this.listener.onEditStateChanged(false);
        AppMethodBeat.o(122688);
    }

    /**
     * Allocates new flags on every call, so earlier selections are dropped, and it shows the trash
     * bar only when there are entries. The 171 px bottom padding applies only while editing;
     * exitEditMode sets it back to 0.
     */
    public final void enterEditMode() {
        AppMethodBeat.i(122685);
        this.selectedFlags = new boolean[this.emojiInfos.size()];
        this.editable = true;
        if (this.emojiInfos.size() > 0) {
            this.trashLayout.setVisibility(View.VISIBLE);
            this.removeView.setText(String.format(this.checkAllFormat, Integer.valueOf(this.checkCount)));
            this.emptyHint.setVisibility(View.GONE);
        } else {
            this.emptyHint.setVisibility(View.VISIBLE);
        }
        this.recyclerView.setPadding(0, 0, 0, 171);
        this.adapter.setEditMode(true);
        this.listener.onEditStateChanged(true);
        AppMethodBeat.o(122685);
    }

    public int getViewType() {
        return this.viewType;
    }
}
