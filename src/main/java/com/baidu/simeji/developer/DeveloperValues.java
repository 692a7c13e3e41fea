/*
 * Stores developer debug settings as strings in multi-process preferences, with one key constant
 * per setting. Booleans are written as "true" or "false" and read back into a nullable Boolean, so
 * a setting that was never saved can be told apart from false. The typed getters and savers
 * delegate to the two generic boolean helpers, while the custom domain is kept as a raw string.
 */
package com.baidu.simeji.developer;

import com.baidu.simeji.CommomApplication;
import com.baidu.simeji.preferences.SimejiMultiProcessPreference;

public class DeveloperValues {
    public static final String DEBUG_SET_LOCAL_SKIN = "debug_set_local_skin";

    /**
     * Same key string that DeveloperOption maps OPTION_MIXED_INPUT to.
     */
    public static final String DEBUG_SWITCH_MIXED = "debug_switch_mixed";

    public static final String DEBUG_SET_MIXED_LANG = "debug_set_mixed_lang";

    public static final String DEBUG_SEARCH_OUT = "debug_search_out";

    public static final String DEBUG_KEYBOARD_DIALOG_SHOW = "debug_keyboard_dialog_show";

    public static final String DEBUG_NUMBER_ROW = "debug_number_row";

    public static final String DEBUG_CUSTOM_DOMAIN = "debug_custom_domain";

    /**
     * Lookups use the string value and not the constant name, so changing the string loses values
     * already saved under it.
     */
    public static final String DEBUG_SET_KEYBOARD_HEIGHT = "debug_set_keybord_height";

    public static final String DEBUG_EMOJI_TRANSLATE = "debug_emoji_translate";

    public static final String DEBUG_CHECK_DIC = "debug_check_dic";

    public static final String DEBUG_DOWNLOAD_DIC = "debug_download_dic";

    public static final String DEBUG_SWITCH_LANGUAGE = "debug_switch_language";
    /**
     * 判断是否是开发者模式设置项
     */
    public static boolean containKey(String key) {
        // Each equals call is made on a constant, so a null key yields false instead of throwing;
        // all twelve key constants declared above are matched.
        return DEBUG_SEARCH_OUT.equals(key) || DEBUG_KEYBOARD_DIALOG_SHOW.equals(key)
                || DEBUG_NUMBER_ROW.equals(key)
                || DEBUG_EMOJI_TRANSLATE.equals(key)
                || DEBUG_CHECK_DIC.equals(key)
                || DEBUG_DOWNLOAD_DIC.equals(key)
                || DEBUG_SWITCH_LANGUAGE.equals(key)
                || DEBUG_CUSTOM_DOMAIN.equals(key)
                || DEBUG_SWITCH_MIXED.equals(key)
                || DEBUG_SET_MIXED_LANG.equals(key)
                || DEBUG_SET_LOCAL_SKIN.equals(key)
                || DEBUG_SET_KEYBOARD_HEIGHT.equals(key);
    }

    /**
     * Returns null when the key was never saved; otherwise Boolean.valueOf gives true only for
     * "true" (ignoring case), and any other stored text, for example "yes", gives false.
     */
    public static Boolean getBooleanValue(String key) {
        Boolean on = null;
        String onValue = SimejiMultiProcessPreference.getStringPreference(CommomApplication.getInstance(), key, null);
        if (onValue != null) {
            on = Boolean.valueOf(onValue);
        }

        return on;
    }

    /**
     * Writes text rather than a boolean preference so that getBooleanValue, which reads a string,
     * can read it back.
     */
    public static void saveBooleanValue(String key, boolean isOn) {
        SimejiMultiProcessPreference.saveStringPreference(CommomApplication.getInstance(), key, isOn ? "true" : "false");
    }

    /**
     * Returns null when no domain has been saved.
     */
    public static String getCustomDomain() {
        return SimejiMultiProcessPreference.getStringPreference(CommomApplication.getInstance(), DEBUG_CUSTOM_DOMAIN, null);
    }

    public static void saveCustomDomain(String domain) {
        SimejiMultiProcessPreference.saveStringPreference(CommomApplication.getInstance(), DEBUG_CUSTOM_DOMAIN,
                domain);
    }

    /**
     * Returns null when unset, so callers must handle three states rather than unboxing directly.
     */
    public static Boolean isSearchOut() {
        return getBooleanValue(DEBUG_SEARCH_OUT);
    }

    public static void saveSearchOut(boolean isOn) {
        saveBooleanValue(DEBUG_SEARCH_OUT, isOn);
    }

    public static Boolean isKeyboardDialogShow() {
        return getBooleanValue(DEBUG_KEYBOARD_DIALOG_SHOW);
    }

    public static void saveKeyboardDialogShow(boolean isOn) {
        saveBooleanValue(DEBUG_KEYBOARD_DIALOG_SHOW, isOn);
    }
}
