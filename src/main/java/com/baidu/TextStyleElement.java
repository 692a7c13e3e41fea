package com.baidu;

import android.graphics.Typeface;

import java.util.List;

/**
 * One text style of a skin's appearance config, kept in the skin's style table (see
 * TextStyleApplier): its colour, shadow colour, size, font family name and the skin's own font
 * file, if it brings one. The style is drawn through a {@link FacadeDrawer} that carries the
 * colour and size.
 */
public class TextStyleElement implements PageDataSource {
    public final int color;
    public final int shadowColor;
    public final short size;
    public final String font;
    public final Typeface typeface;
    public FacadeDrawer facade;

    public TextStyleElement(int color, int shadowColor, short size, String font, Typeface typeface) {
        this.color = color;
        this.shadowColor = shadowColor;
        this.size = size;
        this.font = font;
        this.typeface = typeface;
        FacadeDrawer drawer = new FacadeDrawer();
        drawer.textColor = color;
        drawer.color = color;
        drawer.textSize = size;
        drawer.fontSize = size;
        this.facade = drawer;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public String getFont() {
        return font;
    }

    /** The skin's font for this style, or null to use the default one. */
    public Typeface getTypeface() {
        return typeface;
    }

    @Override
    public FacadeDrawer getCurrentItem() {
        return facade;
    }

    @Override
    public List<EventTrigger> getItemList() {
        return null;
    }

    /** A text style does not follow the page scroll. */
    @Override
    public void onPageScrolled(float position, int positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void setCurrentItem(FacadeDrawer item) {
        this.facade = item;
    }
}
