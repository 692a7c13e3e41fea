package com.baidu.input.ime.voicerecognize.customize;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.Switch;

/**
 * A setting row's switch, in a frame of its own.
 */
public class SwitchLayout extends FrameLayout {
    private final Switch switchView;

    public SwitchLayout(Context context) {
        this(context, null);
    }

    public SwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        switchView = new Switch(context);
        addView(switchView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public Switch getSwitch() {
        return switchView;
    }
}
