package com.baidu;

/**
 * One entry of the candidate bar's switch list: a slot index, its type and word, and the server
 * entry (operating icon) behind it, if any.
 */
public class SwitchItem {
    public int index;
    public int type;
    public String word;
    public boolean selected;
    public CandDistributeIcon function;

    public SwitchItem(int index, int type, String word, CandDistributeIcon function) {
        this.index = index;
        this.type = type;
        this.word = word;
        this.function = function;
    }

    public int getIndex() {
        return index;
    }

    public int getType() {
        return type;
    }

    public String getWord() {
        return word;
    }

    public CandDistributeIcon getFunction() {
        return function;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
