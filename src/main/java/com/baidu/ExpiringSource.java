/*
 * Decides whether an update action is due from settings read from ImeGlobal.abTestConfig and the
 * screen mode, and supplies an UpdateCommand4 built on the app context as its target.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ExpiringSource extends BaseContextAware {
    public final boolean isIntervalElapsed() {
        int e;
        AppMethodBeat.i(149872);
        // Whole hours since the stored timestamp; integer division truncates, so 23.9 hours counts
        // as 23.
        long elapsedHours = (System.currentTimeMillis() - ImeGlobal.abTestConfig.getLong((short) 2008)) / 3600000;
        switch (AppConfig3.screenMode) {
            case 2:
            case 3:
                e = ImeGlobal.abTestConfig.getInt(2002);
                break;
            case 4:
                e = ImeGlobal.abTestConfig.getInt(2000);
                break;
            default:
                e = ImeGlobal.abTestConfig.getInt(2004);
                break;
        }
        // A configured interval of 0 means 24 hours; e.g. with 0 configured and a timestamp 30
        // hours old, 30 >= 24 gives true.
        boolean z = elapsedHours >= ((long) (e == 0 ? 24 : e));
        AppMethodBeat.o(149872);
        return z;
    }

    public ExpiringSource(Context context) {
        super(context);
    }

    @Override // com.baidu.BaseContextAware
    public boolean isEnabled() {
        AppMethodBeat.i(149871);
        // When isFeatureAvailable is true this source stays disabled whatever the other settings
        // say.
        if (isFeatureAvailable()) {
            AppMethodBeat.o(149871);
            return false;
        }
        if (AppConfig3.screenMode <= 0 || !ImeGlobal.abTestConfig.getBoolean(1839) || !ImeGlobal.abTestConfig.getBoolean(1942) || !isIntervalElapsed()) {
            AppMethodBeat.o(149871);
            return false;
        }
        AppMethodBeat.o(149871);
        return true;
    }

    @Override // com.baidu.BaseContextAware
    public ActionHandler3 getTarget() {
        AppMethodBeat.i(149873);
        UpdateCommand4 updateCommand4 = new UpdateCommand4(this.appContext);
        AppMethodBeat.o(149873);
        return updateCommand4;
    }
}
