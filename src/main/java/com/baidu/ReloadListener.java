package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Answer of the permission flow that the update setting runs first: any result starts the
 * owner's update check; a cancel is ignored.
 */
public class ReloadListener implements PermissionCallback3 {
    public final ImeSettingsFragment owner;

    public ReloadListener(ImeSettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(PermissionCheckStatus status) {
        AppMethodBeat.i(150108);
        this.owner.checkForUpdate();
        AppMethodBeat.o(150108);
    }
}
