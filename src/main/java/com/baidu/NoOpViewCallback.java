package com.baidu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * The widget part of a list heading (the view at the end of a heading row: a switch, an arrow, a
 * custom view): it is made from the heading's attributes, laid out inside the parent row and told
 * about the row's life cycle. The base keeps the widget type and view; subclasses decide what the
 * hooks do.
 */
public abstract class NoOpViewCallback {
    public final Context context;
    public final AttributeSet attrs;
    public final int defStyleAttr;
    public final int defStyleRes;
    public final ViewGroup parent;
    public int widgetType;
    public View widgetView;

    public NoOpViewCallback(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, ViewGroup parent) {
        this.context = context;
        this.attrs = attrs;
        this.defStyleAttr = defStyleAttr;
        this.defStyleRes = defStyleRes;
        this.parent = parent;
    }

    /** Sets the kind of widget and its view. */
    public void setWidgetType(int widgetType, View view) {
        this.widgetType = widgetType;
        this.widgetView = view;
    }

    public int getWidgetType() {
        return widgetType;
    }

    public View getWidgetView() {
        return widgetView;
    }

    public abstract void attachView(View child, int index);

    public abstract View createWidget(int widgetType, TypedArray ta);

    public abstract int getWidgetOffset(View child, int widthSpec, int heightSpec, int widgetType);

    public abstract ColorStateList getTextColors(int index);

    public abstract void layoutWidget(boolean needsInvalidation, int l, int t, int r, int b);

    public abstract void measureWidget(int widthSpec, int heightSpec);

    public abstract void onDestroy3();

    public abstract void onFocusChanged();

    public abstract void onInit();

    public abstract void onLayoutChanged();

    public abstract void onPause2();

    public abstract void onReset();

    public abstract void onResume2();

    public abstract void onSizeChanged();

    public abstract void onStart2();

    public abstract void onStop();

    public abstract void onThemeChanged();

    public abstract void setBackgroundTint(ColorStateList tint);

    public abstract void setIconTint(ColorStateList tint);

    public abstract void setSubtitle(String subtitle);

    public abstract void setTintColors(ColorStateList colorStateList);

    public abstract void setVisibleState(boolean visible);
}
