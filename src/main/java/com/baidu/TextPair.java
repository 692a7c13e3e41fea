/*
 * Holds a left and a right string, each read and replaced through its own getter and setter; both
 * start null.
 */
package com.baidu;

public class TextPair {
    public String leftText;
    public String rightText;

    public String getRightText() {
        return this.rightText;
    }

    public String getLeftText() {
        return this.leftText;
    }

    public void setRightText(String str) {
        this.rightText = str;
    }

    public void setLeftText(String str) {
        this.leftText = str;
    }
}
