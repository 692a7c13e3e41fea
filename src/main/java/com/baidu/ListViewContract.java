/*
 * Declares the view side of a list screen, bound to a FlowListener through BaseView2, with hooks
 * for count, progress, loading and content states, selection and lifecycle events.
 */
package com.baidu;

public interface ListViewContract extends BaseView2<FlowListener> {

    void setCount(int count);


    void updateProgress(int progress, int action, boolean retry);

    void showLoadingView();

    void showContent();

    void setEnabled(boolean enabled);

    void onResume();

    void onPause();

    void onStop();

    void onBack();

    void reset();

    void onDestroy2();

    void setSelected(int position, boolean animate);
}
