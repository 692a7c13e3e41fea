package com.baidu;

import android.text.InputType;

/**
 * Maps an editor's input type (EditorInfo.inputType) to the input state the hard keyboard starts
 * in: 1 for numbers, phone numbers and dates, 2 for passwords, 0 for text.
 */
public class IntMapperImpl implements IntMapper {
    public static final int STATE_TEXT = 0;
    public static final int STATE_NUMBER = 1;
    public static final int STATE_PASSWORD = 2;

    @Override
    public int map(int inputType) {
        switch (inputType & InputType.TYPE_MASK_CLASS) {
            case InputType.TYPE_CLASS_NUMBER:
            case InputType.TYPE_CLASS_PHONE:
            case InputType.TYPE_CLASS_DATETIME:
                return STATE_NUMBER;
            case InputType.TYPE_CLASS_TEXT:
                int variation = inputType & InputType.TYPE_MASK_VARIATION;
                if (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                        || variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD) {
                    return STATE_PASSWORD;
                }
                return STATE_TEXT;
            default:
                return STATE_TEXT;
        }
    }
}
