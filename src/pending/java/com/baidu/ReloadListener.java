package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ReloadListener extends ExperienceListener {
    public final ImeSettingsFragment owner;

    public ReloadListener(ImeSettingsFragment owner) {
        this.owner = owner;
    }

    @Override // com.baidu.ExperienceListener
    public void onExperienceReset() {
    }

    /**
     * Any experience change triggers the owner's update check; resets are ignored.
     */
    @Override // com.baidu.ExperienceListener
    public void onExperienceChanged(ExperienceEvent event) {
        AppMethodBeat.i(150108);
        ImeSettingsFragment.triggerUpdateCheck(this.owner);
        AppMethodBeat.o(150108);
    }
}
