/*
 * Adds a checked flag and an index, initially -1, to ATNState.
 */
package com.baidu;

import org.antlr.v4.runtime.atn.ATNState;

public abstract class BasePopupItem extends ATNState {
    public boolean checked;
    public int index = -1;
}
