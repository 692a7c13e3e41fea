/*
 * An ANTLR ATN state whose getStateType always reports type 9.
 */
package com.baidu;

import org.antlr.v4.runtime.atn.ATNState;

public final class NineConstantType extends ATNState {
    @Override
    public int getStateType() {
        return 9;
    }
}
