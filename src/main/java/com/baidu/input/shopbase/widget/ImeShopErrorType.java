package com.baidu.input.shopbase.widget;

import com.baidu.input_vivo.R;

/**
 * What went wrong when a shop page has nothing to show, with the text that says it.
 */
public enum ImeShopErrorType {
    /** The page loaded, but there is nothing in it. */
    NO_DATA(R.string.shop_no_data);

    public final int textRes;

    ImeShopErrorType(int textRes) {
        this.textRes = textRes;
    }
}
