/*
 * Declares one method mapping a String to a String.
 */
package com.baidu;

public class StringTransformer {
    public final String transform(String orguri) {
        throw null;
    }
}
