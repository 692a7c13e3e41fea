package com.baidu.input.shopbase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.ErrorViewBinding;
import com.baidu.ShopLoadingBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Container of the shop screens that shows the loading view until its content is ready, then
 * the content views added to it, or the error view whose refresh button retries.
 */
public class ImeShopLoadingLayout extends RelativeLayout {
    private final ShopLoadingBinding loadingBinding;
    /** The error view; made on the first {@link #showError}. */
    private ErrorViewBinding errorBinding;

    public ImeShopLoadingLayout(Context context) {
        this(context, null);
    }

    public ImeShopLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingBinding = ShopLoadingBinding.inflate(LayoutInflater.from(context), this, true);
        loadingBinding.getRoot().setVisibility(View.GONE);
    }

    /** Hides the content and shows the loading view. */
    public void showLoading() {
        hideError();
        setContentVisibility(View.INVISIBLE);
        loadingBinding.getRoot().setVisibility(View.VISIBLE);
    }

    /** Hides the loading view and shows the content. */
    public void showContent() {
        hideError();
        loadingBinding.getRoot().setVisibility(View.GONE);
        setContentVisibility(View.VISIBLE);
    }

    /**
     * Hides the loading view and the content and shows the error view. A tap on its refresh
     * button hides it and runs retry (which usually loads again and calls {@link #showLoading});
     * without retry the button stays hidden.
     */
    public void showError(Runnable retry) {
        loadingBinding.getRoot().setVisibility(View.GONE);
        setContentVisibility(View.INVISIBLE);
        if (errorBinding == null) {
            errorBinding = ErrorViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        }
        errorBinding.errorText.setText(com.baidu.input_vivo.R.string.shop_load_failed_retry);
        errorBinding.refreshButton.setVisibility(retry != null ? View.VISIBLE : View.GONE);
        errorBinding.refreshButton.setOnClickListener(v -> {
            hideError();
            if (retry != null) {
                retry.run();
            }
        });
        errorBinding.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Shows the error text of the type instead of the content; with showRetry, a tap on the
     * refresh button hides the error view and hands the button to errorAction.
     */
    public void showError(ImeShopErrorType type, boolean showRetry, Function1<? super View, Unit> errorAction) {
        showError(showRetry && errorAction != null ? () -> errorAction.invoke(errorBinding.refreshButton) : null);
        errorBinding.errorText.setText(type.textRes);
    }

    private void hideError() {
        if (errorBinding != null) {
            errorBinding.getRoot().setVisibility(View.GONE);
            errorBinding.refreshButton.setOnClickListener(null);
        }
    }

    private void setContentVisibility(int visibility) {
        View loading = loadingBinding.getRoot();
        View error = errorBinding != null ? errorBinding.getRoot() : null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != loading && child != error) {
                child.setVisibility(visibility);
            }
        }
    }
}
