package com.baidu;

/**
 * The backgrounds of a view in its normal and pressed states: a drawable resource when its id is
 * positive, else the plain color.
 */
public class ViewStyle {
    public int normalBackgroundRes;
    public int pressedBackgroundRes;
    public int normalBackgroundColor;
    public int pressedBackgroundColor;
}
