package com.baidu;

import android.content.Context;

import com.baidu.input_vivo.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Hears how a payment ended: {@link #onSuccess} with the order id, or {@link #onPayResult} with
 * the order id (when one was made), the result code, a sub-code and a message.
 */
public interface PayResultListener {
    void onSuccess(String orderId);

    void onPayResult(String orderId, int code, int subCode, String message);

    /**
     * The message of each failure code: 1 not signed in, 2 sign-in expired, 3 and 6 account risk,
     * 4 price changed, 7 cancelled, 8 and 9 network, -1 any other.
     */
    static Map<Integer, String> errorMessages() {
        Context context = AppConfig3.getApplication();
        Map<Integer, String> messages = new HashMap<>();
        messages.put(1, context.getString(R.string.pay_error_message_not_login));
        messages.put(2, context.getString(R.string.pay_error_message_account_expired));
        messages.put(3, context.getString(R.string.pay_error_message_risk));
        messages.put(4, context.getString(R.string.pay_error_message_price_changed));
        messages.put(6, context.getString(R.string.pay_error_message_risk));
        messages.put(7, context.getString(R.string.shop_pay_error_message_cancel));
        messages.put(8, context.getString(R.string.pay_error_message_net));
        messages.put(9, context.getString(R.string.pay_error_message_net));
        messages.put(-1, context.getString(R.string.pay_error_message_net));
        return messages;
    }
}
