/*
 * A plain holder pairing a Weibo multi-message with a title and an enabled flag.
 */
package com.baidu;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public final class WeiboShareData {
    public WeiboMultiMessage multiMessage;
    public String title;
    public boolean enabled;
}
