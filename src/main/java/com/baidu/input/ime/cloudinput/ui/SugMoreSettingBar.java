package com.baidu.input.ime.cloudinput.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.SugMoreView;
import com.baidu.input_vivo.R;

/**
 * Control bar at the top of the expanded suggestion list: a collapse button that animates the
 * list out again.
 */
public class SugMoreSettingBar extends LinearLayout {
    public SugMoreView sugMoreView;
    public final TextView collapseButton;

    public SugMoreSettingBar(Context context) {
        this(context, null);
    }

    public SugMoreSettingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        collapseButton = new TextView(context);
        collapseButton.setText(R.string.sug_more_collapse);
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
        collapseButton.setPadding(pad, 0, pad, 0);
        collapseButton.setGravity(Gravity.CENTER);
        collapseButton.setOnClickListener(v -> {
            if (sugMoreView != null) {
                sugMoreView.animateOut();
            }
        });
        addView(collapseButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** The list this bar controls. */
    public void setSugMoreView(SugMoreView sugMoreView) {
        this.sugMoreView = sugMoreView;
    }

    /** Lets go of the list when it is released. */
    public void clear() {
        this.sugMoreView = null;
    }
}
