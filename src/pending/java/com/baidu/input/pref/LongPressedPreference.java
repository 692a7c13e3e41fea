/*
 * When set as a view's long-click listener, opens a new LongPressDialog on every long press and
 * returns true so the long press counts as handled.
 */
package com.baidu.input.pref;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.LongPressDialog;

/**
 * 检测按键长按事件，适用于处于前端界面中的Preference
 */
public class LongPressedPreference extends Preference implements View.OnLongClickListener {

    public LongPressedPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLongClick(View v) {
        LongPressDialog dialog = new LongPressDialog(getContext());
        dialog.show();
        return true;
    }
}
