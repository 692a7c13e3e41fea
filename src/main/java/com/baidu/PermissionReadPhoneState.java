/*
 * Describes a single READ_PHONE_STATE permission as required and not optional, checks it through
 * PermissionUtils4 and uses a fixed request code. resetState and setChecked do nothing.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class PermissionReadPhoneState extends PermissionBase {
    @Override
    public String[] getPermissions() {
        return new String[]{"android.permission.READ_PHONE_STATE"};
    }

    @Override
    public boolean isOptional() {
        return false;
    }

    @Override
    public boolean checkPermissions() {
        AppMethodBeat.i(143947);
        boolean isPermissionGranted = PermissionUtils4.arePermissionsGranted(getPermissions());
        AppMethodBeat.o(143947);
        return isPermissionGranted;
    }

    /**
     * No per-check state is kept, so there is nothing to reset or mark.
     */
    @Override
    public void resetState() {
    }

    @Override
    public void setChecked(boolean isChecked) {
    }

    @Override
    public int getRequestCode() {
        return 0x09;
    }

    @Override
    public boolean isRequired() {
        return true;
    }
}
