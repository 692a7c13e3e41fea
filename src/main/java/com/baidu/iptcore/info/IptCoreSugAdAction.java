/*
 * Holds one ad action for a suggestion, set from native code: a type from the ACTION_ codes, which
 * stays ACTION_NONE until setType is called, and a URL, which stays null until setUrl is called.
 */
package com.baidu.iptcore.info;

import androidx.annotation.Keep;

@Keep
public class IptCoreSugAdAction {
    public static final int ACTION_NONE = 0;
    public static final int ACTION_ACT = 1;
    public static final int ACTION_ZHITOU = 2;
    public static final int ACTION_CHANNEL = 3;

    public int type = ACTION_NONE;
    public String url;

    @Keep
    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @Keep
    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "IptCoreSugAdAction{" +
                "type=" + type +
                ", url='" + url + '\'' +
                '}';
    }
}
