/*
 * Plain data holder for one module entry that Gson can fill from JSON, with the sdk_version and
 * is_tips keys mapped to differently named fields; toString prints every field except tipsFlag.
 */
package com.baidu;

import com.google.gson.annotations.SerializedName;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ArModuleBean {
    public String filePath;
    public int id;
    public String md5;
    public String name;
    @SerializedName("sdk_version")
    public String sdkVersion;
    @SerializedName("is_tips")
    public int tipsFlag;
    public int version;

    public String toString() {
        AppMethodBeat.i(139644);
        String str = "ARModuleBean{id=" + this.id + ", name='" + this.name + "', sdkversion='" + this.sdkVersion + "', file='" + this.filePath + "', md5='" + this.md5 + "', version=" + this.version + "}";
        AppMethodBeat.o(139644);
        return str;
    }
}
