/*
 * Nested check-change callback that reports an int index rather than a boolean.
 */
package com.baidu;

import android.widget.CompoundButton;

public interface CompoundButtonCallbacks {

    interface OnCheckedChangeListener {
      void onCheckedChanged(CompoundButton buttonView, int index);
    }

}
