package com.baidu;

/**
 * View contract that switches between loading, error and content states.
 */
public interface LoadingView4 extends BaseView<TietuSearchPresenter> {
    void dismissLoading();

    void showError();

    void showContent();

    void showLoading();

    /** The retry tip over the list, after a failed load. */
    void showOverlay();

    void hideOverlay();

    void scrollToTop();

    /** The list changed: all of it, or the changes that the diff gives. */
    void updateList(boolean refreshAll, androidx.recyclerview.widget.DiffUtil.DiffResult diffResult);
}
