package com.baidu.input.ime.editor.popupdelegate.logomenu;

/**
 * How a logo-menu icon is tinted: in the normal icon colour, in the highlight colour (a feature
 * that is on), greyed out (a feature that cannot be used now), or not tinted at all (NULL: the icon
 * keeps its own colours).
 */
public enum MenuIconColorType {
    NORMAL,
    HIGHLIGHT,
    UNUSABLE,
    NULL
}
