/*
 * Supplies the default item codes for a menu and lets the current list of codes be saved to and
 * restored from private SharedPreferences as one comma-separated string. reset() lets the base
 * class reset first, then replaces itemCodes with the saved list when one exists; persist() writes
 * itemCodes back in the same format.
 */
package com.baidu;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.editor.popupdelegate.logomenu.MenuFunction;

public class KeyCodeTable extends MenuItemsBase {
    /**
     * Most entries are enum ordinals plus a fixed offset, so reordering MenuFunction changes these
     * codes.
     */
    public static short[] keyTable;

    static {
        AppMethodBeat.i(88194);
        keyTable = new short[]{((short) (MenuFunction.CLICK_INDEX_HARMONY_CORPUS_CLOSE.ordinal() + 3865)), 3851, ((short) (MenuFunction.CLICK_INDEX_GAME_KEYBOARD_CORPUS_CLOSE.ordinal() + 3865)), ((short) (MenuFunction.CLICK_INDEX_GAME_KEYBOARD_CLOSE.ordinal() + 3865)), 3846, 3843, ((short) (MenuFunction.CLICK_INDEX_SOUND.ordinal() + 3865)), ((short) (MenuFunction.CLICK_INDEX_TRADITIONAL.ordinal() + 3865)), ((short) (MenuFunction.CLICK_INDEX_KEYWRITE.ordinal() + 3865)), ((short) (MenuFunction.CLICK_INDEX_SETTING.ordinal() + 3865))};
        short[] k = {((short) (MenuFunction.CLICK_INDEX_HARMONY_CORPUS_CLOSE.ordinal() + 3865)), 3848, ((short) (MenuFunction.CLICK_INDEX_GAME_KEYBOARD_CORPUS_OPEN.ordinal() + 3865)), 3843, 3846, ((short) (MenuFunction.CLICK_INDEX_GAME_KEYBOARD_CLOSE.ordinal() + 3865)), ((short) (MenuFunction.CLICK_INDEX_SOUND.ordinal() + 3865)), ((short) (MenuFunction.CLICK_INDEX_TRADITIONAL.ordinal() + 3865)), ((short) (MenuFunction.CLICK_INDEX_SETTING.ordinal() + 3865))};
        AppMethodBeat.o(88194);
    }

    @Override
    public short[] loadDefaultCodes() {
        return keyTable;
    }

    /**
     * Preference file and key of the saved custom codes. Placeholder names: the code gives none
     * (the same scheme as ShortcutIndexStore's).
     */
    private static final String PREFS = "logo_menu_custom";
    private static final String KEY_CODES = "codes";

    private SharedPreferences prefs() {
        return AppConfig3.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Loads the saved codes, or the default table when none were saved. */
    @Override
    public void reset() {
        super.reset();
        String saved = prefs().getString(KEY_CODES, null);
        // A missing or empty saved string keeps whatever super.reset() left in itemCodes.
        if (saved != null && !saved.isEmpty()) {
            java.util.ArrayList<Short> codes = new java.util.ArrayList<>();
            for (String part : saved.split(",")) {
                try {
                    // Example: "12, x,15" gives [12, 15]; values outside the short range also
                    // throw NumberFormatException and are skipped.
                    codes.add(Short.valueOf(part.trim()));
                } catch (NumberFormatException ignored) {
                    // a damaged entry is skipped
                }
            }
            this.itemCodes = codes;
        }
    }

    /** Saves the current codes. */
    public void persist() {
        // Example: [12, 15] is saved as "12,15", which reset() reads back unchanged; a null list
        // saves "", which reset() treats as nothing saved.
        StringBuilder sb = new StringBuilder();
        if (itemCodes != null) {
            for (Short code : itemCodes) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(code);
            }
        }
        prefs().edit().putString(KEY_CODES, sb.toString()).apply();
    }
}
