package com.baidu;

import com.baidu.input.pub.CoreString;

/**
 * One item shown on the candidate bar: its index in the bar, the word it stands for and whether it
 * is selected (the accessibility focus and the key focus mark it).
 */
public class CandItem {
    public int index;
    public CoreString word;
    public boolean selected;

    public CandItem(int index, CoreString word) {
        this.index = index;
        this.word = word;
    }

    public int getIndex() {
        return index;
    }

    public CoreString getWord() {
        return word;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
