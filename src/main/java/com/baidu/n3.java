/*
 * A SpinnerAdapter that also lets callers get and set a Resources.Theme for its drop-down views.
 */
package com.baidu;

import android.content.res.Resources;
import android.widget.SpinnerAdapter;

public interface n3 extends SpinnerAdapter {
    Resources.Theme getDropDownViewTheme();

    void setDropDownViewTheme(Resources.Theme theme);
}
