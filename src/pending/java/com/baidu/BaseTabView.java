/*
 * Base for a tab whose view is inflated from layoutId and whose background switches between the
 * selected and normal styles of TabItemStyle. setActive applies the matching background and then
 * calls the subclass's onShow or onHide. findViewByTag, given a non-empty tag, inflates a fresh
 * view on every call; if the subclass matches the tag, it deactivates the tab and returns that
 * view. layoutId starts at 0 and is never assigned here, so it has to be set before inflation.
 */
package com.baidu;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

public abstract class BaseTabView {
    public int position;
    public Context context;
    public TabItemStyle config;
    public View view;
    public int layoutId;

    public BaseTabView(Context context, TabItemStyle config, int pos) {
        this.context = context;
        this.config = config;
        this.position = pos;
        if (this.context == null) {
            // Only a null context is rejected; a null config passes, and inflateView then leaves
            // view unchanged.
            throw new RuntimeException("params with wrong values!");
        }
    }

    public final int getPosition() {
        return position;
    }

    /**
     * @return null if the tag is empty or the <code>TabView</code> doesn't match the tag.
     */
    public View findViewByTag(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            inflateView();
            if (matches(tag)) {
                // The returned view already has the normal background, and onHide has already run.
                setActive(false);
                return view;
            }
        }
        return null;
    }

    public final void applySelectedBackground() {
        if (view != null) {
            // A positive resource id wins; 0 or below falls back to the color. For example,
            // focusTabItemBg 0 uses focusTabItemBgColor.
            if (config.focusTabItemBg > 0) {
                view.setBackgroundResource(config.focusTabItemBg);
            } else {
                view.setBackgroundColor(config.focusTabItemBgColor);
            }
        }
    }

    public final void applyNormalBackground() {
        if (view != null) {
            if (config.normalTabItemBg > 0) {
                view.setBackgroundResource(config.normalTabItemBg);
            } else {
                view.setBackgroundColor(config.normalTabItemBgColor);
            }
        }
    }

    public void setActive(boolean active) {
        applyBackground(active);
        if (active) {
            onShow();
        } else {
            onHide();
        }
    }

    /**
     * Without a view nothing changes here, though setActive still calls onShow or onHide.
     */
    public final void applyBackground(boolean active) {
        if (view != null) {
            if (active) {
                applySelectedBackground();
            } else {
                applyNormalBackground();
            }
        }
    }

    public abstract boolean matches(String tag);

    public abstract void onShow();

    public abstract void onHide();

    public final void inflateView() {
        if (config != null) {
            // Inflated with a null parent, so the view is not attached to any hierarchy and each
            // call replaces the previous view.
            view = LayoutInflater.from(context).inflate(layoutId, null);
        }
    }
}
