package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class ApiResponse {
    /**
     * These JSON keys are also the labels toString prints, instead of the field names.
     */
    @JsonKey("emsg")
    public String errorMsg;

    @JsonKey("data")
    public List<ResponseItem> data;

    @JsonKey("ecode")
    public int errorCode;

    public List<ResponseItem> getData() {
        return data;
    }

    /**
     * The output looks like Response{emsg = 'x',data = '[...]',ecode = '0'}.
     */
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
