/*
 * An item that is nameable and also gives a style and a title.
 */
package com.baidu;

public interface StyledParent extends Nameable {
    ItemStyle getStyle();

    String getTitle();
}
