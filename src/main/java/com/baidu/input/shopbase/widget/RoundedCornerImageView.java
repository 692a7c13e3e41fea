package com.baidu.input.shopbase.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * Image view of the shop screens with rounded corners and an optional stroke. The corner radius
 * is given as a fraction of the view's shorter side (0.5 makes a circle or a pill).
 */
public class RoundedCornerImageView extends ShapeableImageView {
    public RoundedCornerImageView(Context context) {
        super(context);
    }

    public RoundedCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Rounds every corner by percent of the view's shorter side. */
    public void setCornerPercent(float percent) {
        setShapeAppearanceModel(ShapeAppearanceModel.builder()
                .setAllCornerSizes(new RelativeCornerSize(percent))
                .build());
    }
}
