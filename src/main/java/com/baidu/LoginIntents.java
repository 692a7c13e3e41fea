package com.baidu;

import android.app.Activity;
import android.content.Intent;

/**
 * The host app's page that signs the user in, binds a phone or normalizes the account for the
 * cashier. It answers with the "cmd" it was started with and a "resultCode".
 */
public final class LoginIntents {
    public static final String ACTION_LOGIN = "com.baidu.poly.action.LOGIN";

    private LoginIntents() {
    }

    /**
     * Null when the host app declares no such page.
     */
    public static Intent create(Activity activity) {
        Intent intent = new Intent(ACTION_LOGIN);
        intent.setPackage(activity.getPackageName());
        if (activity.getPackageManager().resolveActivity(intent, 0) == null) {
            return null;
        }
        return intent;
    }
}
