package com.baidu.input.shopbase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Container of the shop screens that shows a loading spinner until its content is ready, then
 * the content views added to it, or an error text that retries on a tap.
 */
public class ImeShopLoadingLayout extends RelativeLayout {
    private final ProgressBar progressBar;
    /** The error text; made on the first {@link #showError}. */
    private TextView errorView;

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
        hideError();
        setContentVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /** Hides the spinner and shows the content. */
    public void showContent() {
        hideError();
        progressBar.setVisibility(View.GONE);
        setContentVisibility(View.VISIBLE);
    }

    /**
     * Hides the spinner and the content and shows the error text. A tap on it hides it and runs
     * retry (which usually loads again and calls {@link #showLoading}).
     */
    public void showError(Runnable retry) {
        progressBar.setVisibility(View.GONE);
        setContentVisibility(View.INVISIBLE);
        if (errorView == null) {
            errorView = new TextView(getContext());
            errorView.setText(com.baidu.input_vivo.R.string.shop_load_failed_retry);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(CENTER_IN_PARENT);
            addView(errorView, params);
        }
        errorView.setOnClickListener(v -> {
            hideError();
            if (retry != null) {
                retry.run();
            }
        });
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the error text of the type instead of the content; with showRetry, a tap on it hides
     * it and hands it to errorAction.
     */
    public void showError(ImeShopErrorType type, boolean showRetry, Function1<? super View, Unit> errorAction) {
        showError(showRetry && errorAction != null ? () -> errorAction.invoke(errorView) : null);
        errorView.setText(type.textRes);
        errorView.setClickable(showRetry);
    }

    private void hideError() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
            errorView.setOnClickListener(null);
        }
    }

    private void setContentVisibility(int visibility) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != progressBar && child != errorView) {
                child.setVisibility(visibility);
            }
        }
    }
}
