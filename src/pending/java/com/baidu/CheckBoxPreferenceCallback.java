/*
 * Reacts to an ExperienceListener outcome for a checkbox preference: cancellation and failure both
 * call d(false) on the preference, and a success calls it too unless the event reports
 * hasNoUnauthorized, in which case dark mode is switched on through ImeGlobal instead.
 */
package com.baidu;

import androidx.preference.CheckBoxPreference;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class CheckBoxPreferenceCallback extends ExperienceListener {
    public final CheckBoxPreference preference;

    public CheckBoxPreferenceCallback(PreferenceHost host, CheckBoxPreference checkBoxPreference) {
        this.preference = checkBoxPreference;
    }

    @Override // com.baidu.ExperienceListener
    public void onCancel() {
        AppMethodBeat.i(141511);
        this.preference.d(false);
        AppMethodBeat.o(141511);
    }

    @Override // com.baidu.ExperienceListener
    public void onFailure() {
        AppMethodBeat.i(141510);
        this.preference.d(false);
        AppMethodBeat.o(141510);
    }

    @Override // com.baidu.ExperienceListener
    public void onSuccessResult(ExperienceEvent experienceEvent) {
        AppMethodBeat.i(141509);
        // On this branch the preference is not touched by this class.
        if (experienceEvent.hasNoUnauthorized()) {
            ImeGlobal.setDarkModeEnabled(true);
        } else {
            this.preference.d(false);
        }
        AppMethodBeat.o(141509);
    }
}
