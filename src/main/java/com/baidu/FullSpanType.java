/*
 * An ANTLR ATN state that reports state type 1, the value of ATNState.BASIC.
 */
package com.baidu;

import org.antlr.v4.runtime.atn.ATNState;

public final class FullSpanType extends ATNState {
    @Override
    public int getStateType() {
        return 1;
    }
}
