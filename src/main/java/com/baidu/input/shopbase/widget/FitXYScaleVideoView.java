package com.baidu.input.shopbase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/** A video view that stretches its video over the whole of its bounds, as a picture in fitXY. */
public class FitXYScaleVideoView extends VideoView {
    public FitXYScaleVideoView(Context context) {
        this(context, null);
    }

    public FitXYScaleVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}
