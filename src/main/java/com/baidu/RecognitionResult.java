package com.baidu;

import com.baidu.input.ime.front.recognition.SymbolData;

import java.util.List;

/**
 * What the symbol recognizers found in one piece of text: every symbol, and the single one to act
 * on (null when none stands out).
 */
public class RecognitionResult {
    public final List<SymbolData> symbols;
    public final SymbolData best;

    public RecognitionResult(List<SymbolData> symbols, SymbolData best) {
        this.symbols = symbols;
        this.best = best;
    }

    /** Every symbol found. */
    public List<SymbolData> getSymbolList() {
        return symbols;
    }

    /** The symbol to act on, or null. */
    public SymbolData getSymbolData() {
        return best;
    }
}
