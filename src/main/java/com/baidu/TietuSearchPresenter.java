package com.baidu;

/**
 * The presenter of the sticker search's results ({@link TietuSearchResultView}): it loads the
 * results of its request type and is let go with the view.
 */
public interface TietuSearchPresenter extends TietuSearchBinder {
    void loadData();

    void setRequestType(int requestType);

    void destroy();
}
