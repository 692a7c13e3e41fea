package com.baidu;

/**
 * The display style of a detail item.
 */
public interface ItemStyle {
}
