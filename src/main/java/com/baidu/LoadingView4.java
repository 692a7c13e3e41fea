package com.baidu;

/**
 * View contract that switches between loading, error and content states.
 */
public interface LoadingView4 extends BaseView {
    void dismissLoading();

    void showError();

    void showContent();

    void showLoading();
}
