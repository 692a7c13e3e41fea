/*
 * An ANTLR ATN state of type 12 that holds a reference to another state.
 */
package com.baidu;

import org.antlr.v4.runtime.atn.ATNState;

public final class DerivedTypeItem extends ATNState {
    public ATNState baseItem;

    @Override
    public int getStateType() {
        return 12;
    }
}
