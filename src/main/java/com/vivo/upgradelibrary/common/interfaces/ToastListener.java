package com.vivo.upgradelibrary.common.interfaces;

/**
 * Asked before each toast of the library; false drops it (the host shows its own).
 */
public interface ToastListener {
    boolean onShowToast(int toastId);
}
