/*
 * Adds a mutable text string to SymbolData, read and written through plain accessors. The
 * constructor passes range, id, type and state to the parent unchanged.
 */
package com.baidu;

import com.baidu.input.ime.front.recognition.SymbolData;

public class SymbolDataWithText extends SymbolData {

    public String text;

    public SymbolDataWithText(
            int startIndex, int endIndex, String id, SymbolType type, int state) {
        super(startIndex, endIndex, id, type, state);
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

}
