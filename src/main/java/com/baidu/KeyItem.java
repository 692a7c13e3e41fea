/*
 * Deprecated read-only contract for a keyboard item; its description defaults to its label.
 */
package com.baidu;

@Deprecated
public interface KeyItem {
    String getKeymapName();

    String getLabel();

    String getLabelAt(int i);

    byte getType();

    int getWidthFor(float f);

    default String getDescription() {
        return getLabel();
    }

    String getTitle();
}
