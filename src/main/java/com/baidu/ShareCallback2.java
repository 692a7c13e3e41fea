/*
 * Callbacks for a share action: start, failure with error code, completion.
 */
package com.baidu;

public interface ShareCallback2 {
    /**
     * 分享开始
     */
    void onShareStart();

    void onShareFailed(int errCode);

    void onShareComplete();
}
