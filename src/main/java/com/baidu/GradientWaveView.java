package com.baidu;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.view.View;

/**
 * A voice wave drawn with a colour gradient from left to right (the global voice panel's blue),
 * its lines as thick as the given scale makes them.
 */
public class GradientWaveView extends VoiceWaveView {
    private final int startColor;
    private final int endColor;

    public GradientWaveView(Context context, int flags, View hostView, Rect bounds, float scale,
            int startColor, int endColor) {
        super(context, flags, hostView, bounds, scale, bounds != null ? bounds.width() : 0);
        this.startColor = startColor;
        this.endColor = endColor;
        applyGradient();
    }

    @Override
    public void setSize(int width, int height) {
        super.setSize(width, height);
        applyGradient();
    }

    private void applyGradient() {
        if (bounds == null || bounds.isEmpty()) {
            paint.setColor(startColor);
            return;
        }
        paint.setShader(new LinearGradient(bounds.left, 0, bounds.right, 0, startColor, endColor,
                Shader.TileMode.CLAMP));
    }
}
