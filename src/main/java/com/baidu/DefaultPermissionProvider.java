package com.baidu;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The permission pages used when the app gives none: it asks for every permission not yet
 * granted, shows no rationale page of its own and no custom view, and leaves results to the
 * manager.
 */
public class DefaultPermissionProvider implements PermissionPage {
    @Override
    public List<String> getPermissions(Context context, int style, String[] permissions) {
        List<String> missing = new ArrayList<>();
        if (permissions != null) {
            for (String permission : permissions) {
                if (permission != null && context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        return missing;
    }

    @Override
    public boolean showRationale(DialogBuilder builder, int position, PermissionReasonDialog.ReasonListener listener) {
        return false;
    }

    @Override
    public boolean handlePermissionResult(int style, String[] results) {
        return false;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public View createView(ViewGroup parent, int style, String[] permissions) {
        return null;
    }
}
