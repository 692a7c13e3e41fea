/*
 * Stand-in for com.vivo.common.TabSelector of vivo's system framework (on vivo phones the
 * framework's own class is loaded first): the tab row of the framework's tab title bar. Off vivo's
 * ROM it is a plain horizontal LinearLayout.
 */
package com.vivo.common;

import android.content.Context;
import android.widget.LinearLayout;

/** Stand-in: an empty tab row. */
public class TabSelector extends LinearLayout {
    public TabSelector(Context context) {
        super(context);
    }
}
