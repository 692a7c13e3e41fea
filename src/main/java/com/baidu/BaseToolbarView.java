/*
 * Abstract base for a CardListItem in which every callback does nothing and every query returns
 * false or zero. Subclasses override only the hooks they need. The base keeps no state, so calls
 * can come in any order.
 */
package com.baidu;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class BaseToolbarView implements CardListItem {
    public void onAttach() {
    }

    /**
     * Returns false by default, meaning the back press is not consumed here. A subclass returns
     * true to claim it.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Returns false by default, so no drawable is taken unless a subclass overrides this.
     */
    public boolean consumeDrawable(Drawable drawable) {
        return false;
    }

    public void onChildFocus(View view, boolean z) {
    }

    public void onChildLayout(View view, int i, int i2) {
    }

    public void onChildVisibility(View view, boolean z) {
    }

    public void onConfigurationChanged(Configuration configuration) {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onDraw(Canvas canvas) {
    }

    public void onEnabledChanged(boolean z) {
    }

    public void onHeightChanged(int i) {
    }

    public void onHide() {
    }

    public void onLayoutChanged(float f, boolean z, boolean z2, boolean z3, boolean z4) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onShow() {
    }

    public void onRefresh() {
    }

    public void onRelease() {
    }

    public void onSelectedChanged(boolean z) {
    }

    public void onSizeChanged(int i, int i2) {
    }

    public void onTextColorChanged(int i) {
    }

    public void onTextSizeChanged(TextView textView, int i) {
    }

    public void onThemeChanged(int i) {
    }

    public void onModeChanged(int i) {
    }

    public void onVisibilityChanged(boolean z) {
    }

    /**
     * Both preferred sizes default to 0. A subclass that wants real space must override them.
     */
    public int getPreferredHeight() {
        return 0;
    }

    public int getPreferredWidth() {
        return 0;
    }

    /**
     * Defaults to 0 whatever the TextView holds.
     */
    public float getTextWidth(TextView textView) {
        return 0.0f;
    }

    /**
     * Ignores every argument and stores nothing, so subclasses must keep any context or parent
     * they need themselves.
     */
    public BaseToolbarView(Context context, AttributeSet attributeSet, int i, int i2, ViewGroup viewGroup) {
    }
}
