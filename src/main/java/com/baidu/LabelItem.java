/*
 * Holds display text, a position index and an optional key and label. The two-argument constructor
 * leaves key and label null.
 */
package com.baidu;

public class LabelItem {
    public int index;
    public String text;
    public String key;
    public String label;


    public LabelItem(String text, int index) {
        this.text = text;
        this.index = index;
    }

    public LabelItem(String text,String key, String label, int index) {
        this.text = text;
        this.key = key;
        this.label = label;
        this.index = index;
    }
}
