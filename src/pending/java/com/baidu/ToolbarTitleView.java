/*
 * Title text for a VToolbar that can draw a motion text effect. When the toolbar enables motion
 * title text at construction, a TextEffectController is created. onDraw paints it before the text,
 * detaching cancels its loading, and setPerTextEffectValidStart forwards a start index to it.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Canvas;

import androidx.appcompat.widget.view.VFontLimitedTextView;

import com.torviria.widget.toolbar.VToolbar;

public class ToolbarTitleView extends VFontLimitedTextView {
    /**
     * Null unless motion text was enabled at construction; each use checks for it, so every call
     * is a no-op without it.
     */
    public Object motionEffect;
    public VToolbar toolbar;

    public ToolbarTitleView(Context context, VToolbar vToolbar) {
        super(context);
        this.toolbar = vToolbar;
        if (this.toolbar.isEnableTitleMotionText()) {
            this.motionEffect = new TextEffectController(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Object obj = this.motionEffect;
        if (obj != null && (obj instanceof TextEffectController)) {
            ((TextEffectController) obj).cancelLoading();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (this.toolbar.isEnableTitleMotionText()) {
            Object obj = this.motionEffect;
            if (obj != null && (obj instanceof TextEffectController)) {
                ((TextEffectController) obj).draw(canvas);
            }
        }
        super.onDraw(canvas);
    }

    public void setPerTextEffectValidStart(int i) {
        Object obj = this.motionEffect;
        if (obj != null && (obj instanceof TextEffectController)) {
            ((TextEffectController) obj).setValidStart(i);
        }
    }
}
