package com.baidu;

import java.util.Arrays;

/**
 * Hears the outcome of the CTA explanations (the service config's processor): types agreed to
 * keep the user's agreement, which every type's state reads, and refused ones are logged.
 */
public class OptionProcessor implements PermissionListener {
    @Override
    public void onGranted(int[] types) {
        if (!SystemModeUtil.isUserAgreed()) {
            SystemModeUtil.saveUserAgreed();
        }
        Logger5.log("bdimelog", "cta granted " + Arrays.toString(types));
    }

    @Override
    public void onDenied(int[] types) {
        Logger5.log("bdimelog", "cta denied " + Arrays.toString(types));
    }
}
