/*
 * Passes its string straight to the StringCharStream constructor and adds no behaviour of its own.
 */
package com.baidu;

public class MessageException extends StringCharStream {
    public MessageException(String s) {
        super(s);
    }
}
