package com.baidu.input.mpermissions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.PermissionCallback4;
import com.baidu.PermissionManager;
import com.baidu.PermissionRequester;

import java.util.ArrayList;
import java.util.List;

/**
 * Invisible activity that asks the system for the permissions that the permission manager
 * passes in its intent ("permission": the missing permissions, "permission_code": the request
 * code), hands the answer back to the manager and closes. The manager's policy (the permission
 * requester it was set up with) sees the request first and, for permissions denied for good, asks
 * the user to turn them on in the app's settings.
 */
public class ImePermissionActivity extends Activity implements PermissionCallback4 {
    public int requestCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        ArrayList<String> permissions = intent == null ? null : intent.getStringArrayListExtra("permission");
        requestCode = intent == null ? -1 : intent.getIntExtra("permission_code", -1);
        if (permissions == null || permissions.isEmpty()) {
            finish();
            return;
        }
        // The policy sees the request first (it notes what was denied for good before asking).
        PermissionRequester policy = PermissionManager.getInstance().getPolicy();
        if (policy != null && policy.onRequestPermissions(this, permissions, requestCode)) {
            return;
        }
        requestPermissions(permissions.toArray(new String[0]), requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /** Whether the system would still show its own rationale for the permission. */
    public boolean shouldShowRequestPermissionRationaleSys(String permission) {
        return shouldShowRequestPermissionRationale(permission);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> permissions) {
        finish();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> permissions) {
        // For permissions the system no longer asks for, the policy offers the app's settings
        // and closes this screen once answered.
        PermissionRequester policy = PermissionManager.getInstance().getPolicy();
        if (policy == null || !policy.onRequestPermissionsWithRationale(this, permissions, requestCode, false)) {
            finish();
        }
    }
}
