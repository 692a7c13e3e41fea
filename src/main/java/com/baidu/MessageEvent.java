/*
 * A plain, never-sticky event carrying a text message and a byte code.
 */
package com.baidu;

public class MessageEvent implements Event {
    public String message;
    public byte code;

    public String getMessage() {
        return message;
    }

    public byte getCode() {
        return code;
    }

    @Override
    public boolean isSticky() {
        return false;
    }
}
