package com.baidu.input.mpermissions;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.baidu.PermissionCallback4;
import com.baidu.PermissionManager;
import com.baidu.PermissionReasonDialog;
import com.baidu.PermissionReasonDialog2;
import com.baidu.PermissionRequester;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Invisible activity that asks the system for the permissions that the permission manager
 * passes in its intent ("permission": the missing permissions, "permission_code": the request
 * code), hands the answer back to the manager and closes. Unless the request is direct
 * ("direct_request") or the manager skips its guide, the reason dialog explains the permissions
 * first (the AI-mode dialog in AI mode). The manager's policy (the permission requester it was set
 * up with) sees the request first and, for permissions denied for good, asks the user to turn them
 * on in the app's settings.
 */
public class ImePermissionActivity extends Activity implements PermissionCallback4 {
    public int requestCode;
    public ArrayList<String> permissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        permissions = intent == null ? null : intent.getStringArrayListExtra("permission");
        requestCode = intent == null ? -1 : intent.getIntExtra("permission_code", -1);
        if (permissions == null || permissions.isEmpty()) {
            finish();
            return;
        }
        PermissionManager manager = PermissionManager.getInstance();
        if (!intent.getBooleanExtra("direct_request", false) && !manager.isSkipGuide()) {
            showReasonDialog(manager);
            return;
        }
        requestFromSystem();
    }

    public final void showReasonDialog(PermissionManager manager) {
        Dialog dialog;
        if (manager.isSkipGuide2()) {
            dialog = new PermissionReasonDialog2(permissions, this, null, reason -> {
                reason.dismiss();
                requestFromSystem();
            }, requestCode).show();
        } else {
            dialog = new PermissionReasonDialog(this, null, new PermissionReasonDialog.ReasonListener() {
                @Override
                public void onAccepted(Dialog reason) {
                    reason.dismiss();
                    requestFromSystem();
                }

                @Override
                public void onDenied(Dialog reason) {
                    reason.dismiss();
                    refuse();
                }
            }, requestCode, permissions.toArray(new String[0])).show();
        }
        dialog.show();
    }

    /** The user turned the reason down: every permission asked for counts as refused. */
    public final void refuse() {
        int[] results = new int[permissions.size()];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, permissions.toArray(new String[0]), results, null);
        finish();
    }

    public final void requestFromSystem() {
        // The policy sees the request first (it notes what was denied for good before asking).
        PermissionRequester policy = PermissionManager.getInstance().getPolicy();
        if (policy != null && policy.onRequestPermissions(this, permissions, requestCode)) {
            return;
        }
        requestPermissions(permissions.toArray(new String[0]), requestCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The request ends with this screen, so the manager takes the next one.
        if (PermissionManager.getInstance().isRequesting()) {
            PermissionManager.getInstance().reset();
        }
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
