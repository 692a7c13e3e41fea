/*
 * Callback pair told when something is dismissed or shown.
 */
package com.baidu;

public interface DismissShowListener {
    void onDismiss();

    void onShow();
}
