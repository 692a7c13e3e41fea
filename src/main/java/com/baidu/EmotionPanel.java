/*
 * Builds an emoji panel: a horizontal RecyclerView of emoji groups inside a RelativeLayout, plus a
 * floating button pinned bottom-right via a 1x1 anchor view. mPosition is the selected group, and
 * the presenter's getItemHeight maps a group index to an adapter position. Scrolling past a group
 * boundary moves mPosition and pushes it to the current CandStatus. Scrolling also posts
 * fab_state_change events. Sizes and offsets are fractions of ImeEventHub.shortStateZ. The
 * constructor sets the presenter before initViews, because the adapter and the listeners read
 * mPresenter.
 */
package com.baidu;

import com.baidu.input_vivo.R;

import com.baidu.input.emotion.cocomodule.IEmotion;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public class EmotionPanel extends BottomDividerView implements ItemListCallback {
    /**
     * Must be set before initViews, which passes it to the adapter and calls onPanelShown on it.
     */
    public EmojiPresenter mPresenter;
    /**
     * Index of the selected group; getItemHeight(mPosition) is that group's first adapter
     * position.
     */
    public int mPosition;//起始页的位置
    public Context mContext;
    public RecyclerView mRecyclerView;
    public EmojiPagerAdapter mAdapter;
    /**
     * True makes the next scrollToCurrentPosition use offset 0; false makes it use a negative
     * offset.
     */
    public boolean mInitialScroll = true;

    // fab 的 anchor 位置按照 RelativeLayout 计算，锚点 View 高度设置成 1，宽度设置成 1
    public RelativeLayout mRootLayout;
    /**
     * Id given to the 1x1 anchor view; the floating button is laid out ABOVE it.
     */
    @IdRes
    public int mAnchorId = ViewIds6.below_del_btn;

    public EmotionPanel(Context context) {
        super();
        AppMethodBeat.i(125959);
        mContext = context;
        // Must precede initViews, or the adapter and onPanelShown would see a null presenter.
        setPresenter(new ChildHolder(this));
        ViewConfiguration vc = ViewConfiguration.get(mContext);
        int mTouchSlop = vc.getScaledTouchSlop();
        initViews();
        AppMethodBeat.o(125959);
    }

    //替换掉初始面板的mPosition参数。
    public void setPosition(int position) {
        AppMethodBeat.i(125988);
        mPosition = position;
        scrollToCurrentPosition();
        AppMethodBeat.o(125988);
    }

    /**
     * Does nothing when there is no current emotion. Otherwise the current view must be a
     * LastDoutuSubtypeView, or the cast throws ClassCastException.
     */
    public final void notifyPresenter(final int position) {
        AppMethodBeat.i(126014);
        CandStatus candStatus = ServiceLocator2.get(IEmotion.class).getEmotionManager().getCurrentEmotion();
        if (candStatus == null) {
            AppMethodBeat.o(126014);
            return;
        }
        ((LastDoutuSubtypeView)candStatus.getCurrentView()).selectItem(position);
        candStatus.setSelectedPosition(position);
        AppMethodBeat.o(126014);
    }

    @Override
    public View getView() {
        return mRootLayout;
    }

    /**
     * Re-aligns the list to the selected group each time the panel is shown.
     */
    @Override
    public void show() {
        AppMethodBeat.i(125993);
        scrollToCurrentPosition();
        AppMethodBeat.o(125993);
    }


    /**
     * Layout params are null until the root is given them, for example by being added to a parent,
     * so the height can only be set after that.
     */
    @Override
    public void onPrepare() {
        AppMethodBeat.i(125980);
        if (mRootLayout.getLayoutParams() == null) {
            AppMethodBeat.o(125980);
            return;
        }
        mRootLayout.getLayoutParams().height = ImeEventHub.shortStateZ;
        AppMethodBeat.o(125980);
    }


    /**
     * A 1x1 view at the bottom-right corner, used only as the reference for the button's ABOVE
     * rule.
     */
    public final void addAnchorView() {
        AppMethodBeat.i(126018);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(1, 1);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        View anchorView = new View(mContext);
        anchorView.setId(mAnchorId);
        mRootLayout.addView(anchorView,layoutParams);
        AppMethodBeat.o(126018);
    }

    // fab 按钮
    @SuppressLint("RestrictedApi")
    public final void addFabButton(){
        // Example with shortStateZ = 500: margin is (int) 21.0 = 21, fabSize is (int) 94.0 = 94,
        // and the bottom margin is (int) 8.4 + 21 = 29.
        AppMethodBeat.i(126010);
        // 边距
        int margin = (int) (ImeEventHub.shortStateZ * 0.042);
        int fabSize = (int) (ImeEventHub.shortStateZ * 0.188);

        // Adds the anchor first, so the ABOVE rule refers to a sibling in the same RelativeLayout.
        addAnchorView();

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(fabSize, fabSize);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ABOVE, mAnchorId);
        params.setMargins(margin, margin, margin, (int) (0.0168*ImeEventHub.shortStateZ) +margin);

        // The button is built with an AppCompat-themed context because the Material button needs
        // such a theme.
        final FloatingActionButton fabButton = new FloatingActionButton(new ContextThemeWrapper(mContext, R.style.Theme_AppCompat));
        fabButton.setSize(FloatingActionButton.SIZE_NORMAL);
        // Elevation and translationZ exist only on API 21 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            fabButton.setElevation(margin);
            fabButton.setTranslationZ(margin);
        }
        fabButton.setBackgroundTintList(mContext.getResources().getColorStateList(R.color.fab_add_bg));
        fabButton.setImageResource(DrawableResources2.emotion_fab_del);
        mRootLayout.addView(fabButton, params);
        fabButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        // On press, onPanelHidden runs; on release, refresh runs. Returning false leaves the event
        // unconsumed, so the view's normal touch handling continues.
        fabButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AppMethodBeat.i(126042);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mPresenter.onPanelHidden();
                        break;
                    case MotionEvent.ACTION_UP:
                        mPresenter.refresh();
                        break;
                }
                AppMethodBeat.o(126042);
                return false;
            }
        });

        // Forwards hover enter and exit as accessibility events. Returning true consumes every
        // hover event.
        fabButton.setOnHoverListener(new View.OnHoverListener() {
            @Override
            public boolean onHover(View v, MotionEvent event) {
                AppMethodBeat.i(126036);
                AccessibilityHelper4 accessibilityDelegate = new AccessibilityHelper4();
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_HOVER_ENTER:
                    case MotionEvent.ACTION_HOVER_EXIT:
                        accessibilityDelegate.sendAccessibilityEvent(fabButton, "", event);
                        break;
                }
                AppMethodBeat.o(126036);
                return true;
            }
        });
        AppMethodBeat.o(126010);
    }

    public final void initViews() {
        AppMethodBeat.i(125966);
        RelativeLayout.LayoutParams rlp;

        mRootLayout = new RelativeLayout(mContext);
        mRecyclerView = new RecyclerView(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext,
                LinearLayoutManager.HORIZONTAL, false));
        // Receives mPresenter, so setPresenter must already have run.
        mAdapter = new EmojiPagerAdapter(mContext, mPresenter, null,null);
        //每行摆放5个表情
        mAdapter.setColumnCount(5);
        mRecyclerView.setAdapter(mAdapter);
        rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mRootLayout.addView(mRecyclerView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mRecyclerView.setId(ViewIds6.emotion_show_id);

        // Padding: 8dp on the left, 2.2% of shortStateZ on top and 10.9% on the bottom; with 500
        // that is 11 and 54.
        mRecyclerView.setPadding(DisplayUtils3.dpToPx(mContext, 8.0F), (int) (0.022  *  ImeEventHub.shortStateZ), 0, (int) (0.109 *  ImeEventHub.shortStateZ));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                AppMethodBeat.i(139407);
                final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    // The current group spans firstItemPosition through secondItemPosition.
                    // Example: groups starting at 20 and 35 give 20..34. Scrolling left by more
                    // than 10px with the first fully visible item at 18 moves mPosition down by
                    // one. Scrolling right by more than 10px with the last visible item at 36
                    // moves it up by one.
                    int firstItemPosition = mPresenter.getItemHeight(mPosition);
                    int secondItemPosition = mPresenter.getItemHeight(mPosition + 1) - 1;
                    int currentPosition = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                    //滑回到上一组时，更新选中的分组
                    if (dx < -10 && currentPosition < firstItemPosition) {
                        dispatchPosition(--mPosition);
                    }
                    // Posts (true, true) when moving left while item 0 is fully visible first, and
                    // (false, true) when moving right while item 1 is.
                    if (dx < 0) {
                        if (currentPosition == 0) {
                            EngineProvider.getInstance().post("fab_state_change",
                                    new FabStateEvent(true, true));
                        }
                    } else if (dx > 0) {
                        if (currentPosition == 1) {
                            EngineProvider.getInstance().post("fab_state_change",
                                    new FabStateEvent(false, true));
                        }
                    }
                    //滑到下一组时，更新选中的分组
                    if (dx > 10 && ((LinearLayoutManager)layoutManager).findLastVisibleItemPosition() > secondItemPosition) {
                        dispatchPosition(++mPosition);
                    }
                }
                AppMethodBeat.o(139407);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                AppMethodBeat.i(139408);
                super.onScrollStateChanged(recyclerView, newState);
                // While dragging or settling, posts (false, true) whenever the first fully visible
                // item is not 0.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        int currentPosition = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                        if (currentPosition != 0) {
                            EngineProvider.getInstance().post("fab_state_change",
                                    new FabStateEvent(false, true));
                        }
                    }
                }
                AppMethodBeat.o(139408);
            }
        });

        // 添加fab按钮
        addFabButton();

        // Called only after the views and the button exist.
        mPresenter.onPanelShown();
        AppMethodBeat.o(125966);
    }

    /**
     * The first call, and the first call after restoreState, aligns the group start flush; later
     * calls use -19.6% of shortStateZ, for example -98 when it is 500. The method clears
     * mInitialScroll afterwards.
     */
    public final void scrollToCurrentPosition() {
        AppMethodBeat.i(125998);
        int position = mPresenter.getItemHeight(mPosition);
        int offset;
        if (mInitialScroll) {
            offset = 0;
        } else {
            offset = (int) (-0.196 * ImeEventHub.shortStateZ);
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(position, offset);
        mInitialScroll = false;
        AppMethodBeat.o(125998);
    }

    //更新选中的分组
    private void dispatchPosition(int position) {
        AppMethodBeat.i(126062);
        notifyPresenter(position);
        AppMethodBeat.o(126062);
    }

    @Override
    public void restoreState(Bundle state) {
        AppMethodBeat.i(125974);
        mInitialScroll = true;
        scrollToCurrentPosition();
        AppMethodBeat.o(125974);
    }

    /**
     * Announces one inserted item per group at position 0.
     */
    @Override
    public void onItemListsReady(List<List<EmojiBean>> groupItems) {
        AppMethodBeat.i(126022);
        mAdapter.notifyItemRangeInserted(0, groupItems.size());
        AppMethodBeat.o(126022);
    }

    public void setPresenter(EmojiPresenter presenter) {
        this.mPresenter = presenter;
    }
}
