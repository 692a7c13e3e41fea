package com.baidu;

import android.graphics.Rect;

import java.util.HashMap;
import java.util.Map;

/**
 * Size and look of the candidate area as the skin describes it: its outer bounds and content
 * rect, the heights of its parts (top = logo row plus bar, body = top plus header, bottom = what
 * lies below the body), and the styles, animation and sound that the skin's panel sets for it.
 */
public class CandLayout {
    /** Outer bounds from the skin (left/top/right/bottom in px). */
    public Rect bounds = new Rect();
    /** Content area inside the bounds. */
    public Rect contentRect = new Rect();
    /** Layout rect as last laid out, or null. */
    public Rect layoutRect;
    public float height;
    public int width;
    public int topHeight;
    public int bodyHeight;
    public int barHeight;
    public int bottomHeight;
    /** Colour of the candidate text as last resolved. */
    public int color;
    public int themeColor;
    public int size;
    public int styleMode;
    public StyleIndex styleIndex;
    public StyleIndex primaryStyle;
    public StyleIndex secondaryStyle;
    public StyleIndex tertiaryStyle;
    public StyleIndex fallbackStyle;
    public StyleIndex currentBox;
    public StyleIndex defaultBox;
    public StyleIndex panelAnimation;
    public StyleIndex defaultSound;

    public int getWidth() {
        return width > 0 ? width : bounds.width();
    }

    public int getHeight() {
        return (int) height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getLeft() {
        return bounds.left;
    }

    public int getRight() {
        return bounds.right;
    }

    /** The bounds as {left, top, right, bottom}. */
    public int[] getBounds() {
        return new int[]{bounds.left, bounds.top, bounds.right, bounds.bottom};
    }

    public int getTopHeight() {
        return topHeight;
    }

    public void setTopHeight(int topHeight) {
        this.topHeight = topHeight;
    }

    public int getBodyHeight() {
        return bodyHeight;
    }

    public void setBodyHeight(int bodyHeight) {
        this.bodyHeight = bodyHeight;
    }

    public int getBarHeight() {
        return barHeight;
    }

    public void setBarHeight(int barHeight) {
        this.barHeight = barHeight;
    }

    public int getBottomHeight() {
        return bottomHeight;
    }

    /** The skin's data box of the candidate area (its drawable and its key sound), or null. */
    public DataBox dataBox;
    /** The skin's flag of the candidate area is set (read by InputStatusChecker.isFlagEnabled). */
    public boolean flagEnabled;
    /** The candidate area is laid out symmetrically about the keyboard's centre. */
    public boolean symmetric;
    /** The back animation drawn over the whole keyboard, or null. */
    public DrawableItem wholeBackAnim;
    /** The configured back animations, one per trigger. */
    public final Map<EventTrigger, DrawableItem> configBackAnims = new HashMap<>();
    /** The default back animations, one per trigger. */
    public final Map<EventTrigger, DrawableItem> defaultBackAnims = new HashMap<>();

    public boolean isSymmetric() {
        return symmetric;
    }

    public DrawableItem getWholeBackAnim() {
        return wholeBackAnim;
    }

    /** The configured back animation for the trigger, or null. */
    public DrawableItem getConfigBackAnim(EventTrigger trigger) {
        return configBackAnims.get(trigger);
    }

    /** The default back animation for the trigger, or null. */
    public DrawableItem getDefaultBackAnim(EventTrigger trigger) {
        return defaultBackAnims.get(trigger);
    }

    /**
     * The layout's items by index (the key map's keys; {@link DrawState} takes a key's fallback
     * value when the item at its index is active), or null. Nothing sets it.
     */
    public LayoutItem[] items;
}
