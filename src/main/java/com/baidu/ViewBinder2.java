/*
 * Abstract contract to bind a value of type T and return a View.
 */
package com.baidu;

import android.view.View;

public abstract class ViewBinder2<T> {
    public abstract void bind(T adapterView);
    public abstract View getView();
}
