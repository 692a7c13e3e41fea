/*
 * Wraps a map from permission name to granted flag and reports which permissions are denied.
 * hasNoUnauthorized counts the false values once and caches the count. getUnauthorizedPermissions
 * checks that count first and builds a cached array of the denied keys. Both caches are filled on
 * first use, so later map changes are not seen. toString shows only how many names are denied.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class PermissionCheckStatus {
    public Map<String, Boolean> permissionStatusMap;
    public String[] unauthorizedPermissions;
    /**
     * -1 means not counted yet; after counting, it holds the number of false values.
     */
    public int unauthorizedCount;

    public PermissionCheckStatus(Map<String, Boolean> map) {
        this.permissionStatusMap = map;
        this.unauthorizedCount = -1;
    }

    public String[] getUnauthorizedPermissions() {
        AppMethodBeat.i(148001);
        // Returns null, not an empty array, when the map is null, empty or has no false value, so
        // callers must null-check.
        if (hasNoUnauthorized()) {
            AppMethodBeat.o(148001);
            return null;
        }
        // Built once and cached, and it holds every key whose value is false. Later map changes are not
        // reflected.
        if (this.unauthorizedPermissions == null) {
            ArrayList<String> denied = new ArrayList<String>();
            for (Map.Entry<String, Boolean> entry : this.permissionStatusMap.entrySet()) {
                // Values are unboxed, so a null value in the map throws NullPointerException here.
                if (!entry.getValue().booleanValue()) {
                    denied.add(entry.getKey());
                }
            }
            this.unauthorizedPermissions = denied.toArray(new String[denied.size()]);
        }
        String[] strArr = this.unauthorizedPermissions;
        AppMethodBeat.o(148001);
        return strArr;
    }

    public boolean hasNoUnauthorized() {
        AppMethodBeat.i(148000);
        // A null or empty map counts as fully granted and leaves unauthorizedCount at -1.
        if (this.permissionStatusMap == null || this.permissionStatusMap.size() == 0) {
            AppMethodBeat.o(148000);
            return true;
        }
        // For {A=true, B=false, C=false}, the count becomes 2 and the method returns false.
        if (this.unauthorizedCount == -1) {
            this.unauthorizedCount = 0;
            Iterator<Boolean> it = this.permissionStatusMap.values().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (!it.next().booleanValue()) {
                    this.unauthorizedCount++;
                }
            }
        }
        boolean z = this.unauthorizedCount == 0;
        AppMethodBeat.o(148000);
        return z;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(148002);
        String[] unauthorizedPermissions2 = getUnauthorizedPermissions();
        if (unauthorizedPermissions2 == null) {
            AppMethodBeat.o(148002);
            return "PermissionCheckStatus{UnauthorizedPermissions=null}";
        }
        String str = "PermissionCheckStatus{UnauthorizedPermissions=" + unauthorizedPermissions2.length + "}";
        AppMethodBeat.o(148002);
        return str;
    }
}
