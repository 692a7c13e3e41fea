package com.baidu;

/**
 * One term of the composing text: where it starts and how many characters it covers. The bar
 * underlines each term.
 */
public class SettingsItem {
    public int start;
    public int length;

    public SettingsItem() {
    }

    public SettingsItem(int start, int length) {
        this.start = start;
        this.length = length;
    }

    @Override
    public String toString() {
        return "SettingsItem{start=" + start + ", length=" + length + "}";
    }
}
