package com.baidu;

/**
 * Scrolls the candidate strip page by page; the text drawer makes one when its layout is set up.
 */
public class PageScroller {
}
