/*
 * Shows the user experience preference screen from its XML resource and binds listeners to three
 * of its preferences, each found by a string resource key.
 */
package com.baidu;

import android.os.Bundle;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

public class UserExperienceSettingsFragment extends BasePreferenceFragment {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        AppMethodBeat.i(151112);
        super.onCreatePreferences(savedInstanceState, rootKey);
        // The screen is inflated before the listeners are bound, so the keyed preferences already
        // exist when binding runs.
        setPreferencesFromResource(R.xml.pref_user_experience, rootKey);
        bindPreferenceListenersById(R.string.pref_key_CIKULIST);
        bindPreferenceListenersById(R.string.pref_key_impt_contact);
        bindPreferenceListenersById(R.string.pref_key_CIKUAUTOIMPORT);
        AppMethodBeat.o(151112);
    }
}
