package com.baidu;

import android.os.Bundle;

import androidx.preference.CheckBoxPreference;

import com.baidu.input_vivo.R;

/**
 * The contacts word list settings (settings screen type 57): shows the preferences of {@code R.xml.pref_contact_cikulist}.
 */
public class NestedPreferenceFragment extends BasePreferenceFragment {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        super.onCreatePreferences(savedInstanceState, rootKey);
        setPreferencesFromResource(R.xml.pref_contact_cikulist, rootKey);
        bindPreferenceListenersById(R.string.pref_key_impt_contact);
        bindPreferenceListenersById(R.string.pref_key_CIKUAUTOIMPORT);
        // Without the permissions of groups 1 and 5 the contact sync box is shown unchecked.
        CheckBoxPreference sync = findPreference(getString(R.string.pref_key_CIKUAUTOIMPORT));
        if (sync != null && CtaPermissionManager.hasAnyValid(1, 5) && sync.isChecked()) {
            sync.setChecked(false);
        }
    }
}
