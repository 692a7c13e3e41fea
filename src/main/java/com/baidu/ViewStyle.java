package com.baidu;

/**
 * The look of a tab view: its backgrounds in the normal and pressed states (a drawable resource
 * when its id is positive, else the plain color), its label's size in pixels and colors, and its
 * indicator's color and height (in units of 10 pixels).
 */
public class ViewStyle {
    public int normalBackgroundRes;
    public int pressedBackgroundRes;
    public int normalBackgroundColor;
    public int pressedBackgroundColor;
    public float textSize;
    public int normalTextColor;
    public int selectedTextColor;
    public int indicatorColor;
    public int indicatorHeightUnit;
}
