/*
 * Hosts a management screen for a grid of emotion items, driven by a SelectableList presenter
 * whose data source depends on the IEmotion style. Child views are bound in initViews, which runs
 * on every attach after presenter.start(). Detaching stops the presenter and dismisses any open
 * delete dialog. setTab and refresh, the EmotionSearchCallback methods, update the selection count
 * on the remove button and switch between the list and the empty text. initViews turns edit mode
 * on for AI style, showing the title and manage bars; other styles start with both hidden and edit
 * mode off.
 */
package com.baidu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.cocomodule.IEmotion;
import com.baidu.input.emotion.widget.dialog.DelDialog;

public class EmotionManageView extends RelativeLayout implements EmotionSearchCallback {
    public TextView emptyText;
    public RecyclerView recyclerView;
    public TietuManagerAdapter adapter;
    public ImageView backButton;

    public TextView moveToFirstView;
    public View sortIcon;
    public TextView removeButton;

    // 已选中的表情数量
    public int selectedCount;
    /**
     * Format string read in the constructor; setTab fills it with the selected count.
     */
    public String removeFormat;

    /**
     * Last delete dialog shown on either delete path, kept so onDetachedFromWindow can dismiss it.
     */
    public Dialog deleteDialog;
    /**
     * Tracks whether the manage bar is shown; initViews sets it per style and setEditMode changes
     * it.
     */
    public boolean editMode;
    public RelativeLayout manageBar;

    public final IEmotion.Style style;

    /**
     * Set after the first initViews so that reattaching does not inflate a second bottom bar into
     * manageBar.
     */
    private boolean bottomBarInflated;

    public PlayerControl2 presenter;

    public EditModeListener editModeListener;

    /**
     * Only inflates the layout and picks the presenter. Child views stay unbound until initViews
     * runs on attach, so setTab, refresh, setEditMode and updateEmptyState need the view to have
     * been attached first.
     */
    public EmotionManageView(Context context, IEmotion.Style style) {
        super(context);
        AppMethodBeat.i(138007);
        this.style = style;
        LayoutInflater.from(context).inflate(LayoutIds5.tietu_manager, this);
        removeFormat = getResources().getString(StringResourceIds3.remove);
        // AI style uses EmotionDataSource; every other style, CUSTOM included, uses
        // ItemDataSource.
        if (style == IEmotion.Style.AI) {
            SelectableList.EmotionDataSource ds = new SelectableList.EmotionDataSource();
            setPresenter(new SelectableList(this, ds));
        } else {
            SelectableList.ItemDataSource ds = new SelectableList.ItemDataSource();
            setPresenter(new SelectableList(this, ds));
        }
        AppMethodBeat.o(138007);
    }

    public static PlayerControl2 getPresenter(EmotionManageView view) {
        return view.presenter;
    }

    public final void initViews() {
        AppMethodBeat.i(138011);
        emptyText = findViewById(ViewIds6.empty_text);
        manageBar = findViewById(ViewIds6.emotion_manage_bar);
        View titleBar = findViewById(ViewIds6.tietu_manager_title);

        if (style == IEmotion.Style.AI) {
            if (!bottomBarInflated) {
                LayoutInflater.from(getContext()).inflate(LayoutIds5.tietu_manage_bottom_bar, manageBar);
            }
            titleBar.setVisibility(VISIBLE);
            backButton = findViewById(ViewIds6.activity_back_btn);
            backButton.setOnClickListener(v -> {
                AppMethodBeat.i(138024);
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
                AppMethodBeat.o(138024);
            });

            editMode = true;
            manageBar.setVisibility(VISIBLE);
        } else {
            if (!bottomBarInflated) {
                LayoutInflater.from(getContext()).inflate(LayoutIds5.custom_tietu_manage_bottom_bar, manageBar);
            }
            titleBar.setVisibility(GONE);
            editMode = false;
            manageBar.setVisibility(GONE);
        }

        bottomBarInflated = true;

        recyclerView = findViewById(ViewIds6.collection_emotion_view);
        moveToFirstView = findViewById(ViewIds6.move_to_first);
        sortIcon = findViewById(ViewIds6.sort_icon);
        removeButton = findViewById(ViewIds6.remove);

        // Four-column vertical grid. The adapter is rebuilt on every attach against the current
        // presenter.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false));
        TietuDividerDecoration itemDecoration =
            new TietuDividerDecoration(getContext(), 0,
                    DrawableResources2.tietu_manager_divider);
        // initViews runs on every attach, so the divider is added only while the RecyclerView has
        // none; this keeps dividers from stacking.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(itemDecoration);
        }

        adapter = new TietuManagerAdapter(getContext(), presenter);
        recyclerView.setAdapter(adapter);
        // updateEmptyState reads presenter.isPlaying() after this prepare call to choose between
        // the list and the empty text.
        presenter.prepare();
        updateEmptyState();

        // Shared by the move-to-first text and the sort icon. It moves the selection to the front
        // and re-prepares, and for CUSTOM style it also leaves edit mode.
        View.OnClickListener clickListener = v -> {
            AppMethodBeat.i(138023);
            presenter.moveToFirst();
            presenter.prepare();
            if (style == IEmotion.Style.CUSTOM) {
                setEditMode(false);
            }
            AppMethodBeat.o(138023);
        };
        moveToFirstView.setOnClickListener(clickListener);
        sortIcon.setOnClickListener(clickListener);
        removeButton.setOnClickListener(v -> {
            AppMethodBeat.i(138019);
            int tabNum = presenter.getCurrentIndex();
            // Nothing happens when the presenter's current index is zero or below.
            if (tabNum <= 0) {
                AppMethodBeat.o(138019);
                return;
            }

            // CUSTOM style confirms through showDeleteDialog and deletes here; other styles hand
            // the count to a DelDialog with a ConfirmListener bound to this view.
            if (style == IEmotion.Style.CUSTOM) {
                showDeleteDialog((dialog, which) -> {
                    AppMethodBeat.i(138021);
                    // The same listener serves both dialog buttons, so only BUTTON_POSITIVE
                    // deletes. Afterwards the list is re-prepared, edit mode is left and the empty
                    // state is checked again.
                    if (DialogInterface.BUTTON_POSITIVE == which) {
                        // 删除选中的自定义表情
                        presenter.deleteSelected();
                        presenter.prepare();
                        setEditMode(false);
                        updateEmptyState();
                    }
                    AppMethodBeat.o(138021);
                });
            } else {
                deleteDialog = new DelDialog(getContext(), tabNum,
                        new ConfirmListener(EmotionManageView.this));
                deleteDialog.show();
            }
            AppMethodBeat.o(138019);
        });
        AppMethodBeat.o(138011);
    }

    /**
     * Stores the count for the delete dialog text and shows it on the remove button; removeFormat
     * must accept one integer argument.
     */
    @Override
    public void setTab(int tab) {
        AppMethodBeat.i(138015);
        selectedCount = tab;
        removeButton.setText(String.format(removeFormat, tab));
        AppMethodBeat.o(138015);
    }

    @Override
    public void onAttachedToWindow() {
        AppMethodBeat.i(138009);
        super.onAttachedToWindow();
        // The presenter is started before initViews, which then calls prepare on it.
        presenter.start();
        initViews();
        AppMethodBeat.o(138009);
    }

    @Override
    public void onDetachedFromWindow() {
        AppMethodBeat.i(138010);
        super.onDetachedFromWindow();
        presenter.stop();
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
        AppMethodBeat.o(138010);
    }

    public void setOnEditModeChangeListener(EditModeListener editModeListener) {
        this.editModeListener = editModeListener;
    }

    public void setPresenter(PlayerControl2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void refresh() {
        AppMethodBeat.i(138014);
        adapter.notifyDataSetChanged();
        // A load that arrives after initViews shows the list in place of the empty text.
        updateEmptyState();
        // Resets the stored and displayed selection count to zero after each refresh.
        setTab(0);
        AppMethodBeat.o(138014);
    }

    /**
     * The message uses selectedCount, so setTab must already have stored the current count. The
     * dialog is kept in deleteDialog so it can be dismissed on detach.
     */
    @SuppressLint("StringFormatMatches")
    public final void showDeleteDialog(DialogInterface.OnClickListener listener) {
        AppMethodBeat.i(138013);
        DialogBuilder builder = new DialogBuilder(getContext(), -3);
        builder.setTitleRes(StringResourceIds3.tietu_delete_title_dialog);
        builder.setNeutralText(getResources().getString(StringResourceIds3.tietu_delete_confirm, selectedCount));
        builder.setNegativeButton(StringResourceIds3.bt_delete, listener);
        builder.setPositiveButton(StringResourceIds3.bt_cancel, listener);
        Dialog dialog = builder.create();
        AppConfig3.showDialog(dialog, null);
        deleteDialog = dialog;
        AppMethodBeat.o(138013);
    }

    /**
     * A real change toggles the manage bar and passes the new mode to presenter.setMuted.
     * Repeating the current mode instead re-prepares the data, rechecks the empty state and
     * redraws. Either way, the listener, if set, is told the current mode.
     */
    public void setEditMode(boolean mode) {
        AppMethodBeat.i(138016);
        if (editMode != mode) {
            editMode = mode;
            if (editMode) {
                manageBar.setVisibility(VISIBLE);
            } else {
                manageBar.setVisibility(GONE);
            }
            presenter.setMuted(mode);
        } else {
            presenter.prepare();
            updateEmptyState();
            adapter.notifyDataSetChanged();
        }
        if (editModeListener != null) {
            editModeListener.onEditModeChanged(editMode);
        }
        AppMethodBeat.o(138016);
    }

    public final void updateEmptyState() {
        AppMethodBeat.i(138017);
        // Without a presenter nothing changes. Otherwise isPlaying() true shows the list and false
        // shows the empty text.
        if (presenter != null) {
            boolean visible = presenter.isPlaying();
            if (visible) {
                emptyText.setVisibility(GONE);
                recyclerView.setVisibility(VISIBLE);
            } else {
                recyclerView.setVisibility(GONE);
                emptyText.setVisibility(VISIBLE);
            }
        }
        AppMethodBeat.o(138017);
    }

    public interface EditModeListener {

        /**
         * 触发编辑模式变化
         *
         * @param editMode 是否可编辑
         */
        void onEditModeChanged(boolean editMode);
    }
}
