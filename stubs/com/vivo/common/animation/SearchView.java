/*
 * Stand-in for com.vivo.common.animation.SearchView of vivo's system framework (on vivo phones the
 * framework's own class is loaded first): the framework's search bar that CeilingLayout moves. Off
 * vivo's ROM it is a plain LinearLayout.
 */
package com.vivo.common.animation;

import android.content.Context;
import android.widget.LinearLayout;

/** Stand-in: an empty search bar. */
public class SearchView extends LinearLayout {
    public SearchView(Context context) {
        super(context);
    }
}
