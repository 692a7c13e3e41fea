/*
 * Builds the notification settings screen from its preference XML and binds listeners to two keyed
 * entries, the quick-note root and the floating-notification allowance.
 */
package com.baidu;

import android.os.Bundle;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

public class NotificationPrefFragment extends BasePreferenceFragment {

    @Override
    public void onCreatePreferences(Bundle bundle, String s) {
        AppMethodBeat.i(152403);
        super.onCreatePreferences(bundle, s);
        // The keys are bound only after the XML has loaded, so that their entries exist.
        setPreferencesFromResource(R.xml.pref_notification, s);
        bindPreferenceListenersById(R.string.pref_key_front_quick_note_root);
        bindPreferenceListenersById(R.string.pref_key_float_allow_notification);
        AppMethodBeat.o(152403);
    }
}
