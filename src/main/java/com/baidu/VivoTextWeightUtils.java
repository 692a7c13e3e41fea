/*
 * Picks and applies a Typeface for a TextView's text weight, based on where the symlink at
 * vivoFontPath points, the ROM version from DeviceInfo2 and the API level. The setTextWeightNN
 * calls and applyTextWeight either switch between DEFAULT and DEFAULT_BOLD or build a variable
 * typeface. That path runs getTypefaceForWeight or getTypefaceForWeightAndWidth, then
 * createTypefaceWithVariation, which may scale the weight by the system font size.
 * createVariableTypeface then writes a font variation settings string, and getOrCreateTypeface
 * builds the typeface and caches it in the shared static map. Build failures yield null, and
 * callers fall back to DEFAULT or DEFAULT_BOLD.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.provider.Settings;
import android.system.Os;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.concurrent.ConcurrentHashMap;

public class VivoTextWeightUtils {

    /**
     * Keyed by font path concatenated with the variation string; entries are never removed, so
     * each distinct key keeps its Typeface for the life of the process.
     */
    public static final ConcurrentHashMap<String, Typeface> typefaceCache;
    /**
     * Both font checks read this path as a symlink and look for a marker in its target; the
     * directory differs above API level R.
     */
    public static final String vivoFontPath;
    /**
     * Read once at class load with 550 as the fallback; createTypefaceWithVariation divides by it
     * when scaling weights.
     */
    public static final int defaultFontSize;
    /**
     * Not final, so a change made by other code affects every later getTypefaceForWeight call.
     */
    public static boolean vivoFontEnabled;
    public static boolean fontSizeScaleEnabled;

    static {
        // The static init and most methods bracket their work with AppMethodBeat.i and
        // AppMethodBeat.o using one matching number, so a new early return needs its own o call.
        AppMethodBeat.i(8376);
        typefaceCache = new ConcurrentHashMap<>();
        vivoFontPath = (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) ? "/data/vfonts/VivoFont.ttf" : "/data/fonts/VivoFont.ttf";
        defaultFontSize = SystemPropertiesHelper.getInt("persist.vivo.defaultsize", 550);
        vivoFontEnabled = true;
        fontSizeScaleEnabled = true;
        AppMethodBeat.o(8376);
    }

    /**
     * Unit 0 in applyDimension is pixels, so the text size passes through unchanged before
     * rounding and the AppConfig3.pxToSp conversion. The result is used as the optical size axis,
     * and a null view gives 0.
     */
    public static int getTextSizeWeight(TextView textView) {
        AppMethodBeat.i(8149);
        if (textView == null) {
            AppMethodBeat.o(8149);
            return 0;
        }
        int textSize = AppConfig3.pxToSp(Math.round(TypedValue.applyDimension(0, textView.getTextSize(), textView.getResources().getDisplayMetrics())));
        AppMethodBeat.o(8149);
        return textSize;
    }

    /**
     * These fixed-weight setters all delegate to applyTextWeight; weights of 65 and up count as
     * bold in its non-variable branch.
     */
    public static void setTextWeight55(TextView textView) {
        AppMethodBeat.i(8154);
        applyTextWeight(textView, 55);
        AppMethodBeat.o(8154);
    }
    
    public static void setTextWeight60(TextView textView) {
        AppMethodBeat.i(8163);
        applyTextWeight(textView, 60);
        AppMethodBeat.o(8163);
    }

    public static void setTextWeight65(TextView textView) {
        AppMethodBeat.i(8174);
        applyTextWeight(textView, 65);
        AppMethodBeat.o(8174);
    }

    public static void setTextWeight70(TextView textView) {
        AppMethodBeat.i(8182);
        applyTextWeight(textView, 70);
        AppMethodBeat.o(8182);
    }

    public static void setTextWeight75(TextView textView) {
        AppMethodBeat.i(8196);
        applyTextWeight(textView, 75);
        AppMethodBeat.o(8196);
    }

    public static void applyTextWeight(TextView textView, int newWeight) {
        AppMethodBeat.i(8210);
        // On the ROM 14 font the weight is first reduced to a level, for example 65 becomes 50,
        // and the text size becomes the optical size.
        if (isVivoRom14Font()) {
            applyTextWeightWithAxis(textView, toWeightLevel(newWeight), getTextSizeWeight(textView));
        } else if (textView == null) {
            AppMethodBeat.o(8210);
            return;
        } else {
            try {
                // Without either special font only two faces are possible; 65 is the bold
                // threshold. Exceptions are swallowed, leaving the view's typeface as it was.
                if (!isDroidSansFallbackBBK() && !isVivoQiHeiFont()) {
                    if (newWeight >= 65) {
                        textView.setTypeface(Typeface.DEFAULT_BOLD);
                    } else {
                        textView.setTypeface(Typeface.DEFAULT);
                    }
                } else {
                    Typeface typeface = getTypefaceForWeight(newWeight);
                    if (typeface == null) {
                        if (newWeight >= 65) {
                            typeface = Typeface.DEFAULT_BOLD;
                        } else {
                            typeface = Typeface.DEFAULT;
                        }
                    }
                    textView.setTypeface(typeface);
                }
            } catch (Exception unused) {
            }
        }
        AppMethodBeat.o(8210);
    }

    /**
     * Uses weight 75 through the variable path when a special font is linked, else DEFAULT_BOLD,
     * which also covers a null build result.
     */
    @Deprecated
    public static Typeface getDefaultBoldTypeface() {
        AppMethodBeat.i(8199);
        if (!isDroidSansFallbackBBK() && !isVivoQiHeiFont()) {
            Typeface typeface = Typeface.DEFAULT_BOLD;
            AppMethodBeat.o(8199);
            return typeface;
        }
        Typeface typeface2 = getTypefaceForWeight(75);
        if (typeface2 == null) {
            typeface2 = Typeface.DEFAULT_BOLD;
        }
        AppMethodBeat.o(8199);
        return typeface2;
    }

    /**
     * On the ROM 14 font the level goes through getTypefaceForWeightAndWidth with optical size 0,
     * which drops the opsz axis. Otherwise the raw weight and the two static flags go to
     * createTypefaceWithVariation, so 65 becomes 'wght' 650 before any scaling.
     */
    public static Typeface getTypefaceForWeight(int newWeight) {
        AppMethodBeat.i(8249);
        if (isVivoRom14Font()) {
            Typeface typefaceForWeightAndWidth = getTypefaceForWeightAndWidth(toWeightLevel(newWeight), 0);
            AppMethodBeat.o(8249);
            return typefaceForWeightAndWidth;
        }
        Typeface typefaceWithVariation = createTypefaceWithVariation(newWeight, 0, 0, vivoFontEnabled, fontSizeScaleEnabled);
        AppMethodBeat.o(8249);
        return typefaceWithVariation;
    }

    /**
     * Any failure, such as a missing path or a file that is not a link, reads as false.
     */
    public static boolean isVivoQiHeiFont() {
        AppMethodBeat.i(8333);
        try {
            boolean contains = Os.readlink(vivoFontPath).contains("vivo旗黑");
            AppMethodBeat.o(8333);
            return contains;
        } catch (Exception unused) {
            AppMethodBeat.o(8333);
            return false;
        }
    }

    /**
     * The API 21 check guards the call to Os.readlink.
     */
    public static boolean isDroidSansFallbackBBK() {
        AppMethodBeat.i(8272);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                boolean contains = Os.readlink(vivoFontPath).contains("DroidSansFallbackBBK");
                AppMethodBeat.o(8272);
                return contains;
            } catch (Exception unused) {
                AppMethodBeat.o(8272);
                return false;
            }
        } else {
            AppMethodBeat.o(8272);
            return false;
        }
    }

    /**
     * Both conditions are re-evaluated on each call, so every caller repeats the readlink.
     */
    public static boolean isVivoRom14Font() {
        AppMethodBeat.i(8328);
        boolean z = DeviceInfo2.getRomVersion() >= 14.0f && isDroidSansFallbackBBK();
        AppMethodBeat.o(8328);
        return z;
    }

    /**
     * Only the exact values 100 to 900 in steps of 100 map to a named sans-serif family, created
     * with style 0. Any other value, such as 550, falls through to DEFAULT with that number, using
     * the non-italic three-argument overload on API 28 and later.
     */
    public static Typeface getSansSerifTypeface(int i) {
        String str;
        AppMethodBeat.i(8368);
        if (i != 100) {
            if (i != 200) {
                if (i != 300) {
                    if (i != 400) {
                        if (i != 500) {
                            if (i != 600) {
                                if (i != 700) {
                                    if (i != 800) {
                                        if (i != 900) {
                                            str = "";
                                        } else {
                                            str = "sans-serif-black";
                                        }
                                    } else {
                                        str = "sans-serif-extrabold";
                                    }
                                } else {
                                    str = "sans-serif-bold";
                                }
                            } else {
                                str = "sans-serif-semibold";
                            }
                        } else {
                            str = "sans-serif-medium";
                        }
                    } else {
                        str = "sans-serif";
                    }
                } else {
                    str = "sans-serif-light";
                }
            } else {
                str = "sans-serif-extralight";
            }
        } else {
            str = "sans-serif-thin";
        }
        Typeface typeface = !TextUtils.isEmpty(str) ? Typeface.create(str, 0) : (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Typeface.create(Typeface.DEFAULT, i, false) : Typeface.create(Typeface.DEFAULT, i));
        AppMethodBeat.o(8368);
        return typeface;
    }

    /**
     * Here newWeight is already a level (the scale toWeightLevel produces) and is used as is on
     * the ROM 14 font. Otherwise mapSizeToWeight turns it back into a weight, so level 50 becomes
     * 65.
     */
    public static void setTextWeightRom14(TextView textView, int newWeight) {
        AppMethodBeat.i(8228);
        if (TorviRiaLog.debugEnabled) {
            // This global setting is read only to be logged.
            int i = Settings.Global.getInt(textView.getContext().getContentResolver(), "cur_old_def_font_type", 0);
            TorviRiaLog.logDebug("TextWeightUtilsDemestic", "setTextWeightRom14 = " + isVivoRom14Font() + " , textView : " + textView + " , newWeight:" + newWeight + " , isVivoQiHeiFont:" + isVivoQiHeiFont() + " , type:" + i);
        }
        if (isVivoRom14Font()) {
            applyTextWeightWithAxis(textView, newWeight, getTextSizeWeight(textView));
        } else {
            applyTextWeight(textView, mapSizeToWeight(newWeight));
        }
        AppMethodBeat.o(8228);
    }

    /**
     * The bold threshold is 50 here because newWeight is a level, not a raw weight.
     */
    public static void applyTextWeightWithAxis(TextView textView, int newWeight, int opticalSize) {
        AppMethodBeat.i(8237);
        if (!isVivoRom14Font()) {
            applyTextWeight(textView, mapSizeToWeight(newWeight));
        } else if (textView == null) {
            AppMethodBeat.o(8237);
            return;
        } else {
            try {
                boolean isDroidSansFallbackBBK = isDroidSansFallbackBBK();
                // isVivoRom14Font already required the BBK link, so this two-face branch runs only
                // if the link reads differently on this second check.
                if (!isDroidSansFallbackBBK && !isVivoQiHeiFont()) {
                    if (newWeight >= 50) {
                        textView.setTypeface(Typeface.DEFAULT_BOLD);
                    } else {
                        textView.setTypeface(Typeface.DEFAULT);
                    }
                } else {
                    // From ROM 15 on with the BBK font, the level times 10 selects a sans-serif
                    // family: 50 gives 500 and sans-serif-medium, while 55 gives 550 and a
                    // weighted DEFAULT. Otherwise a variable typeface carries the optical size.
                    Typeface sansSerifTypeface = (!isDroidSansFallbackBBK || DeviceInfo2.getRomVersion() < 15.0f) ? getTypefaceForWeightAndWidth(newWeight, opticalSize) : getSansSerifTypeface(newWeight * 10);
                    if (sansSerifTypeface == null) {
                        if (newWeight >= 50) {
                            sansSerifTypeface = Typeface.DEFAULT_BOLD;
                        } else {
                            sansSerifTypeface = Typeface.DEFAULT;
                        }
                    }
                    textView.setTypeface(sansSerifTypeface);
                }
            } catch (Exception unused) {
            }
        }
        AppMethodBeat.o(8237);
    }

    /**
     * Integer division drops the units digit: 26 to 29 give 10, 55 gives 40, 65 gives 50, 85 gives
     * 70. Values up to 25 clamp to 10 and values above 85 clamp to 80.
     */
    public static int toWeightLevel(int i) {
        if (i <= 25) {
            return 10;
        }
        if (i > 85) {
            return 80;
        }
        return ((i / 10) - 1) * 10;
    }

    /**
     * Off the ROM 14 font the level is mapped back to a weight, and getTypefaceForWeight then
     * takes its own non-ROM 14 branch, so the two methods do not call each other again.
     */
    public static Typeface getTypefaceForWeightAndWidth(int weight, int opticalSize) {
        AppMethodBeat.i(8255);
        Typeface typeface;
        if (isVivoRom14Font()) {
            typeface = createTypefaceWithVariation(weight, 0, opticalSize, vivoFontEnabled, fontSizeScaleEnabled);
        } else {
            typeface = getTypefaceForWeight((mapSizeToWeight(weight)));
        }
        AppMethodBeat.o(8255);
        return typeface;
    }

    public static Typeface createTypefaceWithVariation(int wght, int wdth, int opsz, boolean forAll, boolean scaleVariation) {
        int scaledWeight;
        AppMethodBeat.i(8266);
        Typeface typeface;
        if (forAll) {
            // When forAll is set but neither special font is linked, no variable typeface is built
            // at all.
            if (isDroidSansFallbackBBK() || isVivoQiHeiFont()) {
                // Scale the weight by the ratio of the current system font size to the default one
                if (scaleVariation || DeviceInfo2.getRomVersion() >= 14.0f) {
                    // The result is truncated: weight 50 with font size 600 against the default
                    // 550 gives 50 * 1.0909 = 54.5, so 54.
                    scaledWeight = (int) (((float) wght) * (((float) SystemPropertiesHelper.getInt("persist.system.vivo.fontsize", defaultFontSize)) * 1.0f / ((float) defaultFontSize)));
                } else {
                    scaledWeight = wght;
                }
                typeface = createVariableTypeface(scaledWeight, wdth, opsz);
            } else {
                typeface = Typeface.DEFAULT;
            }
        } else {
            typeface = createVariableTypeface(wght, wdth, opsz);
        }
        AppMethodBeat.o(8266);
        return typeface;
    }

    /**
     * API 35 and later use a different system font file.
     */
    public static String getSystemFontPath() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            return "system/fonts/vivoSansENVF.ttf";
        }
        return "system/fonts/DroidSansFallbackMonster.ttf";
    }

    /**
     * Writes a comma-separated variation string with an axis only for each positive argument:
     * weight times 10 (capped at 900 on API 35 and later), width times 100, and optical size
     * clamped to 10..22. Example: weight 54 and optical size 16 give "'wght' 540,'opsz' 16". When
     * no axis is added, a fixed font file is loaded with no settings.
     */
    public static Typeface createVariableTypeface(int weight, int width, int opticalSize) {
        String str;
        AppMethodBeat.i(8307);
        String str2 = "";
        if (weight > 0) {
            int i = weight * 10;
            StringBuilder append = new StringBuilder().append("'wght' ");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && i > 900) {
                i = 900;
            }
            str = append.append(i).toString();
        } else {
            str = str2;
        }
        if (width > 0) {
            if (TextUtils.isEmpty(str)) {
                str = str + "'wdth' " + (width * 100);
            } else {
                str = str + ",'wdth' " + (width * 100);
            }
        }
        if (opticalSize > 0) {
            // Optical size axis is clamped to 10..22
            if (opticalSize < 10) {
                opticalSize = 10;
            } else if (opticalSize > 22) {
                opticalSize = 22;
            }
            if (TextUtils.isEmpty(str)) {
                str = str + "'opsz' " + opticalSize;
            } else {
                str = str + ",'opsz' " + opticalSize;
            }
        }
        if (TorviRiaLog.debugEnabled) {
            TorviRiaLog.logDebug("TextWeightUtilsDemestic", "fontVariationSettings = " + str);
        }
        if (str.isEmpty()) {
            Typeface orCreateTypeface = getOrCreateTypeface("system/fonts/HYLiLiangHeiJ.ttf", str2);
            AppMethodBeat.o(8307);
            return orCreateTypeface;
        }
        Typeface orCreateTypeface2 = getOrCreateTypeface(getSystemFontPath(), str);
        AppMethodBeat.o(8307);
        return orCreateTypeface2;
    }

    /**
     * Only successful builds are cached; a failure is logged and returns null, so the next call
     * with that key tries again. Below API 26 the variation settings are ignored and the file is
     * loaded plain.
     */
    public static Typeface getOrCreateTypeface(String fontPath, String variationSettings) {
        Typeface typeface;
        AppMethodBeat.i(8325);
        String str = fontPath + variationSettings;
        if (typefaceCache.containsKey(str)) {
            Typeface typeface2 = typefaceCache.get(str);
            AppMethodBeat.o(8325);
            return typeface2;
        }
        try {
            TorviRiaLog.logDebug("TextWeightUtilsDemestic", "getTypeface build and cache , key :  " + str);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (!variationSettings.isEmpty()) {
                    typeface = new Typeface.Builder(fontPath).setFontVariationSettings(variationSettings).build();
                } else {
                    typeface = new Typeface.Builder(fontPath).build();
                }
            } else {
                typeface = Typeface.createFromFile(fontPath);
            }
            typefaceCache.put(str, typeface);
            AppMethodBeat.o(8325);
            return typeface;
        } catch (Exception e) {
            TorviRiaLog.logDebug("TextWeightUtilsDemestic", "getTypeface exception: " + e.getMessage());
            AppMethodBeat.o(8325);
            return null;
        }
    }

    /**
     * A Chinese locale, as ViewIdUtil reports it, gets the fixed font without variations;
     * otherwise the same bold face getDefaultBoldTypeface picks.
     */
    public static Typeface getDefaultTypeface(Context context) {
        AppMethodBeat.i(8349);
        if (ViewIdUtil.isChineseLocale(context)) {
            Typeface orCreateTypeface = getOrCreateTypeface("system/fonts/HYLiLiangHeiJ.ttf", "");
            AppMethodBeat.o(8349);
            return orCreateTypeface;
        }
        Typeface defaultBoldTypeface = getDefaultBoldTypeface();
        AppMethodBeat.o(8349);
        return defaultBoldTypeface;
    }

    /**
     * Groups input into bands of ten, with upper bounds inclusive: up to 20 gives 35, 21 to 30
     * gives 45, and so on up to 95 above 70. It undoes toWeightLevel for the fixed setter weights:
     * 55 to 40 and back to 55, or 75 to 60 and back to 75.
     */
    public static int mapSizeToWeight(int textSize) {
        if (textSize <= 20) {
            return 35;
        }
        if (textSize <= 30) {
            return 45;
        }
        if (textSize <= 40) {
            return 55;
        }
        if (textSize <= 50) {
            return 65;
        }
        if (textSize <= 60) {
            return 75;
        }
        if (textSize <= 70) {
            return 85;
        }
        return 95;
    }

}
