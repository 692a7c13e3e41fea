package com.baidu.input.emotion.type.ar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.baidu.ArBaseBean;
import com.baidu.ArDetailPage;
import com.baidu.CandidateOverlay;

/**
 * The number over an AR emoticon cell (its place in the list, from 1): a touch opens the
 * emoticon's detail page over the keyboard and tells the listener, which hears again when the
 * page closes.
 */
public class RankView extends AppCompatTextView implements View.OnClickListener {
    /** Told when the detail page opens from this number and when it closes. */
    public interface OnRankClickListener {
        void onRankDismiss(RankView view);

        void onRankClick(RankView view);
    }

    public ArBaseBean bean;
    public Object holder;
    public int position;
    public OnRankClickListener clickListener;

    public RankView(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public RankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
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

    @Override
    public void onClick(View view) {
        if (bean == null) {
            return;
        }
        CandidateOverlay overlay = new CandidateOverlay(getContext());
        ArDetailPage detailPage = new ArDetailPage(getContext(), bean.getType(), 278);
        detailPage.setArViewContainer(overlay);
        detailPage.setBaseBean(bean, position);
        detailPage.setDismissListener(page -> {
            overlay.clear();
            if (clickListener != null) {
                clickListener.onRankDismiss(this);
            }
        });
        overlay.show(detailPage);
        if (clickListener != null) {
            clickListener.onRankClick(this);
        }
    }
}
