package com.baidu.input.imemember.api.enums;

/** The place inside a store where a member's product is offered. */
public enum ProductSubSourceEnum {
    FONT(21);

    private final int value;

    ProductSubSourceEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
