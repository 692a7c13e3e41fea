package com.baidu;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * The shortcut codes of the logo menu that the user arranged: none by default, and kept in the
 * app's preferences by {@link #persist}.
 */
public class ShortcutIndexStore extends MenuItemsBase {
    private static final String PREFS = "logo_menu_shortcuts";
    private static final String KEY_CODES = "codes";

    @Override
    public short[] loadDefaultCodes() {
        return new short[0];
    }

    private SharedPreferences prefs() {
        return AppConfig3.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Loads the saved codes, or the defaults when none were saved. */
    @Override
    public void reset() {
        super.reset();
        String saved = prefs().getString(KEY_CODES, null);
        if (saved != null && !saved.isEmpty()) {
            ArrayList<Short> codes = new ArrayList<>();
            for (String part : saved.split(",")) {
                try {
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
