/*
 * Adds one onDestroy callback to the ViewProvider contract.
 */
package com.baidu;

public interface DestroyableListener extends ViewProvider {
    void onDestroy();
}
