package com.baidu;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

/**
 * A {@link VoiceWaveView} given both a width and a height, for voice keys whose size differs
 * from the recognising panel's.
 */
public class ResizableVoiceWaveView extends VoiceWaveView {

    public ResizableVoiceWaveView(Context context, int flags, View hostView, Rect bounds, float scale, int width, int height) {
        super(context, flags, hostView, bounds, scale, width);
        setSize(width, height);
    }
}
