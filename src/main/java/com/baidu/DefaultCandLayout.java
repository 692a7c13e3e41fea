package com.baidu;

/**
 * The candidate layout used when none is given: width follows the display, the bar spans it and
 * is as tall as the toolbar row (40 dp), and nothing lies below the candidate body.
 */
public class DefaultCandLayout extends CandLayout {
    @Override
    public int getWidth() {
        return width > 0 ? width : AppConfig3.screenWidth;
    }

    @Override
    public int getRight() {
        return bounds.right > bounds.left ? bounds.right : getWidth();
    }

    @Override
    public int getBarHeight() {
        return barHeight > 0 ? barHeight : Math.round(40 * AppConfig3.density);
    }
}
