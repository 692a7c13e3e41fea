package com.baidu.input.shop.ui.imageeditor;

/**
 * Brush size step of the image editor's smear tool, from the thinnest (Level1) to the thickest
 * (Level3); the editor starts at Level2.
 */
public enum SmearBrushSize {
    Level1,
    Level2,
    Level3
}
