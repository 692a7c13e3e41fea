/*
 * Pairs an icon's character code and resource id with a ColorType, a SymbolType and a mirroring
 * flag, as a small value object. Both constructors set the code, the id and both types, while only
 * the five-argument one sets autoMirror, which otherwise stays false. equals and hashCode use the
 * same four fields and leave autoMirror out.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.vbaseres.token.ColorType;
import com.torviria.vbaseres.token.SymbolType;

import java.util.Objects;

/**
 * 绑定图标symbol和颜色值
 */

public class SymbolIconInfo {
    //字符值
    public int unicode;
    //颜色值
    public ColorType colorType = ColorType.ICON_G2;
    //图标id
    public int iconResId;
    //图标类型，vtoolbar还是chooser
    public SymbolType symbolType = SymbolType.VTOOLBAR_ICON;
    //是否自动镜像
    public boolean autoMirror = false;

    /**
     * Overwrites the field defaults for colorType and symbolType with whatever is passed, null
     * included.
     */
    public SymbolIconInfo(int unicode, ColorType colorType, SymbolType symbolType, int resId) {
        this.unicode = unicode;
        this.colorType = colorType;
        this.iconResId = resId;
        this.symbolType = symbolType;
    }

    public SymbolIconInfo(int unicode, ColorType colorType, SymbolType symbolType, int resId, boolean autoMirror) {
        this.unicode = unicode;
        this.colorType = colorType;
        this.iconResId = resId;
        this.symbolType = symbolType;
        this.autoMirror = autoMirror;
    }

    public int getUnicode() {
        return unicode;
    }

    public ColorType getColorType() {
        return colorType;
    }

    public int getIconResId() {
        return iconResId;
    }

    public SymbolType getSymbolType() {
        return symbolType;
    }

    public boolean isAutoMirror() {
        return autoMirror;
    }

    @Override
    public boolean equals(Object o) {
        AppMethodBeat.i(40765);
        if (this == o) {
            AppMethodBeat.o(40765);
            return true;
        }
        // Uses a getClass comparison rather than instanceof, so a subclass instance never equals a
        // plain SymbolIconInfo.
        if (o == null || SymbolIconInfo.class != o.getClass()) {
            AppMethodBeat.o(40765);
            return false;
        }
        SymbolIconInfo that = (SymbolIconInfo) o;
        // autoMirror is not compared, so two infos that differ only in mirroring are equal and can
        // replace each other as set or map keys. ColorType and SymbolType are compared with ==, by
        // identity.
        boolean b = unicode == that.unicode && iconResId == that.iconResId && colorType == that.colorType && symbolType == that.symbolType;
        AppMethodBeat.o(40765);
        return b;
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(40773);
        // Hashes the same four fields that equals compares, so equal objects get equal hashes;
        // Objects.hash also accepts null type fields.
        int hashCode = Objects.hash(unicode, colorType, iconResId, symbolType);
        AppMethodBeat.o(40773);
        return hashCode;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(40777);
        // The labels differ from the field names: colorType prints as colorRes and symbolType as
        // mType.
        String string = "VToolbarSymbolIconInfo{" + "unicode=" + unicode +
            ", colorRes=" + colorType +
            ", iconResId=" + iconResId +
            ", mType=" + symbolType +
            ", isAutoMirror=" + autoMirror +
            '}';
        AppMethodBeat.o(40777);
        return string;
    }
}
