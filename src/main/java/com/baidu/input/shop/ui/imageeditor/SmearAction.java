package com.baidu.input.shop.ui.imageeditor;

/**
 * What a smear stroke of the image editor does: paint over the image, or erase what was painted
 * (the editor keeps a brush size for each).
 */
public enum SmearAction {
    Paint,
    Erase
}
