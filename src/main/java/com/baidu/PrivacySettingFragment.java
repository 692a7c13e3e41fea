/*
 * Preference screen for privacy settings: it loads its entries from an XML resource, binds
 * listeners to five of them by key, and reacts to one activity result by opening the category list
 * and marking the host activity's privacy state as changed.
 */
package com.baidu;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeSubConfigActivity;
import com.baidu.input_vivo.R;

public class PrivacySettingFragment extends BasePreferenceFragment {
    @Override
    public void onCreatePreferences(Bundle bundle, String str) {
        AppMethodBeat.i(62007);
        setPreferencesFromResource(R.xml.pref_privacy_setting, str);
        bindPreferenceListenersById(R.string.pref_key_SERVICE_PRIVACY);
        bindPreferenceListenersById(R.string.pref_key_SERVICE_AGREEMENT);
        bindPreferenceListenersById(R.string.pref_key_privacy_collect_info_list);
        bindPreferenceListenersById(R.string.pref_key_3rd_data_share_explanation);
        bindPreferenceListenersById(R.string.pref_key_personalize_ad);
        AppMethodBeat.o(62007);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        boolean booleanExtra;
        AppMethodBeat.i(62015);
        super.onActivityResult(i, i2, intent);
        if (intent != null) {
            // A missing intent and a missing extra both count as false, so only an explicit true
            // result can pass the check below.
            booleanExtra = intent.getBooleanExtra("result", false);
        } else {
            booleanExtra = false;
        }
        // Request 19 returning OK with a positive result
        if (i2 == -1 && booleanExtra && i == 19) {
            // requireActivity throws IllegalStateException if the fragment is no longer attached,
            // so the category list opens only while a host activity exists.
            ServiceLocator2.get(PrivacyCallback.class).openCategoryList(requireActivity());
            // Only an ImeSubConfigActivity host gets its privacyStateChanged flag set; under any
            // other host the list still opens but nothing is flagged.
            if (getActivity() != null && (getActivity() instanceof ImeSubConfigActivity)) {
                ((ImeSubConfigActivity) getActivity()).privacyStateChanged = true;
            }
        }
        AppMethodBeat.o(62015);
    }
}
