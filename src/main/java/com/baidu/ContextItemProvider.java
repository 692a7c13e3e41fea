/*
 * A symbol item that reports its size for a Context and exposes nested sub-items.
 */
package com.baidu;

import android.content.Context;

public interface ContextItemProvider extends SymbolSupport {
    int getWidth(Context c);

    int getHeight(Context c);

    SymbolSupport[] getSubItems();
}
