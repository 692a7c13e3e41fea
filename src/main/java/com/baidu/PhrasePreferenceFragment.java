/*
 * Builds the phrase settings screen from the pref_phrase XML after the base class setup. It then
 * calls bindPreferenceListenersById for three key resources, after the XML load. pref_key_phrase
 * and pref_key_PHRASE are distinct resources.
 */
package com.baidu;

import android.os.Bundle;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

public class PhrasePreferenceFragment extends BasePreferenceFragment {
    @Override
    public void onCreatePreferences(Bundle bundle, String str) {
        AppMethodBeat.i(144498);
        super.onCreatePreferences(bundle, str);
        setPreferencesFromResource(R.xml.pref_phrase, str);
        bindPreferenceListenersById(R.string.pref_key_phrase);
        bindPreferenceListenersById(R.string.pref_key_PHRASE);
        bindPreferenceListenersById(R.string.pref_key_ci_edit);
        AppMethodBeat.o(144498);
    }
}
