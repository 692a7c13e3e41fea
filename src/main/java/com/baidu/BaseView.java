package com.baidu;

/**
 * The view side of a view-presenter pair: the presenter hands itself to its view on creation.
 *
 * @param <P> the presenter type
 */
public interface BaseView<P> {
    /**
     * Binds the presenter that drives this view.
     */
    void setPresenter(P presenter);
}
