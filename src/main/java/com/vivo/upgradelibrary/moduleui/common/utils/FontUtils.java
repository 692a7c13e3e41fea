/*
 * Chooses the Typeface for upgrade dialog text from the OS version, from whether a font path is a
 * symbolic link to a named system font, and from a font-size system property. getTypeface is the
 * entry point. On newer OS versions it obtains a typeface through a reflected Typeface method in
 * getVivoTypeface. On older versions it loads a variable font with a 'wght' setting through
 * getSizedTypeface and loadTypeface. Two static caches hold created typefaces: a concurrent map
 * keyed by path plus variation settings, and a plain HashMap keyed by name plus size.
 */
package com.vivo.upgradelibrary.moduleui.common.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.provider.Settings;
import android.system.ErrnoException;
import android.system.Os;

import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.utils.BuildFlags;
import com.vivo.upgradelibrary.common.utils.OsVersionUtils;
import com.vivo.upgradelibrary.common.utils.SystemPropUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public abstract class FontUtils {

    /**
     * Keyed by font path concatenated with variation settings. Failed loads are not stored, so
     * they are tried again on the next call.
     */
    public static final ConcurrentHashMap sTypefaceCache = new ConcurrentHashMap<String, Typeface>();

    /**
     * Link path checked by isSystemFontLinked; the directory differs above SDK R (30).
     */
    public static final String VIVO_FONT_PATH;
    /**
     * Read once through SystemPropUtils with 550 as the fallback. It is the denominator of the
     * size ratio in getTypeface.
     */
    public static final int DEFAULT_FONT_SIZE;
    public static final String SYSTEM_FONT_NAME = "DroidSansFallbackBBK";

    /**
     * Keyed by typeface name plus size, for example "default5". It is a plain HashMap, not a
     * concurrent map like sTypefaceCache.
     */
    public static final HashMap sVivoTypefaces = new HashMap<String, Typeface>();

    static {
        VIVO_FONT_PATH = Build.VERSION.SDK_INT > Build.VERSION_CODES.R ? "/data/vfonts/VivoFont.ttf" : "/data/fonts/VivoFont.ttf";
        DEFAULT_FONT_SIZE = SystemPropUtils.getInt(550, "persist.vivo.defaultsize");
    }

    /**
     * Returns Typeface.DEFAULT when there is no module context. On a new OS version, a linked
     * system font gives the reflected typeface named "default". If the font is not linked,
     * cur_old_def_font_type equal to 1 gives the second named typeface, and any other value gives
     * DEFAULT. On older versions, a linked font gives the weighted variable font, and otherwise
     * DEFAULT_BOLD.
     */
    public static Typeface getTypeface(int fontSize) {
        Context mContext = ModuleBridge.instance.getContext();
        if (mContext == null) {
            return Typeface.DEFAULT;
        }
        if (OsVersionUtils.isNewOsVersion()) {
            if (isSystemFontLinked()) {
                return getVivoTypeface(fontSize, "default");
            }
            int mValue = Settings.Global.getInt(mContext.getContentResolver(), "cur_old_def_font_type", 0);
            if (mValue == 1) {
                return getVivoTypeface(fontSize, "vivoqihei");
            }
            return Typeface.DEFAULT;
        } else if (isSystemFontLinked()) {
            // Scale the weight by the user font size relative to the default size
            return getSizedTypeface((int) ((((float) fontSize) * 1.0f) * (((float) SystemPropUtils.getInt(DEFAULT_FONT_SIZE, "persist.system.vivo.fontsize")) / ((float) DEFAULT_FONT_SIZE))));
        } else {
            return Typeface.DEFAULT_BOLD;
        }
    }

    /**
     * Turns a size into a variable-font weight of ten times the size. For example getTypeface with
     * 60, property 605 and default 550 computes 60 × 1.1 = 66, giving 'wght' 660. Size 0 loads a
     * fixed font file with no variation settings. The result is null when loading fails.
     */
    public static Typeface getSizedTypeface(int fontSize) {
        String tag = "";
        int targetSize = fontSize * 10;
        tag += "'wght' " + targetSize;
        if (fontSize == 0) {
            return loadTypeface("system/fonts/HYLiLiangHeiJ.ttf", "");
        } else if (!tag.isEmpty()) {
            return loadTypeface("system/fonts/DroidSansFallbackMonster.ttf", tag);
        }
        return loadTypeface("system/fonts/HYLiLiangHeiJ.ttf", "");
    }

    /**
     * Returns the cached entry for name plus size when present. Otherwise it looks up a static
     * int-argument method by name on Typeface and calls it with the size only, so typefaceName
     * serves only to form the cache key. Any failure, or a result that is not a Typeface, returns
     * Typeface.DEFAULT without caching.
     */
    public static Typeface getVivoTypeface(int fontSize, String typefaceName) {
        String key = typefaceName + fontSize;
        if (sVivoTypefaces.containsKey(key)) {
            Logger2.info("FontUtils", "mVivoTypefaces containsKey key:" + key + ", mVivoTypefaces size:" + sVivoTypefaces.size());
            return (Typeface) sVivoTypefaces.get(key);
        }
        try {
            Class cls = Class.forName("android.graphics.Typeface");
            Method method = cls.getDeclaredMethod("getVivoTypeface", new Class[]{Integer.TYPE});
            if (method != null) {
                method.setAccessible(true);
                // The Class object is passed as receiver; for a static method Method.invoke
                // ignores the receiver.
                Object vivoTypeface = method.invoke(cls, new Object[]{Integer.valueOf(fontSize)});
                if (vivoTypeface instanceof Typeface) {
                    Typeface typeface = (Typeface) vivoTypeface;
                    sVivoTypefaces.put(key, typeface);
                    return typeface;
                }
            }
        } catch (Exception e) {
            Logger2.error("FontUtils", "getVivoTypeface error :" + e.getMessage());
        }
        return Typeface.DEFAULT;
    }

    /**
     * True only when the font path is a symbolic link whose target contains SYSTEM_FONT_NAME.
     * BuildFlags.isRestricted gives false at once. A missing file or a non-link makes readlink
     * throw ErrnoException, which leaves the empty path and gives false.
     */
    public static boolean isSystemFontLinked() {
        if (BuildFlags.isRestricted) {
            return false;
        }
        String linkPath = "";
        try {
            linkPath = Os.readlink(VIVO_FONT_PATH);
        } catch (ErrnoException ignored) {
        }
        return linkPath.contains(SYSTEM_FONT_NAME);
    }

    /**
     * Caches by path plus settings. On API 26 and above it builds through Typeface.Builder and
     * applies variation settings only when they are non-empty. Below API 26 it uses
     * createFromFile, which takes no settings. Exceptions are logged and return null, which
     * getSizedTypeface and getTypeface pass on.
     */
    public static Typeface loadTypeface(String fontPath, String settings) {
        Typeface typeface;
        String tag = fontPath + settings;
        Typeface cachedFont = (Typeface) sTypefaceCache.get(tag);
        if (cachedFont != null) {
            return cachedFont;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                typeface = !settings.isEmpty()
                        ? new Typeface.Builder(fontPath).setFontVariationSettings(settings).build()
                        : new Typeface.Builder(fontPath).build();
            } else {
                typeface = Typeface.createFromFile(fontPath);
            }

            sTypefaceCache.put(tag, typeface);

            return typeface;
        } catch (Exception e) {
            Logger2.error("FontUtils", "getTypeface exception: " + e.getMessage());
            return null;
        }
    }
}
