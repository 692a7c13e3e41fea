/*
 * Single-method interface: open receives an activity, a text and a SelectionListener2.
 */
package com.baidu;

import android.app.Activity;

public interface ActivityCallback2 {
    void open(Activity activity, String text, SelectionListener2 listener);
}
