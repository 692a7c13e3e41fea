/*
 * Reads the installed version name of com.tencent.mobileqq through AppConfig3 and compares its
 * first two dotted numbers with 4.2.
 */
package com.baidu;

import android.content.pm.PackageInfo;

public class QqVersionChecker {
    // True when the installed QQ is version 4.2 or newer
    public static boolean isQqVersionSupported() {
        PackageInfo packageInfo = AppConfig3.getPackageInfo2("com.tencent.mobileqq", 0);
        boolean flag = false;
        // No package info, or a version name without a dot, leaves the answer false.
        if (packageInfo != null) {
            String versionName = packageInfo.versionName;
            if (versionName != null && versionName.contains(".")) {
                try {
                    String s1 = versionName.substring(0, versionName.indexOf("."));
                    String s2 = versionName.substring(versionName.indexOf(".") + 1);
                    // For 8.9.58 the major part is 8 and the minor is 9, so it passes; for 4.1 the
                    // minor is 1 and it fails; a part that is not a number throws and gives false.
                    String s3 = s2.contains(".") ? s2.substring(0, s2.indexOf(".")) : s2;
                    Integer s_01 = Integer.valueOf(s1);
                    Integer s_02 = Integer.valueOf(s3);
                    if (s_01 > 4) return true;
                    flag = s_01 == 4 && s_02 >= 2;
                } catch (Exception ex) {
                    flag = false;
                }
            } else {
                flag = false;
            }
        }

        return flag;
    }
}
