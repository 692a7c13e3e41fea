/*
 * Holds a given View as an ItemViewHolder6 and adds no state or behaviour of its own.
 */
package com.baidu;

import android.view.View;

public final class SimpleViewHolder2 extends ItemViewHolder6 {
    public SimpleViewHolder2(View view) {
        super(view);
    }
}
