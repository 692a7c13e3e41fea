/*
 * Holds a version string of the form name-major-timestamp-build, split apart by parse and joined
 * again by toString with the same dashes.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class VersionInfo {
    public String name;
    public int major = 0;
    public long timestamp = 0;
    public int build = 0;

    /**
     * E.g. "ime-8-123456-12" gives name "ime", major 8, timestamp 123456, build 12 and true. Too
     * few parts or a non-numeric field gives false, but fields set before the failure keep their
     * new values; a null str throws, as split runs outside the try.
     */
    public boolean parse(String str) {
        AppMethodBeat.i(3572);
        String[] StrArray = str.split(String.valueOf('-'));
        try {
            this.name = StrArray[0];
            this.major = Integer.parseInt(StrArray[1]);
            this.timestamp = Long.parseLong(StrArray[2]);
            this.build = Integer.parseInt(StrArray[3]);
            if (TextUtils.isEmpty(this.name)) {
                AppMethodBeat.o(3572);
                return false;
            }
            AppMethodBeat.o(3572);
            return true;
        } catch (Exception e) {
            AppMethodBeat.o(3572);
            return false;
        }
    }

    @Override
    public String toString() {
        AppMethodBeat.i(3576);
        String string = this.name + '-' + this.major + '-' + this.timestamp + '-' + this.build;
        AppMethodBeat.o(3576);
        return string;
    }
}
