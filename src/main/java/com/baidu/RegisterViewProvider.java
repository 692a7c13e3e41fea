/*
 * Single-method contract that supplies a View to its caller.
 */
package com.baidu;

import android.view.View;

public interface RegisterViewProvider {
    public View getRegisterView();
}
