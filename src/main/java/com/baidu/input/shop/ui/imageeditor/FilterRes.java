package com.baidu.input.shop.ui.imageeditor;

/**
 * The files that a downloaded image filter keeps in its folder.
 */
public enum FilterRes {
    Background("background.png"),
    Lut("lut.png"),
    Thumbnail("thumbnail.png");

    private final String fileName;

    FilterRes(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }
}
