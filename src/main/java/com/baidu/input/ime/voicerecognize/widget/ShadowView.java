package com.baidu.input.ime.voicerecognize.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The dark layer under the voice card; the same as the keyboard's front shadow.
 */
public class ShadowView extends com.baidu.input.ime.front.ShadowView {
    public ShadowView(Context context) {
        super(context);
    }

    public ShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
