/*
 * Holds text size and text colour values plus their active-mode fields; getOrCreateViewAttr
 * creates this instead of a plain BaseViewAttr whenever the view is a TextView. The class only
 * stores values through its getters and setters, and nothing in it reads them.
 */
package com.torviria.resmap.attr;

/**
 * TextView补充属性
 */
public class TextViewAttr extends BaseViewAttr {

    /**
     * Both mode fields start at 0x1F until set, while the value fields start at 0.
     */
    public int textColorActiveMode = 0x1F;

    public int textSizeActiveMode = 0x1F;

    public int textSize;

    public int textColor;

    public int globalTextColor;

    public TextViewAttr() {
    }

    public int getGlobalTextColor() {
        return globalTextColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextColorActiveMode() {
        return textColorActiveMode;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getTextSizeActiveMode() {
        return textSizeActiveMode;
    }

    public void setGlobalTextColor(int globalTextColor) {
        this.globalTextColor = globalTextColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextColorActiveMode(int textColorActiveMode) {
        this.textColorActiveMode = textColorActiveMode;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextSizeActiveMode(int textSizeActiveMode) {
        this.textSizeActiveMode = textSizeActiveMode;
    }
}
