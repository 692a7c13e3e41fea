package com.baidu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Widget view whose hooks all do nothing. Only setWidgetType passes through to the superclass.
 */
public class ToolbarWidgetView extends NoOpViewCallback {
    public ToolbarWidgetView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, ViewGroup parent) {
        super(context, attrs, defStyleAttr, defStyleRes, parent);
    }

    @Override
    public void attachView(View child, int index) {
    }

    /**
     * Always returns null: no widget is ever created. Callers must handle the null.
     */
    @Override
    public View createWidget(int widgetType, TypedArray ta) {
        return null;
    }

    /**
     * Always 0, so the child is never shifted.
     */
    @Override
    public int getWidgetOffset(View child, int widthSpec, int heightSpec, int widgetType) {
        return 0;
    }

    /**
     * Always null. Callers must fall back to their own colours.
     */
    @Override
    public ColorStateList getTextColors(int index) {
        return null;
    }

    @Override
    public void layoutWidget(boolean needsInvalidation, int l, int t, int r, int b) {
    }

    @Override
    public void measureWidget(int widthSpec, int heightSpec) {
    }

    @Override
    public void onDestroy3() {
    }

    @Override
    public void onFocusChanged() {
    }

    @Override
    public void onInit() {
    }

    @Override
    public void onLayoutChanged() {
    }

    @Override
    public void onPause2() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onResume2() {
    }

    @Override
    public void onSizeChanged() {
    }

    @Override
    public void onStart2() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onThemeChanged() {
    }

    @Override
    public void setBackgroundTint(ColorStateList tint) {
    }

    @Override
    public void setIconTint(ColorStateList tint) {
    }

    @Override
    public void setSubtitle(String subtitle) {
    }

    @Override
    public void setTintColors(ColorStateList colorStateList) {
    }

    @Override
    public void setVisibleState(boolean visible) {
    }

    /**
     * The only override with behaviour. It defers entirely to the superclass, inside a trace.
     */
    @Override
    public void setWidgetType(int widgetType, View view) {
        AppMethodBeat.i(9581);
        super.setWidgetType(widgetType, view);
        AppMethodBeat.o(9581);
    }

    // The heading's own views and texts. Like the hooks above, this delegate creates no widget and
    // keeps no views of its own: the getters answer null (the heading then uses its own views) and
    // the setters change nothing.

    /** Sets the widget type, keeping the current widget view. */
    public void setWidgetType(int widgetType) {
        setWidgetType(widgetType, widgetView);
    }

    /** The arrow view: none, as no widget is created. */
    public android.widget.ImageView getArrowView() {
        return null;
    }

    /** The custom widget view: none, as no widget is created. */
    public View getCustomWidget() {
        return null;
    }

    /** The subtitle view: none of its own. */
    public android.widget.TextView getSubtitleView() {
        return null;
    }

    /** The title view: none of its own. */
    public android.widget.TextView getTitleView() {
        return null;
    }

    /** The summary view: none of its own. */
    public android.widget.TextView getSummaryView() {
        return null;
    }

    public void layoutLoadingView() {
    }

    public void updateTitlePosition() {
    }

    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
    }

    public void applyArrowBlueColor(ColorStateList blueColorList) {
    }

    public void setCardStyle(int layoutType) {
    }

    public void setEnabled(boolean enabled) {
    }

    public void updateColor() {
    }

    public void setSummary(CharSequence summary) {
    }

    public void setSummaryColorResId(int resId) {
    }

    public void setTitle(CharSequence title) {
    }

    public void setTitleColorResId(int resId) {
    }

    public void setTitleAndColor(CharSequence title, ColorStateList textColor) {
    }

    public void setSubTitleColorResId(int resId) {
    }
}
