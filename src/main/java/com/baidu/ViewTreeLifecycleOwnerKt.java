/*
 * Checks the view parameter under its named label, then returns ViewLifecycleUtil's lifecycle
 * holder for that view.
 */
package com.baidu;

import android.view.View;

public final class ViewTreeLifecycleOwnerKt {

  public static final LifecycleHolder findViewTreeLifecycleOwner(View view) {
    Preconditions.checkNotNullParameter(view, "$this$findViewTreeLifecycleOwner");
    return ViewLifecycleUtil.getLifecycleOwner(view);
  }
}
