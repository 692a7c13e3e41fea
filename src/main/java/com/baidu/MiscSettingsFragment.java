package com.baidu;

import android.os.Bundle;

import com.baidu.input_vivo.R;

/**
 * The update settings (settings screen type 6): shows the preferences of {@code R.xml.pref_update}.
 */
public class MiscSettingsFragment extends BasePreferenceFragment {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        super.onCreatePreferences(savedInstanceState, rootKey);
        setPreferencesFromResource(R.xml.pref_update, rootKey);
    }
}
