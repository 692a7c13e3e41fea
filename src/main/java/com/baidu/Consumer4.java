/*
 * Callback that takes one value of type O and returns nothing.
 */
package com.baidu;

import android.annotation.SuppressLint;

public interface Consumer4<O> {
    void accept(@SuppressLint({"UnknownNullness"}) O o);
}
