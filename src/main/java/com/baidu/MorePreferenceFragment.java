package com.baidu;

import android.os.Bundle;

import com.baidu.input_vivo.R;

/**
 * The cloud input settings (settings screen type 16): shows the preferences of {@code R.xml.pref_cloud}.
 */
public class MorePreferenceFragment extends BasePreferenceFragment {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        super.onCreatePreferences(savedInstanceState, rootKey);
        setPreferencesFromResource(R.xml.pref_cloud, rootKey);
    }
}
