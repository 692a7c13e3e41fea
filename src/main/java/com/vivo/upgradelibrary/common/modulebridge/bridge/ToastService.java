package com.vivo.upgradelibrary.common.modulebridge.bridge;

import android.content.Context;

/**
 * Shows the library's short notices: a text, or one of the library's message codes (32 the
 * version is current, 63 no network, 91 the check failed, ...).
 */
public interface ToastService {
    void showToast(Context context, String text, int toastId);

    void showToastById(Context context, int toastId);
}
