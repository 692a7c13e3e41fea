/*
 * Stand-in for the phone maker's UI-kit dialog frame with rounded corners com.torviria.widget.dialog.VCustomRoundRectLayout
 * (the part of the maker's widget library that the project does not carry), built on the
 * platform's views; only the members that the project calls are declared.
 */
package com.torviria.widget.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * The frame of a dialog: a layout with rounded corners (the fillet level picks the radius), a
 * height cap, and a full-screen style without corners. It tells a listener when its corner
 * radius changes and a callback when the window enters or leaves split screen.
 */
public class VCustomRoundRectLayout extends FrameLayout {

    /** Told the corner radius (px) when it changes. */
    public interface OnFilletChangeListener {
        void onFilletChanged(int round);
    }

    /** Told when the window goes into or out of split-screen mode. */
    public interface SplitChangedCallback {
        void onSplitChanged(boolean isSplitWindow);
    }

    private static final int[] FILLET_DP = {0, 4, 8, 12, 16, 24};

    private int maxFilletLevel = 3;
    private int maxHeight;
    private boolean fullScreenStyle;
    private boolean blurEnable;
    private boolean hasInputView;
    private boolean splitWindow;
    private OnFilletChangeListener filletListener;
    private SplitChangedCallback splitCallback;

    public VCustomRoundRectLayout(Context context) {
        this(context, null);
    }

    public VCustomRoundRectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipToOutline(true);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), getRadius());
            }
        });
        maxHeight = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.8f);
    }

    /** The corner radius in pixels: none in full-screen style. */
    public int getRadius() {
        if (fullScreenStyle) {
            return 0;
        }
        int level = Math.max(0, Math.min(maxFilletLevel, FILLET_DP.length - 1));
        return Math.round(FILLET_DP[level] * getResources().getDisplayMetrics().density);
    }

    public void setMaxFilletLevel(int level) {
        this.maxFilletLevel = level;
        radiusChanged();
    }

    public void setFullScreenStyle(boolean fullScreen) {
        this.fullScreenStyle = fullScreen;
        radiusChanged();
    }

    private void radiusChanged() {
        invalidateOutline();
        if (filletListener != null) {
            filletListener.onFilletChanged(getRadius());
        }
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    public void setBlurEnable(boolean enable) {
        this.blurEnable = enable;
    }

    public boolean isBlurEnable() {
        return blurEnable;
    }

    /** With an input view, the dialog leaves room for the keyboard. */
    public void setHasInputView(boolean hasInputView) {
        this.hasInputView = hasInputView;
    }

    public void setOnFilletChangeListener(OnFilletChangeListener listener) {
        this.filletListener = listener;
    }

    public void setSplitChangedCallback(SplitChangedCallback callback) {
        this.splitCallback = callback;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0 && !fullScreenStyle) {
            int size = MeasureSpec.getSize(heightMeasureSpec);
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            if (mode == MeasureSpec.UNSPECIFIED || size > maxHeight) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        invalidateOutline();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        boolean split = false;
        if (getContext() instanceof android.app.Activity) {
            split = ((android.app.Activity) getContext()).isInMultiWindowMode();
        }
        if (split != splitWindow) {
            splitWindow = split;
            if (splitCallback != null) {
                splitCallback.onSplitChanged(split);
            }
        }
    }
}
