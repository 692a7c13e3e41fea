/*
 * Builds a preference screen from R.xml.pref_mohu and passes preference key ids to
 * bindPreferenceListenersById. There are three groups, each a category root followed by its MH
 * keys, making 21 calls in all. The resource is set before any bind call, so the keyed preferences
 * are inflated by the time they are bound. onCreate then hides the divider of the fuyin root
 * category.
 */
package com.baidu;

import android.os.Bundle;

import androidx.preference.PreferenceCategory;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

public class FuzzyVoicePrefsFragment extends BasePreferenceFragment {
    @Override
    public void onCreatePreferences(final Bundle savedInstanceState, final String key) {
        AppMethodBeat.i(153057);
        super.onCreatePreferences(savedInstanceState, key);
        // In androidx, a non-null key makes the preference with that key the root, so only its
        // subtree is shown; a null key uses the whole resource.
        setPreferencesFromResource(R.xml.pref_mohu, key);
        // First group: its category root, then MH0 to MH5 and MH11, eight calls in all.
        bindPreferenceListenersById(R.string.pref_key_fuyin_settings_root);
        bindPreferenceListenersById(R.string.pref_key_MH0);
        bindPreferenceListenersById(R.string.pref_key_MH1);
        bindPreferenceListenersById(R.string.pref_key_MH2);
        bindPreferenceListenersById(R.string.pref_key_MH3);
        bindPreferenceListenersById(R.string.pref_key_MH4);
        bindPreferenceListenersById(R.string.pref_key_MH5);
        bindPreferenceListenersById(R.string.pref_key_MH11);
        // Second group: its root, then MH6 to MH10, MH12 and MH13, eight calls in all.
        bindPreferenceListenersById(R.string.pref_key_yuanyin_settings_root);
        bindPreferenceListenersById(R.string.pref_key_MH6);
        bindPreferenceListenersById(R.string.pref_key_MH7);
        bindPreferenceListenersById(R.string.pref_key_MH8);
        bindPreferenceListenersById(R.string.pref_key_MH9);
        bindPreferenceListenersById(R.string.pref_key_MH10);
        bindPreferenceListenersById(R.string.pref_key_MH12);
        bindPreferenceListenersById(R.string.pref_key_MH13);

        // Third group: its root, then MH16 to MH19, five calls in all.
        bindPreferenceListenersById(R.string.pref_key_mix_fuzzy_settings_root);
        bindPreferenceListenersById(R.string.pref_key_MH16);
        bindPreferenceListenersById(R.string.pref_key_MH17);
        bindPreferenceListenersById(R.string.pref_key_MH18);
        bindPreferenceListenersById(R.string.pref_key_MH19);
        AppMethodBeat.o(153057);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        AppMethodBeat.i(153058);
        super.onCreate(savedInstanceState);
        // findPreference returns null when no preference in the loaded hierarchy has this key, for
        // example when a root key limited it. The null check covers that case.
        PreferenceCategory preferenceCategory = (PreferenceCategory) findPreference((CharSequence) getString(
                R.string.pref_key_fuyin_settings_root));
        if (preferenceCategory != null) {
            preferenceCategory.setShowDivider(false);
        }
        AppMethodBeat.o(153058);
    }
}
