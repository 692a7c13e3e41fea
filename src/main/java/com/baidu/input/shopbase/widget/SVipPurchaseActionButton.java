package com.baidu.input.shopbase.widget;

import android.view.Gravity;
import android.widget.TextView;
import com.baidu.ImeMemberProduct;
import com.baidu.input.imemember.api.enums.ProductSourceEnum;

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
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private final TextView label;
    private Runnable payListener;

    /** Shows the membership product offered on the page of the source. */
    public void setData(ImeMemberProduct product, ProductSourceEnum source) {
        label.setText(product.productName + String.format(" ¥%.2f", product.price));
    }

    /** Runs when the user asks to buy the membership. */
    public void setOnPaySVipListener(Runnable listener) {
        payListener = listener;
        label.setOnClickListener(listener == null ? null : v -> payListener.run());
    }
}
