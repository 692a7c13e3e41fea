/*
 * Stores the on-screen position, alpha value and auto-alpha switch of a floating view in
 * AppPrefs.legacyLog, with separate keys per orientation and for fold screens. The position
 * getters call ensureDefaults first, which writes a default left, right and top when none are
 * stored. They then repair out-of-range reads by recomputing or clamping, and write the result
 * back. Positions are stored in dp and returned in px, with the top stored at ten times its value.
 * The reported height depends only on orientation, and setHeight does nothing.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input.pub.PreferenceKeys;

public class TinyVoiceSettings implements FloatPositionStore {
    /**
     * Pixel gap kept below the view in getTop, computed once from 40 dp when the class loads.
     */
    public static final int BOTTOM_MARGIN;
    static {
        AppMethodBeat.i(79126);
        BOTTOM_MARGIN = DensityUtils3.dpToPx(40.0f);
        AppMethodBeat.o(79126);
    }

    @Override
    public boolean isFixed() {
        return true;
    }

    @Override
    public int getLeft() {
        AppMethodBeat.i(78956);
        ensureDefaults();
        // A stored 0 is kept; only a negative value triggers recomputing and storing the default
        // left.
        int a = DensityUtils3.dpToPx(AppPrefs.legacyLog.getInt(keyFor((byte) 0), 0));
        if (a < 0) {
            a = applyPositionForKey(keyFor((byte) 0), ImeGlobal.abTestConfig, false);
        }
        AppMethodBeat.o(78956);
        return a;
    }

    @Override
    public void setLeft(int i) {
        AppMethodBeat.i(78964);
        // Clamped to the range 0 to displayWidth in px before conversion to dp for storage.
        if (i < 0) {
            i = 0;
        } else {
            short s = AppConfig3.displayWidth;
            if (i > s) {
                i = s;
            }
        }
        AppPrefs.legacyLog.putInt(keyFor((byte) 0), DensityUtils3.pxToDp(i)).apply();
        AppMethodBeat.o(78964);
    }

    @Override
    public int getAlphaValue() {
        AppMethodBeat.i(79038);
        // Defaults to 255 when never set.
        int i = AppPrefs.legacyLog.getInt(keyFor((byte) 5), 255);
        AppMethodBeat.o(79038);
        return i;
    }

    @Override
    public boolean isAutoAlpha() {
        AppMethodBeat.i(79022);
        boolean z = AppPrefs.legacyLog.getBoolean(keyFor((byte) 4), false);
        AppMethodBeat.o(79022);
        return z;
    }

    @Override
    public String getStateKey(boolean z) {
        return "";
    }

    @Override
    public String getPositionKey() {
        return "";
    }

    @Override
    public int getRight() {
        AppMethodBeat.i(79070);
        ensureDefaults();
        int a = DensityUtils3.dpToPx(AppPrefs.legacyLog.getInt(keyFor((byte) 2), 0));
        short s = AppConfig3.displayWidth;
        // Reads above the display width are clamped but not written back; zero or negative reads
        // recompute and store the default right.
        if (a > s) {
            a = s;
        } else if (a <= 0) {
            a = applyPositionForKey(keyFor((byte) 2), ImeGlobal.abTestConfig, false);
        }
        AppMethodBeat.o(79070);
        return a;
    }

    // Writes default positions when nothing has been stored yet
    public final void ensureDefaults() {
        AppMethodBeat.i(78944);
        // Missing keys read as 0, so this fires on first use or after every position was zeroed,
        // and the defaults use the current orientation.
        if (AppPrefs.legacyLog.getInt(keyFor((byte) 0), 0) == 0 && AppPrefs.legacyLog.getInt(keyFor((byte) 2), 0) == 0
                && AppPrefs.legacyLog.getInt(keyFor((byte) 1), 0) == 0 && AppPrefs.legacyLog.getInt(keyFor((byte) 2), 0) == 0) {
            resetAllPositions(AppConfig3.isPortrait, ImeGlobal.abTestConfig, false);
        }
        AppMethodBeat.o(78944);
    }

    /**
     * getHeight returns this value, so the reported height is 79 in portrait and 72.22 otherwise.
     */
    public float getPortraitHeight() {
        if (AppConfig3.isPortrait) {
            return 79.0f;
        }
        return 72.22f;
    }

    /**
     * Percent of the display width spanned by the default left and right: 79 in portrait, 33.33
     * otherwise.
     */
    public float getLandHeight() {
        if (AppConfig3.isPortrait) {
            return 79.0f;
        }
        return 33.33f;
    }

    @Override
    public void setRight(int i) {
        AppMethodBeat.i(79059);
        int i2 = i;
        short s = AppConfig3.displayWidth;
        // Only the upper bound is enforced here; negative values are stored as given.
        if (i2 > s) {
            i2 = s;
        }
        AppPrefs.legacyLog.putInt(keyFor((byte) 2), DensityUtils3.pxToDp(i2)).apply();
        AppMethodBeat.o(79059);
    }

    @Override
    public void setHeight(float f) {
    }

    @Override
    public void resetAllPositions(boolean z, ImeConfig imeConfig, boolean z2) {
        AppMethodBeat.i(78969);
        // Writes defaults for left, top and right under the keys for orientation z, while the
        // computed values still follow the current orientation through getLandHeight.
        applyPositionForKey(keyFor((byte) 0, z), imeConfig, z2);
        applyPositionForKey(keyFor((byte) 1, z), imeConfig, z2);
        applyPositionForKey(keyFor((byte) 2, z), imeConfig, z2);
        AppMethodBeat.o(78969);
    }

    // The top position is stored multiplied by ten and kept inside the visible area
    @Override
    public int getTop() {
        AppMethodBeat.i(79096);
        ensureDefaults();
        // Example: a stored 500 is divided by ten to 50 before dpToPx; the integer division drops
        // the tenths written by setTop.
        int a = DensityUtils3.dpToPx(AppPrefs.legacyLog.getInt(keyFor((byte) 1), 0) / 10);
        if (a < 0) {
            a = AppConfig3.displayHeight / 2;
            setTop(a);
        }
        // Upper bound is displayHeight minus the view height minus BOTTOM_MARGIN, for example 2000
        // - 200 - 120 = 1680. A read equal to either bound is also rewritten.
        if (a >= (AppConfig3.displayHeight - ScreenCapability.getTinyVoiceHeight()) - BOTTOM_MARGIN) {
            a = (AppConfig3.displayHeight - ScreenCapability.getTinyVoiceHeight()) - BOTTOM_MARGIN;
            setTop(a);
        } else if (a <= ImeGlobal.statusBarHeight + ImeGlobal.screenWidthBase) {
            a = ImeGlobal.statusBarHeight + ImeGlobal.screenWidthBase;
            setTop(a);
        }
        AppMethodBeat.o(79096);
        return a;
    }

    @Override
    public float getHeight() {
        AppMethodBeat.i(79107);
        float portraitHeight = getPortraitHeight();
        AppMethodBeat.o(79107);
        return portraitHeight;
    }

    @Override
    public void setSomeFlag(boolean z) {
        ImeSettings2.globalFlag = z;
    }

    public final String keyFor(byte b) {
        AppMethodBeat.i(78971);
        String keyFor = keyFor(b, AppConfig3.isPortrait);
        AppMethodBeat.o(78971);
        return keyFor;
    }

    // 0: left, 1: top, 2: right, 4: auto alpha, 5: alpha value
    public String keyFor(byte b, boolean z) {
        AppMethodBeat.i(78987);
        // Fold screens use their own key names. Orientation z matters only for left, top and
        // right, and any other code, such as 3, returns null.
        boolean n = VIVOUtils.isFoldScreen();
        String str = null;
        if (b != 0) {
            if (b != 1) {
                if (b != 2) {
                    if (b != 4) {
                        if (b == 5) {
                            str = n ? "float_fold_tinyvoice_alpha_value" : PreferenceKeys.getInstance().getKey(312);
                        }
                    } else {
                        str = n ? "float_fold_tinyvoice_alpha_auto" : PreferenceKeys.getInstance().getKey(313);
                    }
                } else {
                    str = n ? z ? "float_fold_tinyvoice_right_portait" : "float_fold_tinyvoice_right_land" : z ? "float_tinyvoice_right_portait" : "float_tinyvoice_right_land";
                }
            } else {
                str = n ? z ? "float_fold_tinyvoice_top_portait" : "float_fold_tinyvoice_top_land" : z ? "float_tinyvoice_top_portait" : "float_tinyvoice_top_land";
            }
        } else {
            str = n ? z ? "float_fold_tinyvoice_left_portait" : "float_fold_tinyvoice_left_land" : z ? "float_tinyvoice_left_portait" : "float_tinyvoice_left_land";
        }
        AppMethodBeat.o(78987);
        return str;
    }

    public int applyPositionForKey(String str, ImeConfig imeConfig, boolean z) {
        AppMethodBeat.i(79018);
        int i = 0;
        switch (str) {
            case "float_tinyvoice_right_portait":
            case "float_tinyvoice_right_land":
            case "float_fold_tinyvoice_right_portait":
            case "float_fold_tinyvoice_right_land":
                // The default right and left centre a span of getLandHeight percent of the width.
                // In portrait with width 1080, right is 1080 * 179 / 200 = 966 px and left is 1080
                // * 21 / 200 = 113 px.
                i = (int) ((AppConfig3.displayWidth * (getLandHeight() + 100.0f)) / 200.0f);
                AppPrefs.legacyLog.putInt(str, DensityUtils3.pxToDp(i)).apply();
                break;
            case "float_tinyvoice_top_portait":
            case "float_tinyvoice_top_land":
            case "float_fold_tinyvoice_top_portait":
            case "float_fold_tinyvoice_top_land":
                // The stored top is 0 whichever branch z picks, and getTop's clamps then decide
                // the position shown.
                i = z ? 0 : DensityUtils3.dpToPx(0.0f);
                AppPrefs.legacyLog.putInt(str, 0).apply();
                break;
            case "float_tinyvoice_left_portait":
            case "float_tinyvoice_left_land":
            case "float_fold_tinyvoice_left_portait":
            case "float_fold_tinyvoice_left_land":
                i = (int) ((AppConfig3.displayWidth * (100.0f - getLandHeight())) / 200.0f);
                AppPrefs.legacyLog.putInt(str, DensityUtils3.pxToDp(i)).apply();
                break;
            default:
                break;
        }
        AppMethodBeat.o(79018);
        return i;
    }

    @Override
    public void setAutoAlpha(boolean z) {
        AppMethodBeat.i(79029);
        AppPrefs.legacyLog.putBoolean(keyFor((byte) 4), z).apply();
        AppMethodBeat.o(79029);
    }

    @Override
    public void setAlphaValue(int i) {
        AppMethodBeat.i(79043);
        AppPrefs.legacyLog.putInt(keyFor((byte) 5), i).apply();
        AppMethodBeat.o(79043);
    }

    @Override
    public void setTop(float f) {
        AppMethodBeat.i(79081);
        short s = AppConfig3.displayHeight;
        if (f > s) {
            f = s;
        }
        // The px value is multiplied by ten before conversion so that getTop can divide by ten;
        // only values above displayHeight are clamped.
        AppPrefs.legacyLog.putInt(keyFor((byte) 1), DensityUtils3.pxToDp(f * 10.0f)).apply();
        AppMethodBeat.o(79081);
    }
}
