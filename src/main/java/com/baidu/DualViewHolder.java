/*
 * Gives access to a pair of views, one top and one bottom.
 */
package com.baidu;

import android.view.View;

public interface DualViewHolder {
    public View getTopView();

    public View getBottomView();
}
