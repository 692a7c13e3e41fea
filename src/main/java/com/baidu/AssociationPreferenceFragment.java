package com.baidu;

import android.os.Bundle;

import com.baidu.input_vivo.R;

/**
 * The smart association settings (settings screen type 59): shows the preferences of {@code R.xml.pref_intelligent_association}.
 */
public class AssociationPreferenceFragment extends BasePreferenceFragment {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        super.onCreatePreferences(savedInstanceState, rootKey);
        setPreferencesFromResource(R.xml.pref_intelligent_association, rootKey);
    }
}
