package com.baidu;

import android.os.Bundle;

import com.baidu.input_vivo.R;

/**
 * The advanced settings (settings screen type 7): shows the preferences of {@code R.xml.pref_advance}.
 */
public class AdvancedSettingsFragment extends BasePreferenceFragment {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        super.onCreatePreferences(savedInstanceState, rootKey);
        setPreferencesFromResource(R.xml.pref_advance, rootKey);
    }
}
