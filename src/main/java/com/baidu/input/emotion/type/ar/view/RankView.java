package com.baidu.input.emotion.type.ar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.baidu.ArBaseBean;
import com.baidu.ArLayout;
import com.baidu.ArRankPanel;
import com.baidu.CandidateOverlay;
import com.baidu.LayoutIds5;
import com.baidu.LifeEventDispatcher;
import com.baidu.input.emotion.type.ar.lifemonitor.LifeEvent;

/**
 * The number over an AR emoticon cell (its place in the list, from 1): a touch opens the
 * emoticon's rank over the keyboard ({@link ArRankPanel}: the emoticons made with its materials,
 * each opening its detail page) and tells the listener; a touch beside the list closes it, and so
 * does "make the same" from one of them.
 */
public class RankView extends AppCompatTextView implements View.OnClickListener, View.OnLongClickListener {
    /** Told when the rank opens from this number and when it closes, and of a long press on it. */
    public interface OnRankClickListener {
        void onRankClick(RankView view);

        default void onRankDismiss(RankView view) {
        }

        default void onRankLongClick(RankView view) {
        }
    }

    public ArBaseBean bean;
    public Object holder;
    public int position;
    public OnRankClickListener clickListener;
    /** The rank shown from this number, and the overlay it shows in (null while none shows). */
    public ArRankPanel rankPanel;
    public CandidateOverlay overlay;
    /** Whether closing the rank from "make the same" runs the close that a touch beside it runs. */
    public boolean canPerformCloseListener = true;

    public RankView(Context context) {
        super(context);
        setOnClickListener(this);
        setOnLongClickListener(this);
    }

    public RankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        setOnLongClickListener(this);
    }

    public RankView bindData(ArBaseBean bean) {
        this.bean = bean;
        return this;
    }

    public RankView bindItemViewHolder(Object holder, int position) {
        this.holder = holder;
        this.position = position;
        setText(String.valueOf(position + 1));
        return this;
    }

    public void setClickListener(OnRankClickListener listener) {
        this.clickListener = listener;
    }

    public void setCanPerformCloseListener(boolean can) {
        this.canPerformCloseListener = can;
    }

    @Override
    public void onClick(View view) {
        if (bean == null || overlay != null) {
            return;
        }
        Context context = getContext();
        ArLayout layout = new ArLayout(context, null, LayoutIds5.ar_rank_recycler);
        rankPanel = new ArRankPanel(context, bean.getId());
        rankPanel.bindViews(layout.getRootView(), this);
        rankPanel.onAttach(layout);
        overlay = new CandidateOverlay(context);
        overlay.setDismissListener(v -> closeRank());
        overlay.show(layout.getRootView());
        if (clickListener != null) {
            clickListener.onRankClick(this);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (clickListener != null) {
            clickListener.onRankLongClick(this);
        }
        return clickListener != null;
    }

    /** "Make the same" was chosen in the rank shown at {@code anchor}: the rank goes away. */
    public void onRankPaitongkuanClose(View anchor) {
        if (overlay != null) {
            overlay.clear();
        }
        if (canPerformCloseListener) {
            closeRank();
        } else {
            overlay = null;
            rankPanel = null;
            if (clickListener != null) {
                clickListener.onRankDismiss(this);
            }
        }
    }

    /** Ends the rank: its list lets its items go and stops hearing the AR events. */
    public void closeRank() {
        if (rankPanel != null) {
            LifeEventDispatcher.getInstance().dispatchWithData(LifeEvent.Event.DESTROY, rankPanel.getArTag(), null);
        }
        rankPanel = null;
        overlay = null;
        if (clickListener != null) {
            clickListener.onRankDismiss(this);
        }
    }
}
