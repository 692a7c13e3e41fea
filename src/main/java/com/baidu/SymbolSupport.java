/*
 * Contract for a symbol source: whether a SymbolData request is available in a context, and the
 * maximum symbol count.
 */
package com.baidu;

import android.content.Context;

import com.baidu.input.ime.front.recognition.SymbolData;

public interface SymbolSupport {
    boolean isAvailable(Context context, SymbolData symbolCallData);

    int getMaxSymbols(Context context);
}
