/*
 * Callback interface whose implementers respond to onRefresh calls.
 */
package com.baidu;

public interface RefreshListener {
    void onRefresh();
}
