/*
 * Lets its implementer show three dialogs: a block notice, a login intercept that carries payment
 * parameters, and a need-auth prompt.
 */
package com.baidu;

public interface AuthDialogView {
    void showBlockDialog(String title, String content);

    void showLoginIntercept(String title, String content, String buttonText, PayParams2 payParams);

    void showNeedAuthDialog(PayParams2 payParams);
}
