/*
 * Stand-in for com.baidu.sapi2.activity.LoginActivity of Baidu's SAPI account (pass) SDK, which is
 * not available here: the SDK's login screen. No sign-in can be made, so the screen closes at once
 * and its caller hears a cancelled result.
 */
package com.baidu.sapi2.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * The account SDK's login screen.
 */
public class LoginActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
