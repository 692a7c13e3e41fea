/*
 * Trampoline activity that performs a share and closes at once. onCreate applies the orientation
 * passed in the "orientation" extra, except on API levels O and O_MR1. It then reads a ShareParam
 * from the "share_bundle" extra, hands it to a session from AppSdkManager, and calls finish() in
 * the same call.
 */
package com.baidu.developer;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.AppSdkManager;
import com.baidu.input.common.share.ShareParam;

public class ShareJumpActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(85740);
        super.onCreate(savedInstanceState);
        int sdkInt = Build.VERSION.SDK_INT;
        // The orientation request is skipped on API 26 and 27. If the extra is absent,
        // SCREEN_ORIENTATION_UNSPECIFIED is used.
        if (sdkInt != Build.VERSION_CODES.O && sdkInt != Build.VERSION_CODES.O_MR1) {
            setRequestedOrientation(getIntent().getIntExtra("orientation", ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED));
        }
        // When the extra is absent, this is null and is passed to share() as is.
        ShareParam shareParam = (ShareParam) getIntent().getSerializableExtra("share_bundle");
        AppSdkManager.createSession(this).share(shareParam);
        finish();
        AppMethodBeat.o(85740);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reports the focus change to the trace runtime. This is the only work the method adds
        // beyond super.
        AppMethodBeat.at(this, hasFocus);
    }
}
