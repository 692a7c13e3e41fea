package com.android.inputmethod.keyboard;

/**
 * One key of a Latin keyboard layout: its code, label, hint label, the text it outputs (for
 * keys that type more than one character) and its more-keys (the keys of its long-press
 * panel), with its place on the keyboard.
 */
public class Key {
    /** Code of a key that outputs a text rather than a single code point. */
    public static final int CODE_OUTPUT_TEXT = -4;

    private final int code;
    private final String label;
    private final String hintLabel;
    private final String outputText;
    private final String[] moreKeys;
    private final int x;
    private final int y;
    private final int width;
    private final int height;

    public Key(int code, String label, String hintLabel, String outputText, String[] moreKeys,
               int x, int y, int width, int height) {
        this.code = code;
        this.label = label;
        this.hintLabel = hintLabel;
        this.outputText = outputText;
        this.moreKeys = moreKeys;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public String getHintLabel() {
        return hintLabel;
    }

    public String getOutputText() {
        return outputText;
    }

    /** The specs of the long-press keys, or null when the key has none. */
    public String[] getMoreKeys() {
        return moreKeys;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
