/*
 * Holds a label and four integer positions, each starting at -1 until set.
 */
package com.baidu;

public class PositionState {
    public int columnIndex = -1;
    public String label;
    public int rowIndex = -1;
    public int startIndex = -1;
    public int endIndex = -1;

    public PositionState() {
    }
}
