/*
 * Maps developer option names to the preference keys they are stored under, and writes boolean
 * values for those options into multi-process preferences. The static block fills OPTION_KEY_MAPS
 * from mOptions when the class loads, so setOption accepts only names listed in mOptions.
 */
package com.baidu.simeji.developer;

import android.text.TextUtils;

import com.baidu.simeji.CommomApplication;
import com.baidu.simeji.preferences.SimejiMultiProcessPreference;

import java.util.HashMap;
import java.util.Map;

public class DeveloperOption {

    public static final Map<String, String> OPTION_KEY_MAPS = new HashMap<String, String>();

    public static final String OPTION_DEVELOPER_MODE = "developer_mode";
    public static final String OPTION_MIXED_INPUT = "mixed_input";
    public static final String THEME_PACKET = "theme_packet";
    public static final String THEME_CUSTOM = "theme_custom";
    public static final String ANR_FREQUENCY = "anr_frequency";
    /**
     * Pairs of option name and the preference key it is stored under
     */
    public static final String[] mOptions = new String[] {
        OPTION_DEVELOPER_MODE, "debug_switch_developer",
        OPTION_MIXED_INPUT, "debug_switch_mixed"
    };

    static {
        // Steps by two because mOptions alternates name and key, so its length must stay even or
        // mOptions[i + 1] goes out of bounds; for example, i = 0 maps "developer_mode" to
        // "debug_switch_developer" and i = 2 maps "mixed_input" to "debug_switch_mixed".
        for (int i = 0; i < mOptions.length; i = i + 2) {
            OPTION_KEY_MAPS.put(mOptions[i], mOptions[i + 1]);
        }
    }

    /**
     * Returns true only for a non-empty name present in the map, and saves the value under the
     * mapped key rather than the name itself; names such as THEME_PACKET or ANR_FREQUENCY are not
     * mapped, so they return false and nothing is written.
     */
    public static boolean setOption(final String whichOption, boolean isVisible) {
        if (!TextUtils.isEmpty(whichOption) && OPTION_KEY_MAPS.containsKey(whichOption)) {
            SimejiMultiProcessPreference.saveBooleanPreference(CommomApplication.getInstance(), OPTION_KEY_MAPS.get(whichOption), isVisible);
            return true;
        }
        return false;
    }

}
