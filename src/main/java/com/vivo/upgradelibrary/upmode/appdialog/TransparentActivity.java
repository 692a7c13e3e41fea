package com.vivo.upgradelibrary.upmode.appdialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.upgrademode.install.utils.InstallUtil;

/**
 * An invisible activity that hands a package to the system's installer as a trusted source (a
 * system app needs no unknown-sources prompt) and closes when the installer answers.
 */
public class TransparentActivity extends Activity {
    private static final String EXTRA_APK_PATH = "vivo_upgrade_apk_path";

    /** False when the activity cannot be started. */
    public static boolean startInstallActivity(Context context, String apkPath) {
        if (context == null || TextUtils.isEmpty(apkPath)) {
            return false;
        }
        Intent intent = new Intent(context, TransparentActivity.class);
        intent.putExtra(EXTRA_APK_PATH, apkPath);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            Logger2.error("TransparentActivity", "start failed: " + e);
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String apkPath = getIntent().getStringExtra(EXTRA_APK_PATH);
        if (TextUtils.isEmpty(apkPath)) {
            finish();
            return;
        }
        if (savedInstanceState == null) {
            InstallUtil.installIgnoreUnknown(this, apkPath);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger2.info("TransparentActivity", "install result " + resultCode);
        finish();
    }
}
