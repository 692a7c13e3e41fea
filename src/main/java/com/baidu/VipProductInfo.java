package com.baidu;

/**
 * The member product that a store's guide banner offers: whether the banner shows, its text and
 * the product's id.
 */
public final class VipProductInfo {
    public final boolean isShow;
    public final String title;
    public final String productId;

    public VipProductInfo(boolean isShow, String title, String productId) {
        this.isShow = isShow;
        this.title = title;
        this.productId = productId;
    }

    public boolean isShow() {
        return isShow;
    }
}
