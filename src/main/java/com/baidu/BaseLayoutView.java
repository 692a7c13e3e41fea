/*
 * Base for a selectable view that inflates a layout, checks a string against the subclass's match
 * rule, and swaps backgrounds and show/hide callbacks by selected state. Subclasses supply
 * layoutId, match, onShow and onHide. The style gives each background as a resource id, or as a
 * color when the id is not positive.
 */
package com.baidu;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

public abstract class BaseLayoutView {
    public Context context;
    public ViewStyle style;

    public View view;
    public int layoutId;
    public int viewType;

    public BaseLayoutView(Context context, ViewStyle style, int viewType) {
        this.context = context;
        this.style = style;
        this.viewType = viewType;
        // The context is checked because inflateView needs it for LayoutInflater, and the check
        // runs after the fields are assigned.
        if (this.context == null) {
            throw new RuntimeException("params with wrong values!");
        }
    }

    public final int getViewType() {
        return viewType;
    }

    public abstract void onShow();

    public abstract void onHide();

    public abstract boolean match(String s);

    /**
     * Every non-empty string inflates a fresh view, even when match then fails. The view is
     * returned only on a match, after setSelected(false) has set its background and called onHide.
     * An empty or null string returns null without inflating.
     */
    public View showView(String s) {
        if (!TextUtils.isEmpty(s)) {// 避免设置为空
            inflateView();
            if (match(s)) {
                setSelected(false);
                return view;
            }
        }
        return null;
    }

    // 加载视图
    public final void inflateView() {
        // With no style the view field is left as it was, possibly null, and the background
        // methods then do nothing.
        if (style == null) {
            return;
        }
        // layoutId must be set by the subclass before this call. Passing a null root means the
        // layout's root keeps no parent layout params.
        view = LayoutInflater.from(context).inflate(layoutId, null);
    }

    // 设置正常状态背景
    public final void applyNormalBackground() {
        if (view != null) {
            // A positive resource id takes priority. Zero or a negative value falls back to the
            // plain color.
            if (style.normalBackgroundRes > 0) {
                view.setBackgroundResource(style.normalBackgroundRes);
            } else {
                view.setBackgroundColor(style.normalBackgroundColor);
            }
        }
    }

    // 设置选中后背景
    public final void applyPressedBackground() {
        if (view != null) {
            if (style.pressedBackgroundRes > 0) {
                view.setBackgroundResource(style.pressedBackgroundRes);
            } else {
                view.setBackgroundColor(style.pressedBackgroundColor);
            }
        }
    }

    // 设置选中状态
    public void setSelected(boolean selected) {
        updateBackground(selected);
        if (selected) {
            onShow();
        } else {
            onHide();
        }
    }

    // 修改背景
    public final void updateBackground(boolean selected) {
        if (view == null) {
            return;
        }
        if (selected) {
            applyNormalBackground();
        } else {
            applyPressedBackground();
        }

    }
}
