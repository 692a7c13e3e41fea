/*
 * Base FrameLayout for AR loading screens. Its constructor lets the subclass build its content
 * through initViews, then lays an optional shadow over that content and sets the background
 * colour. The ARLoadingView lifecycle hooks do nothing here, getView returns the view itself, and
 * resolveHeight passes the height through unchanged.
 */
package com.baidu.input.emojis.arrouter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.ARLoadingView;
import com.baidu.ColorUtil;
import com.baidu.input.ime.front.ShadowView;
import com.baidu.FeatureFlags;
import com.baidu.AppCore;
import com.baidu.AppContext;

/**
 * 加载视图的抽象基类。
 * Used for loading resource in AR
 */
public abstract class AbstractARLoadingView extends FrameLayout implements ARLoadingView {
    /**
     * Set before the constructor body runs, so subclasses can size their content with it inside
     * initViews.
     */
    public final int shadowHeight = AppContext.viewHeight - AppCore.getReservedHeight();

    public AbstractARLoadingView(Context context) {
        super(context);
        // This runs before subclass field initializers, so a subclass must not give initializers
        // to fields that initViews assigns, or those initializers would overwrite them.
        initViews();
        addShadowView();
        setBackgroundColor(ColorUtil.getBackgroundColor());
    }

    public void addShadowView() {
        if (FeatureFlags.showShadow) {
            addView(new ShadowView(getContext()), new FrameLayout.LayoutParams(AppContext.viewWidth, AppContext.viewHeight));
        }
    }

    @Override // com.baidu.ARLoadingView
    public void onShow() {
    }

    @Override // com.baidu.ARLoadingView
    public void onCreate() {
    }

    @Override // com.baidu.ARLoadingView
    public View getView() {
        return this;
    }

    @Override // com.baidu.ARLoadingView
    public void dismissView() {
    }

    @Override // com.baidu.ARLoadingView
    public int resolveHeight(int w, int h, Rect drawableRect) {
        return h;
    }

    public abstract void initViews();
}
