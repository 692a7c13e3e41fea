package com.baidu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.baidu.input.ImeUpdateActivity;

/**
 * Carries on after a login on the account page. A page opened with the "type" flag (as
 * AccountInstaller opens it when its work needs a logged-in user) goes on to that work once the
 * user has logged in: the update page with type 26, as AccountInstaller opens it for a user who
 * is already logged in.
 */
public final class AccountSync {

    /** The update page's type for the work that waited on the login (as AccountInstaller). */
    private static final byte TYPE_AFTER_LOGIN = 26;

    private AccountSync() {
    }

    /**
     * Called after a successful login; when the page was opened to log in first
     * ({@code continueAfterLogin}), opens the update page with type 26.
     */
    public static void sync(Context context, boolean continueAfterLogin) {
        if (!continueAfterLogin || context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("type", TYPE_AFTER_LOGIN);
        intent.setClass(context, ImeUpdateActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
