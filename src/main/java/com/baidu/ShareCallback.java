package com.baidu;

/**
 * Hears how an emotion share went: the share module reports each step as an action name (the
 * chosen panel channel, or the direct share it made), e.g. "QQ_shareview" or "wechat_direct".
 */
public interface ShareCallback extends BaseCallback2 {
    void onResult(String action);
}
