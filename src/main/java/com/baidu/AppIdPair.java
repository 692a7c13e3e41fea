/*
 * Immutable pair of two strings, an app id and a test app id, fixed at construction; the public
 * final fields and the getters return the same two values.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class AppIdPair {
    public final String appId;
    public final String testAppId;

    public AppIdPair(String appId, String testAppId) {
        AppMethodBeat.i(416);
        this.appId = appId;
        this.testAppId = testAppId;
        AppMethodBeat.o(416);
    }

    public final String getAppId() {
        return this.appId;
    }

    public final String getTestAppId() {
        return this.testAppId;
    }
}
