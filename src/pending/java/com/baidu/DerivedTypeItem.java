package com.baidu;

public final class DerivedTypeItem extends spc {
    public spc baseItem;

    @Override
    public int b() {
        return 12;
    }
}
