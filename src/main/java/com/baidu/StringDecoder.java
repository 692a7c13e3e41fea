package com.baidu;

/**
 * Turns an encoded string into its decoded form.
 */
public interface StringDecoder {
    String decode(String encoding);
}
