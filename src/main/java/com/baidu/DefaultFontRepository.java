package com.baidu;

import com.baidu.input.ime.font.FontInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The app's font list (the built-in, ACG and downloaded fonts that the font settings offer), kept
 * for the whole process: every repository made reads and changes the same list, so the list that
 * the font loading at start fills (ImeConfig.loadFontList) is the one that the font screens read.
 * Fonts are found by token or by name.
 */
public class DefaultFontRepository implements FontRepository {
    private static final List<FontInfo> FONTS = new ArrayList<>();

    @Override
    public List<FontInfo> getFonts() {
        synchronized (FONTS) {
            return new ArrayList<>(FONTS);
        }
    }

    @Override
    public void removeFonts(List<String> fontNames) {
        if (fontNames == null || fontNames.isEmpty()) {
            return;
        }
        synchronized (FONTS) {
            Iterator<FontInfo> it = FONTS.iterator();
            while (it.hasNext()) {
                FontInfo font = it.next();
                if (fontNames.contains(font.getToken()) || fontNames.contains(font.getName())) {
                    it.remove();
                }
            }
        }
    }

    @Override
    public void addFont(FontInfo fontInfo) {
        if (fontInfo == null) {
            return;
        }
        synchronized (FONTS) {
            FontInfo same = find(fontInfo.getToken());
            if (same != null) {
                FONTS.remove(same);
            }
            FONTS.add(fontInfo);
        }
    }

    @Override
    public FontInfo getFontByName(String fontName) {
        if (fontName == null) {
            return null;
        }
        synchronized (FONTS) {
            FontInfo font = find(fontName);
            if (font != null) {
                return font;
            }
            for (FontInfo f : FONTS) {
                if (fontName.equals(f.getName())) {
                    return f;
                }
            }
            return null;
        }
    }

    @Override
    public void setFonts(List<? extends FontInfo> fonts) {
        synchronized (FONTS) {
            FONTS.clear();
            if (fonts != null) {
                for (FontInfo font : fonts) {
                    if (font != null) {
                        FONTS.add(font);
                    }
                }
            }
        }
    }

    private static FontInfo find(String token) {
        if (token == null) {
            return null;
        }
        for (FontInfo font : FONTS) {
            if (token.equals(font.getToken())) {
                return font;
            }
        }
        return null;
    }
}
