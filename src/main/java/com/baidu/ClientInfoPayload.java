/*
 * Holds the two Gson-named fields of a client-info payload: the show-info callback list, set
 * directly, and a Base64 string that encryptClientInfo builds from a ClientInfo first turned into
 * JSON.
 */
package com.baidu;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.util.Base64Encoder;

import java.util.List;

public class ClientInfoPayload {

    //Base64 编码后的client_info数据
    @SerializedName(value = "encrypted_client_info")
    public String encryptedClientInfo;

    @SerializedName(value = "show_info")
    public List<AdCallbacks.AdCallback> showInfo;

    public void setShowInfo(List<AdCallbacks.AdCallback> showInfo) {
        this.showInfo = showInfo;
    }

    /**
     * 调用json生成工具，将ClientInfo对象转化成json串,并做Base64编码
     */
    public void encryptClientInfo(ClientInfo clientInfo) {
        AppMethodBeat.i(3004);

        // A null clientInfo leaves this string null, so encryptedClientInfo keeps whatever value
        // it had before the call.
        String clientInfoString = null;
        if (clientInfo != null) {
            Gson gson = new Gson();
            clientInfoString = gson.toJson(clientInfo);
        }
        if (clientInfoString != null) {
            this.encryptedClientInfo = Base64Encoder.B64Encode(clientInfoString, "UTF-8");
        }

        AppMethodBeat.o(3004);
    }
}
