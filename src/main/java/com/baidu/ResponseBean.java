/*
 * Adds a Gson-mapped md5 string to the ApiResponse5 fields, and toString prints it together with
 * the inherited error, msg, version and data.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.google.gson.annotations.SerializedName;

public class ResponseBean<T> extends ApiResponse5<T> {
    @SerializedName("md5")
    public String md5;

    @Override
    public String toString() {
        AppMethodBeat.i(91874);
        String str = "BaseBean{error=" + this.error + ", msg=" + this.msg + ", version=" + this.version + ", md5=" + this.md5 + ", data=" + this.data + "}";
        AppMethodBeat.o(91874);
        return str;
    }
}
