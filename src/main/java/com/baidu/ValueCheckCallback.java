package com.baidu;

/**
 * Asked before a grid indent is applied: gets the indent and whether indenting is on, and returns
 * whether the change may go ahead.
 */
public interface ValueCheckCallback {
    boolean onResult(int gridIndent, boolean indentEnabled);
}
