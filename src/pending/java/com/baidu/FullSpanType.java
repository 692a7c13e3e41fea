package com.baidu;

import org.antlr.v4.runtime.atn.ATNState;

public final class FullSpanType extends ATNState {
    @Override // com.baidu.AtnState
    public int getSpanSize() {
        return 1;
    }
}
