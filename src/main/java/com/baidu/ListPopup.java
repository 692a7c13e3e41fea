/*
 * Contract for a popup built on a ListView that can be shown, dismissed and queried.
 */
package com.baidu;

import android.widget.ListView;

public interface ListPopup {

    void dismiss();

    void show();

    ListView getListView();

    boolean isShowing();

}
