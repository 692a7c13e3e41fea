/*
 * Turns MenuFunction values into icons, labels and menu items. An icon is looked up by the
 * function's bitmap index in PopMenuIconManager, then by its ordinal in DefLogoIconSource, and in
 * the end falls back to PopMenuIconManager's first icon. A label comes from a string resource,
 * from the function's own text, or from smart prediction text for the two smart-reply entries.
 */
package com.baidu;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.editor.popupdelegate.logomenu.MenuFunction;

public class MenuFunctionUtils {
    public static Bitmap getIcon(MenuFunction function) {
        AppMethodBeat.i(147555);
        // Icon resources are loaded before the first lookup.
        if(!CandIconManager.isLoaded()) {
            CandIconManager.ensureLoaded();
        }

        Bitmap icon = null;
        int key;
        if(function != null) {
            key = function.getBitmapIndex();
            Integer iconKey = Integer.valueOf(key);
            icon = PopMenuIconManager.getInstance().getIcon(iconKey);
        }

        if(icon == null && function != null) {
            DefLogoIconSource source = DefLogoIconSource.getInstance();
            key = function.ordinal();
            Integer ordinalKey = Integer.valueOf(key);
            icon = source.getBitmap(ordinalKey);
        }

        if(icon == null) {
            // A null function skips both lookups and lands here.
            icon = PopMenuIconManager.getInstance().getFirstIcon();
        }

        AppMethodBeat.o(147555);
        return icon;
    }

    public static MenuIcon createItem(MenuFunction function) {
        AppMethodBeat.i(147554);
        String label = getLabel(function);
        // The item joins the function, its short code from MenuFunctionCodes and the label
        // resolved above.
        short code = MenuFunctionCodes.codeOf(function);
        MenuIcon item = new MenuIcon(function, code, label);
        AppMethodBeat.o(147554);
        return item;
    }

    public static String getLabel(MenuFunction function) {
        String label = null;
        AppMethodBeat.i(147556);
        // Both smart-reply values show the prediction text for the current IME service instead of
        // a fixed label.
        if(function != MenuFunction.CLICK_INDEX_SMART_REPLY_OFF && function != MenuFunction.CLICK_INDEX_SMART_REPLY_ON) {
            if(function != null) {
                int labelRes = function.getName();
                // A resource id of 0 means no resource, so the function's own label text is used;
                // a null function gives null.
                if(labelRes != 0) {
                    label = AppConfig3.getApplication().getString(labelRes);
                    AppMethodBeat.o(147556);
                    return label;
                }

                label = function.getLabelText();
                AppMethodBeat.o(147556);
                return label;
            }

            AppMethodBeat.o(147556);
        } else {
            label = SmartPredictHelper.getInstance().getPredictText(ImeGlobal.imeService);
            AppMethodBeat.o(147556);
        }

        return label;
    }

    /**
     * Reads a string resource through the application's Resources.
     */
    public static String getString3(int resId) {
        AppMethodBeat.i(147557);
        Resources resources = AppConfig3.getApplication().getResources();
        String text = resources.getString(resId);
        AppMethodBeat.o(147557);
        return text;
    }
}
