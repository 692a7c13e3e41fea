package com.baidu;

/** The goods that a member purchase dialog offers: its title and the product's id. */
public final class DialogParams {
    public final String title;
    public final String productId;

    public DialogParams(String title, String productId) {
        this.title = title;
        this.productId = productId;
    }
}
