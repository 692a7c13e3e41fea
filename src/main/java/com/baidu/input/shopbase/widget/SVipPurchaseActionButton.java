package com.baidu.input.shopbase.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * Action button shown on items that need the super-VIP membership; it leads to the purchase
 * screen. Whether the item may be used is decided by the membership check, not by this view.
 */
public class SVipPurchaseActionButton extends FrameLayout {
    public SVipPurchaseActionButton(Context context) {
        this(context, null);
    }

    public SVipPurchaseActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
