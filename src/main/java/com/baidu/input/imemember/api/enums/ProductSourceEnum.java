package com.baidu.input.imemember.api.enums;

/**
 * The stores that offer the member's products: the id each one asks its products and guide
 * banners by.
 */
public enum ProductSourceEnum {
    SKIN(1),
    FONT(2);

    private final int value;

    ProductSourceEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
