package com.baidu;

public final class TypeSevenNode extends AtnState {
    /**
     * Fixed type id; every instance reports 7.
     */
    @Override
    public int getTypeId() {
        return 7;
    }
}
