/*
 * Label provider that returns the device OAID through an OaidHelper, set up lazily on the first
 * call with a non-null context. It returns null when the helper is unsupported or not available.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class OaidProvider implements LabelProvider2 {
    public OaidHelper oaidHelper;
    public boolean initialized;
    public boolean supported;

    public OaidProvider() {
        AppMethodBeat.i(26778);
        this.initialized = false;
        this.supported = false;
        AppMethodBeat.o(26778);
    }

    @Override
    public String getLabel(Context context) {
        AppMethodBeat.i(26793);
        String str;
        // A null context returns before setup, so it does not use up the one-time initialization.
        if (context == null) {
            AppMethodBeat.o(26793);
            return null;
        }
        // The helper is set up only once; later calls reuse its result
        if (!this.initialized) {
            this.oaidHelper = new OaidHelper();
            // Support is recorded only when init returns exactly 1; any other code leaves
            // supported false for the life of this provider, because init never runs again.
            this.supported = this.oaidHelper.init(context, null) == 1;
            this.initialized = true;
        }
        DebugLog.log("getOAID", "isSupported", this.supported);
        // isAvailable is checked on every call, so a supported helper can still give null on some
        // calls.
        if (this.supported && this.oaidHelper.isAvailable()) {
            str = this.oaidHelper.getOaid();
        } else {
            str = null;
        }
        AppMethodBeat.o(26793);
        return str;
    }
}
