package com.baidu;

import android.graphics.Rect;
import android.view.View;

public interface LayoutInfoHolder {

    /**
     * Plain mutable holder of layout values. The Rect and View fields start null until assigned.
     */
    public static class LayoutInfo {
        public byte flags;
        public int state;
        public int gravity;
        public int width;
        public int height;
        public Rect paddingRect;
        public Rect boundsRect;
        public Rect contentRect;
        public Rect clipRect;

        public View anchorView;
        public Rect marginRect;
        public int offset;

        /** Colour of the text, and of the hint text, drawn in the area. */
        public int textColor;
        public int textColorHint;
    }
}
