/*
 * An Activity built directly around a Context, so that framework calls needing an Activity can run
 * without one being launched.
 */
package com.baidu.simeji.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class RationaleActivity extends Activity {
    public Context mContext;

    public RationaleActivity(Context context) {
        mContext = context;
    }

    /**
     * Package lookups go to the wrapped context, since this instance is created with new rather
     * than launched by the system.
     */
    @Override
    public PackageManager getPackageManager() {
        AppMethodBeat.i(54240);
        PackageManager packageManager = mContext.getPackageManager();
        AppMethodBeat.o(54240);
        return packageManager;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }
}
