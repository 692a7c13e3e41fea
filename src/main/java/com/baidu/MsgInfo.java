package com.baidu;

/**
 * A notice that belongs to one tab of the app center: it is shown as a bubble over that tab. The
 * message key names the tab (see {@link MessageUtils#findTabEntry}).
 */
public class MsgInfo extends GlobalInfo {

    /** The key of the tab this notice belongs to. */
    public String msgKey;

    public String getMsgKey() {
        return msgKey;
    }
}
