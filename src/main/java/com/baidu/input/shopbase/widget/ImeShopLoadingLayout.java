package com.baidu.input.shopbase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

/**
 * Container of the shop screens that shows a loading spinner until its content is ready, then
 * the content views added to it.
 */
public class ImeShopLoadingLayout extends RelativeLayout {
    private final ProgressBar progressBar;

    public ImeShopLoadingLayout(Context context) {
        this(context, null);
    }

    public ImeShopLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(progressBar, params);
        progressBar.setVisibility(View.GONE);
    }

    /** Hides the content and shows the spinner. */
    public void showLoading() {
        setContentVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /** Hides the spinner and shows the content. */
    public void showContent() {
        progressBar.setVisibility(View.GONE);
        setContentVisibility(View.VISIBLE);
    }

    private void setContentVisibility(int visibility) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != progressBar) {
                child.setVisibility(visibility);
            }
        }
    }
}
