/*
 * Gson model of a server reply: the JSON keys emsg, data and ecode map to errorMsg, data and
 * errorCode, and toString prints the fields under those JSON key names.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiResponse {
    @SerializedName("emsg")
    public String errorMsg;

    @SerializedName("data")
    public List<ResponseItem> data;

    @SerializedName("ecode")
    public int errorCode;

    public List<ResponseItem> getData() {
        // Returns the list held in the field rather than a copy, so changes made through it affect
        // this response.
        return data;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(136917);
        String f = "Response{" +
                "emsg = '" + errorMsg + '\'' +
                ",data = '" + data + '\'' +
                ",ecode = '" + errorCode + '\'' +
                "}";
        AppMethodBeat.o(136917);
        return f;
    }
}
