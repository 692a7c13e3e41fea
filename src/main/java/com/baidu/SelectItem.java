package com.baidu;

/** One choice of a single-choice list: the text shown, the value stored, and whether it is chosen. */
public class SelectItem {
    private final String info;
    private final String value;
    private boolean selected;

    public SelectItem(String info, String value, boolean selected) {
        this.info = info;
        this.value = value;
        this.selected = selected;
    }

    public String getInfo() {
        return info;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
