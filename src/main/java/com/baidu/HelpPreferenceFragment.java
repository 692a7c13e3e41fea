package com.baidu;

import android.os.Bundle;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

@SuppressWarnings("WeakerAccess")
public class HelpPreferenceFragment extends BasePreferenceFragment {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        AppMethodBeat.i(138168);
        super.onCreatePreferences(savedInstanceState, rootKey);
        // The screen's XML is loaded before the listeners are bound by key, so those keys are
        // already present when they are looked up.
        setPreferencesFromResource(R.xml.pref_help, rootKey);
        bindPreferenceListenersById(R.string.pref_key_SERVICE_AGREEMENT);
        bindPreferenceListenersById(R.string.pref_key_SERVICE_PRIVACY);
        bindPreferenceListenersById(R.string.pref_key_USEREXP);
        AppMethodBeat.o(138168);
    }

}
