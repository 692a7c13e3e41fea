/*
 * Callbacks an error view sends for its two buttons, for closing and for retry.
 */
package com.baidu;

public interface ErrorViewListener {
    void onPrimaryClick();

    void onSecondaryClick();

    void onClose();

    /**
     * 点击重试按钮
     */
    void onRetryClick();
}
