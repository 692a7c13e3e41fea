package com.baidu;

/**
 * The permission request that text recognition from the camera makes (request code 16): the
 * permissions that PermissionManager names for that code, all of them required.
 */
public class PermissionBaseImpl extends PermissionBase {
    public static final int REQUEST_CODE = 16;
    private boolean checked;

    @Override
    public String[] getPermissions() {
        return PermissionManager.getInstance().getPermissionNames(REQUEST_CODE);
    }

    @Override
    public boolean isOptional() {
        return false;
    }

    @Override
    public boolean checkPermissions() {
        return PermissionUtils4.arePermissionsGranted(getPermissions());
    }

    @Override
    public void resetState() {
        checked = false;
    }

    @Override
    public void setChecked(boolean isChecked) {
        checked = isChecked;
    }

    /** Whether the user has been asked in this round. */
    public boolean isChecked() {
        return checked;
    }

    @Override
    public int getRequestCode() {
        return REQUEST_CODE;
    }

    @Override
    public boolean isRequired() {
        return true;
    }
}
