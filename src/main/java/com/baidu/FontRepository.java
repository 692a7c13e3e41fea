package com.baidu;

import com.baidu.input.ime.font.FontInfo;

import java.util.List;

/**
 * The interface of a font repository, font resource management.
 */
public interface FontRepository {

    /**
     * The get fonts method from this repository.
     * @return The list of {@link FontInfo} it contains.
     */
    List<FontInfo> getFonts();

    /**
     * The remove fonts method from the repository.
     * @param fontNames Names of the fonts to be removed.
     */
    void removeFonts(List<String> fontNames);

    /**
     * The method to add a single font to repository.
     * @param fontInfo The font to be added.
     */
    void addFont(FontInfo fontInfo);

    /**
     * The method to get font by name from repository.
     * @param fontName The name of the font
     * @return the font with the given name.
     */
    FontInfo getFontByName(String fontName);

    /**
     * Sets the fonts of the repository.
     * @param fonts The list of fonts.
     */
    void setFonts(List<? extends FontInfo> fonts);

}
