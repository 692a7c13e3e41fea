/*
 * Supplies input-type icon bitmaps decoded from assets, in normal and pressed forms, for three
 * types. The bitmaps live in a static six-slot array shared by every instance. getIcon first calls
 * loadIcons, which rebuilds the whole array whenever areIconsLoaded finds it absent, mis-sized, or
 * holding a null or recycled bitmap. It then maps the input type to a slot. The class also carries
 * a hard-key show style value that getHardKeyShowStyle returns.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class InputTypeIconProvider implements IconProvider {
    // indices 0-2: normal icons, 3-5: pressed icons
    public static Bitmap[] icons;

    @Override
    public void loadIcons() {
        AppMethodBeat.i(74192);
        // If even one bitmap is missing or recycled, all six are decoded again into a new array
        // that replaces the old one.
        if (!areIconsLoaded()) {
            icons = new Bitmap[6];
            int i = 0;
            while (true) {
                Bitmap[] bitmapArr = icons;
                if (i >= bitmapArr.length) {
                    break;
                }
                // Slots 0-2 take types 0-2 unpressed, and slots 3-5 take the same types pressed,
                // so slot 4 holds type 1 pressed.
                if (i < 3) {
                    bitmapArr[i] = decodeIcon(i, false);
                } else {
                    bitmapArr[i] = decodeIcon(i - 3, true);
                }
                i++;
            }
        }
        AppMethodBeat.o(74192);
    }

    /**
     * Types 0, 1 and 2 map to the py, en and wb asset pairs under input_type_icons/. Any other
     * type returns null without reading assets.
     */
    public final Bitmap decodeIcon(int type, boolean pressed) {
        AppMethodBeat.i(74213);
        if (type == 0) {
            Bitmap decodeStream = FileUtils8.decodeAssetBitmap(KeyboardContext.getImeService(), "input_type_icons/" + (pressed ? "pad_hk_input_type_py_press_t.png" : "pad_hk_input_type_py_t.png"));
            AppMethodBeat.o(74213);
            return decodeStream;
        } else if (type == 1) {
            Bitmap decodeStream2 = FileUtils8.decodeAssetBitmap(KeyboardContext.getImeService(), "input_type_icons/" + (pressed ? "pad_hk_input_type_en_press_t.png" : "pad_hk_input_type_en_t.png"));
            AppMethodBeat.o(74213);
            return decodeStream2;
        } else if (type != 2) {
            AppMethodBeat.o(74213);
            return null;
        } else {
            Bitmap decodeStream3 = FileUtils8.decodeAssetBitmap(KeyboardContext.getImeService(), "input_type_icons/" + (pressed ? "pad_hk_input_type_wb_press_t.png" : "pad_hk_input_type_wb_t.png"));
            AppMethodBeat.o(74213);
            return decodeStream3;
        }
    }

    /**
     * Because a decode that yields null fails this check, such a slot makes every later getIcon
     * call decode all six bitmaps again.
     */
    public final boolean areIconsLoaded() {
        AppMethodBeat.i(74222);
        Bitmap[] bitmapArr = icons;
        if (bitmapArr == null) {
            AppMethodBeat.o(74222);
            return false;
        } else if (bitmapArr.length != 6) {
            AppMethodBeat.o(74222);
            return false;
        } else {
            for (Bitmap bitmap : bitmapArr) {
                if (bitmap == null || bitmap.isRecycled()) {
                    AppMethodBeat.o(74222);
                    return false;
                }
            }
            AppMethodBeat.o(74222);
            return true;
        }
    }

    @Override
    public Bitmap getIcon(int inputType, boolean pressed) {
        int index;
        AppMethodBeat.i(74199);
        loadIcons();
        int type = 0;
        // Only codes 17 and 35 select types 1 and 2; every other input type falls back to type 0.
        // For example, input type 35 pressed gives slot 2 + 3 = 5.
        if (inputType != 17) {
            if (inputType == 35) {
                type = 2;
            }
        } else {
            type = 1;
        }
        if (pressed) {
            index = type + 3;
        } else {
            index = type;
        }
        Bitmap bitmap = icons[index];
        AppMethodBeat.o(74199);
        return bitmap;
    }

    /** How the hard-keyboard status shows (2: as a popup); 1 until it is set. */
    public int hardKeyShowStyle = 1;

    @Override
    public int getHardKeyShowStyle() {
        return hardKeyShowStyle;
    }

    public void setHardKeyShowStyle(int style) {
        hardKeyShowStyle = style;
    }
}
