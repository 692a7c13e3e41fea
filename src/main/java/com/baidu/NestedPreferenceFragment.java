package com.baidu;

import android.os.Bundle;

import com.baidu.input_vivo.R;

/**
 * The contacts word list settings (settings screen type 57): shows the preferences of {@code R.xml.pref_contact_cikulist}.
 */
public class NestedPreferenceFragment extends BasePreferenceFragment {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        super.onCreatePreferences(savedInstanceState, rootKey);
        setPreferencesFromResource(R.xml.pref_contact_cikulist, rootKey);
    }
}
