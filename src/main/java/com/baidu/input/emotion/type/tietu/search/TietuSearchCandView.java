package com.baidu.input.emotion.type.tietu.search;

/**
 * The sticker search's bar over the results: {@code m} is the height (pixels) that it adds to the
 * keyboard's, which the results' sticker preview spans; 0 while the bar is not shown.
 */
public class TietuSearchCandView {
    public static int m;
}
