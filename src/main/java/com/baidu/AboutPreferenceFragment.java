/*
 * Loads the about screen from its XML preference resource. Every click goes to the base fragment's
 * handling. When the clicked preference's key maps to index 356, a user experience dialog is first
 * shown and then given a DelayedDismissDialog as its dismiss handle.
 */
package com.baidu;

import android.content.Intent;
import android.os.Bundle;

import androidx.preference.Preference;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

public class AboutPreferenceFragment extends BasePreferenceFragment {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        AppMethodBeat.i(144779);
        super.onCreatePreferences(savedInstanceState, rootKey);
        loadPreferences(R.xml.pref_about, rootKey);
        AppMethodBeat.o(144779);
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        AppMethodBeat.i(144780);
        int index = SettingsPreferenceHandler.indexOfKey(preference.getKey());
        SettingsPreferenceHandler.mapToSettype(index);
        new Intent();
        getContext();
        if (index == 356) {
            UserExperienceDialog uxDialog = new UserExperienceDialog(requireActivity());
            uxDialog.show();
            // The handle is attached after show(), so the dialog is already on screen when it
            // receives it.
            uxDialog.setDialog(new DelayedDismissDialog(this));
        }
        boolean callFlag = super.onPreferenceTreeClick(preference);

        AppMethodBeat.o(144780);
        return callFlag;
    }
}
