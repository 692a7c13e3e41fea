/*
 * Declares popup operations: check showing, dismiss, and show over a root view with a flag and an
 * int.
 */
package com.baidu;

import android.view.View;

public interface PopupHost2 {

	public boolean isShowing();

	public void dismiss();

	public void show(View root, boolean focus, int x);

}
