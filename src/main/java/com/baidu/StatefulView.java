/*
 * Declares a view that takes a load-more listener and an integer state and exposes its View.
 */
package com.baidu;

import android.view.View;

public interface StatefulView {

    void init(OnLoadMoreListener listener);

    void setState(int state);

    View getView();
}
