/*
 * Describes one shortcut with five immutable fields. The constructor rejects null strings. Beans
 * are compared and hashed by all five fields. toIntent sends the whole bean as JSON inside an
 * Intent, and the other methods derive an icon cache path or a ShortcutType from the fields.
 */
package com.baidu;

import android.content.Intent;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shortcut.ShortcutFactory;
import com.baidu.input.shortcut.model.ShortcutType;
import com.baidu.input.shortcut.strategy.WidgetShortcutStrategy;
import com.google.gson.Gson;

public final class ShortcutBean {
    public final String iconName;
    public final String iconPath;
    public final int iconType;
    public final int iconVersion;
    public final String skipUrl;

    public ShortcutBean(String iconName, String iconPath, int iconType, int iconVersion, String skipUrl) {
        Preconditions4.checkParameterIsNotNull(iconName, "iconName");
        Preconditions4.checkParameterIsNotNull(iconPath, "iconPath");
        Preconditions4.checkParameterIsNotNull(skipUrl, "skipUrl");
        AppMethodBeat.i(97934);
        this.iconName = iconName;
        this.iconPath = iconPath;
        this.iconType = iconType;
        this.iconVersion = iconVersion;
        this.skipUrl = skipUrl;
        AppMethodBeat.o(97934);
    }

    public final Intent toIntent() {
        AppMethodBeat.i(97981);
        Intent intent = new Intent("com.baidu.input.sc_vivo");
        // The click extra carries the Gson JSON of all five fields, so the bean can be rebuilt
        // from the intent.
        intent.putExtra("key", 22);
        intent.putExtra("click", new Gson().toJson(this));
        // Under the widget strategy the action becomes "com.baidu.input.action.SHORTCUT_" plus
        // hashCode(), so equal beans share an action string.
        if (ShortcutFactory.INSTANCE.createStrategy() instanceof WidgetShortcutStrategy) {
            intent.setAction(Preconditions.concat("com.baidu.input.action.SHORTCUT_", Integer.valueOf(hashCode())));
        }
        // setFlags replaces any flags already set, so addFlags must come after it for both flags
        // to end up on the intent.
        intent.setFlags(268435456);
        intent.addFlags(134217728);
        AppMethodBeat.o(97981);
        return intent;
    }

    public final String getIconCachePath() {
        AppMethodBeat.i(97956);
        if (TextUtils.isEmpty(this.iconPath)) {
            AppMethodBeat.o(97956);
            return "";
        }
        // cached file name: hash of the icon path followed by the text after its last dot
        String[] parts = this.iconPath.split("\\.", -1);
        // With limit -1, trailing empty parts are kept. "a/b.png" gives "png", a path ending in a
        // dot gives an empty extension, and a path with no dot gives the whole path.
        String extension = parts[parts.length - 1];
        // No dot is inserted between the hash and the extension, so the file name looks like
        // "12345png".
        String path = AppConfig3.getApplication().getExternalFilesDir("ad_icon") + "/" + this.iconPath.hashCode() + extension;
        AppMethodBeat.o(97956);
        return path;
    }

    public final String getIconName() {
        return this.iconName;
    }

    public final String getIconPath() {
        return this.iconPath;
    }

    public final int getIconType() {
        return this.iconType;
    }

    public final int getIconVersion() {
        return this.iconVersion;
    }

    public final ShortcutType getShortcutType() {
        AppMethodBeat.i(97987);
        // Returns the first ShortcutType, in declaration order, whose type id equals iconType; an
        // unmatched id falls back to BaiduInput.
        for (ShortcutType shortcutType : ShortcutType.values()) {
            if (shortcutType.getTypeId() == getIconType()) {
                AppMethodBeat.o(97987);
                return shortcutType;
            }
        }
        ShortcutType defaultType = ShortcutType.BaiduInput;
        AppMethodBeat.o(97987);
        return defaultType;
    }

    public final String getSkipUrl() {
        return this.skipUrl;
    }

    public final boolean isInvalid() {
        AppMethodBeat.i(97962);
        // The constructor already rules out nulls, so this flags a bean as invalid when any of the
        // three strings is blank according to StringUtils4.
        boolean invalid = StringUtils4.isBlank(this.iconName) || StringUtils4.isBlank(this.iconPath) || StringUtils4.isBlank(this.skipUrl);
        AppMethodBeat.o(97962);
        return invalid;
    }

    public boolean equals(Object obj) {
        AppMethodBeat.i(98038);
        if (this == obj) {
            AppMethodBeat.o(98038);
            return true;
        } else if (!(obj instanceof ShortcutBean)) {
            AppMethodBeat.o(98038);
            return false;
        } else {
            ShortcutBean shortcutBean = (ShortcutBean) obj;
            if (!Preconditions.areEqual((Object) this.iconName, (Object) shortcutBean.iconName)) {
                AppMethodBeat.o(98038);
                return false;
            } else if (!Preconditions.areEqual((Object) this.iconPath, (Object) shortcutBean.iconPath)) {
                AppMethodBeat.o(98038);
                return false;
            } else if (this.iconType != shortcutBean.iconType) {
                AppMethodBeat.o(98038);
                return false;
            } else if (this.iconVersion != shortcutBean.iconVersion) {
                AppMethodBeat.o(98038);
                return false;
            } else {
                boolean same = Preconditions.areEqual((Object) this.skipUrl, (Object) shortcutBean.skipUrl);
                AppMethodBeat.o(98038);
                if (!same) {
                    return false;
                }
                return true;
            }
        }
    }

    public int hashCode() {
        AppMethodBeat.i(98028);
        // Combines the same five fields that equals compares, in field order, with multiplier 31,
        // so equal beans hash alike. Integer.valueOf(n).hashCode() is n itself, and int overflow
        // wraps silently.
        int hashCode = (((((((this.iconName.hashCode() * 31) + this.iconPath.hashCode()) * 31) + Integer.valueOf(this.iconType).hashCode()) * 31) + Integer.valueOf(this.iconVersion).hashCode()) * 31) + this.skipUrl.hashCode();
        AppMethodBeat.o(98028);
        return hashCode;
    }

    public String toString() {
        AppMethodBeat.i(98022);
        String text = "ShortcutBean(iconName=" + this.iconName + ", iconPath=" + this.iconPath + ", iconType=" + this.iconType + ", iconVersion=" + this.iconVersion + ", skipUrl=" + this.skipUrl + ')';
        AppMethodBeat.o(98022);
        return text;
    }
}
