/*
 * Gson-mapped holder for a notification body's message_version number. Its toString renders that
 * value under the NotiMainBean label.
 */
package com.baidu;

import com.google.gson.annotations.SerializedName;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class NotiBody {
    @SerializedName("message_version")
    public long messageVersion;

    @Override
    public String toString() {
        AppMethodBeat.i(91852);
        String toString = "NotiMainBean{" +
                "messageVersion=" + messageVersion +
                '}';
        AppMethodBeat.o(91852);
        return toString;
    }
}
