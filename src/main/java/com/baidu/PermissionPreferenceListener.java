package com.baidu;

import android.content.Context;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeUserExperienceActivity;
import com.baidu.input.ime.reconstruction.PermissionNotiBar;

public class PermissionPreferenceListener implements ImeUserExperienceActivity.ExperienceCallback {
    public final CikuPreferenceFragment container;
    public final Preference preference;

    public PermissionPreferenceListener(CikuPreferenceFragment cikuPreferenceFragment, Preference preference2) {
        this.container = cikuPreferenceFragment;
        this.preference = preference2;
    }

    /**
     * Only a CheckBoxPreference is unchecked. Other preference types are left as they are, and
     * the byte is not read.
     */
    @Override
    public void onCancel(byte b) {
        AppMethodBeat.i(102428);
        Preference preference2 = this.preference;
        if (preference2 instanceof CheckBoxPreference) {
            ((CheckBoxPreference) preference2).setChecked(false);
        }
        AppMethodBeat.o(102428);
    }

    @Override
    public void onConfirm(byte b) {
        AppMethodBeat.i(102422);
        Context context = this.container.getContext();
        Preference preference2 = this.preference;
        // The callback passes its boolean straight to the checkbox and again skips other
        // preference types.
        PermissionNotiBar.checkAndRequestPermission(context, 2, z -> {
            AppMethodBeat.i(102436);
            if (preference2 instanceof CheckBoxPreference) {
                ((CheckBoxPreference) preference2).setChecked(z);
            }
            AppMethodBeat.o(102436);
        });
        AppMethodBeat.o(102422);
    }
}
