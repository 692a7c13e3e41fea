package com.baidu;

import android.os.Bundle;

import com.baidu.input_vivo.R;

/**
 * The word library settings (settings screen type 5): shows the preferences of {@code R.xml.pref_ciku}.
 */
public class CikuPreferenceFragment extends BasePreferenceFragment {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        super.onCreatePreferences(savedInstanceState, rootKey);
        setPreferencesFromResource(R.xml.pref_ciku, rootKey);
        setSummaryById(R.string.pref_key_CLOUDOPTIMIZATION, R.string.settings_net_opt_more_precise);
        bindPreferenceListenersById(R.string.pref_key_CIKULIST);
        bindPreferenceListenersById(R.string.pref_key_CIKUBACKUPRECOVER);
        bindPreferenceListenersById(R.string.pref_key_CLOUDOPTIMIZATION);
        bindPreferenceListenersById(R.string.pref_key_CIKULISTCLEAN);
        bindPreferenceListenersById(R.string.pref_key_DEL_BIWORDS);
    }
}
