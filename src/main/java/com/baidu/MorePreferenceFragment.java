package com.baidu;

import android.os.Bundle;

import com.baidu.input_vivo.R;

/**
 * The cloud backup settings (settings screen type 16): shows the preferences of {@code R.xml.pref_cloud}.
 */
public class MorePreferenceFragment extends BasePreferenceFragment {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        super.onCreatePreferences(savedInstanceState, rootKey);
        setPreferencesFromResource(R.xml.pref_cloud, rootKey);
        setSummaryById(R.string.pref_key_account_manager, R.string.settings_login_register);
        bindPreferenceListenersById(R.string.pref_key_account_manager);
    }
}
