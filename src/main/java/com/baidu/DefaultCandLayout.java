package com.baidu;

/**
 * The candidate layout used when none is given: width follows the display, and nothing lies
 * below the candidate body.
 */
public class DefaultCandLayout extends CandLayout {
    @Override
    public int getWidth() {
        return width > 0 ? width : AppConfig3.screenWidth;
    }
}
