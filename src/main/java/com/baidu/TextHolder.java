/*
 * Holds nothing: the constructor discards its level argument, and no fields exist.
 */
package com.baidu;

public class TextHolder {

    public TextHolder(String level) {}
}
