/*
 * Lets a caller hand a View to an implementing host through setEmptyViewInternal.
 */
package com.baidu;

import android.view.View;

public interface EmptyViewHost {
    void setEmptyViewInternal(View view);
}
