/*
 * Holds one font item for a list, pairing a ShopFontLocalInfo with selected and inUse flags.
 * fontLocalInfo is final and checked by Preconditions4 at construction. selected can change
 * through setSelected, and both flags are public mutable fields. equals, hashCode and toString all
 * use all three fields, so changing a flag changes both equality and the hash. An instance stored
 * in a hash-based set or map must therefore not have its flags changed while it is in there.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.api.font.model.ShopFontLocalInfo;

/**
 * 字体我的页面item
 *
 * @param fontLocalInfo 字体本地信息
 * @param selected      字体是否被选中
 * @param inUse         字体是否在使用
 */
public final class FontMineItemData {
    public final ShopFontLocalInfo fontLocalInfo;
    public boolean selected;
    public boolean inUse;

    public FontMineItemData(ShopFontLocalInfo fontLocalInfo, boolean selected, boolean inUse) {
        // Runs before AppMethodBeat.i, so if it throws, no trace pair has been opened.
        Preconditions4.checkParameterIsNotNull(fontLocalInfo, "fontLocalInfo");
        AppMethodBeat.i(15553);
        this.fontLocalInfo = fontLocalInfo;
        this.selected = selected;
        this.inUse = inUse;
        AppMethodBeat.o(15553);
    }

    public final ShopFontLocalInfo getFontLocalInfo() {
        return fontLocalInfo;
    }

    public final boolean isInUse() {
        return inUse;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object obj) {
        AppMethodBeat.i(15567);
        if (this == obj) {
            AppMethodBeat.o(15567);
            return true;
        }
        if (!(obj instanceof FontMineItemData)) {
            AppMethodBeat.o(15567);
            return false;
        }
        FontMineItemData fontMineItemData = (FontMineItemData) obj;
        // Fields are checked in order: the info, then selected, then inUse, and the first mismatch
        // returns false.
        if (!Preconditions4.areEqual(fontLocalInfo, fontMineItemData.fontLocalInfo)) {
            AppMethodBeat.o(15567);
            return false;
        }
        if (selected != fontMineItemData.selected) {
            AppMethodBeat.o(15567);
            return false;
        }
        boolean thisInUse = inUse;
        boolean otherInUse = fontMineItemData.inUse;
        AppMethodBeat.o(15567);
        return thisInUse == otherInUse;
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(15565);
        // Combines the fields with the multiplier 31. An info hash h with selected true and inUse
        // false gives (h*31 + 1)*31 + 0.
        int hashCode = fontLocalInfo.hashCode() * 31;
        int hashCode2 = (hashCode + (selected ? 1 : 0)) * 31;
        int i = hashCode2 + (inUse ? 1 : 0);
        AppMethodBeat.o(15565);
        return i;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(15564);
        String str = "FontMineItemData(fontLocalInfo=" + fontLocalInfo + ", isSelected=" + selected + ", isInUse=" + inUse + ")";
        AppMethodBeat.o(15564);
        return str;
    }
}
