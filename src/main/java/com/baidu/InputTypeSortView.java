/*
 * Presents a list of input types that the user can reorder by dragging and delete through a
 * confirmation dialog, inside a container that can be pulled past its ends and springs back.
 * DragSortController reports drags to onDrag and onDrop, which ask the adapter whether the move is
 * allowed, apply it, and pass the new order to the SortListener. Deleting an item opens a dialog
 * held in the shared slot AppConfig3.currentDialog; confirming it shows a progress dialog and
 * calls deleteWithCallback. That callback posts message 1 (success) or 2 (failure) to the handler,
 * which updates the adapter and closes the dialogs. A clickable mask over the list appears when an
 * item is clicked and hides again when an item is removed or the dialog closes.
 */
package com.baidu;

import com.baidu.ToastUtil;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.PathInterpolator;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.OverScroller;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.international.view.LanguageAndInputTypeSettingActivity;
import com.baidu.input.layout.widget.dslv.DragSortListView;
import com.baidu.input_vivo.R;
import com.vivo.springkit.nestedScroll.NestedScrollLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InputTypeSortView extends RelativeLayout implements DragSortController.DragSortCallback {
    public DragSortController dragController;
    public ProgressDialog deleteProgress;
    public Context context;
    /**
     * Reassigned by setDate and by onDrop, where it becomes the adapter's ordered list, so it is
     * not always the list the constructor received.
     */
    public ArrayList<InputType> inputTypes;
    public Map<InputType, String> inputTypeNames;
    public SortAdapter adapter;
    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * constructs the view. The delete callbacks reach the adapter and the dialogs only through the
     * messages posted here.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            AppMethodBeat.i(134437);
            switch (msg.what) {
                // Success: msg.obj is the deleted InputType, which delete's onSuc has already
                // removed from inputTypes and removableInputTypes. The adapter drops it here and
                // redraws, then both dialogs close and a success toast is shown.
                case 1:
                    InputType inputType = (InputType) msg.obj;
                    getAdapter(InputTypeSortView.this).removeItem(inputType);
                    getAdapter(InputTypeSortView.this).notifyDataSetChanged();
                    InputTypeSortView.this.dismissDeleteProgress();
                    // The confirmation dialog may still be open, so it is closed here; its dismiss
                    // listener then clears the shared slot.
                    if (AppConfig3.currentDialog != null && AppConfig3.currentDialog.isShowing()) {
                        AppConfig3.currentDialog.dismiss();
                    }
                    ToastUtil.showText(AppConfig3.getApplication(), AppConfig3.getApplication().getResources().getString(R.string.delete_suc), Toast.LENGTH_SHORT);
                    break;
                // Failure: only the progress dialog closes. The failure toast is shown by onFail
                // itself, and the item stays in the list.
                case 2:
                    InputTypeSortView.this.dismissDeleteProgress();
                    break;
            }
            AppMethodBeat.o(134437);
        }
    };
    public DictionaryPresenter inputTypeManager;
    public View maskView;
    /**
     * Only the success callback changes this list, and only when it contains the deleted item.
     */
    public ArrayList<InputType> removableInputTypes;
    /**
     * Moves the whole container (not the list rows) back to offset 0 after an overscroll.
     * computeScroll advances it one frame at a time.
     */
    public final OverScroller scroller;
    public DragSortListView sortListView;
    public SortListener sortListener;

    /**
     * onSortChanged is fired from onDrag. onOrderChanged is fired from onDrop, only after a move
     * that was allowed and actually changed the order.
     */
    public interface SortListener {
        void onOrderChanged(List<InputType> list);

        void onSortChanged();
    }

    /**
     * These static accessors are how the anonymous listeners below reach the instance. Each
     * returns the field itself, so callers share the same object.
     */
    public static View getMaskView(InputTypeSortView x0) {
        return x0.maskView;
    }

    public static DragSortListView getListView(InputTypeSortView x0) {
        return x0.sortListView;
    }

    public static void showDeleteProgress(InputTypeSortView x0) {
        AppMethodBeat.i(94060);
        x0.createDeleteProgress();
        AppMethodBeat.o(94060);
    }

    public static Handler getHandler(InputTypeSortView x0) {
        return x0.handler;
    }

    public static ArrayList getRemovableInputTypes(InputTypeSortView x0) {
        return x0.removableInputTypes;
    }

    public static ArrayList getInputTypes(InputTypeSortView x0) {
        return x0.inputTypes;
    }

    public static DictionaryPresenter getInputTypeManager(InputTypeSortView x0) {
        return x0.inputTypeManager;
    }

    public static SortAdapter getAdapter(InputTypeSortView x0) {
        return x0.adapter;
    }

    /**
     * Setup order matters: initAdapter must run before initListView, because the list view hands
     * this.adapter to the drag controller. The adapter's change listener can only be set once the
     * adapter exists.
     */
    public InputTypeSortView(Context context, DictionaryPresenter dictionaryPresenter, List<InputType> inputTypes, ArrayList<InputType> removableInputTypes, Map<InputType, String> nameMap) {
        super(context);
        AppMethodBeat.i(93904);
        this.context = context;
        // Requires an ArrayList at run time; any other List implementation throws
        // ClassCastException here.
        this.inputTypes = (ArrayList) inputTypes;
        this.inputTypeManager = dictionaryPresenter;
        this.inputTypeNames = nameMap;
        this.removableInputTypes = removableInputTypes;
        // Uses a cubic-bezier easing curve for the one-second spring-back started in
        // onStopNestedScroll.
        this.scroller = new OverScroller(getContext(), new PathInterpolator(0.2f, 0.9f, 0.1f, 1.0f));
        initAdapter();
        setNestedScrollingEnabled(true);
        initListView();
        // Keeps the mask in step with the adapter. An item click shows the mask, which blocks
        // touches to the list, and a removal hides it. Each branch acts only when the mask is in
        // the opposite state.
        this.adapter.setChangeListener(new SortAdapter.ItemChangeListener() {
            @Override
            public void onItemRemoved() {
                AppMethodBeat.i(150017);
                if (getMaskView(InputTypeSortView.this) != null && getMaskView(InputTypeSortView.this).getVisibility() == View.VISIBLE) {
                    getMaskView(InputTypeSortView.this).setVisibility(View.GONE);
                }
                AppMethodBeat.o(150017);
            }

            @Override
            public void onItemClicked() {
                AppMethodBeat.i(150018);
                if (getMaskView(InputTypeSortView.this) != null && getMaskView(InputTypeSortView.this).getVisibility() == View.GONE) {
                    getMaskView(InputTypeSortView.this).setVisibility(View.VISIBLE);
                }
                AppMethodBeat.o(150018);
            }
        });
        AppMethodBeat.o(93904);
    }

    /**
     * Runs on every frame while the spring-back scroller is active. It moves to the scroller's
     * current Y and asks for another frame, skipping scrollTo when the offset has not changed.
     */
    @Override
    public void computeScroll() {
        AppMethodBeat.i(93993);
        super.computeScroll();
        if (this.scroller.computeScrollOffset()) {
            int scrollY = this.scroller.getCurrY();
            if (scrollY != getScrollY()) {
                scrollTo(0, scrollY);
            }
            postInvalidateOnAnimation();
        }
        AppMethodBeat.o(93993);
    }

    public final void scrollToTop() {
        AppMethodBeat.i(93914);
        // Stopping any running spring-back first keeps computeScroll from pulling the view away
        // from 0 on the next frame.
        this.scroller.forceFinished(true);
        scrollTo(0, 0);
        if (this.sortListView.getCount() > 0) {
            this.sortListView.smoothScrollToPosition(0);
        }
        AppMethodBeat.o(93914);
    }

    /**
     * Declines nested scrolling from every descendant, whatever the axes.
     */
    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return false;
    }

    /**
     * The adapter keeps track of deletions, so the result comes from there rather than from
     * inputTypes.
     */
    public List<InputType> getDeletedInputTypes() {
        AppMethodBeat.i(94041);
        List<InputType> deletedInputTypes = this.adapter.getDeletedItems();
        AppMethodBeat.o(94041);
        return deletedInputTypes;
    }

    public ArrayList<InputType> getEditedInputTypeList() {
        AppMethodBeat.i(94013);
        ArrayList editedList = this.adapter.getOrderedItems();
        AppMethodBeat.o(94013);
        return editedList;
    }

    /**
     * Pulls the container by 70% of the scroll distance the list did not use, capped at half the
     * view's height in either direction.
     */
    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        AppMethodBeat.i(93969);
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        int moveMaxY = getHeight() / 2;
        if (dyUnconsumed != 0) {
            // The cast truncates toward zero, so small moves shrink: dyUnconsumed 3 gives 2.1,
            // which becomes 2.
            int newScrolledY = getScrollY() + ((int) (((float) dyUnconsumed) * 0.7f));
            // With a height of 800 the cap is 400. From scrollY 100 with dyUnconsumed 200 the
            // result is 100+140=240, within the cap. From 0 with dyUnconsumed -600 the result is
            // -420, which is clamped to -400.
            if (newScrolledY > 0) {
                if (newScrolledY > moveMaxY) {
                    scrollTo(0, moveMaxY);
                } else {
                    scrollTo(0, newScrolledY);
                }
            } else if (Math.abs(newScrolledY) > moveMaxY) {
                scrollTo(0, -moveMaxY);
            } else {
                scrollTo(0, newScrolledY);
            }
        }
        AppMethodBeat.o(93969);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        AppMethodBeat.i(93977);
        super.onScrollChanged(l, t, oldl, oldt);
        AppMethodBeat.o(93977);
    }

    /**
     * Stops a spring-back already in progress, so the new gesture starts from the current offset.
     */
    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        AppMethodBeat.i(94000);
        super.onNestedScrollAccepted(child, target, axes);
        startNestedScroll(axes);
        this.scroller.forceFinished(true);
        AppMethodBeat.o(94000);
    }

    /**
     * Animates the offset back to 0 over 1000 ms. From scrollY 240 this is startScroll(0, 240, 0,
     * -240, 1000), driven by computeScroll. If the offset is already 0, it returns without
     * starting anything.
     */
    @Override
    public void onStopNestedScroll(View target) {
        AppMethodBeat.i(93985);
        super.onStopNestedScroll(target);
        if (getScrollY() == 0) {
            AppMethodBeat.o(93985);
            return;
        }
        this.scroller.startScroll(0, getScrollY(), 0, -getScrollY(), 1000);
        postInvalidateOnAnimation();
        AppMethodBeat.o(93985);
    }

    /**
     * Passes the same list object to the adapter and to inputTypes, then redraws the list.
     */
    public void setDate(ArrayList<InputType> inputTypes) {
        AppMethodBeat.i(94035);
        this.inputTypes = inputTypes;
        // Dragging is turned off only when there is exactly one item. A null or empty list leaves
        // dragging on, which matches initListView.
        if (this.inputTypes == null || this.inputTypes.size() != 1) {
            this.sortListView.setDragEnabled(true);
        } else {
            this.sortListView.setDragEnabled(false);
        }
        this.adapter.setItems(inputTypes);
        this.adapter.notifyDataSetChanged();
        AppMethodBeat.o(94035);
    }

    public void setSortListener(SortListener listener) {
        this.sortListener = listener;
    }

    /**
     * An item selected in the adapter becomes a delete request, which leads to showDeleteConfirm.
     */
    public final void initAdapter() {
        AppMethodBeat.i(93922);
        this.adapter = new SortAdapter(this.inputTypes, this.inputTypeNames);
        this.adapter.setSelectListener(new SortAdapter.ItemSelectListener() {
            @Override
            public void onItemSelected(InputType inputType) {
                AppMethodBeat.i(135498);
                InputTypeSortView.deleteInputType(InputTypeSortView.this, inputType);
                AppMethodBeat.o(135498);
            }
        });
        AppMethodBeat.o(93922);
    }

    public static void deleteInputType(InputTypeSortView view, InputType inputType) {
        AppMethodBeat.i(94058);
        view.showDeleteConfirm(inputType);
        AppMethodBeat.o(94058);
    }

    /**
     * Only one progress dialog is kept. Any earlier one is closed and dropped before a new one is
     * made.
     */
    public final void createDeleteProgress() {
        AppMethodBeat.i(94046);
        if (this.deleteProgress != null) {
            this.deleteProgress.dismiss();
            this.deleteProgress = null;
        }
        this.deleteProgress = new ProgressDialog(getContext());
        this.deleteProgress.setTitle(com.qq.e.R.string.app_name);
        this.deleteProgress.setMessage(getContext().getString(R.string.str_sym_del_tips));
        // The user cannot cancel this dialog, so only dismissDeleteProgress closes it, and that
        // runs when the handler gets message 1 or 2.
        this.deleteProgress.setCancelable(false);
        ImeGlobal.showDialogDefault(this.deleteProgress);
        AppMethodBeat.o(94046);
    }

    /**
     * Asks the user to confirm deleting inputType, then runs the delete.
     */
    public final void showDeleteConfirm(InputType inputType) {
        AppMethodBeat.i(94029);
        // Only one dialog can use the shared slot at a time. If another dialog is showing, the
        // request is ignored silently.
        if (AppConfig3.currentDialog == null || !AppConfig3.currentDialog.isShowing()) {
            AppInitializer.initIfNeeded(getContext());
            // When SystemModeUtil.isNotPrivacyLocked() is true, this shows the delete-fail toast and
            // opens no dialog.
            if (SystemModeUtil.isNotPrivacyLocked()) {
                ToastUtil.showText(getContext(), getResources().getString(R.string.delete_fail), Toast.LENGTH_SHORT);
                AppMethodBeat.o(94029);
                return;
            }
            DialogBuilder dialog = new DialogBuilder(this.context, -3);
            dialog.setTitle(AppConfig3.getApplication().getString(R.string.uninstall_title));
            dialog.setMessageText(String.format(AppConfig3.getApplication().getString(R.string.zy_cj_ask_delete), new Object[]{inputType.getName()}));
            dialog.setTypeface(PunctuationTypeface.getInstance().getTypeface());
            // The negative button, labelled with bt_unins, starts the delete. The positive button
            // is the cancel action and does nothing in its own handler.
            dialog.setNegativeButton(R.string.bt_unins, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    AppMethodBeat.i(144475);
                    InputTypeSortView.showDeleteProgress(InputTypeSortView.this);
                    // The progress dialog is shown before the request starts, so it is already
                    // open whichever callback comes back.
                    getInputTypeManager(InputTypeSortView.this).deleteWithCallback(inputType, new RequestCallback() {
                        @Override
                        public void onFail(int errorCode, String message) {
                            AppMethodBeat.i(141407);
                            // Posts message 2 (failure) with inputType attached; the handler case
                            // for 2 only closes the progress dialog.
                            getHandler(InputTypeSortView.this).sendMessage(getHandler(InputTypeSortView.this).obtainMessage(2, 0, 0, inputType));
                            ToastUtil.showText(AppConfig3.getApplication(), InputTypeSortView.this.getResources().getString(R.string.delete_fail), Toast.LENGTH_SHORT);
                            AppMethodBeat.o(141407);
                        }

                        // Removes the item from both backing lists before posting message 1, so
                        // the handler only has to update the adapter. The contains checks and null
                        // checks make a repeated or unknown item harmless.
                        public void onSuc(Boolean result) {
                            AppMethodBeat.i(141408);
                            if (getRemovableInputTypes(InputTypeSortView.this) != null && getRemovableInputTypes(InputTypeSortView.this).contains(inputType)) {
                                getRemovableInputTypes(InputTypeSortView.this).remove(inputType);
                            }
                            if (getInputTypes(InputTypeSortView.this) != null && getInputTypes(InputTypeSortView.this).contains(inputType)) {
                                getInputTypes(InputTypeSortView.this).remove(inputType);
                            }
                            getHandler(InputTypeSortView.this).sendMessage(getHandler(InputTypeSortView.this).obtainMessage(1, 0, 0, inputType));
                            AppMethodBeat.o(141408);
                        }

                        // Bridges the untyped callback by casting. A result that is not null and
                        // not a Boolean throws ClassCastException here.
                        @Override
                        public void onSuc(Object obj) {
                            AppMethodBeat.i(141409);
                            onSuc((Boolean) obj);
                            AppMethodBeat.o(141409);
                        }
                    });
                    AppMethodBeat.o(144475);
                }
            });
            dialog.setPositiveButton(com.baidu.input.api.R.string.bt_cancel, (dialogInterface, which) -> {
            });
            // Stores the dialog in the shared slot that the check above tests, which blocks any
            // second delete confirmation while this one is open.
            AppConfig3.currentDialog = dialog.create();
            AppConfig3.currentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    AppMethodBeat.i(132795);
                    if (getMaskView(InputTypeSortView.this) != null && getMaskView(InputTypeSortView.this).getVisibility() == View.VISIBLE) {
                        getMaskView(InputTypeSortView.this).setVisibility(View.GONE);
                    }
                    // Clearing the slot on any dismissal, whether by a button or by the success
                    // handler, lets the next delete request open a dialog.
                    AppConfig3.currentDialog = null;
                    AppMethodBeat.o(132795);
                }
            });
            AppConfig3.currentDialog.show();
            AppMethodBeat.o(94029);
            return;
        }
        AppMethodBeat.o(94029);
    }

    public void initListView() {
        AppMethodBeat.i(93953);
        // Inflated without attaching to this view, because it is added below to the nested-scroll
        // wrapper instead.
        this.sortListView = (DragSortListView) LayoutInflater.from(AppConfig3.getApplication()).inflate(R.layout.inputtype_sort_dslv, this, false);
        this.sortListView.setFocusable(false);
        this.sortListView.setNestedScrollingEnabled(true);
        this.sortListView.setVerticalScrollBarEnabled(false);
        this.sortListView.setAnimationCacheEnabled(false);
        this.sortListView.setDividerHeight(0);
        if (!ColorUtils.isNightModeEnabled(AppConfig3.getApplication())) {
            this.sortListView.setCacheColorHint(-1);
        }
        this.sortListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i2, int i3) {
                AppMethodBeat.i(144754);
                // Only in that activity: it shows the activity's divider while the list can still
                // scroll up, meaning it is not at its top, and hides the divider otherwise.
                if (InputTypeSortView.this.getContext() instanceof LanguageAndInputTypeSettingActivity) {
                    LanguageAndInputTypeSettingActivity.setDividerShow((Activity) InputTypeSortView.this.getContext(), absListView.canScrollVertically(-1));
                }
                AppMethodBeat.o(144754);
            }
        });
        // Drags start only from the R.id.sort_button view in each row. setCallback(this) sends
        // drag events to onDrag and onDrop below.
        this.dragController = new DragSortController(this.sortListView);
        this.dragController.setAdapter(this.adapter);
        this.dragController.setDragHandleId(R.id.sort_button);
        this.dragController.attach();
        this.dragController.setCallback(this);
        // Same rule as setDate: dragging is turned off only when there is exactly one input type.
        if (this.inputTypes == null || this.inputTypes.size() != 1) {
            this.sortListView.setDragEnabled(true);
        } else {
            this.sortListView.setDragEnabled(false);
        }
        // Views built in code do not get onFinishInflate from the framework, so the wrapper calls
        // it itself once the list has been added to it.
        LinearLayout nestedScrollView = new NestedScrollLayout(getContext(), null) {
            @Override
            public void onViewAdded(View child) {
                AppMethodBeat.i(142348);
                super.onViewAdded(child);
                if (child == InputTypeSortView.getListView(InputTypeSortView.this)) {
                    onFinishInflate();
                }
                AppMethodBeat.o(142348);
            }
        };
        nestedScrollView.setOrientation(1);
        // Orientation 1 is vertical, and -1 is MATCH_PARENT for both the list and the wrapper.
        nestedScrollView.addView(this.sortListView, -1, -1);
        addView(nestedScrollView, new LayoutParams(-1, -1));
        // Added after the wrapper, so it draws above the list. Because it is clickable, it takes
        // every touch while visible. It starts hidden.
        this.maskView = new View(AppConfig3.getApplication());
        this.maskView.setClickable(true);
        this.maskView.setVisibility(View.GONE);
        addView(this.maskView, new LayoutParams(-1, -1));
        setGravity(Gravity.TOP);
        AppMethodBeat.o(93953);
    }

    /**
     * Redraws the rows and tells the listener a sort has begun. The index it receives is not used
     * here.
     */
    @Override
    public void onDrag(int from) {
        AppMethodBeat.i(93959);
        this.adapter.notifyDataSetChanged();
        if (this.sortListener != null) {
            this.sortListener.onSortChanged();
        }
        AppMethodBeat.o(93959);
    }

    @Override
    public void onDrop(int from, int to) {
        AppMethodBeat.i(94011);
        // A disallowed move shows a toast and cancels the drag, leaving the order unchanged.
        // Dropping an item where it started changes nothing and notifies no one.
        if (this.adapter.canSwap(from, to)) {
            if (from != to) {
                this.adapter.moveItem(from, to);
                // After the move, the adapter's order becomes this view's order.
                this.inputTypes = this.adapter.getOrderedItems();
                if (this.sortListener != null) {
                    this.sortListener.onOrderChanged(this.inputTypes);
                }
            }
            AppMethodBeat.o(94011);
            return;
        }
        ToastUtil.showText(AppConfig3.getApplication(), getResources().getString(R.string.input_type_sort_text), Toast.LENGTH_SHORT);
        this.sortListView.cancelDrag();
        AppMethodBeat.o(94011);
    }

    /**
     * Only the adapter gets the new item; inputTypes is not changed here and no redraw is
     * requested.
     */
    public void addInputType(InputType inputType) {
        AppMethodBeat.i(94039);
        this.adapter.insertItem(inputType);
        AppMethodBeat.o(94039);
    }

    /**
     * Does nothing if no progress dialog is open, so repeated calls are harmless.
     */
    public void dismissDeleteProgress() {
        AppMethodBeat.i(94052);
        if (this.deleteProgress != null) {
            this.deleteProgress.dismiss();
            this.deleteProgress = null;
        }
        AppMethodBeat.o(94052);
    }
}
