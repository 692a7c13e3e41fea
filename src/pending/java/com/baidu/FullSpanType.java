package com.baidu;

public final class FullSpanType extends AtnState {
    @Override // com.baidu.AtnState
    public int getSpanSize() {
        return 1;
    }
}
