/*
 * Immutable holder of a key, its NotiBody value, and a locally stored version and MD5 string, with
 * getters and a toString that prints all four.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class NotiHandlerParam {
    public final String key;
    public final String localMD5;
    public final long localVersion;
    public final NotiBody value;

    /**
     * Arguments come in the order key, body, version, MD5, which differs from the field order, so
     * callers must keep that order.
     */
    public NotiHandlerParam(String str, NotiBody notiBody, long j, String str2) {
        this.key = str;
        this.value = notiBody;
        this.localVersion = j;
        this.localMD5 = str2;
    }

    public String getKey() {
        return this.key;
    }

    public String getLocalMD5() {
        return this.localMD5;
    }

    public long getLocalVersion() {
        return this.localVersion;
    }

    public NotiBody getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(91787);
        String str = "NotiHandlerParam{key='" + this.key + '\'' + ", value=" + this.value + ", localVersion=" + this.localVersion + ", localMD5='" + this.localMD5 + '\'' + '}';
        AppMethodBeat.o(91787);
        return str;
    }
}
