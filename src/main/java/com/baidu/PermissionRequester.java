/*
 * Two ways to request permissions for an Activity: an ArrayList with an int code, or a List with
 * an int and a boolean; each returns a boolean.
 */
package com.baidu;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public interface PermissionRequester {
        boolean onRequestPermissions(Activity activity, ArrayList<String> arrayList, int i);

        boolean onRequestPermissionsWithRationale(
                Activity activity,
                List<String> list,
                int i,
                boolean z);
    }
