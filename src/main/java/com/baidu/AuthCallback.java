package com.baidu;

/**
 * Told when the sign-in step that a payment needs has passed, with the payment's parameters.
 */
public interface AuthCallback {
    void onResult(boolean passed, PayParams payParams);
}
