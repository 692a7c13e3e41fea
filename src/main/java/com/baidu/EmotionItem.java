package com.baidu;

/**
 * One emotion type (tab) that an {@link EmotionConfig} registers: its type number, its label and
 * the sub type (page) it opens on.
 */
public class EmotionItem {
    private final int type;
    private final String label;
    private final int subType;

    public EmotionItem(int type, String label, int subType) {
        this.type = type;
        this.label = label;
        this.subType = subType;
    }

    public int getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    public int getSubType() {
        return subType;
    }
}
