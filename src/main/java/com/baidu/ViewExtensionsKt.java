/*
 * Static form of a View extension that null-checks the view and delegates the lifecycle-owner
 * lookup to ViewLifecycleUtil.
 */
package com.baidu;

import android.view.View;

public final class ViewExtensionsKt {
    public static final LifecycleHolder getLifecycleOwner(View view) {
        Preconditions4.checkNotNullParameter(view, "<this>");
        return ViewLifecycleUtil.getLifecycleOwner(view);
    }
}
