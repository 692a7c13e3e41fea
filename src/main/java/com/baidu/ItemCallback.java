/*
 * Callback interface that hands back one list of results of type T.
 */
package com.baidu;

import java.util.List;

/**
 * 列表结果回调
 */
public interface ItemCallback<T> {
    void onResult(List<T> result);
}
