package com.baidu.input.emotion.type.ar.base.baseview;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose content is clipped to a rounded rectangle (corner radius in dp), as the
 * emotion panels frame their sticker and banner images.
 */
public class RoundLayout extends RelativeLayout {

    private float radiusPx;

    public RoundLayout(Context context) {
        this(context, 0);
    }

    public RoundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(0);
    }

    /** radiusDp: the corner radius in dp. */
    public RoundLayout(Context context, int radiusDp) {
        super(context);
        init(radiusDp);
    }

    private void init(int radiusDp) {
        radiusPx = radiusDp * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radiusPx);
            }
        });
        setClipToOutline(true);
    }

    /** Changes the corner radius (in dp). */
    public void setRadius(int radiusDp) {
        radiusPx = radiusDp * getResources().getDisplayMetrics().density;
        invalidateOutline();
    }
}
