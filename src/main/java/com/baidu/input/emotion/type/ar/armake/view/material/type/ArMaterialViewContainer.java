package com.baidu.input.emotion.type.ar.armake.view.material.type;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * The AR maker's material panel's root: until the materials have loaded it is not clickable and
 * keeps every touch from its children.
 */
public class ArMaterialViewContainer extends LinearLayout {
    public boolean clickable;

    public ArMaterialViewContainer(Context context) {
        super(context);
    }

    public void clickable(boolean clickable) {
        this.clickable = clickable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !clickable || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !clickable || super.onTouchEvent(event);
    }
}
