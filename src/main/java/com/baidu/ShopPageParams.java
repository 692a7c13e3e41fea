package com.baidu;

/**
 * The parameters that a shop page takes from the page that opens it, each under its extra's key.
 */
public enum ShopPageParams {
    /** The skin category to show. */
    CATEGORY_ID("category_id"),
    /** The name of that category, for the page's title. */
    CATEGORY_NAME("category_name");

    public final String key;

    ShopPageParams(String key) {
        this.key = key;
    }
}
