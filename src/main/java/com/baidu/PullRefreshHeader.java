/*
 * Callbacks a pull-to-refresh header receives as the user pulls, releases and the list refreshes,
 * plus reset and setters for its labels and text color. The nested EmptyPullRefreshHeader gives
 * every method an empty body, so it can be passed anywhere a header is required and all updates to
 * it have no effect.
 */
package com.baidu;

public interface PullRefreshHeader {

    /**
     * Every method is empty, so calls on this header change nothing on screen.
     */
    class EmptyPullRefreshHeader implements PullRefreshHeader {

        @Override
        public void onPull() {

        }

        @Override
        public void onRelease() {

        }

        @Override
        public void setTextColor(int color) {

        }

        @Override
        public void onRefreshing() {

        }

        @Override
        public void reset() {

        }

        @Override
        public void setPullLabel(String pullingText) {

        }

        @Override
        public void setReleaseLabel(String releasingText) {

        }

        @Override
        public void setRefreshingLabel(String noMoreText) {

        }
    }

    void onPull();

    void onRelease();

    void setTextColor(int downColor);

    void onRefreshing();

    void reset();

    void setPullLabel(String pullingText);

    void setReleaseLabel(String releasingText);

    void setRefreshingLabel(String noMoreText);
}
