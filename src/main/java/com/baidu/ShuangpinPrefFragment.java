/*
 * Preference screen for shuangpin settings. It is inflated from pref_shuangpin, and listeners are
 * bound to three of its keyed preferences.
 */
package com.baidu;

import android.os.Bundle;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

public class ShuangpinPrefFragment extends BasePreferenceFragment {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        AppMethodBeat.i(140740);
        super.onCreatePreferences(savedInstanceState, rootKey);
        // Inflation comes before binding, so the preferences named by the three keys already exist
        // when they are bound.
        setPreferencesFromResource(R.xml.pref_shuangpin, rootKey);
        bindPreferenceListenersById(R.string.pref_key_spdiy);
        bindPreferenceListenersById(R.string.pref_key_sp10diy);
        bindPreferenceListenersById(R.string.pref_key_sp_keymap);
        AppMethodBeat.o(140740);
    }
}
