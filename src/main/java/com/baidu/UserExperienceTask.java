/*
 * On prepare, runs a CtaPermissionManager check for permission type 1 and forwards the outcome,
 * together with this dialog's choice, to ImeUserExperienceActivity's static callback. A result of
 * any status confirms, and a cancellation cancels.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeUserExperienceActivity;

public class UserExperienceTask extends UserExperienceDialogListener {
    @Override
    public void onPrepare() {
        AppMethodBeat.i(142468);
        CtaPermissionManager with = CtaPermissionManager.with(getContext());
        with.types(new int[]{1});
        with.callback(new PermissionCallback3() {
            @Override
            public void onResult(PermissionCheckStatus permissionCheckStatus) {
                AppMethodBeat.i(140238);
                ImeUserExperienceActivity.ExperienceCallback experienceCallback = ImeUserExperienceActivity.callback;
                // The static callback may be unset when the check finishes; in that case the
                // outcome is dropped.
                if (experienceCallback != null) {
                    // The choice field is read when the permission callback fires, not when
                    // onPrepare runs, so a choice changed in between is the one reported.
                    experienceCallback.onConfirm(UserExperienceTask.this.choice);
                }
                AppMethodBeat.o(140238);
            }

            @Override
            public void onCancel() {
                AppMethodBeat.i(140239);
                ImeUserExperienceActivity.ExperienceCallback experienceCallback = ImeUserExperienceActivity.callback;
                if (experienceCallback != null) {
                    experienceCallback.onCancel(UserExperienceTask.this.choice);
                }
                AppMethodBeat.o(140239);
            }
        });
        with.start();
        AppMethodBeat.o(142468);
    }
}
