package com.baidu;

/**
 * View side of a view/presenter pair: the view is handed the presenter that drives it.
 *
 * @param <T> the presenter type
 */
public interface BaseView2<T> {
    /**
     * Binds the presenter that this view reports to and takes its data from.
     */
    void setPresenter(T presenter);
}
