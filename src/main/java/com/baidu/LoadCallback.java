/*
 * Callback for a load with one method for failure and one for success.
 */
package com.baidu;

public interface LoadCallback {
    void onFailure();

    void onSuccess();
}
