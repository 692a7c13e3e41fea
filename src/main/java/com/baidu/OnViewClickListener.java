/*
 * Single-method callback that receives a View, so a lambda can implement it.
 */
package com.baidu;

import android.view.View;

public interface OnViewClickListener {
    void onClick(View view);
}
