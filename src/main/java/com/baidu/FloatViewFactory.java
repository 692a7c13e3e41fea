package com.baidu;

import android.content.Context;

import com.baidu.input.ime.front.floatwindow.FloatContentView;
import com.baidu.input.ime.front.floatwindow.FloatHotspotView;
import com.baidu.input.ime.front.floatwindow.FloatIconView;

/**
 * Builds the views of the floating window.
 */
public class FloatViewFactory {
    public FloatIconView createIconView(Context context) {
        return new FloatIconView(context);
    }

    public FloatContentView createContentView(Context context) {
        return new FloatContentView(context);
    }

    public FloatQuickInputView createSlipView(Context context) {
        return new FloatQuickInputView(context);
    }

    public FloatHotspotView createHotspotView(Context context) {
        return new FloatHotspotView(context);
    }
}
