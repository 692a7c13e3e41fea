/*
 * Stand-in for com.vivo.common.BbkTitleView of vivo's system framework (on vivo phones the
 * framework's own class is loaded first): the framework's title bar. Off vivo's ROM it is a plain
 * RelativeLayout with no title bar content.
 */
package com.vivo.common;

import android.content.Context;
import android.widget.RelativeLayout;

/** Stand-in: an empty title bar. */
public class BbkTitleView extends RelativeLayout {
    public BbkTitleView(Context context) {
        super(context);
    }
}
