/*
 * Stand-in for com.vivo.common.widget.BBKTimePicker of vivo's system framework (on vivo phones the
 * framework's own widget is loaded first): the framework's wheel time picker. Off vivo's ROM it is
 * the platform's TimePicker.
 */
package com.vivo.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TimePicker;

/** Stand-in: the platform's time picker. */
public class BBKTimePicker extends TimePicker {
    public BBKTimePicker(Context context) {
        super(context);
    }

    public BBKTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
