package com.baidu;

public final class NineConstantType extends AtnState {
    @Override
    public int getType() {
        // Every instance reports the fixed type code 9.
        return 9;
    }
}
