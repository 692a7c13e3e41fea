package com.baidu;

import org.antlr.v4.runtime.atn.ATNState;

/**
 * An ANTLR ATN state subclass whose getStateType always reports 7.
 */
public final class TypeSevenNode extends ATNState {
    @Override
    public int getStateType() {
        return 7;
    }
}
