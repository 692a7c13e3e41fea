package com.baidu.input.imepay.domain;

/**
 * The kinds of goods that the payment flow sells, each with its own steps: common goods (skins,
 * stickers and other shop items), pocket documents and their renewal.
 */
public enum PayGoodsType {
    CommonGoods(0),
    PocketDocs(1),
    PocketRenew(2);

    private final int code;

    PayGoodsType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
