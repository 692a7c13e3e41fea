package com.baidu;

import android.os.Bundle;

import com.baidu.input.pub.PreferenceKeys;
import com.baidu.input_vivo.R;

/**
 * The advanced settings (settings screen type 7): shows the preferences of {@code R.xml.pref_advance}.
 */
public class AdvancedSettingsFragment extends BasePreferenceFragment {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        super.onCreatePreferences(savedInstanceState, rootKey);
        setPreferencesFromResource(R.xml.pref_advance, rootKey);
        // The shuangpin summary follows the stored flag; an unset flag means quan pin.
        setSummaryById(R.string.pref_key_shuangpin,
                AppPrefs.legacyLog.getBoolean(PreferenceKeys.getInstance().getKey(PreferenceKeys.PREF_KEY_SHUANGPIN), false)
                        ? R.string.settings_use_shuang_pin_mode : R.string.settings_use_quan_pin_mode);
        bindPreferenceListenersById(R.string.pref_key_shuangpin);
        bindPreferenceListenersById(R.string.pref_key_usermode);
        bindPreferenceListenersById(R.string.pref_key_floatwindow);
        bindPreferenceListenersById(R.string.pref_key_acgfont);
    }
}
