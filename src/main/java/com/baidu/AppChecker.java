package com.baidu;

import android.content.Context;

/**
 * Checks on the apps that the keyboard reads data from.
 */
public class AppChecker {

    /**
     * Authority of vivo's extended SMS provider, whose rows carry the "_id_ex" message id.
     */
    public static final String EXTEND_SMS_AUTHORITY = "com.vivo.mms.extendsmsprovider";

    /**
     * Whether vivo's extended SMS provider is installed on this device. A null context or a
     * failing package manager gives false.
     */
    public static boolean check(Context context) {
        if (context == null) {
            return false;
        }
        try {
            return context.getPackageManager().resolveContentProvider(EXTEND_SMS_AUTHORITY, 0) != null;
        } catch (Exception e) {
            return false;
        }
    }
}
