/*
 * Callback through which a share action reports its ShareOption.
 */
package com.baidu;

import com.baidu.input.shopbase.widget.ShareOption;

/**
 * 分享回调监听器
 */

public interface ShareListener {
    void onShare(ShareOption shareOption);
}
