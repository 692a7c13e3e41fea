/*
 * Tab action view whose constructor keeps nothing and whose tab-selection callback does nothing.
 */
package com.baidu.input.layout.widget.tabactionbar;

import android.content.Context;

import com.baidu.TabActionView;

public class DefaultTabActionView extends TabActionView {
    public DefaultTabActionView(Context context) {
    }

    @Override // com.baidu.TabActionView
    public void onTabSelected(int i) {
    }
}
