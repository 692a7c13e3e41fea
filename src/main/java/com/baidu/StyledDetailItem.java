/*
 * A Nameable item that also exposes a display style and a title.
 */
package com.baidu;

public interface StyledDetailItem extends Nameable {
    ItemStyle getStyle();

    String getTitle();
}
