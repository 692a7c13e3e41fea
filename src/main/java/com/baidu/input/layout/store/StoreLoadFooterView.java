package com.baidu.input.layout.store;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.OnLoadMoreListener;
import com.baidu.StatefulView;
import com.baidu.input_vivo.R;

/**
 * The foot of a store list that loads page by page: a spinner while the next page loads, a line
 * telling that nothing more follows, or a line to touch for another try after a failure.
 */
public class StoreLoadFooterView extends LinearLayout implements StatefulView {
    public static final int STATE_LOADING = 0;
    public static final int STATE_NO_MORE = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_IDLE = 3;

    public final ProgressBar progressBar;
    public final TextView textView;
    public int state = STATE_IDLE;
    public OnLoadMoreListener listener;

    public StoreLoadFooterView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView = new TextView(context);
        textView.setTextColor(Color.GRAY);
        textView.setPadding(padding, 0, 0, 0);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == STATE_ERROR && listener != null) {
                    setState(STATE_LOADING);
                    listener.onLoadMore();
                }
            }
        });
        setState(STATE_IDLE);
    }

    @Override
    public void init(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void setState(int state) {
        this.state = state;
        progressBar.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
        textView.setVisibility(state == STATE_LOADING || state == STATE_IDLE ? GONE : VISIBLE);
        if (state == STATE_LOADING) {
            textView.setText(R.string.store_list_loading);
        } else if (state == STATE_NO_MORE) {
            textView.setText(R.string.store_list_no_more);
        } else if (state == STATE_ERROR) {
            textView.setText(R.string.store_list_load_error);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
