/*
 * Callback that receives a list of results of type T.
 */
package com.baidu;

import java.util.List;

public interface ListResultListener<T> {
    void onResult(List<T> list);
}
