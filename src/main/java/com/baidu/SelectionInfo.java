/*
 * Selected text with its source and offsets, which start at -1.
 */
package com.baidu;

public class SelectionInfo {
    public String text = null;
    public String source = null;
    public int start = -1;
    public int end = -1;
}
