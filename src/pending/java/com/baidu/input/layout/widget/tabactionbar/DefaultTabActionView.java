package com.baidu.input.layout.widget.tabactionbar;

import android.content.Context;

import com.baidu.TabActionBase;

public class DefaultTabActionView extends TabActionBase {
    public DefaultTabActionView(Context context) {
    }

    /**
     * Selecting a tab has no effect in this view.
     */
    @Override // com.baidu.TabActionBase
    public void onTabSelected(int i) {
    }
}
