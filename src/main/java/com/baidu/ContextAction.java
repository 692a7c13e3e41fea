/*
 * A callback that receives a Context together with one value of type T.
 */
package com.baidu;

import android.content.Context;

public interface ContextAction<T> {
    void accept(Context context, T t);
}
