/*
 * Shows the user's own lazy corpus as a list page with two modes: browsing, where tapping an item
 * opens it for editing, and editing, where delete and drag-sort handles fade in and the text
 * slides right. The mode field drives everything: setMode stores it, updateViews reloads
 * corpusInfo from disk and refreshes the adapter, and the sort controller is switched on or off
 * last. Edits made here, such as a drag drop or a confirmed delete, change corpusInfo.mList in
 * place and write it back through saveCorpus. The constructor builds the views but loads no data,
 * so the list stays empty until a mode is set through setMode, refreshMode or run.
 */
package com.baidu;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.BaseVToolbarActivity;
import com.baidu.input.lazy.LazyCorpusManger;
import com.baidu.input.lazy.LazyInfo;
import com.baidu.input_vivo.R;
import com.torviria.core.blur.VBlurLinearLayout;
import com.torviria.widget.button.VButton;
import com.torviria.widget.toolbar.VToolbar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the add, back, title, row and delete views, as the drag-sort
 * callback, and as a Runnable that returns the page to browsing.
 */
@SuppressLint("InflateParams")
public final class LazyCorpusEditor implements View.OnClickListener, DragSortController.DragSortCallback, Runnable {
    // Joins an item's text and its index when the item is opened for editing
    public static String separator = "----";

    // 1: browsing, 2: editing; any other value closes the page
    public int mode = 1;
    /**
     * Replaced as a whole by reloadCorpus on every mode update; it is null before the first update
     * and while a reload is running.
     */
    public LazyInfo corpusInfo;
    /**
     * Built in initListView with this editor as its click listener, so row and delete-button
     * clicks go to onClick.
     */
    public LazyItemAdapter adapter;
    /**
     * Its enabled state is set in updateSortState and then overwritten in setMode, so after a mode
     * change it depends only on the mode.
     */
    public DragSortController sortHelper;

    /**
     * One-shot flag: the first browsing update shows the collection tip and clears it, so the tip
     * never shows twice.
     */
    public boolean showTip;
    public BaseVToolbarActivity activity;
    public VButton addButton;
    public ListView listView;
    /**
     * Both animators stay null until the first animateItems call; until then getView leaves rows
     * with their inflated margin and alpha.
     */
    public ValueAnimator marginAnimator;
    public ValueAnimator alphaAnimator;
    public VBlurLinearLayout blurContainer;
    public VToolbar toolbar;

    /**
     * Rows read straight from corpusInfo.mList, so a reload or an edit of that list is seen after
     * notifyDataSetChanged.
     */
    public class LazyItemAdapter extends BaseAdapter {
        public View.OnClickListener clickListener;
        public LayoutInflater inflater;

        public LazyItemAdapter(View.OnClickListener paramOnClickListener, LayoutInflater paramLayoutInflater) {
            clickListener = paramOnClickListener;
            inflater = paramLayoutInflater;
        }

        /**
         * No bounds check; the position must be a valid index into the current list.
         */
        public final LazyInfo.Item getEntry(int paramInt) {
            AppMethodBeat.i(141780);
            LazyInfo.Item val = corpusInfo.mList.get(paramInt);
            AppMethodBeat.o(141780);
            return val;
        }

        /**
         * A missing info object or a null list counts as zero rows, so the list can be shown
         * before any load.
         */
        @Override
        public int getCount() {
            AppMethodBeat.i(141781);
            int paramInt;
            if (corpusInfo == null || corpusInfo.mList == null) {
                paramInt = 0;
                AppMethodBeat.o(141781);
                return paramInt;
            } else {
                paramInt = corpusInfo.mList.size();
            }
            AppMethodBeat.o(141781);
            return paramInt;
        }

        /**
         * Rows are fetched through getEntry, not through this method.
         */
        @Override
        public Object getItem(int paramInt) {
            return null;
        }

        @Override
        public long getItemId(int paramInt) {
            return paramInt;
        }

        public View inflateItemView(ViewGroup paramViewGroup) {
            AppMethodBeat.i(141782);
            View view = inflater.inflate(R.layout.lazy_list_item_delete, paramViewGroup, false);
            AppMethodBeat.o(141782);
            return view;
        }

        /**
         * Reuses a recycled row through the ItemViewHolder kept in its tag and builds the holder
         * only when a new row is inflated.
         */
        @Override
        public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
            AppMethodBeat.i(141785);
            ItemViewHolder paramView2;
            if (paramView == null) {
                paramView = inflateItemView(paramViewGroup);
                paramView.setBackgroundColor(ScrollBlurHelper.getBlurBackgroundColor(AppConfig3.getAppContext()));
                paramView2 = new ItemViewHolder();
                paramView2.label = paramView.findViewById(R.id.lazy_item);
                paramView2.deleteButton = paramView.findViewById(R.id.delete_button);
                paramView2.sortButton = paramView.findViewById(R.id.sort_button);
                View paramView4 = paramView.findViewById(R.id.dotted_line);
                paramView.setTag(paramView2);
            } else {
                paramView2 = (ItemViewHolder) paramView.getTag();
            }
            // The resting layout is applied only when neither animator is running, so a row
            // rebound mid-animation is not snapped to its end state.
            if (marginAnimator != null && alphaAnimator != null && !marginAnimator.isRunning() && !alphaAnimator.isRunning()) {
                View label = paramView2.label;
                // True in browsing: margin 0 with buttons hidden (alpha 0); otherwise margin 30dp
                // with buttons shown (alpha 1).
                boolean paramView3 = mode == 1;
                if (label.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) label.getLayoutParams()).leftMargin = paramView3 ? 0 : DensityUtils.dpToPx(30.0f);
                }
                paramView2.deleteButton.setAlpha(paramView3 ? 0.0f : 1.0f);
                paramView2.sortButton.setAlpha(paramView3 ? 0.0f : 1.0f);
                label.requestLayout();
            }
            // The row view's id becomes its position; the label and delete button keep their own
            // ids, which onClick switches on.
            paramView.setId(paramInt);
            bindItemView(paramInt, paramView2);
            AppMethodBeat.o(141785);
            return paramView;
        }

        /**
         * The position is stored as an Integer tag on the label and the delete button, and onClick
         * reads it back to find the item.
         */
        public void bindItemView(int paramInt, ItemViewHolder paramItemViewHolder) {
            AppMethodBeat.i(141784);
            LazyInfo.Item val = getEntry(paramInt);
            paramItemViewHolder.label.setText(val.name);
            paramItemViewHolder.label.setOnClickListener(clickListener);
            paramItemViewHolder.deleteButton.setOnClickListener(clickListener);
            paramItemViewHolder.deleteButton.setTag(paramInt);
            paramItemViewHolder.label.setTag(paramInt);
            AppMethodBeat.o(141784);
        }

        public class ItemViewHolder {
            public TextView label;
            public ImageView deleteButton;
            public ImageView sortButton;

            public ItemViewHolder() {
            }
        }
    }

    /**
     * The order matters: the content view must be set before any findViewById; the toolbar must be
     * found before initListView, which reads its height; and blurContainer is assigned inside
     * initListView before it is used below.
     */
    public LazyCorpusEditor(BaseVToolbarActivity paramBaseVToolbarActivity, boolean paramBoolean) {
        AppMethodBeat.i(53407);
        activity = paramBaseVToolbarActivity;
        ResourceStrings.init(paramBaseVToolbarActivity, true);
        AppInitializer.initIfNeeded(paramBaseVToolbarActivity);
        AppInitializer.applyResources(paramBaseVToolbarActivity.getResources());
        AppInitializer.initVersionInfo(paramBaseVToolbarActivity);

        showTip = paramBoolean;
        activity.setContentView(R.layout.lazy_corpus_item_manage);
        toolbar = paramBaseVToolbarActivity.findViewById(R.id.toolbar);
        TextView titleTextView = paramBaseVToolbarActivity.findViewById(R.id.hint);
        addButton = paramBaseVToolbarActivity.findViewById(R.id.add_root);
        addButton.setOnClickListener(this);
        View divider = paramBaseVToolbarActivity.findViewById(R.id.divider);
        VivoNightModeHelper.applyNightModeToView(paramBaseVToolbarActivity, divider);

        // This background is set only when BitmapUtils is enabled; applyAddButtonColor runs either
        // way and sets the text color.
        if (BitmapUtils.isEnabled()) {
            addButton.setBackgroundColor(ColorResolver2.getDefaultCandidateColor());
        }

        applyAddButtonColor();

        initListView();

        int bgColor = ScrollBlurHelper.getBlurBackgroundColor(paramBaseVToolbarActivity);
        // Without blur, the toolbar and blur container get a solid color equal to the blur
        // background color.
        if (!BlurUtils.isBlurEnabled()) {
            toolbar.setCustomVToolBarBackground(new ColorDrawable(bgColor));
            blurContainer.setBackground(new ColorDrawable(bgColor));
        }
        paramBaseVToolbarActivity.findViewById(R.id.root_view).setBackgroundColor(bgColor);
        AppMethodBeat.o(53407);
    }

    /**
     * Empty means no info object, no list, or a list of size zero.
     */
    public boolean isListEmpty() {
        AppMethodBeat.i(53585);
        boolean emptyFlag;
        if (corpusInfo == null || corpusInfo.mList == null || corpusInfo.mList.size() == 0) {
            emptyFlag = true;
        } else {
            emptyFlag = false;
        }
        AppMethodBeat.o(53585);
        return emptyFlag;
    }

    /**
     * Dispatches on the clicked view's id; row positions come from the Integer tags set in
     * bindItemView.
     */
    @Override
    public void onClick(View paramView) {
        AppMethodBeat.i(53611);
        switch (paramView.getId()) {
            case R.id.add_root:
                // At 100 or more items, adding is refused with the collection tip instead of
                // opening the editor.
                if (corpusInfo.mList != null && corpusInfo.mList.size() >= 100) {
                    showCollectionTip();
                } else {
                    StatisticsManager.getInstance().addCount(274);
                    ActivityRouter2.navigate(activity, (byte) 82, "2");
                }
                break;
            case R.id.banner_back:
                StatisticsManager.getInstance().addCount(276);
                activity.finish();
                break;
            case R.id.bt_title:
                setEditMode(true);
                break;
            case R.id.delete_button:
                showDeleteDialog(((Integer) paramView.getTag()).intValue());
                break;
            case R.id.lazy_item:
                // Only in browsing mode; the editor gets the item text, separator and index, for
                // example "hello----3" for item "hello" at index 3.
                if (mode == 1) {
                    int i = ((Integer) paramView.getTag()).intValue();
                    ActivityRouter2
                            .navigate(activity, (byte) 82, corpusInfo.mList.get(i).name + separator + i);
                }
                break;
        }
        AppMethodBeat.o(53611);
    }

    /**
     * Returns to browsing, which also reloads the list from disk.
     */
    @Override
    public void run() {
        AppMethodBeat.i(53672);
        setMode(1);
        AppMethodBeat.o(53672);
    }

    /**
     * In browsing, back closes the page; otherwise it leaves editing with the collapse animation.
     */
    public void handleBack() {
        AppMethodBeat.i(53438);
        if (1 == mode) {
            activity.finish();
        } else {
            toggleEditMode();
        }
        AppMethodBeat.o(53438);
    }

    /**
     * setEditMode runs first so animateItems sees the new mode: going from 2 back to 1 calls
     * animateItems(true) and collapses, and going from 1 to 2 calls animateItems(false) and
     * expands.
     */
    public void toggleEditMode() {
        AppMethodBeat.i(53434);
        setEditMode(true);
        animateItems(mode == 1);
        AppMethodBeat.o(53434);
    }

    /**
     * From browsing, true enters editing (2) and false gives 0, which makes updateViews finish the
     * activity; from any other mode the result is browsing (1).
     */
    public void setEditMode(boolean flag) {
        AppMethodBeat.i(53521);
        int i = mode;
        int j = 0;
        if (i == 1) {
            if (flag) {
                j = 2;
            } else {
                j = 0;
            }
            i = j;
        } else {
            i = 1;
        }
        setMode(i);
        AppMethodBeat.o(53521);
    }

    /**
     * Reapplies the current mode, which forces a reload from disk and a view refresh.
     */
    public void refreshMode() {
        AppMethodBeat.i(53589);
        setMode(getMode());
        AppMethodBeat.o(53589);
    }

    /**
     * A fixed blue unless the theme has a custom background, in which case the theme's accent
     * color is used.
     */
    public final void applyAddButtonColor() {
        AppMethodBeat.i(53427);
        int color = Color.parseColor("#579CF8");
        if (ThemeHolder.hasCustomBackground()) {
            color = ThemeHolder.getTheme().accentColor;
        }
        addButton.setTextColor(ColorStateList.valueOf(color));
        AppMethodBeat.o(53427);
    }

    public int getMode() {
        return mode;
    }

    /**
     * Sorting is set after updateViews, so it overrides updateSortState: off in browsing, and on
     * in every other mode, even with one item.
     */
    public void setMode(int paramInt) {
        AppMethodBeat.i(53459);
        mode = paramInt;
        updateViews();
        sortHelper.setSortEnabled(1 != mode);
        AppMethodBeat.o(53459);
    }

    /**
     * prepare runs before loading; the list is read from the LAZY_MY lazy path.
     */
    public void reloadCorpus() {
        AppMethodBeat.i(53452);
        corpusInfo = null;
        LazyCorpusManger.prepare();
        corpusInfo = LazyInfoUtils.loadInfo(LazyCorpusManger.getLazyPath(LazyCorpusManger.DefaultLazy.LAZY_MY.getType()), true);
        AppMethodBeat.o(53452);
    }

    /**
     * Writes to the LAZY_MY cache file path, which is a different LazyCorpusManger call from the
     * one reloadCorpus reads.
     */
    public final void saveCorpus() {
        AppMethodBeat.i(53551);
        File file = new File(LazyCorpusManger.getCacheFilePath(LazyCorpusManger.DefaultLazy.LAZY_MY.getType()));

        // A plain file sitting where the parent directory should be is deleted first, or mkdirs
        // could not create the directory.
        if (file.getParentFile().exists() && file.getParentFile().isFile()) {
            file.getParentFile().delete();
        }

        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        LazyInfoUtils.saveInfo(file.getPath(), corpusInfo);
        // The store is released after each write.
        LazyCorpusSync.getInstance().releaseStore();
        AppMethodBeat.o(53551);
    }

    /**
     * Any mode other than 1 or 2 closes the page; both known modes reload the corpus and refresh
     * sort state and the adapter before the menu text changes.
     */
    public final void updateViews() {
        AppMethodBeat.i(53501);
        switch (mode) {
            default:
                activity.finish();
                break;
            case 1:
                reloadCorpus();
                updateSortState();

                View ll = (ViewGroup) listView.getParent();
                // With items, the error hint is hidden and the list's parent container shown; with
                // none, the reverse.
                if (corpusInfo != null && corpusInfo.mList != null && corpusInfo.mList.size() != 0) {
                    activity.findViewById(R.id.err_hint).setVisibility(View.GONE);
                    ll.setVisibility(View.VISIBLE);
                } else {
                    activity.findViewById(R.id.err_hint).setVisibility(View.VISIBLE);
                    ll.setVisibility(View.GONE);
                }

                adapter.notifyDataSetChanged();
                if (activity != null) {
                    activity.updateMenuItemText(activity.getString(R.string.edit));
                }

                if (showTip) {
                    showTip = false;
                    showCollectionTip();
                }
                break;
            // Editing keeps the current container visibility and sets the menu text to the
            // completion label.
            case 2:
                reloadCorpus();
                updateSortState();
                adapter.notifyDataSetChanged();
                if (activity != null) {
                    activity.updateMenuItemText(activity.getString(R.string.mini_map_complete));
                }
                break;
        }
        AppMethodBeat.o(53501);
    }

    public final void showCollectionTip() {
        AppMethodBeat.i(53665);
        ToastUtil.showTextRes(activity, R.string.sym_collection_tip, Toast.LENGTH_SHORT);
        AppMethodBeat.o(53665);
    }

    public void showTipPlaceholder() {

    }

    /**
     * Only one dialog is kept in AppConfig3.currentDialog, and an open one is dismissed first.
     * The position is fixed when the dialog is built.
     */
    public final void showDeleteDialog(final int paramInt) {
        AppMethodBeat.i(53473);
        // Only the dialog kept in AppConfig3.currentDialog is dismissed here.
        if (AppConfig3.currentDialog != null && AppConfig3.currentDialog.isShowing()) {
            AppConfig3.currentDialog.dismiss();
        }
        DialogBuilder builder = new DialogBuilder(activity, -3);
        builder.setTitleRes(R.string.lazy_delete_item_dialog_title);
        builder.setNeutralText(TextConverter.convert(activity.getString(R.string.lazy_delete_item_dialog_msg)));
        // The negative button is the delete action; it removes and saves the item, then refreshes
        // the list.
        builder.setNegativeButton(R.string.bt_delete, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt) {
                AppMethodBeat.i(144525);
                removeItemAt(paramInt);
                adapter.notifyDataSetChanged();
                AppMethodBeat.o(144525);
            }
        });
        // The positive button is cancel and only closes the dialog.
        builder.setPositiveButton(com.baidu.input.api.R.string.bt_cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt) {

                    }
                });
        Dialog dialog = builder.create();
        AppConfig3.currentDialog = dialog;
        // The shared slot is cleared only if it still holds this dialog, so a newer dialog stored
        // later is not lost when an older one closes.
        AppConfig3.currentDialog
                .setOnDismissListener(di -> {
                    if (AppConfig3.currentDialog == di) {
                        AppConfig3.currentDialog = null;
                    }
                });
        ImeGlobal.showDialogDefault(dialog);
        AppMethodBeat.o(53473);
    }

    /**
     * true collapses to browsing: margin goes from 30dp to 0 and button alpha from 1 to 0. false
     * expands to editing: margin goes from 0 to 30dp and alpha from 0 to 1. Only rows in the
     * visible range are collected.
     */
    public final void animateItems(boolean animFlag) {
        AppMethodBeat.i(53655);
        List<View> buttonViews = new ArrayList<>();
        List<View> iconViews = new ArrayList<>();
        List<View> textViews = new ArrayList<>();
        if (listView == null) {
            AppMethodBeat.o(53655);
        } else {
            // getChildViewAt returns the attached child for every position in this range, so the
            // animators move the rows actually on screen.
            for (int i = listView.getFirstVisiblePosition();
                 i <= listView.getLastVisiblePosition(); i++) {
                View view = getChildViewAt(listView, i);
                if (view == null) {
                    continue;
                }
                buttonViews.add(view.findViewById(R.id.delete_button));
                iconViews.add(view.findViewById(R.id.sort_button));
                textViews.add(view.findViewById(R.id.lazy_item));
            }

            float startOffset;
            float endOffset;
            float startAlpha;
            float endAlpha;
            int duration;
            if (animFlag) {
                startOffset = DensityUtils.dpToPx(30.0f);
                endOffset = 0.0f;
                startAlpha = 1.0f;
                endAlpha = 0.0f;
            } else {
                startOffset = 0.0f;
                endOffset = DensityUtils.dpToPx(30.0f);
                startAlpha = 0.0f;
                endAlpha = 1.0f;
            }

            // Listeners are stripped from the old animators so they stop writing to their own
            // lists of rows, which may now be stale.
            if (marginAnimator != null) {
                marginAnimator.removeAllListeners();
                marginAnimator.removeAllUpdateListeners();
            }

            marginAnimator = ValueAnimator.ofFloat(startOffset, endOffset);
            marginAnimator
                    .setInterpolator(new PathInterpolator(0.28F, 0.4F, 0.2F, 1.0F));
            marginAnimator.addUpdateListener(paramAnonymousVa -> {
                AppMethodBeat.i(53686);
                for (View itemView : textViews) {
                    if (itemView == null) {
                        continue;
                    }
                    // The animated float is truncated to whole pixels for the margin.
                    if (itemView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                        ((ViewGroup.MarginLayoutParams) itemView.getLayoutParams()).leftMargin = (
                                (Float) paramAnonymousVa.getAnimatedValue()
                        ).intValue();
                    }
                    itemView.requestLayout();
                }
                AppMethodBeat.o(53686);
            });

            if (alphaAnimator != null) {
                alphaAnimator.removeAllListeners();
                alphaAnimator.removeAllUpdateListeners();
            }

            alphaAnimator = ValueAnimator.ofFloat(startAlpha, endAlpha);
            alphaAnimator.setInterpolator(new PathInterpolator(0.33F, 0.0F, 0.67F, 1.0F));
            alphaAnimator.addUpdateListener(paramAnonymousVa -> {
                AppMethodBeat.i(53684);
                for (View buttonView : buttonViews) {
                    if (buttonView == null) {
                        continue;
                    }
                    buttonView.setAlpha(((Float) paramAnonymousVa.getAnimatedValue()).floatValue());
                }
                for (View iconView : iconViews) {
                    if (iconView == null) {
                        continue;
                    }
                    iconView.setAlpha(((Float) paramAnonymousVa.getAnimatedValue()).floatValue());
                }
                AppMethodBeat.o(53684);
            });

            // Both animators share a 400 ms duration and start together, so margin and fade finish
            // at the same time.
            AnimatorSet animatorSet = new AnimatorSet();
            duration = 400;
            animatorSet.setDuration(duration);

            animatorSet.playTogether(marginAnimator, alphaAnimator);
            animatorSet.start();
            AppMethodBeat.o(53655);
        }
    }

    /**
     * Replaces all four margins: left, top and right become 0 and only the bottom is set.
     */
    public void setAddButtonBottomMargin(int paramInt) {
        AppMethodBeat.i(53445);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) addButton
                .getLayoutParams();
        params.setMargins(0, 0, 0, paramInt);
        addButton.setLayoutParams(params);
        AppMethodBeat.o(53445);
    }

    /**
     * Wires the adapter, padding, blur, scroll handling and drag sorting; it needs toolbar already
     * set.
     */
    public final void initListView() {
        AppMethodBeat.i(53579);
        adapter = new LazyItemAdapter(this, activity.getLayoutInflater());
        listView = (ListView) activity.findViewById(R.id.item_list);
        // Top padding is the toolbar height plus 80dp; with clipping off, rows scroll up under the
        // toolbar and blur container instead of being cut at the padding.
        int i = toolbar.getVToolbarMeasureHeight() + DensityUtils.dpToPx(80.0f);
        listView.setClipToPadding(false);
        listView.setPadding(listView.getPaddingStart(), i, listView.getPaddingEnd(),
                listView.getPaddingBottom());
        blurContainer = activity.findViewById(R.id.blur_container);
        blurContainer.bringToFront();
        ScrollBlurHelper.bindScrollBlur(listView, null, blurContainer);
        listView.setFocusable(false);
        listView.setVerticalScrollBarEnabled(true);
        listView.setAnimationCacheEnabled(false);
        // Outside night mode the cache color hint is -1 (opaque white); in night mode on Android Q
        // and later a themed scrollbar thumb is used instead.
        if (!VivoNightModeHelper.isNightModeEnabled(activity)) {
            listView.setCacheColorHint(-1);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Drawable scrollbarDrawable = ColorResolver.getDrawable(activity, R.drawable.list_scrollbar);
            listView.setVerticalScrollbarThumbDrawable(scrollbarDrawable);
        }
        listView.setDividerHeight(0);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView paramAnonymousAbsListView,
                                 int paramAnonymousInt1,
                                 int paramAnonymousInt2, int paramAnonymousInt3) {
            }

            // Any change in scroll state ends both animators at their final values, so recycled
            // rows are not left half-animated.
            @Override
            public void onScrollStateChanged(AbsListView paramAnonymousAbsListView,
                                             int paramAnonymousInt) {
                AppMethodBeat.i(143491);
                if (alphaAnimator != null) {
                    alphaAnimator.end();
                }
                if (marginAnimator != null) {
                    marginAnimator.end();
                }
                AppMethodBeat.o(143491);
            }
        });
        // Dragging starts from each row's sort button, and drops come back through onDrop.
        sortHelper = new DragSortController(listView);
        DragSortController localDragSortController = sortHelper;
        localDragSortController.setAdapter(adapter);
        localDragSortController.setDragHandleId(R.id.sort_button);
        localDragSortController.attach();
        sortHelper.setCallback(this);
        AppMethodBeat.o(53579);
    }

    /**
     * Positions on screen return the attached child: with first visible 5 and 4 children,
     * positions 5 to 8 are on screen and position 7 gives child 2. Other positions get a new,
     * unattached row from the adapter.
     */
    public View getChildViewAt(ListView paramListView, int paramInt) {
        AppMethodBeat.i(53660);
        int firstPostion = paramListView.getFirstVisiblePosition();
        int lastPosition = paramListView.getChildCount() + firstPostion - 1;
        if (paramInt < firstPostion || paramInt > lastPosition) {
            View localView = paramListView.getAdapter().getView(paramInt, null, paramListView);
            AppMethodBeat.o(53660);
            return localView;
        }
        View localView = paramListView.getChildAt(paramInt - firstPostion);
        AppMethodBeat.o(53660);
        return localView;
    }

    /**
     * Sorting is enabled only with two or more items.
     */
    public void updateSortState() {
        AppMethodBeat.i(53509);
        if ((!isListEmpty()) && (corpusInfo.mList.size() != 1)) {
            sortHelper.setSortEnabled(true);
        } else {
            sortHelper.setSortEnabled(false);
        }
        AppMethodBeat.o(53509);
    }

    /**
     * Moves the item at the first index to the second: for [a, b, c], onDrop(0, 2) removes a to
     * get [b, c], then inserts it at 2 to get [b, c, a]. The new order is then saved.
     */
    @Override
    public void onDrop(int paramInt1, int paramInt2) {
        AppMethodBeat.i(53530);
        ArrayList<LazyInfo.Item> mList = corpusInfo.mList;
        mList.add(paramInt2, mList.remove(paramInt1));
        adapter.notifyDataSetChanged();
        saveCorpus();
        AppMethodBeat.o(53530);
    }

    @Override
    public void onDrag(int paramInt) {

    }

    /**
     * Saves the file but does not refresh the adapter; the delete dialog calls
     * notifyDataSetChanged afterwards.
     */
    public void removeItemAt(int paramInt) {
        AppMethodBeat.i(53669);
        corpusInfo.mList.remove(paramInt);
        saveCorpus();
        AppMethodBeat.o(53669);
    }
}
